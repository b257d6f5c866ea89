/*
 * Holds fourteen view references from one layout, all of which a subclass looks up and passes into
 * the constructor. Every field is final and annotated NonNull, so each one is set exactly once and
 * stays fixed for the life of the binding. The types include a Guideline, a RecyclerView and the
 * app's BorderTextFrame, so the subclass casts must match the views actually in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.views.BorderTextFrame;

public abstract class CropOverlayBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View topOverlay;
    @NonNull
    public final View leftOverlay;
    @NonNull
    public final View rightOverlay;
    @NonNull
    public final ImageView cropImage;
    @NonNull
    public final RecyclerView cornerList;
    @NonNull
    public final ImageView rotateImage;
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * The root ConstraintLayout is exposed publicly here, next to the views it contains.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView topLabel;
    @NonNull
    public final TextView bottomLabel;
    @NonNull
    public final TextView resetLabel;
    @NonNull
    public final BorderTextFrame cropFrame;
    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it is handed
     * to ViewDataBinding unchanged. The view arguments arrive already cast and are stored exactly
     * as given.
     */
    protected CropOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , View topOverlay
        , View leftOverlay
        , View rightOverlay
        , ImageView cropImage
        , RecyclerView cornerList
        , ImageView rotateImage
        , RelativeLayout toolbarLayout
        , ConstraintLayout rootLayout
        , TextView leftLabel
        , TextView topLabel
        , TextView bottomLabel
        , TextView resetLabel
        , BorderTextFrame cropFrame
    ) {
        // Java requires the base constructor to run before any field here can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.topOverlay = topOverlay;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.cropImage = cropImage;
        this.cornerList = cornerList;
        this.rotateImage = rotateImage;
        this.toolbarLayout = toolbarLayout;
        this.rootLayout = rootLayout;
        this.leftLabel = leftLabel;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.resetLabel = resetLabel;
        // Once this constructor returns, every public field refers to the view the subclass passed
        // in that position.
        this.cropFrame = cropFrame;
    }
}
