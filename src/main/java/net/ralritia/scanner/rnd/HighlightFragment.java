/*
 * Highlighter screen that lets the user paint over an image and save the result. initViews
 * registers the fragment as the photo view's layout holder, loads the image at the argument path
 * with Glide, and sends the bitmap to the photo view, color picker and brush view, then builds a
 * swatch list from it. onImageLayout then sizes the brush and picker overlays to the displayed
 * image. Tool buttons switch between brush, eraser and eyedropper through setToolMode, which
 * shares eraserMode with setBrushThickness. Saving passes the brush view to the inherited
 * transformImageTask, and both save outcomes navigate up.
 */
package net.ralritia.scanner.rnd;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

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

import app.databinding.BrushEditorBinding;

import app.editor.text.ColorItem;
import app.editor.text.HighlightFragmentArgs;
import app.editor.text.ImageEditFragment;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import bolts.Task;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.free_crop.NotifyImageView;

import app.icon.factory.IconFactory;
import app.icon.factory.TaskLauncher;

import viewmodel.FreeCropViewModel;

public final class HighlightFragment extends ImageEditFragment<BrushEditorBinding, FreeCropViewModel> implements NotifyImageView.NotifyImageHolder {
    /**
     * The arguments are parsed on the first getValue call; when the fragment has no arguments,
     * ArgumentsProvider throws IllegalStateException at that point.
     */
    private final NavArgsLazy viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(HighlightFragmentArgs.class), new ArgumentsProvider(this));

    /**
     * Only setToolMode writes this flag, and setBrushThickness reads it to decide whether the seek
     * bar sets the brush size or the eraser size.
     */
    private boolean eraserMode;
    /**
     * buildPalette fills these items, and initViews wraps them in the horizontal color list's
     * adapter.
     */
    private ItemAdapter colorItems;
    private FastAdapter adapter;

    public HighlightFragment() {
        this.eraserMode = false;
        this.colorItems = new ItemAdapter();
    }

    // 1 selects the brush, 2 the eraser, any other value the color picker
    private final void setToolMode(int type) {
        // The default eyedropper case leaves eraserMode unchanged, so moving the size bar while
        // picking still resizes whichever of brush or eraser was active last.
        switch (type) {
            case 1:
                eraserMode = false;
                getBinding().eraserButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.grey_600));
                getBinding().drawButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.red_900));
                getBinding().colorPickButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.grey_600));
                break;
            case 2:
                eraserMode = true;
                getBinding().eraserButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.red_900));
                getBinding().drawButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.grey_600));
                getBinding().colorPickButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.grey_600));
                break;
            default:
                getBinding().eraserButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.grey_600));
                getBinding().drawButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.grey_600));
                getBinding().colorPickButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.red_900));
                break;
        }

        // Every mode change runs this reset, which hides the picker and confirm button and stops
        // picking. The eyedropper click handler makes the picker visible again only after calling
        // setToolMode.
        getBinding().confirmButton.setVisibility(View.GONE);
        getBinding().colorPicker.setVisibility(View.GONE);
        getBinding().brushView.setVisibility(View.VISIBLE);
        getBinding().colorPicker.stopPicking();
    }

    /**
     * The list always starts with three fixed colors, and the first becomes the current brush
     * color. Up to six Palette swatches follow in a fixed order, vibrant before muted, so the list
     * holds 3 to 9 entries. Missing swatches are skipped and duplicates are kept.
     */
    private final void buildPalette(Bitmap bitmap) {
        final ArrayList colors = new ArrayList();
        colors.add(new ColorItem("#8cff32"));
        colors.add(new ColorItem("#fdff32"));
        colors.add(new ColorItem("#FFFFFF"));
        getBinding().brushColorCard.setCardBackgroundColor(Color.parseColor("#8cff32"));
        getBinding().brushView.setBrushColor(Color.parseColor("#8cff32"));

        // generate() runs on the calling thread; here that is Glide's onResourceReady.
        Palette palette = Palette.from(bitmap).generate();

        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }

        swatch = palette.getDarkVibrantSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }

        swatch = palette.getLightVibrantSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }

        swatch = palette.getMutedSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }

        swatch = palette.getDarkMutedSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }

        swatch = palette.getLightMutedSwatch();
        if (swatch != null) {
            colors.add(new ColorItem(TaskLauncher.toHexColor(swatch.getRgb())));
        }

        // set replaces any items that were already in the list rather than appending to them.
        colorItems.set(colors);
    }

    private final HighlightFragmentArgs getViewModel2() {
        return (HighlightFragmentArgs) viewModelDelegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_highlighter;
    }

    @Override
    public void onSaveSuccess() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onSaveError() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * The seek bar progress is used both as the stroke size and as the preview's pixel size. For
     * example, progress 40 gives a 40 by 40 preview and sets the brush size to 40, or the eraser
     * size in eraser mode. The preview is hidden again when the user stops dragging.
     */
    public final void setBrushThickness(int value) {
        if (!eraserMode) {
            getBinding().brushView.setBrushSize(value);
        } else {
            getBinding().brushView.setBrushEraserSize(value);
        }

        ViewGroup.LayoutParams layoutParams = getBinding().brushSizeImage.getLayoutParams();
        layoutParams.height = value;
        layoutParams.width = value;
        // The params object is changed in place, so a layout has to be requested before the new
        // size shows.
        getBinding().brushSizeImage.requestLayout();
        getBinding().brushSizeImage.setVisibility(View.VISIBLE);
    }

    /**
     * The photo view calls this once it knows the displayed image size. Both overlays share one
     * centered params object, so their strokes and picks line up with the image pixels shown
     * beneath them.
     */
    @Override
    public void onImageLayout(NotifyImageView image, int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        getBinding().brushView.setLayoutParams(layoutParams);
        getBinding().colorPicker.setLayoutParams(layoutParams);
        getBinding().brushView.setBrushDrawingMode(true);
    }

    @Override
    public FreeCropViewModel createViewModel() {
        return new FreeCropViewModel();
    }

    @Override
    public void initViews() {
        // The holder is registered before the image is requested, so the layout callback has a
        // receiver when the bitmap arrives.
        getBinding().photoView.setNotifyImageHolder(HighlightFragment.this);
        getBinding().hintText.setText(R.string.highlight);

        getBinding().brushSizeImage.setVisibility(View.GONE);
        getBinding().colorPicker.setVisibility(View.GONE);
        getBinding().confirmButton.setVisibility(View.GONE);

        getBinding().backButton.setImageDrawable(IconFactory.createWhiteIcon(CommunityMaterial.Icon.cmd_close));
        getBinding().backButton.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        getBinding().saveButton.setImageDrawable(IconFactory.createWhiteIcon(CommunityMaterial.Icon.cmd_content_save));
        // The dialog is shown first, but the transform task starts only when the arguments carry
        // an images model. Its result is handled on the UI thread by the inherited task callback.
        getBinding().saveButton.setOnClickListener(v -> {
            showDialog();

            ImagesModel imagesModel = getViewModel2().getImagesModel();
            if (imagesModel != null) {
                transformImageTask(imagesModel, getBinding().brushView, false).continueWith(getTaskCallback(), Task.UI_THREAD_EXECUTOR);
            }
        });

        // A missing images model makes Glide load a null path.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        ImagesModel model = getViewModel2().getImagesModel();
        requestBuilder
                .load(model != null ? model.getPath() : null)
                .into(new CustomTarget<Bitmap>() {
                      // The same bitmap goes to all three views before the palette is built, so
                      // the swatch list matches the image being edited.
                      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                          getBinding().photoView.setImageBitmap(resource);
                          getBinding().colorPicker.setImageBitmap(resource);
                          getBinding().brushView.setImage(resource);
                          buildPalette(resource);
                      }

                      @Override
                      public void onLoadCleared(Drawable placeholder) {
                      }
                  });


        // Every progress change applies the new size, including changes made in code and not by
        // the user.
        getBinding().brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                HighlightFragment.this.setBrushThickness(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                HighlightFragment.this.getBinding().brushSizeImage.setVisibility(View.GONE);
            }
        });

        getBinding().secondarySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is passed unchanged as the brush opacity.
                HighlightFragment.this.getBinding().brushView.setOpacity(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        getBinding().eraserButton.setOnClickListener(v -> {
            // The brush view is put into eraser mode before the icons and eraserMode are updated.
            getBinding().brushView.enableEraser();
            setToolMode(2);
        });

        getBinding().drawButton.setOnClickListener(v -> {
            getBinding().brushView.setBrushDrawingMode(true);
            setToolMode(1);
        });

        getBinding().colorPickButton.setOnClickListener(v -> {
            // setToolMode hides the picker and shows the brush view, so the following lines must
            // come after it to show the picker instead.
            setToolMode(-1);
            getBinding().brushView.setVisibility(View.GONE);
            getBinding().colorPicker.setVisibility(View.VISIBLE);
            getBinding().confirmButton.setVisibility(View.VISIBLE);
        });

        getBinding().confirmButton.setOnClickListener(v -> {
            // The color under the picker is applied to both the swatch card and the brush, then
            // brush mode is restored.
            int colorPixel = getBinding().colorPicker.getCurrentColor();
            getBinding().brushColorCard.setCardBackgroundColor(colorPixel);
            getBinding().brushView.setBrushColor(colorPixel);
            getBinding().brushView.setBrushDrawingMode(true);
            setToolMode(1);
        });

        adapter = FastAdapter.Companion.with(colorItems);
        getBinding().colorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().colorList.setAdapter(adapter);

        if (adapter != null) {
            adapter.setOnClickListener(new Function4<View, IAdapter, ColorItem, Integer, Boolean>() {
                @Override
                public final Boolean invoke(View v, IAdapter adapter, ColorItem item, Integer position) {
                    HighlightFragment.this.getBinding().brushColorCard.setCardBackgroundColor(Color.parseColor(item.getColor()));
                    HighlightFragment.this.getBinding().brushView.setBrushColor(Color.parseColor(item.getColor()));
                    HighlightFragment.this.getBinding().brushView.setBrushDrawingMode(true);
                    setToolMode(1);
                    return true;
                }
            });
        }

        // These starting icons match setToolMode(1) without running its visibility reset.
        getBinding().eraserButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eraser, R.color.grey_600));
        getBinding().drawButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon2.cmd_grease_pencil, R.color.red_900));
        getBinding().colorPickButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon.cmd_eyedropper, R.color.grey_600));
        getBinding().redoButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon3.cmd_redo, R.color.white));
        getBinding().redoButton.setOnClickListener(v -> {
            getBinding().brushView.redo();
        });

        getBinding().undoButton.setOnClickListener(v -> {
            getBinding().brushView.undo();
        });

        getBinding().undoButton.setImageDrawable(IconFactory.createMediumIcon(CommunityMaterial.Icon3.cmd_undo, R.color.white));
    }
}
