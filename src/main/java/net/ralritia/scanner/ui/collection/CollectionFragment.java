/*
 * Runs the collage editor, which lays a list of image paths out in a grid of cells sized to a
 * chosen paper sheet. The paths come from the navigation arguments in onCreate, and the album
 * picker can add more. updateGridLayout picks a grid from the number of paths. A horizontal option
 * menu lets the user switch the grid template or the sheet size, and each switch rebuilds the
 * collage or refits the view. Results from the crop and scan screens come back through the back
 * stack's SavedStateHandle and replace paths in place. Saving shows a rewarded ad, snapshots the
 * collage and writes the bitmap at the sheet's pixel size.
 */
package net.ralritia.scanner.ui.collection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.RewardedAd;
import app.collection.CollageItem;
import app.collection.CollageAdapter;
import app.collection.CollectionFragmentArgs;
import app.collection.CollectionFragmentDirections;
import app.collection.ParcelableStrings;
import app.collection.PlaceholderBitmaps;
import app.databinding.ScanEditorBaseBinding;
import app.actions.MediaActionsFragment;
import app.editor.text.ImageEditFragment;
import app.gallery.ImagesViewModel;
import app.icon.factory.IconFactory;
import app.imageselect.ImageItem;
import app.pdf.util.DatabaseRepository;
import app.pdf.util.DocumentUtils;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.model.ImagesModel;

import androidx.navigation.fragment.NavHostFragment;

import bolts.Task;

public final class CollectionFragment extends ImageEditFragment<ScanEditorBaseBinding, ImagesViewModel> {
    /**
     * The typed arguments are read lazily on first access through ArgumentsProvider. If the
     * fragment has no arguments bundle at that point, the read throws.
     */
    private final NavArgsLazy argsViewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CollectionFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Holds the ordered paths shown in the collage. The edit-result observer looks an entry up by
     * its exact string, so duplicate paths match only the first occurrence.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    public RewardedAd rewardedAds;
    /**
     * Starts at A4. The options menu changes it, and the save step uses its width and height as
     * the output bitmap size.
     */
    private PaperSize paperSize = PaperSize.A4;
    /**
     * Holds the template label shown in the title, such as "2x2". It is empty until
     * updateGridLayout or a template choice sets it.
     */
    private String gridTemplate = "";

    public static final long access$getFolderId(CollectionFragment fragment) {
        return fragment.resolveFolderId();
    }

    public static final void access$refreshTitle(CollectionFragment fragment) {
        fragment.updateTitle();
    }

    public static final void access$applyPaperSize(CollectionFragment fragment, PaperSize sheetEnum) {
        fragment.setPaperSize(sheetEnum);
    }

    private final CollectionFragmentArgs getArgsViewModel() {
        return (CollectionFragmentArgs) this.argsViewModel$delegate.getValue();
    }

    /**
     * Returns the folder that the saved collage is stored in, based on the file type in the
     * arguments.
     */
    private final long resolveFolderId() {
        switch (getArgsViewModel().getFileType()) {
            // File type 1 means the arguments carry a folder id directly.
            case 1:
                return getArgsViewModel().getFolderId();
            // File type 2 carries one ImagesModel. It must be present, or checkNotNull throws, and
            // its own folder id is used.
            case 2:
                ImagesModel imagesModel = getArgsViewModel().getImagesModel();
                Intrinsics.checkNotNull(imagesModel);
                return imagesModel.getFolderId();
            // Any other file type yields -1.
            default:
                return -1;
        }
    }

    // Picks a default grid from the number of images.
    private final void updateGridLayout() {
        // With 0 or 1 path the grid is 1x1. Each case sets the label and the collage cell counts
        // together, so the title matches the layout.
        if (this.imagePaths.size() <= 1) {
            this.gridTemplate = "1x1";
            ((ScanEditorBaseBinding) getBinding()).collage.setCollectionSize(1, 1);
        } else if (this.imagePaths.size() == 2) {
            this.gridTemplate = "1x2";
            ((ScanEditorBaseBinding) getBinding()).collage.setCollectionSize(1, 2);
        } else if (this.imagePaths.size() == 3) {
            this.gridTemplate = "1x3";
            ((ScanEditorBaseBinding) getBinding()).collage.setCollectionSize(1, 3);
        } else if (this.imagePaths.size() == 4) {
            this.gridTemplate = "2x2";
            ((ScanEditorBaseBinding) getBinding()).collage.setCollectionSize(2, 2);
        } else {
            // Five or more paths all fall through to 3x3. For example, 5 paths give 3x3, and so do
            // 12.
            this.gridTemplate = "3x3";
            ((ScanEditorBaseBinding) getBinding()).collage.setCollectionSize(3, 3);
        }
        updateTitle();
    }

