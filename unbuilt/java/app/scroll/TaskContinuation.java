/*
 * w stores the incoming value, sets the top bit of flags and calls TaskRunner.run with itself,
 * passing null for every other object argument and 0L for the long.
 */
package app.scroll;

public final class TaskContinuation extends hf.c_2 {
    public Object input;
    public int flags;
    public TaskRunner owner;
    public rf.t_2 mode;
    public rf.q_2 source;
    public rf.t_2 limit;
    public ScrollTarget target;

    public TaskContinuation(final ff.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object w(final Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return TaskRunner.run(null, null, null, null, null, 0L, this);
    }
}
