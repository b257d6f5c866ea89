/*
 * Shows a bottom sheet with a header (a title, an optional subtitle and an icon) above a
 * selectable list of menu items, and reports the chosen item's id. newInstance stores the listener
 * in a static field and packs the texts, the icon path and the items into the argument Bundle.
 * onCreate reads them back, and initViews fills the views and wires a FastAdapter. Its click
 * handler dismisses the sheet and calls onOptionSelected. onDismiss forwards each close of the
 * sheet to the same listener when one is set.
 */
package app.ui.options;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.BaseBottomSheet;
import app.databinding.RecyclerLayoutBinding;
import app.icon.factory.IconFactory;

import com.bumptech.glide.Glide;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import net.ralritia.scanner.R;

import com.bumptech.glide.request.RequestOptions;

import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

public final class OptionBottomSheetFragment extends BaseBottomSheet<RecyclerLayoutBinding> {
    /** Static form of Companion.newInstance, as the Kotlin callers call it. */
    public static OptionBottomSheetFragment newInstance(OptionListener interactor, String title, String subTitle, String menuIcon, ArrayList bottomMenuItems) {
        return Companion.newInstance(interactor, title, subTitle, menuIcon, bottomMenuItems);
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Static because a listener cannot go into the argument Bundle. It is shared by every
     * instance, and each newInstance call replaces it for all sheets.
     */
    private static OptionListener interactor;
    /**
     * Read from the arguments in onCreate. These stay null when no arguments were set, and
     * initViews checks them before use.
     */
    private ArrayList bottomMenuItems;
    private String title;
    private String subTitle;
    private String menuIcon;

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerLayoutBinding) getBinding()).recyclerView.setLayoutManager(layoutManager);
        ItemAdapter itemAdapter = new ItemAdapter();
        FastAdapter fastAdapter = FastAdapter.Companion.with(itemAdapter);
        ((RecyclerLayoutBinding) getBinding()).recyclerView.setAdapter(fastAdapter);
        // The list stays empty when no items were passed; otherwise the items are shown as given.
        if (bottomMenuItems != null) {
            itemAdapter.set(bottomMenuItems);
        }
        // Turns on selection for the items; the click handler set next is what closes the sheet
        // and reports the choice.
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        selectExtension.setSelectable(true);
        fastAdapter.setOnClickListener(new ItemClickHandler());
        // The title goes into retryText and the subtitle into titleText, following the layout's
        // view names.
        if (title != null) {
            ((RecyclerLayoutBinding) getBinding()).retryText.setText(title);
        }
        // A null subtitle hides the row rather than showing empty text.
        if (subTitle != null) {
            ((RecyclerLayoutBinding) getBinding()).titleText.setText(subTitle);
        } else {
            View view = ((RecyclerLayoutBinding) getBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(view, "binding.titleText");
            view.setVisibility(View.GONE);
        }
        // A non-empty icon path is loaded with RoundedCorners(24) and a tenth-size preview, and
        // the early return skips the fallback. A null or empty path falls through to a colored
        // folder icon.
        if ((menuIcon != null && menuIcon.length() > 0)) {
            Glide.with(requireContext()).load(menuIcon).thumbnail(0.1f).apply(RequestOptions.bitmapTransform(new RoundedCorners(24))).into(((RecyclerLayoutBinding) getBinding()).icon);
            return;
        }
        ((RecyclerLayoutBinding) getBinding()).icon.setImageDrawable(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_folder, R.color.text_white_color_80));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.option_bottom_sheet;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // getString returns null for a missing key, so subTitle is null when newInstance was given
        // none.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            subTitle = bundle.getString("subTitle");
            menuIcon = bundle.getString("menuIcon");
            bottomMenuItems = bundle.getParcelableArrayList("bottomMenuItems");
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The static field is read into a local and null-checked, since setInteractor can leave it
        // null or it may never have been set.
        OptionListener it1 = interactor;
        if (it1 != null) {
            it1.onDismiss();
        }
        super.onDismiss(dialog);
    }

    public interface OptionListener {
        void onOptionSelected(int selectedMenu);
        void onDismiss();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public OptionListener getInteractor() {
            return OptionBottomSheetFragment.interactor;
        }

        public void setInteractor(OptionListener optionListener) {
            OptionBottomSheetFragment.interactor = optionListener;
        }

        public OptionBottomSheetFragment newInstance(
                OptionListener interactor,
                String title,
                String subTitle,
                String menuIcon,
                ArrayList bottomMenuItems
        ) {
            // subTitle is the only value allowed to be null. An empty menuIcon passes this check
            // and later shows the folder icon.
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(menuIcon, "menuIcon");
            Intrinsics.checkNotNullParameter(bottomMenuItems, "bottomMenuItems");
            // Set before the fragment exists, so a sheet created earlier will now report to this
            // listener as well.
            setInteractor(interactor);
            OptionBottomSheetFragment fragment = new OptionBottomSheetFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("subTitle", subTitle);
            args.putString("menuIcon", menuIcon);
            args.putParcelableArrayList("bottomMenuItems", bottomMenuItems);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

    }

    class ItemClickHandler extends Lambda implements Function4 {
        /**
         * Arity 4 matches the view, adapter, item and position arguments that FastAdapter passes
         * to its click listener.
         */
        ItemClickHandler() {
            super(4);
        }
        /**
         * Closes the sheet before reporting, then passes the tapped item's itemId. Returning true
         * tells FastAdapter that the click was handled.
         */
        public Boolean invoke(View view, IAdapter adapter, BottomMenuItem item, int position) {
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            Intrinsics.checkNotNullParameter(item, "item");
            OptionBottomSheetFragment.this.dismiss();
            OptionListener option = Companion.getInteractor();
            if (option != null) {
                option.onOptionSelected(((BottomMenuItem) item).itemId);
            }
            return true;
        }

        // Unboxes the generic arguments for the typed overload.
        @Override
        public Object invoke(Object view, Object adapter, Object item, Object position) {
            return invoke((View) view, (IAdapter) adapter, (BottomMenuItem) item, ((Number) position).intValue());
        }
    }
}
