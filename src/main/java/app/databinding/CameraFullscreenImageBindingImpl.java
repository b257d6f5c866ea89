/*
 * Concrete binding for the fullscreen camera layout. The public constructor lets mapBindings()
 * walk the view tree into a three-slot array. The private constructor then hands those slots to
 * the base class as typed views. The layout declares no variables and observes no fields, so a
 * binding pass only clears the flags that invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.ralritia.scanner.R;

public class CameraFullscreenImageBindingImpl extends CameraFullscreenImageBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
   * numbering starts at 1.
   */
  private static final SparseIntArray viewsWithIds;

  private final FrameLayout root;

  /**
   * Starts at -1, all bits set, so the binding counts as pending until executeBindings() clears it.
   */
  private long dirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.camera_imgView, 1);
    viewsWithIds.put(R.id.progress, 2);
  }

  public CameraFullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array length of 3 covers the root in slot 0 plus the two id entries above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private CameraFullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow viewsWithIds: slot 1 (camera_imgView) becomes cameraImage and slot 2
    // (progress) becomes progressBar.
    super(bindingComponent, root, 0, (SubsamplingScaleImageView) bindings[1],
        (ProgressBar) bindings[2]);
    this.root = (FrameLayout) bindings[0];
    // The root's tag is cleared first, then setRootTag() attaches this binding to the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * True until executeBindings() resets the flags to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Sets the single flag bit and then calls requestRebind(). The constructor also calls it once.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever marks this binding dirty.
    return false;
  }
}
