/*
 * Lists the three modes a transaction can be requested in through runInTransaction.
 */
package app.room;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
