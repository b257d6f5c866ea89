/*
 * Base class for named events: the constructor rejects a null name and stores it with a final
 * sticky flag.
 */
package app.livedata;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedEvent {
    private final boolean sticky;
    private final String eventName;

    public NamedEvent(boolean sticky, String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.sticky = sticky;
        this.eventName = eventName;
    }
}
