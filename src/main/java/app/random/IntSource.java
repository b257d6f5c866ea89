/*
 * Abstract int generator with one shared default instance taken from Platform.current at class
 * load. The static block builds Companion before defaultSource is assigned. Companion's nextInt
 * looks up getDefault on each call, so it reaches the platform source.
 */
package app.random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class IntSource {

    public static final DefaultSource Companion;

    private static final IntSource defaultSource;

    public static final IntSource getDefault() {
        return defaultSource;
    }

    public abstract int nextInt();

    // Delegates every call to the shared default source.
    public static final class DefaultSource extends IntSource implements Serializable {
        public DefaultSource(DefaultConstructorMarker marker) {
            this();
        }

        private DefaultSource() {
        }

        @Override
        public int nextInt() {
            // Read at call time rather than cached, so it sees defaultSource once class
            // initialisation has finished.
            return IntSource.getDefault().nextInt();
        }
    }

    static {
        Companion = new DefaultSource(null);
        // Runs after Companion is built, so Companion never holds the platform source directly.
        defaultSource = app.platform.Platform.current.defaultSource();
    }
}
