/*
 * Bottom sheet that lists four folder sort choices. Picking one stores an SQL ORDER BY clause
 * under FOLDER_SORTING in the app preferences, calls the registered listener and dismisses the
 * sheet. The listener is a static field set by newInstance, so every instance shares it and the
 * most recent call wins. The stored sort index from DocUtils is handed to the adapter together
 * with the options.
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
 * Create it through newInstance so that the listener is registered before the sheet is shown.
 */
public final class FolderSortBottomSheet extends BaseBottomSheet<PageListBinding> {
    /** Static form of Companion.newInstance, as the Kotlin callers call it. */
    public static FolderSortBottomSheet newInstance(SortListener sortListener) {
        return Companion.newInstance(sortListener);
    }

    /**
     * One listener for the whole class; newInstance replaces it, and nothing here clears it.
     */
    private static SortListener listener;
    public static final Companion Companion;

    /**
     * Holds the factory and the accessors for the static listener.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        @Nullable
        public final SortListener getListener() {
            // Reads the private static field through the outer class's bridge accessor.
            return FolderSortBottomSheet.access$getListener$cp();
        }

        @NonNull
        public final FolderSortBottomSheet newInstance(@NonNull SortListener sortListener) {
            // A null listener throws here, before the static field is touched.
            Intrinsics.checkNotNullParameter(sortListener, "listener");
            setListener(sortListener);
            return new FolderSortBottomSheet();
        }

        public final void setListener(@Nullable SortListener sortListener) {
            FolderSortBottomSheet.access$setListener$cp(sortListener);
        }
    }

    public interface SortListener {
        void onSortChanged();
    }

    static {
        // Creates the single Companion; the null marker only selects the public constructor.
        FolderSortBottomSheet.Companion companion = new FolderSortBottomSheet.Companion(null);
        Companion = companion;
    }

    /**
     * Bridge accessors that let Companion read and write the private static listener.
     */
    public static final SortListener access$getListener$cp() {
        return listener;
    }

    public static final void access$setListener$cp(SortListener sortListener) {
        listener = sortListener;
    }

    /**
     * Each option's id equals its position and matches a case in onItemClick: 0 and 1 are creation
     * time ascending and descending, 2 and 3 are name A–Z and Z–A.
     */
    private final ArrayList<SortOption> buildSortOptions() {
        List options = new ArrayList();
        String string = getString(R.string.creation_time_asc);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.creation_time_asc)");
        options.add(new SortOption(0, string));
        String string2 = getString(R.string.creation_time_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.creation_time_desc)");
        options.add(new SortOption(1, string2));
        String string3 = getString(R.string.document_name_az);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.document_name_az)");
        options.add(new SortOption(2, string3));
        String string4 = getString(R.string.document_name_za);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.document_name_za)");
        options.add(new SortOption(3, string4));
        return (ArrayList) options;
    }

    @Override

    public int getLayoutRes() {
        return R.layout.file_sorting_bs;
    }

    @Override

    public void initViews() {
        ((PageListBinding) getBinding()).emptySubtitle.setText(getString(R.string.sort_by));
        // This index comes from the stored preference and is passed to the adapter alongside the
        // options.
        int folderSortIndex = DocUtils.folderSortIndex(getContext());
        ((PageListBinding) getBinding()).emptyFileIcon.setImageDrawable(IconFactory.INSTANCE.createButtonIcon(CommunityMaterial.Icon2.cmd_file));
        SortOptionAdapter adapter = new SortOptionAdapter(buildSortOptions(), folderSortIndex, new SortOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull SortOption sortOption) {
                String sortBy;
                Preferences prefs = DocUtils.getPrefs(FolderSortBottomSheet.this.getContext());
                // An id outside 0 to 3 writes nothing, but the listener is still notified and the
                // sheet still dismissed.
                switch (sortOption.getId()) {
                    case 0:
                        // Each stored value is an ORDER BY clause with a leading space, so it can
                        // follow a query's text directly.
                        sortBy = " ORDER BY create_date ASC";
                        prefs.putString("FOLDER_SORTING", sortBy);
                        break;
                    case 1:
                        sortBy = " ORDER BY create_date DESC";
                        prefs.putString("FOLDER_SORTING", sortBy);
                        break;
                    case 2:
                        sortBy = " ORDER BY folder_name ASC";
                        prefs.putString("FOLDER_SORTING", sortBy);
                        break;
                    case 3:
                        sortBy = " ORDER BY folder_name DESC";
                        prefs.putString("FOLDER_SORTING", sortBy);
                        break;
                }
                // The listener is read at click time, so it is whichever one the latest
                // newInstance registered; null is skipped.
                SortListener sortListener = FolderSortBottomSheet.Companion.getListener();
                if (sortListener != null) {
                    sortListener.onSortChanged();
                }
                // Dismissed only after the preference is written and the listener notified.
                FolderSortBottomSheet.this.dismiss();
            }
        });
        ((PageListBinding) getBinding()).recyclerView.setAdapter(adapter);
    }
}
