/*
 * Strategy for notifying a FastAdapter about a resized block. DEFAULT and ALTERNATE are shared
 * instances of the two implementations, which differ only for equal nonzero sizes.
 */
package fastadapter;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface RangeUpdater {

    Companion companion = new Companion(null);

    RangeUpdater DEFAULT = new DefaultRangeUpdater();

    RangeUpdater ALTERNATE = new AlternateRangeUpdater();


    boolean update(FastAdapter fastAdapter, int oldSize, int newSize, int insertPosition);

    final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
