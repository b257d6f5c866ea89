/*
 * Base for named units of work kept by a TaskQueue. Subclasses supply computeNextDelay, while this
 * class holds the name, the daemon flag, the next execution time in nanoseconds and the owning
 * queue. nextExecuteNanos starts at -1 and changes only through its setter.
 */
package app.task;

public abstract class Task {
    private final boolean daemon;
    private final String name;
    private long nextExecuteNanos;
    private TaskQueue queue;

    public Task(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
        this.nextExecuteNanos = -1L;
    }

    // Default-argument constructor: bit 2 of the mask selects the default daemon value.
    public Task(String name, boolean daemon, int mask, fb.g_2 marker) {
        // With bit 2 of the mask set, the passed daemon value is ignored and true is used. For
        // example, mask 2 gives true, while mask 0 keeps the argument.
        this(name, (mask & 2) != 0 ? true : daemon);
    }

    public abstract long computeNextDelay();

    public final boolean isDaemon() {
        return daemon;
    }

    public final String getName() {
        return name;
    }

    public final long getNextExecuteNanos() {
        return nextExecuteNanos;
    }

    public final void setNextExecuteNanos(long nextExecuteNanos) {
        this.nextExecuteNanos = nextExecuteNanos;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    /**
     * A task can join only one queue. Setting the same queue again does nothing, but once a queue
     * is held, any different value, null included, throws IllegalStateException.
     */
    public final void setQueue(TaskQueue queue) {
        TaskQueue previousQueue = this.queue;
        if (previousQueue == queue) return;

        if (previousQueue == null) {
            this.queue = queue;
        } else {
            throw new IllegalStateException("task is in multiple queues".toString());
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
