/*
 * Connection handle that can run a block inside a transaction of a chosen mode and report whether
 * a transaction is open.
 */
package app.room;

import continuation.SuspendFrame;

import coroutine.Resumable;

import function.Fn2;

public interface TransactionRunner extends ConnectionHandle {
    Object runInTransaction(TransactionMode mode, Fn2 block, SuspendFrame continuation);

    Boolean inTransaction(Resumable continuation);
}