    /**
     * Rebuilds imagePaths from scratch using the navigation arguments. Any path added earlier is
     * dropped by the clear.
     */
    private final void loadImagePaths() {
        this.imagePaths.clear();
        if (getArgsViewModel().getFileType() == 1) {
            // For a folder, every image the view model returns for that folder id is added, in
            // list order.
            for (ImagesModel imageItem : (List<ImagesModel>) ((ImagesViewModel) getViewModel()).getFolderImages(getArgsViewModel().getFolderId())) {
                this.imagePaths.add(imageItem.getPath());
            }
        } else if (getArgsViewModel().getFileType() == 2) {
            ArrayList arrayList = this.imagePaths;
            ImagesModel imagesModel = getArgsViewModel().getImagesModel();
            Intrinsics.checkNotNull(imagesModel);
            arrayList.add(imagesModel.getPath());
        }
    }

    private final void updateTitle() {

        // The title has the form "<sheet label> A4 : <template label> 2x2". It uses the enum
        // constant's name and the current gridTemplate, so it must be rebuilt after either one
        // changes.
        String title = getResources().getString(R.string.sheet) + " " + this.paperSize.name() + " : "
                + getResources().getString(R.string.template) + " " +
                gridTemplate;
        ((ScanEditorBaseBinding) getBinding()).title.setText(title);

    }

    /**
     * Stores the size and then refits the collage view through updatePaperSize.
     */
    private final void setPaperSize(PaperSize sheetEnum) {
        this.paperSize = sheetEnum;
        updatePaperSize(sheetEnum);
    }

