/*
 * Immutable wrapper holding a single long value.
 */
package app.storage;

public final class IdValue {
        private final long value;

        public IdValue(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }
