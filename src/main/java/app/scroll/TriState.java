/*
 * Three-valued flag: yes, no, or not yet initialized.
 */
package app.scroll;

public enum TriState {
    Yes,
    No,
    NotInitialized
}
