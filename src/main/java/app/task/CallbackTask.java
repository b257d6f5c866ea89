/*
 * Wraps an action as a Task: each computeNextDelay call runs the action's b() and then returns -1.
 */
package app.task;

public final class CallbackTask extends Task {
    final boolean enabled;
    final eb.a_2 action;
    final String tag;

    public CallbackTask(eb.a_2 action, String tag, boolean enabled, String taskName, boolean daemon) {
        super(taskName, daemon);
        this.action = action;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public long computeNextDelay() {
        action.b();
        return -1L;
    }
}
