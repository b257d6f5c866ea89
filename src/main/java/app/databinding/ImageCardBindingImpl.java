/*
 * Concrete binding for the image card layout. mapBindings() walks the view tree into an
 * eleven-slot array, and the private constructor casts each slot to the matching base-class field.
 * Because there are no variables or observed fields, the binding cycle only moves dirtyFlags
 * between 0x1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class ImageCardBindingImpl extends ImageCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  /**
   * The all-bits value of -1 lasts only until the constructor's invalidateAll() sets it to 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // The ten ids take slots 1 to 10; slot 0 is the root card.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.thumbnail, 1);
    viewsWithIds.put(R.id.img_favourite, 2);
    viewsWithIds.put(R.id.in_progress, 3);
    viewsWithIds.put(R.id.header, 4);
    viewsWithIds.put(R.id.title, 5);
    viewsWithIds.put(R.id.count, 6);
    viewsWithIds.put(R.id.file_size, 7);
    viewsWithIds.put(R.id.overflow, 8);
    viewsWithIds.put(R.id.image_overlay, 9);
    viewsWithIds.put(R.id.multi_check, 10);
  }

  public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The length of 11 is the root plus the ten ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts match viewsWithIds. For example, slot 9 (image_overlay) becomes imageOverlay, slot
    // 10 (multi_check) becomes multiCheck, and slot 0 becomes rootCard.
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7],
        (RelativeLayout) bindings[4], (RelativeLayout) bindings[9], (CardView) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[10], (ImageView) bindings[8], (ImageView) bindings[1], (TextView) bindings[5]);
    // rootCard is the root view. Its tag is cleared, then setRootTag() attaches this binding to
    // it.
    this.rootCard.setTag(null);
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
      // With nothing to bind, the pass only resets the flags so hasPendingBindings() turns false.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change schedules a rebind.
    return false;
  }
}
