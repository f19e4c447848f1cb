/*
 * Runs one of three background jobs from a single Runnable: start picks the job, and the five
 * generic fields hold that job's inputs. Job 0 runs a TextMeasurement on a string inside a nested
 * mutable snapshot and then applies the snapshot's changes. Job 1 invokes a block and reports
 * success or failure to both a k0_2 and a ResultCompleter. Any other start value runs a
 * SessionTask and attaches a CompletionListener to its result. Each job casts the fields back to
 * fixed types, so the constructor arguments must match the types the chosen start value expects.
 */
package app.compose;

import android.os.Trace;

import androidx.lifecycle.k0_2;

import app.callback.CompletionListener;
import app.collections.NoItemsList;
import app.di.TextStyles;
import app.di.TextStyling;
import app.executor.ImmediateExecutor;
import app.fn.Fn0;
import app.font.FontResolver;
import app.future.ResultCompleter;
import app.paragraph.TextMeasurement;
import app.session.SessionCallback;
import app.session.SessionTask;
import app.snapshot.Snapshots;
import app.snapshot.StateSnapshot;
import app.snapshot.WritableSnapshot;
import app.task.TaskFuture;
import app.trace.TraceHelper;
import app.unit.Direction;
import app.unit.ScreenDensity;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import work.coroutine.FailedState;
import work.coroutine.OperationRunner;
import work.coroutine.SucceededState;

public final class BackgroundTask implements Runnable {
    public final int start;
    public final Object value;
    public final Object fence;
    /**
     * Typed Serializable so it can carry the String inputs of jobs 0 and 1 as well as the
     * AtomicBoolean of the session-task job.
     */
    public final Serializable element;
    public final Object obj;
    public final Object answer;

    /**
     * Fixes start at 1, so run() takes the block-and-completer path; the trace name goes into
     * element, the block into fence, the k0_2 into obj and the completer into answer.
     */
    public BackgroundTask(OperationRunner runner, String traceName, Fn0 block, k0_2 liveData, ResultCompleter completer) {
        this.start = 1;
        this.value = runner;
        this.element = traceName;
        this.fence = block;
        this.obj = liveData;
        this.answer = completer;
    }

    @Override
    public final void run() {
        switch (this.start) {
            case 0: {
                TextStyling style = (TextStyling) this.value;
                Direction direction = (Direction) this.fence;
                String text = (String) this.element;
                ScreenDensity density = (ScreenDensity) this.obj;
                FontResolver fontResolver = (FontResolver) this.answer;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    StateSnapshot current = Snapshots.current();
                    WritableSnapshot parent = current instanceof WritableSnapshot ? (WritableSnapshot) current : null;
                    WritableSnapshot snapshot;
                    // A current snapshot that is not writable and a nested take that returns null
                    // both end in this exception, before any measuring starts.
                    if (parent == null || (snapshot = parent.takeNestedMutable(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // The previous snapshot is restored in the finally block, so the thread's
                        // current snapshot is put back whether measuring returns or throws.
                        StateSnapshot previous = snapshot.makeCurrent();
                        try {
                            TextStyling resolved = TextStyles.resolveDefaults(style, direction);
                            NoItemsList empty = NoItemsList.INSTANCE;
                            // Both list arguments are the shared empty list, so only the text, the
                            // resolved style, the font resolver and the density shape this
                            // measurement.
                            new TextMeasurement(text, resolved, empty, empty, fontResolver, density).compute();
                        } finally {
                            StateSnapshot.restoreCurrent(previous);
                        }
                    } catch (Throwable e) {
                        // On any failure the nested snapshot is disposed without applying its
                        // changes, and the error is rethrown to whoever called run().
                        snapshot.dispose();
                        throw e;
                    }
                    // Changes reach the parent only after a successful measurement, and check() on
                    // the apply result runs before dispose.
                    snapshot.applyChanges().check();
                    snapshot.dispose();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                String traceName = (String) this.element;
                Fn0 block = (Fn0) this.fence;
                k0_2 liveData = (k0_2) this.obj;
                ResultCompleter completer = (ResultCompleter) this.answer;
                // The flag is read once, so beginSection and endSection stay paired even if
                // tracing is switched while the block runs.
                boolean tracing = TraceHelper.isEnabled();
                try {
                    if (tracing) {
                        Trace.beginSection(TraceHelper.sectionName(traceName));
                    }
                    try {
                        // Catching Throwable turns errors as well as exceptions into a FailedState
                        // and an exceptional completion; a throw from liveData.h or completer.set
                        // on the success path is also caught and reported as a failure.
                        block.invoke();
                        SucceededState success = OperationRunner.SUCCESS;
                        liveData.h(success);
                        completer.set(success);
                    } catch (Throwable e) {
                        liveData.h(new FailedState(e));
                        completer.setException(e);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
            }
            default: {
                TaskFuture future = (TaskFuture) this.value;
                SessionTask task = (SessionTask) this.fence;
                AtomicBoolean firstFlag = (AtomicBoolean) this.element;
                SessionCallback callback = (SessionCallback) this.obj;
                AtomicBoolean secondFlag = (AtomicBoolean) this.answer;
                // The listener receives the future, both flags and the callback, and is registered
                // on the future returned by task.run() with ImmediateExecutor.INSTANCE as its
                // executor.
                task.run().addListener(new CompletionListener(future, firstFlag, callback, secondFlag, 1), ImmediateExecutor.INSTANCE);
                return;
            }
        }
    }

    /**
     * General constructor: start 0 selects text measurement, 1 the block job, and any other value
     * the session-task job.
     */
    public BackgroundTask(Object value, Object fence, Serializable element, Object obj, Object answer, int start) {
        this.start = start;
        this.value = value;
        this.fence = fence;
        this.element = element;
        this.obj = obj;
        this.answer = answer;
    }
}
