package fastadapter;

public interface RangeUpdater {

    Companion companion = new Companion(null);

    RangeUpdater DEFAULT = new DefaultRangeUpdater();

    RangeUpdater ALTERNATE = new AlternateRangeUpdater();


    /**
     * DEFAULT and ALTERNATE differ only when both sizes are equal and positive.
     */
    boolean update(ColorAdapter fastAdapter, int oldSize, int newSize, int insertPosition);

    final class Companion {
        public Companion(fb.g_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
