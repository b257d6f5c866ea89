/*
 * A FastAdapter list item for a bottom menu entry that holds an id, a string resource and an icon.
 * It supplies its layout and view type, and creates a view holder that fills an icon view and a
 * title view from those fields. The item can also be written to and read back from a Parcel, but
 * only its two int fields travel that way.
 */
package app.ui.options;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.ralritia.scanner.R;

import com.mikepenz.fastadapter.items.AbstractItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public class BottomMenuItem extends AbstractItem implements Parcelable {

    public int itemId;
    public Drawable icon;
    public int textRes;


    public BottomMenuItem(int itemId, int textRes, Drawable icon) {        
        this.itemId = itemId;
        this.textRes = textRes;
        this.icon = icon;
    }


    /**
     * Reads the fields in the same order writeToParcel writes them; the icon stays null, so a
     * restored item binds a null drawable.
     */
    protected BottomMenuItem(Parcel in) {
        this.itemId = in.readInt();
        this.textRes = in.readInt();
    }



    @Override
    public int getType() {
        // FastAdapter uses this id to tell item types apart, so it has to differ from other item
        // types that share an adapter.
        return R.id.bottom_menu_item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_menu_item;
    }

    @Override
    public BottomMenuItemViewHolder getViewHolder(View itemView) {
        return new BottomMenuItemViewHolder(itemView);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemId);
        dest.writeInt(this.textRes);
    }

    public static final Parcelable.Creator<BottomMenuItem> CREATOR = new Parcelable.Creator<BottomMenuItem>() {
        public BottomMenuItem createFromParcel(Parcel source) {
            return new BottomMenuItem(source);
        }

        public BottomMenuItem[] newArray(int size) {
            return new BottomMenuItem[size];
        }
    };


    protected static class BottomMenuItemViewHolder extends FastAdapter.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        View itemView;

        public BottomMenuItemViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = view.findViewById(R.id.tv_title);
            iconView = view.findViewById(R.id.im_icon);
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The cast means only BottomMenuItem instances may be bound to this holder; payloads
            // are passed on and bindData ignores them.
            bindData((BottomMenuItem) item, payloads);
        }

        @Override
        public void unbindView(IItem item) {
             releaseData((BottomMenuItem) item);
        }


        public void bindData(BottomMenuItem holder, List payloads) {
            iconView.setImageDrawable(holder.icon);
            titleView.setText(holder.textRes);
        }

        public void releaseData(BottomMenuItem holder) {

        }

    }

}
