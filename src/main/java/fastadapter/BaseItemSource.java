/*
 * Base ItemSource that keeps the adapter and index handed to it and answers getItem by delegating
 * to the subclass's findItem through ItemSourceHelper.
 */
package fastadapter;

import com.mikepenz.fastadapter.FastAdapter;

public abstract class BaseItemSource implements ItemSource {


    private FastAdapter adapter;

    /**
     * -1 until setIndex is called; the adapter stays null until setAdapter.
     */
    private int index = -1;


    @Override
    public Item getItem(int i) {
        return ItemSourceHelper.getItem(this, i);
    }


    @Override
    public void setAdapter(FastAdapter fastAdapter) {
        this.adapter = fastAdapter;
    }


    @Override
    public void setIndex(int i) {
        this.index = i;
    }


    public FastAdapter getAdapter() {
        return adapter;
    }


    public int getIndex() {
        return index;
    }
}
