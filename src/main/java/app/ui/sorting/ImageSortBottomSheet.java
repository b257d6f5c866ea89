/*
 * Bottom sheet offering three page-image orders: drag-and-drop sequence, or creation time
 * ascending or descending. A tap stores the matching ORDER BY clause under IMAGE_SORTING in
 * preferences, notifies the static listener and closes the sheet. As in the folder sheet, the
 * listener lives in a static field, so the latest newInstance sets it for every instance.
 */
package app.ui.sorting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.actions.BaseBottomSheet;

import app.databinding.PageListBinding;

import app.icon.factory.IconFactory;

import app.pdf.util.DocUtils;
import app.pdf.util.Preferences;

import app.sortoption.SortOption;
import app.sortoption.SortOptionAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import net.ralritia.scanner.R;

/**
 * Obtain instances through newInstance, which registers the listener first.
 */
public final class ImageSortBottomSheet extends BaseBottomSheet<PageListBinding> {
    /** Static form of Companion.newInstance, as the Kotlin callers call it. */
    public static ImageSortBottomSheet newInstance(SortListener sortListener) {
        return Companion.newInstance(sortListener);
    }

    /**
     * Shared across all instances and overwritten by each newInstance call.
     */
    private static SortListener listener;
    public static final Companion Companion;

    /**
     * Factory plus get and set access to the static listener.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        @Nullable
        public final SortListener getListener() {
            return ImageSortBottomSheet.access$getListener$cp();
        }

        @NonNull
        public final ImageSortBottomSheet newInstance(@NonNull SortListener sortListener) {
            // Rejects a null listener with an exception before it is stored.
            Intrinsics.checkNotNullParameter(sortListener, "listener");
            setListener(sortListener);
            return new ImageSortBottomSheet();
        }

        public final void setListener(@Nullable SortListener sortListener) {
            ImageSortBottomSheet.access$setListener$cp(sortListener);
        }
    }

    public interface SortListener {
        void onSortChanged();
    }

    static {
        // Static initializer that creates the single Companion instance.
        ImageSortBottomSheet.Companion companion = new ImageSortBottomSheet.Companion(null);
        Companion = companion;
    }

    /**
     * Bridge methods through which Companion reaches the private field.
     */
    public static final SortListener access$getListener$cp() {
        return listener;
    }

    public static final void access$setListener$cp(SortListener sortListener) {
        listener = sortListener;
    }

    /**
     * Ids 0 to 2 match their list positions and the switch in onItemClick; id 0 is the manual
     * drag-and-drop order.
     */
    private final ArrayList<SortOption> buildSortOptions() {
        List options = new ArrayList();
        String string = getString(R.string.drag_and_drop_ordering);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.drag_and_drop_ordering)");
        options.add(new SortOption(0, string));
        String string2 = getString(R.string.creation_time_asc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.creation_time_asc)");
        options.add(new SortOption(1, string2));
        String string3 = getString(R.string.creation_time_desc);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.creation_time_desc)");
        options.add(new SortOption(2, string3));
        return (ArrayList) options;
    }

    @Override

    public int getLayoutRes() {
        return R.layout.file_sorting_bs;
    }

    @Override

    public void initViews() {
        ((PageListBinding) getBinding()).emptySubtitle.setText(getString(R.string.sort_by));
        // The image sort index stored in preferences is given to the adapter with the options.
        int imageSortIndex = DocUtils.imageSortIndex(getContext());
        ((PageListBinding) getBinding()).emptyFileIcon.setImageDrawable(IconFactory.INSTANCE.createButtonIcon(CommunityMaterial.Icon2.cmd_file));
        SortOptionAdapter adapter = new SortOptionAdapter(buildSortOptions(), imageSortIndex, new SortOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull SortOption sortOption) {
                String sortBy;
                Preferences prefs = DocUtils.getPrefs(ImageSortBottomSheet.this.getContext());
                // An unknown id leaves the preference unchanged but still triggers the listener
                // and dismissal.
                switch (sortOption.getId()) {
                    case 0:
                        // Sorting by item_sequence keeps the order the user arranged by dragging;
                        // there is no direction suffix.
                        sortBy = " ORDER BY item_sequence";
                        prefs.putString("IMAGE_SORTING", sortBy);
                        break;
                    case 1:
                        sortBy = " ORDER BY create_date ASC";
                        prefs.putString("IMAGE_SORTING", sortBy);
                        break;
                    case 2:
                        sortBy = " ORDER BY create_date DESC";
                        prefs.putString("IMAGE_SORTING", sortBy);
                        break;
                }
                // Looked up when the click happens, so the most recently registered listener is
                // called; null is ignored.
                SortListener sortListener = ImageSortBottomSheet.Companion.getListener();
                if (sortListener != null) {
                    sortListener.onSortChanged();
                }
                // Closes the sheet after saving and notifying.
                ImageSortBottomSheet.this.dismiss();
            }
        });
        ((PageListBinding) getBinding()).recyclerView.setAdapter(adapter);
    }
}
