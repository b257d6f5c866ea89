package fastadapter;

/**
 * Stores the adapter and index it is given; getItem resolves through findItem.
 */
public abstract class BaseItemSource implements ItemSource {


    private ColorAdapter adapter;

    /**
     * Stays -1 until setIndex is called.
     */
    private int index = -1;


    @Override
    public Item getItem(int i) {
        return ItemSourceHelper.getItem(this, i);
    }


    @Override
    public void setAdapter(ColorAdapter fastAdapter) {
        this.adapter = fastAdapter;
    }


    @Override
    public void setIndex(int i) {
        this.index = i;
    }


    public ColorAdapter getAdapter() {
        return adapter;
    }


    public int getIndex() {
        return index;
    }
}
