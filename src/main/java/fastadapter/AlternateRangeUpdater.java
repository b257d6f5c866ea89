/*
 * Tells a FastAdapter how the block at insertPosition changed from oldSize to newSize items.
 * Shrinking or growing is sent as a changed range plus a removed or inserted tail, and an empty
 * old block as a plain insert. Every other case gets a full data-set refresh. It always returns
 * false.
 */
package fastadapter;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AlternateRangeUpdater implements RangeUpdater {

    AlternateRangeUpdater() {
    }

    @Override
    public boolean update(FastAdapter fastAdapter, int oldSize, int newSize, int insertPosition) {
        Intrinsics.checkNotNullParameter(fastAdapter, "fastAdapter");
        // Shrink example: 5→3 at position 10 marks 10–12 changed, then removes 2 items starting at
        // 13; with newSize 0 only the removal is sent.
        if (oldSize > newSize) {
            if (newSize > 0){
                fastAdapter.notifyAdapterItemRangeChanged(insertPosition, newSize, null);
            }
            fastAdapter.notifyAdapterItemRangeRemoved(insertPosition + newSize, oldSize - newSize);
            return false;
        }
        if (1 <= oldSize && oldSize < newSize) {
            fastAdapter.notifyAdapterItemRangeChanged(insertPosition, oldSize, null);
            fastAdapter.notifyAdapterItemRangeInserted(insertPosition + oldSize, newSize - oldSize);
            return false;
        }
        if (oldSize == 0){
            fastAdapter.notifyAdapterItemRangeInserted(insertPosition, newSize);
            return false;
        }
        // Reached when the sizes are equal and nonzero, or when oldSize is negative, so equal
        // sizes cause a full refresh here.
        fastAdapter.notifyAdapterDataSetChanged();
        return false;
    }

}
