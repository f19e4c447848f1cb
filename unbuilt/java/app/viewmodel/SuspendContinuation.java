package app.viewmodel;

import continuation.ResumeHandle;

import flowkit.SuspendingTask;

import resume.ResumableStep;

/**
 * Continuation used to restart the coroutine state after suspension.
 *
 * <p>Stores the latest resume result into [result]. Re-invokes the owning
 * task with this continuation to continue execution.
 */
public final class SuspendContinuation extends ResumableStep {

    /**
     * Task whose state machine is resumed.
     */
    public final SuspendingTask owner;

    /**
     * Coroutine label; the sign bit is set on every resume.
     */
    public int labelState;

    /**
     * Latest resume payload.
     */
    public Object result;

    /**
     * Creates a new continuation for the generated coroutine.
     *
     * @param dispatcher owning task
     * @param completion parent completion continuation
     */
    public SuspendContinuation(SuspendingTask dispatcher, ResumeHandle completion) {
        super(completion);
        owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object control) {
        // execute receives null and this continuation, so the resume payload reaches the state
        // machine only through this field, which must be set before re-entry.
        result = control;
        // OR-ing 0x80000000 sets only the sign bit and keeps the lower label bits, e.g. label 2
        // becomes 0x80000002.
        labelState |= 0x80000000;
        return owner.execute(null, this);
    }
}
