/*
 * Item source for a FastAdapter that is given its adapter and index. The default getItem path runs
 * through ItemSourceHelper into findItem.
 */
package fastadapter;

import com.mikepenz.fastadapter.FastAdapter;

public interface ItemSource {

    Item findItem(int i);

    int getOrder();


    void setAdapter(FastAdapter fastAdapter);


    void setIndex(int i);


    Item getItem(int i);


    abstract class ItemSourceHelper {

        public static Item getItem(ItemSource itemSource, int i) {
            return itemSource.findItem(i);
        }
    }
}
