package fastadapter;

public final class AlternateRangeUpdater implements RangeUpdater {

    AlternateRangeUpdater() {
    }

    @Override
    public boolean update(ColorAdapter fastAdapter, int oldSize, int newSize, int insertPosition) {
        fb.l_2.e(fastAdapter, "fastAdapter");
        if (oldSize > newSize) {
            if (newSize > 0){
                ColorAdapter.notifyRangeChangedDefault(fastAdapter, insertPosition, newSize, null, 4, null);
            }
            fastAdapter.notifyRangeRemoved(insertPosition + newSize, oldSize - newSize);
            return false;
        }
        // Old 3, new 5 at 0: changes 0–2, then inserts 2 at 3.
        if (1 <= oldSize && oldSize < newSize) {
            ColorAdapter.notifyRangeChangedDefault(fastAdapter, insertPosition, oldSize, null, 4, null);
            fastAdapter.notifyRangeInserted(insertPosition + oldSize, newSize - oldSize);
            return false;
        }
        if (oldSize == 0){
            fastAdapter.notifyRangeInserted(insertPosition, newSize);
            return false;
        }
        fastAdapter.notifyDataChanged();
        return false;
    }

}
