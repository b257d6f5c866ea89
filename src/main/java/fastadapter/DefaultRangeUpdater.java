/*
 * Tells a FastAdapter how the block at insertPosition changed from oldSize to newSize items,
 * sending changed, removed and inserted ranges. Unlike the alternate updater, equal nonzero sizes
 * only mark the range changed. It always returns false.
 */
package fastadapter;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultRangeUpdater implements RangeUpdater {

    DefaultRangeUpdater() {
    }

    @Override
    public boolean update(FastAdapter colorAdapter, int oldSize, int newSize, int insertPosition) {
        Intrinsics.checkNotNullParameter(colorAdapter, "fastAdapter");
        if (oldSize > newSize) {
            if (newSize > 0){
                colorAdapter.notifyAdapterItemRangeChanged(insertPosition, newSize, null);
            }
            colorAdapter.notifyAdapterItemRangeRemoved(insertPosition + newSize, oldSize - newSize);
            return false;
        }
        // Grow or equal: 3→5 at position 10 marks 10–12 changed and inserts 2 at 13, while 4→4
        // only marks 10–13 changed.
        if (oldSize > 0) {
            colorAdapter.notifyAdapterItemRangeChanged(insertPosition, oldSize, null);
            if (oldSize < newSize){
                colorAdapter.notifyAdapterItemRangeInserted(insertPosition + oldSize, newSize - oldSize);
            }
            return false;
        } else {
            if (oldSize == 0){
                colorAdapter.notifyAdapterItemRangeInserted(insertPosition, newSize);
                return false;
            }
            // Only a negative oldSize reaches this full refresh.
            colorAdapter.notifyAdapterDataSetChanged();
            return false;
        }
    }

}
