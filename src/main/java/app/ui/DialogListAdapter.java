/*
 * Adapts parallel arrays of labels and drawable resource ids into dialog rows, each showing an
 * icon beside a title. A row is inflated once and reused through a ViewHolder kept in its tag, so
 * later binds only set the text and image.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import net.ralritia.scanner.R;

public class DialogListAdapter extends ArrayAdapter {
    /**
     * Indexed by the same position as labels, so iconIds must be at least as long as labels or
     * getView throws for the missing positions.
     */
    private List iconIds;
    private List labels;

    /**
     * Refers only to the holder of the row most recently bound, and is reassigned on every getView
     * call.
     */
    private ViewHolder holder;

    private class ViewHolder {
        ImageView icon;
        TextView title;
    }

    public DialogListAdapter(Context context, String[] labels, Integer[] iconIds) {
        // The base adapter receives labels, so its item count, and therefore each position passed
        // to getView, follows labels.length.
        super(context, android.R.layout.select_dialog_item, labels);
        this.iconIds = Arrays.asList(iconIds);
        this.labels = Arrays.asList(labels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null convertView means there is no recycled row, so a new one is inflated and its
        // child views are cached in a fresh holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_list_item, null);

            holder = new ViewHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The resource id is resolved to a drawable on every bind, including binds of recycled
        // rows.
        Drawable drawable = ContextCompat.getDrawable(getContext(), (Integer) iconIds.get(position));

        holder.title.setText((CharSequence) labels.get(position));
        holder.icon.setImageDrawable(drawable);

        return convertView;
    }
}
