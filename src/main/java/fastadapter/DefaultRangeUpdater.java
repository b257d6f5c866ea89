package fastadapter;

public final class DefaultRangeUpdater implements RangeUpdater {

    DefaultRangeUpdater() {
    }

    @Override
    public boolean update(ColorAdapter colorAdapter, int oldSize, int newSize, int insertPosition) {
        fb.l_2.e(colorAdapter, "fastAdapter");
        // Old 5, new 3 at 10: changes 10–12, then removes 2 starting at 13.
        if (oldSize > newSize) {
            if (newSize > 0){
                ColorAdapter.notifyRangeChangedDefault(colorAdapter, insertPosition, newSize, null, 4, null);
            }
            colorAdapter.notifyRangeRemoved(insertPosition + newSize, oldSize - newSize);
            return false;
        }
        if (oldSize > 0) {
            ColorAdapter.notifyRangeChangedDefault(colorAdapter, insertPosition, oldSize, null, 4, null);
            if (oldSize < newSize){
                colorAdapter.notifyRangeInserted(insertPosition + oldSize, newSize - oldSize);
            }
            return false;
        } else {
            if (oldSize == 0){
                colorAdapter.notifyRangeInserted(insertPosition, newSize);
                return false;
            }
            // Reached only when oldSize is negative.
            colorAdapter.notifyDataChanged();
            return false;
        }
    }

}
