/*
 * Declares the view fields of the camera screen binding: seventeen public final references, filled
 * once by the constructor, so callers reach each view without looking it up. The class is
 * abstract; a subclass such as CameraFragmentBindingImpl decides which inflated view goes into
 * which parameter, and it passes the local field count through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public abstract class CameraFragmentBinding extends ViewDataBinding {
    public final RelativeLayout bookView;

    /**
     * CameraView and FocusView come from the Fotoapparat library, so the layout must use that
     * library's types for the subclass casts to succeed.
     */
    public final CameraView cameraView;

    public final ImageView cameraSwitchButton;

    public final ImageView doneButton;

    public final ImageView flashButton;

    public final FocusView focusView;

    public final ImageView gridButton;

    public final RelativeLayout headerLayout;

    public final CardView imageCardView;

    public final TextView imageSizeText;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final RelativeLayout topView;

    public final SwitchCompat swOnOffSwitch;

    public final ImageView takePictureButton;

    public final LinearLayout topPanel;

    public final ConstraintLayout rootLayout;

    /**
     * Each parameter is assigned to its field with no null check, so a null passed here stays null
     * in the matching field. The parameter order is the contract that subclasses cast against.
     */
    protected CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bookView, CameraView cameraView, ImageView cameraSwitchButton
        , ImageView doneButton, ImageView flashButton, FocusView focusView
        , ImageView gridButton, RelativeLayout headerLayout, CardView imageCardView
        , TextView imageSizeText, ImageView imageView, RecyclerView recyclerView
        , RelativeLayout topView, SwitchCompat swOnOffSwitch, ImageView takePictureButton
        , LinearLayout topPanel, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookView = bookView;
        this.cameraView = cameraView;
        this.cameraSwitchButton = cameraSwitchButton;
        this.doneButton = doneButton;
        this.flashButton = flashButton;
        this.focusView = focusView;
        this.gridButton = gridButton;
        this.headerLayout = headerLayout;
        this.imageCardView = imageCardView;
        this.imageSizeText = imageSizeText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.swOnOffSwitch = swOnOffSwitch;
        this.takePictureButton = takePictureButton;
        this.topPanel = topPanel;
        this.rootLayout = rootLayout;
    }
}
