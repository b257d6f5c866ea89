/*
 * Lets the user paint or erase over a loaded image, pick a brush colour with an eyedropper or from
 * a palette row, and save the result. initViews wires every control. Glide loads the image path
 * from the navigation args into notifyImageView and colorPickerView, then extractPaletteColors
 * fills the colour row. onImageLayout sizes the drawing and picker overlays to the image.
 * updateToolState switches the highlighted tool and the eraseMode flag that setBrushSize reads.
 * onSaveClick passes brushDrawingView to transformImageTask, and both save outcomes navigate up.
 */
package net.ralritia.scanner.rnd;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import item.adapter.ItemAdapter;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import app.databinding.ImageEditBinding;

import app.editor.text.ColorItem;
import app.editor.text.EraserFragmentArgs;
import app.editor.text.ImageEditFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.free_crop.NotifyImageView;

import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;

import bolts.Task;

import viewmodel.FreeCropViewModel;

/***
 * Eraser feature implementations
 *
 */
public final class EraserFragment extends ImageEditFragment<ImageEditBinding, FreeCropViewModel> implements NotifyImageView.NotifyImageHolder {

    /**
     * The args are resolved lazily on first access. ArgumentsProducer throws if its
     * Bundle is null.
     */
    private final NavArgsLazy viewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EraserFragmentArgs.class), new ArgumentsProducer(this));
    /**
     * Backing list for the palette row; each extractPaletteColors call replaces its contents.
     */
    private ItemAdapter colorItems = new ItemAdapter();
    private FastAdapter colorAdapter;
    /**
     * Set true by the eraser tool (mode 2) and false by the pen (mode 1); the eyedropper leaves it
     * unchanged. setBrushSize reads it to decide whether the seek bar changes the brush size or
     * the eraser size.
     */
    private boolean eraseMode;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_eraser;
    }

    @Override
    public void onSaveSuccess() {
        // Success and error both leave the screen by navigating up.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onSaveError() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onDestroyView() {
        // Clears the strokes held by the drawing view before the fragment's view is torn down.
        getBinding().brushDrawingView.clearAll();
        super.onDestroyView();

    }

    /**
     * Applies the seek bar value to the brush or the eraser, then resizes imageView to a square of
     * that size as a live preview. For example, progress 40 gives a 40 by 40 preview, which
     * onStopTrackingTouch hides again.
     */
    public final void setBrushSize(int size) {
        if (!eraseMode) {
            getBinding().brushDrawingView.setBrushSize(size);
        } else {
            getBinding().brushDrawingView.setBrushEraserSize(size);
        }
        ViewGroup.LayoutParams layoutParams = getBinding().imageView.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        getBinding().imageView.requestLayout();
        getBinding().imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageLayout(NotifyImageView notifyImageView, int w, int h) {
        FrameLayout.LayoutParams layoutParams
                = new FrameLayout.LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER;
        getBinding().colorPickerView.setLayoutParams(layoutParams);
        getBinding().brushDrawingView.setLayoutParams(layoutParams);
        getBinding().brushDrawingView.setBrushDrawingMode(true);
    }

    @Override
    public FreeCropViewModel createViewModel() {
        return new FreeCropViewModel();
    }


    /**
     * Bridge from the Glide target, so palette extraction runs once the bitmap has arrived.
     */
    public static final void onBitmapLoaded(EraserFragment eraserFragment, Bitmap bitmap) {
       eraserFragment.extractPaletteColors(bitmap);
    }

    private static final void onBackClick(EraserFragment eraserFragment, View view) {
        FragmentActivity activity = eraserFragment.requireActivity();
        activity.onBackPressed();
    }

    private static final void onSaveClick(EraserFragment eraserFragment, View view) {
        // The transform runs only when the args carry a model. Its result goes to the task
        // callback on the UI thread.
        eraserFragment.showDialog();
        ImagesModel model = eraserFragment.getImagesViewModel().getImagesModel();
        if (model != null) {
            eraserFragment.transformImageTask(model, eraserFragment.getBinding().brushDrawingView, true).continueWith(eraserFragment.getTaskCallback(), Task.UI_THREAD_EXECUTOR);

        }

    }


    private static final void onEraserClick(EraserFragment eraserFragment, View view) {
        eraserFragment.getBinding().brushDrawingView.setEraserMode();
        eraserFragment.updateToolState(2);
    }

    private static final void onPenClick(EraserFragment eraserFragment, View view) {
        eraserFragment.getBinding().brushDrawingView.setBrushDrawingMode(true);
        eraserFragment.updateToolState(1);
    }

    /**
     * updateToolState(-1) must run first. It hides the picker and shows the drawing view for every
     * mode, so swapping the order would undo the visibility changes below.
     */
    private static final void onEyedropperClick(EraserFragment eraserFragment, View view) {
        eraserFragment.updateToolState(-1);
        eraserFragment.getBinding().brushDrawingView.setVisibility(View.GONE);
        eraserFragment.getBinding().colorPickerView.setVisibility(View.VISIBLE);
        eraserFragment.getBinding().sizeLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the picked colour to the preview card and the brush, then returns to the pen tool,
     * which hides the picker again.
     */
    private static final void onColorConfirmClick(EraserFragment eraserFragment, View view) {
        int color = eraserFragment.getBinding().colorPickerView.getCurrentColor();
        eraserFragment.getBinding().cardView.setCardBackgroundColor(color);
        eraserFragment.getBinding().brushDrawingView.setBrushColor(color);
        eraserFragment.getBinding().brushDrawingView.setBrushDrawingMode(true);
        eraserFragment.updateToolState(1);
    }


    private static final void onRedoClick(EraserFragment eraserFragment, View view) {
        eraserFragment.getBinding().brushDrawingView.redo();
    }

    private static final void onUndoClick(EraserFragment eraserFragment, View view) {
        eraserFragment.getBinding().brushDrawingView.undo();
    }

    /**
     * Mode 1 highlights the pen icon, mode 2 the eraser icon, and any other value the eyedropper
     * icon; the icons go onto undoIcon, eraserIcon and brushIcon as named. Every call then hides
     * the picker and its confirm label and shows the drawing view.
     */
    private final void updateToolState(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                getBinding().undoIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.grey_600));
                getBinding().eraserIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.grey_600));
                getBinding().brushIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.red_900));
            } else {
                eraseMode = true;
                getBinding().undoIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.red_900));
                getBinding().eraserIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.grey_600));
                getBinding().brushIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.grey_600));
            }
        } else {
            eraseMode = false;
            getBinding().undoIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.grey_600));
            getBinding().eraserIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.red_900));
            getBinding().brushIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.grey_600));
        }
        getBinding().sizeLabel.setVisibility(View.GONE);
        getBinding().colorPickerView.setVisibility(View.GONE);
        getBinding().brushDrawingView.setVisibility(View.VISIBLE);
        getBinding().colorPickerView.stopPicking();
    }

    @Override
    public void initViews() {
        getBinding().notifyImageView.setNotifyImageHolder(this);
        getBinding().imageView.setVisibility(View.GONE);
        getBinding().opacityLabel.setText(R.string.eraser);
        getBinding().colorPickerView.setVisibility(View.GONE);
        getBinding().sizeLabel.setVisibility(View.GONE);
        getBinding().colorIcon.setImageDrawable(IconFactory.createWhiteIcon(CommunityMaterial.Icon.cmd_close));
        // colorIcon acts as the close button and goes through the activity's onBackPressed.
        getBinding().colorIcon.setOnClickListener(view -> onBackClick(EraserFragment.this, view));
        getBinding().saveIcon.setImageDrawable(IconFactory.createWhiteIcon(CommunityMaterial.Icon.cmd_content_save));
        getBinding().saveIcon.setOnClickListener(view -> onSaveClick(EraserFragment.this, view));
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        ImagesModel imagesModel = getImagesViewModel().getImagesModel();
        // A missing model loads a null path.
        requestBuilder.load(imagesModel == null ? null : imagesModel.getPath()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            public void showLoadedBitmap(Bitmap resource, Transition transition) {
                getBinding().notifyImageView.setImageBitmap(resource);
                getBinding().colorPickerView.setImageBitmap(resource);
                onBitmapLoaded(EraserFragment.this, resource);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                showLoadedBitmap(resource, transition);
            }
        });
        getBinding().sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBrushSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The size preview is visible only while the thumb is being dragged.
                getBinding().imageView.setVisibility(View.GONE);
            }
        });

        // Wiring by view name: undoIcon selects the eraser, eraserIcon the pen and brushIcon the
        // eyedropper, while sizeLabel confirms the picked colour.
        getBinding().undoIcon.setOnClickListener(view -> onEraserClick(EraserFragment.this, view));
        getBinding().eraserIcon.setOnClickListener(view -> onPenClick(EraserFragment.this, view));
        getBinding().brushIcon.setOnClickListener(view -> onEyedropperClick(EraserFragment.this, view));
        getBinding().sizeLabel.setOnClickListener(view -> onColorConfirmClick(EraserFragment.this, view));
        // Drawing starts as a white pen. This matches the white first entry of the palette row and
        // the pen icon highlighted below.
        getBinding().brushDrawingView.setBrushColor(Color.WHITE);
        getBinding().brushDrawingView.setBrushDrawingMode(true);
        colorAdapter = FastAdapter.Companion.with(colorItems);
        getBinding().toolsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().toolsRecyclerView.setAdapter(colorAdapter);
        FastAdapter colorAdapter = this.colorAdapter;
        if (colorAdapter != null) {
            // Function4 adapter for FastAdapter clicks; invoke casts the four untyped arguments
            // and forwards them to onColorSelected.
            final class ColorClickAction extends Lambda implements Function4 {
                ColorClickAction() {
                    super(4);
                }

                public final Boolean onColorSelected(View view, IAdapter<?> adapter, ColorItem item, int position) {
                    // The item's hex string is parsed with Color.parseColor for both the preview
                    // card and the brush. Selecting a colour also switches back to drawing mode,
                    // and every click returns TRUE.
                    getBinding().cardView.setCardBackgroundColor(Color.parseColor(item.getColor()));
                    getBinding().brushDrawingView.setBrushColor(Color.parseColor(item.getColor()));
                    getBinding().brushDrawingView.setBrushDrawingMode(true);
                    return Boolean.TRUE;
                }

                @Override
                public Object invoke(Object view, Object adapter, Object item, Object position) {
                    return onColorSelected((View) view, (IAdapter<?>) adapter, (ColorItem) item, ((Number) position).intValue());
                }
            }

            colorAdapter.setOnClickListener(new ColorClickAction());
        }
        getBinding().undoIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.grey_600));
        getBinding().eraserIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.red_900));
        getBinding().brushIcon.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.grey_600));
        // zoomInButton is wired to redo and zoomOutButton to undo.
        getBinding().zoomInButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon3.cmd_redo, R.color.white));
        getBinding().zoomInButton.setOnClickListener(view -> onRedoClick(EraserFragment.this, view));
        getBinding().zoomOutButton.setOnClickListener(view -> onUndoClick(EraserFragment.this, view));
        getBinding().zoomOutButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon3.cmd_undo, R.color.white));
    }

    /**
     * Builds the palette row. White always comes first, then each of the six Palette swatches that
     * exists, in the fixed order vibrant, dark vibrant, light vibrant, muted, dark muted, light
     * muted, so the row holds one to seven entries. For example, if only the vibrant and muted
     * swatches are found, the row is white, vibrant, muted.
     */
    private final void extractPaletteColors(Bitmap bitmap) {
        ArrayList<ColorItem> colors = new ArrayList<>();
        colors.add(new ColorItem("#FFFFFF"));
        // generate() runs synchronously on the calling thread, which here is the Glide callback.
        Palette palette = Palette.from(bitmap).generate();
        Palette.Swatch firstSwatch = palette.getVibrantSwatch();
        if (firstSwatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(firstSwatch.getRgb())));
        }
        Palette.Swatch secondSwatch = palette.getDarkVibrantSwatch();
        if (secondSwatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(secondSwatch.getRgb())));
        }
        Palette.Swatch swatch = palette.getLightVibrantSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }
        Palette.Swatch swatch2 = palette.getMutedSwatch();
        if (swatch2 != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch2.getRgb())));
        }
        Palette.Swatch swatch3 = palette.getDarkMutedSwatch();
        if (swatch3 != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch3.getRgb())));
        }
        Palette.Swatch swatch4 = palette.getLightMutedSwatch();
        if (swatch4 != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch4.getRgb())));
        }
        colorItems.set(colors);
    }


    /**
     * Returns the lazily resolved navigation args, which hold the image model; the first call
     * reads the fragment's arguments Bundle.
     */
    private final EraserFragmentArgs getImagesViewModel() {
        return (EraserFragmentArgs) viewModel$delegate.getValue();
    }

    /**
     * Supplies the fragment's arguments Bundle to NavArgsLazy when the args are first needed.
     */
    static final class ArgumentsProducer extends Lambda implements Function0 {
        final Fragment fragment;

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Bundle invoke() {
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                return arguments;
            }
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
