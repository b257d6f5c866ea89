/*
 * Writes messages to the Android verbose log under a fixed tag, only while the enabled flag is
 * set; the flag starts as false.
 */
package fastadapter;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class DebugLogger {

    private final String tag;


    private boolean enabled;

    public DebugLogger(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }


    public final void log(String message) {
        // Throws on a null message even when logging is disabled.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.enabled) {
            Log.v(this.tag,message);
        }
    }
}
