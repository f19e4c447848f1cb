/*
 * Two directions of a bound; DurationQuery branches on their ordinals, so GreaterThan must stay
 * first.
 */
package app.filter;

public enum Comparison {
    GreaterThan,
    LesserThan,
}
