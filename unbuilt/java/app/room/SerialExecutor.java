/*
 * Wraps each submitted runnable, queues the wrapper in a FIFO deque, and hands queued work to an
 * underlying executor only from scheduleNext. execute calls scheduleNext only while active is
 * null, so while a task is active, later submissions wait in the queue. active changes only inside
 * scheduleNext. kind picks the wrapper type and, for kind 2, the executor type.
 */
package app.room;

import app.backnav.TaskRunnable;
import app.twilight.TaskExecutor;

import work.WrappedTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Kinds 0 and 1 come from the two-argument constructor and kind 2 from the TaskExecutor one;
     * any other value runs the kind 2 code in both execute and scheduleNext.
     */
    public final int kind;
    public Runnable active;
    public final Object lock;
    public final Executor executor;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        // Both branches set the same three fields, so kind changes behaviour only in execute and
        // scheduleNext.
        switch (kind) {
            case 1:
                this.executor = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                break;
            default:
                this.executor = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                break;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                synchronized (this.lock) {
                    ArrayDeque arrayDeque = this.tasks;
                    arrayDeque.offer(new TaskRunnable(6, command, this));
                    // Only a task queued while nothing is active starts scheduling here.
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            case 1:
                synchronized (this.lock) {
                    this.tasks.add(new WrappedTask(17, this, command));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    this.tasks.add(new TaskRunnable(9, this, command));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }

    public final void scheduleNext() {
        switch (kind) {
            case 0:
                synchronized (this.lock) {
                    // poll returns null on an empty queue, which also sets active back to null, so
                    // the next execute schedules again.
                    Object obj = this.tasks.poll();
                    this.active = (Runnable) obj;
                    if (obj != null) {
                        this.executor.execute(this.active);
                    }
                }
                return;
            case 1:
                Runnable next = (Runnable) this.tasks.poll();
                this.active = next;
                if (next != null) {
                    this.executor.execute(next);
                    return;
                }
                return;
            default:
                // This branch casts the executor to TaskExecutor, so it needs an executor passed
                // in through the TaskExecutor constructor.
                synchronized (this.lock) {
                    Runnable queued = (Runnable) this.tasks.poll();
                    this.active = queued;
                    if (queued != null) {
                        ((TaskExecutor) this.executor).execute(queued);
                    }
                }
                return;
        }
    }

    public SerialExecutor(TaskExecutor executor) {
        this.kind = 2;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.executor = executor;
    }
}
