/*
 * Events built on NamedEvent, where each subtype hands a fixed flag and label to the base class.
 * ThumbLoaded is the one subtype shown here. Its equality and hashing look only at its own
 * boolean, not at the inherited flag or label.
 */
package app.scanner;

import app.livedata.NamedEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScanState extends NamedEvent {

    private final boolean flag;
    private final String label;

    /**
     * Always built with flag false and label "thumbLoaded"; only the items value differs between
     * instances.
     */
    public static final class ThumbLoaded extends ScanState {

        private final boolean items;

        public ThumbLoaded(boolean flag) {
            // The null marker only selects the public base constructor, since the two-argument one
            // is private.
            super(false, "thumbLoaded", null);
            this.items = flag;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ThumbLoaded)) {
                return false;
            }
            // Compares only items, so the fixed base fields play no part.
            return this.items == ((ThumbLoaded) obj).items;
        }

        @Override
        public int hashCode() {
            boolean items = this.items;
            if (items) {
                return 1;
            }
            // items is already false at this point, so this returns 0; true is handled by the
            // branch above and gives 1.
            return items ? 1 : 0;
        }

        @Override
        public String toString() {
            return "thumbLoaded(items=" + this.items + ")";
        }
    }
    /**
     * Private, so subclasses reach it through the marker overload below. It keeps its own copy of
     * flag and label besides passing them to NamedEvent.
     */
    private ScanState(boolean flag, String label) {
        super(flag, label);
        this.flag = flag;
        this.label = label;
    }

    public ScanState(boolean flag, String label, DefaultConstructorMarker defaultConstructorMarker) {
        this(flag, label);
    }
}
