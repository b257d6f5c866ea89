package fastadapter;

import com.mikepenz.fastadapter.FastAdapter;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Receives title, item-list, clear, click, touch and range events; click and touch handlers also
 * get the FastAdapter and the Item.
 */
public interface SelectionListener {

    void onTitleChanged(CharSequence charSequence);

    void onItemsChanged(List list, boolean z);

    void onClear();


    boolean onClick(View view, int i, FastAdapter fastAdapter, Item item);


    boolean onLongClick(View view, int i, FastAdapter fastAdapter, Item item);


    boolean onTouch(View view, MotionEvent motionEvent, int i, FastAdapter fastAdapter, Item item);


    void onRangeSelected(int i, int i2);


    void onPayload(int i, int i2, Object obj);

    void onRangeChanged(int i, int i2);
}
