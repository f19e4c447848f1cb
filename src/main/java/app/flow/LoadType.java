/*
 * The three load directions; LoadStates.modify selects by ordinal, so reordering these constants
 * changes its results.
 */
package app.flow;

public enum LoadType {
	REFRESH,
	PREPEND,
	APPEND
}
