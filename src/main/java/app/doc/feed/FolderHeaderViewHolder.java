/*
 * Row for a folder section title. It uses the same header layout as file sections, and bind copies
 * the header's name into headerText.
 */
package app.doc.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolderHeaderBaseBinding;

public final class FolderHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY;
    private final FolderHeaderBaseBinding binding;

    public FolderHeaderViewHolder(FolderHeaderBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(FolderHeader item) {
        this.binding.headerText.setText(item.getName());
    }

    static {
        // A single factory instance is built once when the class loads; the private constructor
        // stops other classes from creating another.
        FACTORY = new Factory();
    }

    public static final class Factory {
        private Factory() {
        }

        public FolderHeaderViewHolder create(ViewGroup parent) {
            LayoutInflater inflater =
                    LayoutInflater.from(parent.getContext());
            // The row is inflated unattached because RecyclerView attaches it; passing parent
            // still lets the layout params be built for it.
            FolderHeaderBaseBinding binding =
                    FolderHeaderBaseBinding.inflate(inflater, parent, false);
            return new FolderHeaderViewHolder(binding);
        }
    }
}
