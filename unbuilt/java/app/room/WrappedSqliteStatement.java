/*
 * Wraps a DbStatement and forwards calls to it, with mode deciding what is allowed. In mode 0 the
 * bind calls, clearBindings, isReadOnly and getChanges pass through, and every other call throws
 * IllegalStateException before touching the delegate. In any other mode every call passes through
 * except close, which rewinds the delegate instead of closing it.
 */
package app.room;

import sqlite.DbStatement;

public final class WrappedSqliteStatement implements DbStatement {
    // mode 0 only accepts binding calls; any other mode delegates everything
    public final int mode;
    /**
     * Calls go straight to this statement; the wrapper keeps no state of its own beyond mode.
     */
    public final DbStatement delegate;

    public WrappedSqliteStatement(DbStatement delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    /**
     * The argument order is value then index, passed on unchanged.
     */
    @Override
    public final void bindLong(long value, int index) {
        this.delegate.bindLong(value, index);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindText(String value, int index) {
        this.delegate.bindText(value, index);
    }

    @Override
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    /**
     * In non-zero modes the delegate is not closed: reset followed by clearBindings leaves it
     * open, rewound and with no bound values, ready for another round of binds and steps.
     */
    @Override
    public final void close() {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        this.delegate.reset();
        this.delegate.clearBindings();
    }

    @Override
    public final byte[] getBlob(int index) {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.getBlob(index);
    }

    @Override
    public final int getColumnCount() {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.getColumnName(index);
    }

    /**
     * Takes no column index and forwards the call as it is.
     */
    @Override
    public final double getDouble() {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.getDouble();
    }

    @Override
    public final long getLong(int index) {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.getLong(index);
    }

    @Override
    public final String getText(int index) {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.getText(index);
    }

    @Override
    public final boolean isNull(int index) {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.isNull(index);
    }

    /**
     * Not guarded by mode, so this also works in mode 0.
     */
    @Override
    public final boolean isReadOnly() {
        return this.delegate.isReadOnly();
    }

    /**
     * Mode 0 refuses to step, so a statement in that mode can be bound but never executed through
     * this wrapper.
     */
    @Override
    public final boolean step() {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        return this.delegate.step();
    }

    /**
     * Also unguarded, like isReadOnly.
     */
    @Override
    public final int getChanges() {
        return this.delegate.getChanges();
    }

    /**
     * Unlike close, reset here does not call clearBindings.
     */
    @Override
    public final void reset() {
        if (this.mode == 0) {
            throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
        }
        this.delegate.reset();
    }
}
