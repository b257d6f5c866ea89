/*
 * Supplies long identifiers for Identifiable items and maps item lists. DEFAULT is one shared
 * DefaultItemIdProvider, created when the interface initializes.
 */
package fastadapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import idprovider.DefaultItemIdProvider;

public interface ItemIdProvider {

    Companion Companion = new Companion(null);

    ItemIdProvider DEFAULT = new DefaultItemIdProvider();


    long getIdentifier(Identifiable item);

    List mapItems(List list);

    final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
