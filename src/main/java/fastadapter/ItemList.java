/*
 * Indexed item store that adds lists through a RangeUpdater and removes entries.
 */
package fastadapter;

import java.util.List;

public interface ItemList {
    void addAll(List list, int i, RangeUpdater rangeUpdater);

    List getItems();

    Item get(int i);

    int size();

    void removeItem(int i);

    void removeRange(List list, int i);
}
