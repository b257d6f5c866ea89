/*
 * Hands out ids from one shared counter. getIdentifier takes the next id, and mapItems gives one
 * to each item still at -1, changing the list in place and returning it.
 */
package idprovider;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import fastadapter.Identifiable;
import fastadapter.ItemIdProvider;

/**
 * Gives items that have no identifier (-1) one of its own, counting down from -3 so the ids never
 * meet the ones the app sets.
 */
public final class DefaultItemIdProvider implements ItemIdProvider {
    /**
     * The counter starts at -2 and is decremented before returning, so the ids run -3, -4 and on;
     * AtomicLong keeps them distinct across threads.
     */
    private final AtomicLong nextId = new AtomicLong(-2L);

    @Override
    public long getIdentifier(Identifiable item) {
        return nextId.decrementAndGet();
    }

    @Override
    public List mapItems(List list) {
        for (Object element : list) {
            Identifiable item = (Identifiable) element;
            // Items with any other id keep it, so a second run of mapItems doesn't renumber
            // anything.
            if (item.getId() == -1L) {
                item.setId(getIdentifier(item));
            }
        }
        return list;
    }
}
