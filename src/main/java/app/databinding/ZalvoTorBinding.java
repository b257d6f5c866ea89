/*
 * Holds twenty-four views of one editing layout: five actions, each made of a RelativeLayout
 * container, an ImageView icon and a TextView label, plus a CustomStickerView, a NotifyImageView
 * display, option menu views, a colour RecyclerView, an opacity row and a separator line. Every
 * field is final and set once by the protected constructor, which a subclass calls after mapping
 * the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.ui.free_crop.CustomStickerView;
import net.ralritia.scanner.ui.free_crop.NotifyImageView;

public abstract class ZalvoTorBinding extends ViewDataBinding
{

	@NonNull public final ImageView addIcon;

	@NonNull public final RelativeLayout addContainer;

	@NonNull public final ImageView backIcon;

	@NonNull public final RelativeLayout backContainer;

	@NonNull public final RelativeLayout colorView;

	@NonNull public final ImageView deleteIcon;

	@NonNull public final RelativeLayout deleteContainer;

	@NonNull public final ImageView flipIcon;

	@NonNull public final RelativeLayout flipContainer;

	/**
	 * The only nullable field here; callers must check it for null before use.
	 */
	@Nullable public final NotifyImageView imageDisplay;

	@NonNull public final ImageView saveIcon;

	@NonNull public final ImageView opacityIcon;

	@NonNull public final LinearLayout opacityLayout;

	@NonNull public final RelativeLayout optionMenuView;

	@NonNull public final LinearLayout optionView;

	@NonNull public final RecyclerView colorRecycler;

	@NonNull public final RelativeLayout saveContainer;

	/**
	 * Typed as CustomStickerView; the implementation fills it from the view with the content_root
	 * id.
	 */
	@NonNull public final CustomStickerView stickerView;

	@NonNull public final View viewLine;

	@NonNull public final TextView addText;

	@NonNull public final TextView backText;

	@NonNull public final TextView deleteText;

	@NonNull public final TextView flipText;

	@NonNull public final TextView saveText;

	/**
	 * The twenty-four view arguments follow an order of their own that differs from the field
	 * order; many share a type, so passing two ImageViews or TextViews in swapped positions still
	 * compiles but wires the wrong views.
	 */
	protected ZalvoTorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final RelativeLayout addContainer, final RelativeLayout backContainer, final RelativeLayout colorView, final CustomStickerView stickerView, final RelativeLayout deleteContainer, final RelativeLayout flipContainer, final ImageView addIcon, final ImageView backIcon, final ImageView deleteIcon, final ImageView flipIcon, final ImageView saveIcon, final ImageView opacityIcon, final NotifyImageView imageDisplay, final LinearLayout opacityLayout, final RelativeLayout optionMenuView, final LinearLayout optionView, final RecyclerView colorRecycler, final RelativeLayout saveContainer, final TextView addText, final TextView backText, final TextView deleteText, final TextView flipText, final TextView saveText, final View viewLine) {

		super(_bindingComponent, _root, _localFieldCount);

		this.addContainer = addContainer;
		this.backContainer = backContainer;
		this.colorView = colorView;
		this.stickerView = stickerView;
		this.deleteContainer = deleteContainer;
		this.flipContainer = flipContainer;
		this.addIcon = addIcon;
		this.backIcon = backIcon;
		this.deleteIcon = deleteIcon;
		this.flipIcon = flipIcon;
		this.saveIcon = saveIcon;
		this.opacityIcon = opacityIcon;
		this.imageDisplay = imageDisplay;
		this.opacityLayout = opacityLayout;
		this.optionMenuView = optionMenuView;
		this.optionView = optionView;
		this.colorRecycler = colorRecycler;
		this.saveContainer = saveContainer;
		this.addText = addText;
		this.backText = backText;
		this.deleteText = deleteText;
		this.flipText = flipText;
		this.saveText = saveText;
		this.viewLine = viewLine;
	}
}
