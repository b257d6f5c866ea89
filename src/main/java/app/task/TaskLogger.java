/*
 * Formats log output for tasks. log writes a FINE record through AppLogger's logger containing the
 * queue name, the message left-justified to 22 characters, and the task name. formatDuration turns
 * nanosecond spans into short, fixed-width strings.
 */
package app.task;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class TaskLogger {
    public static final void log(Task task, TaskQueue queue, String message) {
        logTaskEvent(task, queue, message);
    }

    // Rounds a duration in nanoseconds to s, ms or µs and pads it to six characters.
    public static final String formatDuration(long nanos) {
        StringBuilder builder = new StringBuilder();
        // Negative values subtract half a unit before Java's truncating division, so they round
        // away from zero. For example, -1,500,000 ns takes the ms branch: (-1,500,000 - 500,000) /
        // 1,000,000 = -2 ms.
        if (nanos <= -999500000L) {
            builder.append((nanos - 500000000L) / 1000000000L);
            builder.append(" s ");
        } else if (nanos <= -999500L) {
            builder.append((nanos - 500000L) / 1000000L);
            builder.append(" ms");
        } else if (nanos <= 0L) {
            // Zero lands here: (0 - 500) / 1000 truncates to 0, giving "0 µs".
            builder.append((nanos - 500L) / 1000L);
            builder.append(" \u00b5s");
        } else if (nanos < 999500L) {
            builder.append((nanos + 500L) / 1000L);
            builder.append(" \u00b5s");
        } else if (nanos < 999500000L) {
            builder.append((nanos + 500000L) / 1000000L);
            builder.append(" ms");
        } else {
            builder.append((nanos + 500000000L) / 1000000000L);
            builder.append(" s ");
        }

        String text = builder.toString();
        // "%6s" right-justifies without truncating, so "1 ms" becomes "  1 ms". The seconds suffix
        // " s " carries a trailing space so every unit takes three characters.
        return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
    }

    private static final void logTaskEvent(Task task, TaskQueue queue, String message) {
        Logger logger = AppLogger.INSTANCE.getLogger();
        String queueName = queue.getName();
        String paddedMessage = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        // The string is built before fine is called, so the formatting cost is paid even when FINE
        // logging is disabled.
        logger.fine(queueName + " " + paddedMessage + ": " + task.getName());
    }
}