    /**
     * Fills the shared option menu with one entry per paper size. It replaces whatever adapter the
     * template menu had set.
     */
    private final void showPaperSizeOptions() {
        ArrayList paperSizes = new ArrayList();
        // Type 2 marks a sheet entry. The selection callback below acts only on that type.
        paperSizes.add(new CollageItem(2, PaperSize.A3, null, null, null, 28, null));
        paperSizes.add(new CollageItem(2, PaperSize.A4, null, null, null, 28, null));
        paperSizes.add(new CollageItem(2, PaperSize.A5, null, null, null, 28, null));
        paperSizes.add(new CollageItem(2, PaperSize.B4, null, null, null, 28, null));
        paperSizes.add(new CollageItem(2, PaperSize.B5, null, null, null, 28, null));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the options scroll
        // sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        CollageAdapter collectionAdapter = new CollageAdapter(paperSizes, new Function1() {
            public final void onItemSelected(CollageItem collageItem) {
                Intrinsics.checkNotNullParameter(collageItem, "it");
                if (collageItem.getType() == 2) {
                    CollectionFragment fragment = CollectionFragment.this;
                    PaperSize sheetEnum = collageItem.getSheet();
                    Intrinsics.checkNotNull(sheetEnum);
                    // Applies the size and hides the menu and its divider after a choice. The grid
                    // cells are not rebuilt here, only the collage view's bounds.
                    access$applyPaperSize(fragment, sheetEnum);
                    ((ScanEditorBaseBinding) CollectionFragment.this.getBinding()).optionMenu.setVisibility(View.GONE);
                    ((ScanEditorBaseBinding) CollectionFragment.this.getBinding()).viewLine.setVisibility(View.GONE);
                    access$refreshTitle(CollectionFragment.this);
                }
            }

            @Override
            public Object invoke(Object p1) {
                onItemSelected((CollageItem) p1);
                return Unit.INSTANCE;
            }
        });
        ((ScanEditorBaseBinding) getBinding()).optionMenu.setAdapter(collectionAdapter);
        ((ScanEditorBaseBinding) getBinding()).optionMenu.setLayoutManager(linearLayoutManager);
        ((ScanEditorBaseBinding) getBinding()).optionMenu.setVisibility(View.VISIBLE);
        ((ScanEditorBaseBinding) getBinding()).viewLine.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the option menu with the eight grid templates.
     */
    private final void showTemplateOptions() {
        ArrayList templateList = new ArrayList();
        // Type 1 marks a template entry. The third and fifth arguments come back as getX and getY,
        // so "2x1" passes 2 then 1 to setCollectionSize.
        templateList.add(new CollageItem(1, null, Integer.valueOf(1), "1x1", Integer.valueOf(1), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(2), "2x1", Integer.valueOf(1), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(1), "1x2", Integer.valueOf(2), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(1), "1x3", Integer.valueOf(3), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(2), "2x2", Integer.valueOf(2), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(2), "2x3", Integer.valueOf(3), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(3), "3x2", Integer.valueOf(2), 2, null));
        templateList.add(new CollageItem(1, null, Integer.valueOf(3), "3x3", Integer.valueOf(3), 2, null));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        CollageAdapter collectionAdapter = new CollageAdapter(templateList, new Function1() {
            public final void onItemSelected(CollageItem collageItem) {
                Intrinsics.checkNotNullParameter(collageItem, "it");
                if (collageItem.getType() == 1) {
                    setTemplate(collageItem.getName());
                    ((ScanEditorBaseBinding) CollectionFragment.this.getBinding()).collage.setCollectionSize(collageItem.getX(), collageItem.getY());
                    // The cells must be rebuilt after the grid size changes; without this the old
                    // views would stay in the old layout.
                    resetCollage();
                    access$refreshTitle(CollectionFragment.this);
                }
            }

            @Override
            public Object invoke(Object p1) {
                onItemSelected((CollageItem) p1);
                return Unit.INSTANCE;
            }
        });
        ((ScanEditorBaseBinding) getBinding()).optionMenu.setAdapter(collectionAdapter);
        ((ScanEditorBaseBinding) getBinding()).optionMenu.setLayoutManager(linearLayoutManager);
        ((ScanEditorBaseBinding) getBinding()).optionMenu.setVisibility(View.VISIBLE);
        ((ScanEditorBaseBinding) getBinding()).viewLine.setVisibility(View.VISIBLE);
    }

    private static final void onTemplateClick(CollectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showTemplateOptions();
    }

    private static final void onPaperSizeClick(CollectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showPaperSizeOptions();
    }

    private static final void onAddImageClick(CollectionFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The picked images arrive later through onAlbumResult.
        fragment.openMediaContent(50);
    }

    private static final void onEditClick(CollectionFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing happens until a cell is selected, because both edit actions need the current
        // cell's path.
        if (((ScanEditorBaseBinding) fragment.getBinding()).collage.getCurrentPath() != null) {
            DocumentUtils.Companion companion = DocumentUtils.Companion;
            // Opens the crop screen for the selected cell's path. Its result comes back under the
            // "CollageModel" key that initViews observes.
            CollectionFragmentDirections.ActionToCropFragment actionToCropFragment = CollectionFragmentDirections.toCropFragment(null, 4, ((ScanEditorBaseBinding) fragment.getBinding()).collage.getCurrentPath());
            Intrinsics.checkNotNullExpressionValue(actionToCropFragment, "actionCollectionFragment\u2026ath()\n                  )");
            companion.navigateToDirections(fragment, actionToCropFragment);
        }
    }

    private static final void onCropClick(CollectionFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (((ScanEditorBaseBinding) fragment.getBinding()).collage.getCurrentPath() != null) {
            DocumentUtils.Companion companion = DocumentUtils.Companion;
            // The filter button leads here and opens the scan screen for the current cell's path.
            CollectionFragmentDirections.ActionToScanFragment actionToScanFragment = CollectionFragmentDirections.toScanFragment(null, null, 4, ((ScanEditorBaseBinding) fragment.getBinding()).collage.getCurrentPath());
            Intrinsics.checkNotNullExpressionValue(actionToScanFragment, "actionCollectionFragment\u2026h()\n                    )");
            companion.navigateToDirections(fragment, actionToScanFragment);
        }
    }

    private static final void onCloseClick(CollectionFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateUp();
    }

    // Saving is gated behind a rewarded ad.
    private static final void onSaveClick(final CollectionFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RewardedAd rewardedAds = fragment.getRewardedAds();
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The save work runs only inside the ad callback, so nothing is written unless RewardedAd
        // invokes it.
        rewardedAds.showRewardedAd(activity, false, new Function0() {
            @Override
            public Object invoke() {
                Bitmap snapshotBitmap = ((ScanEditorBaseBinding) fragment.getBinding()).collage.createSnapshot();
                // If the collage cannot produce a snapshot, the save is skipped without any
                // message.
                if (snapshotBitmap != null) {
                    // The snapshot is written at the sheet's pixel size, for example 2480 by 3508
                    // for A4. The task's continuation runs on the UI thread.
                    fragment.createBitmapTask(
                              access$getFolderId(fragment),
                              snapshotBitmap,
                              fragment.getPaperSize().getWidth(),
                              fragment.getPaperSize().getHeight()
                    ).continueWith(fragment.getTaskCallback(), Task.UI_THREAD_EXECUTOR);

                }
                return Unit.INSTANCE;
            }
        });
    }

    // Replaces the edited image's old path with the new one and rebuilds the collage.
    private static final void onRewardEarned(CollectionFragment fragment, SavedStateHandle handle, ParcelableStrings collageModel) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result pairs an old path (label) with a new one (detail). For example, with paths
        // [a, b] and a result of (b, b2), the list becomes [a, b2].
        int indexOf = fragment.imagePaths.indexOf(collageModel.label);
        // If the old path is not in the list or no new path is given, the list stays unchanged,
        // but the collage is still rebuilt.
        if (indexOf >= 0) {
            String str = collageModel.detail;
            if (str != null) {
                fragment.imagePaths.set(indexOf, str);
            }
        }
        fragment.resetCollage();
        // This removes only the "tempPath" entry; the "CollageModel" value stays in the handle.
        handle.remove("tempPath");
    }

    @Override
    public void onSaveSuccess() {
        // A save error leaves the editor in the same way as a success.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onSaveError() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.collection_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paths are filled here, before any view exists. updateGridLayout in initViews then sizes
        // the grid from their count.
        loadImagePaths();
        // The ad object must be set here, because getRewardedAds throws if the save button is
        // pressed before this field is assigned.
        setRewardedAds(new RewardedAd());
        RewardedAd rewardedAds = getRewardedAds();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        rewardedAds.initAds(activity);
    }

    public final ArrayList<String> getImagePaths() {
        return this.imagePaths;
    }

    /**
     * Returns the ad helper. If setRewardedAds has not run yet, the call throws an
     * uninitialized-property exception instead of returning null.
     */
    public final RewardedAd getRewardedAds() {
        RewardedAd rewardedAd = this.rewardedAds;
        if (rewardedAd != null) {
            return rewardedAd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardedAds");
        return null;
    }

    public final void setRewardedAds(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "<set-?>");
        this.rewardedAds = rewardedAd;
    }

    public final PaperSize getPaperSize() {
        return this.paperSize;
    }

    /**
     * Only changes the label. The caller must also resize the collage and refresh the title.
     */
    public final void setTemplate(String template) {
        this.gridTemplate = template;
    }

    @Override
    public ImagesViewModel createViewModel() {
        // The view model reads folder images from the application-wide database repository.
        DatabaseRepository repository = AppConfig.getInstance().database;
        Intrinsics.checkNotNullExpressionValue(repository, "getInstance().repository");
        return new ImagesViewModel(repository);
    }

    @Override
    public void onAlbumResult(Intent data) {
        // Both the intent and its "images" list must be non-null, or checkNotNull throws.
        Intrinsics.checkNotNull(data);
        ArrayList arrayList = data.getParcelableArrayListExtra("images");
        Intrinsics.checkNotNull(arrayList);
        // New paths are appended after the existing ones. For example, 2 existing paths plus 2
        // picked make 4, and updateGridLayout then chooses 2x2.
        for (ImageItem imageItem : (ArrayList<ImageItem>) arrayList) {
            this.imagePaths.add(imageItem.getPath());
        }
        // Picking the grid again discards any template the user chose by hand earlier.
        updateGridLayout();
        resetCollage();
    }

    /**
     * Removes all cells and clears the init flag so startLoading rebuilds from imagePaths
     * instead of reusing old views.
     */
    public final void resetCollage() {
        ((ScanEditorBaseBinding) getBinding()).collage.removeAllViews();
        ((ScanEditorBaseBinding) getBinding()).collage.setCollectionInit(false);
        ((ScanEditorBaseBinding) getBinding()).collage.startLoading();
    }

    @Override
    public void initViews() {
        ((ScanEditorBaseBinding) getBinding()).collage.bindFragment(this, new Function0() {
            @Override
            public Object invoke() {
                ((ScanEditorBaseBinding) CollectionFragment.this.getBinding()).optionMenu.setVisibility(View.GONE);
                ((ScanEditorBaseBinding) CollectionFragment.this.getBinding()).viewLine.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        });
        // Sets the grid and the title from the paths loaded in onCreate before any user choice.
        updateGridLayout();
        ((ScanEditorBaseBinding) getBinding()).icAdd
                .setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon3.cmd_plus_circle_outline, R.color.text_white_color_80, 32));
        ((ScanEditorBaseBinding) getBinding()).icSheet
                .setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_file_document_outline, R.color.text_white_color_80, 32));
        ((ScanEditorBaseBinding) getBinding()).icTemplate
                .setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_grid_large, R.color.text_white_color_80, 32));
        ((ScanEditorBaseBinding) getBinding()).icCrop
                .setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon.cmd_crop_rotate, R.color.text_white_color_80, 32));
        ((ScanEditorBaseBinding) getBinding()).icFilter
                .setImageDrawable(IconFactory.createSizedIcon(CommunityMaterial.Icon2.cmd_image_filter_black_white, R.color.text_white_color_80, 32));
        ((ScanEditorBaseBinding) getBinding()).templateLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onTemplateClick(CollectionFragment.this, view);
            }
        });
        ((ScanEditorBaseBinding) getBinding()).sheetLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onPaperSizeClick(CollectionFragment.this, view);
            }
        });
        ((ScanEditorBaseBinding) getBinding()).addLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onAddImageClick(CollectionFragment.this, it);
            }
        });
        ((ScanEditorBaseBinding) getBinding()).cropLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The crop button is wired to onEditClick, which opens the crop screen.
                onEditClick(CollectionFragment.this, it);
            }
        });
        ((ScanEditorBaseBinding) getBinding()).filterLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The filter button is wired to onCropClick, which opens the scan screen.
                onCropClick(CollectionFragment.this, it);
            }
        });
        ((ScanEditorBaseBinding) getBinding()).closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onCloseClick(CollectionFragment.this, it);
            }
        });
        ((ScanEditorBaseBinding) getBinding()).checkButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onSaveClick(CollectionFragment.this, it);
            }
        });
        updateTitle();
        // Results from the edit screens come back through the back stack entry's saved state.
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // There may be no current back stack entry; then no result observer is registered.
        final SavedStateHandle handle = entry != null
                ? entry.getSavedStateHandle() : null;
        if (handle != null) {
            LiveData liveData = handle.getLiveData("CollageModel");
            if (liveData != null) {
                // The observer is tied to the view lifecycle owner, so it stops when the view is
                // destroyed and is registered again on each initViews.
                liveData.observe(this.getViewLifecycleOwner(), value -> onRewardEarned(CollectionFragment.this, handle, (ParcelableStrings) value));
            }
         }
    }

    public final void updatePaperSize(PaperSize sheetEnum) {
        Intrinsics.checkNotNullParameter(sheetEnum, "sheetEnum");
        // The size is stored at once, but the view is refit by posting to the collage view's
        // message queue. The refit runs later on the UI thread instead of inside this call.
        this.paperSize = sheetEnum;
        ((ScanEditorBaseBinding) getBinding()).collage.post(new SizeUpdater(sheetEnum));
    }

    /**
     * This is an inner class so that it can reach the enclosing fragment's binding when it runs.
     */
    public final class SizeUpdater implements Runnable {
        private final PaperSize paperSize;

        public SizeUpdater(PaperSize sheetEnum) {
            Intrinsics.checkNotNullParameter(sheetEnum, "sheetEnum");
            this.paperSize = sheetEnum;
        }

        // Fits the collage view to the sheet's aspect ratio and centers it.
        @Override
        public void run() {
            int width = this.paperSize.getWidth();
            int height = this.paperSize.getHeight();
            PlaceholderBitmaps placeholderBitmaps = PlaceholderBitmaps.INSTANCE;
            // fitDimensions gets the sheet's size and the collage's two view angle values. The
            // first two entries of the returned array are used as the new width and height.
            int[] dimensions = placeholderBitmaps.fitDimensions(width,
                    height,
                    ((ScanEditorBaseBinding) getBinding()).collage.getViewAngleY(),
                    ((ScanEditorBaseBinding) getBinding()).collage.getViewAngelX());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimensions[0], dimensions[1]);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, and -1 is RelativeLayout.TRUE.
            params.addRule(13, -1);
            ((ScanEditorBaseBinding) getBinding()).collage.setLayoutParams(params);
        }
    }
}
