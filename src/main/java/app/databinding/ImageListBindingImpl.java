/*
 * Concrete binding for the image list layout. mapBindings() walks the view tree into a
 * fifteen-slot array using the id table below, and the private constructor casts each slot to its
 * base-class field. No variables or observed fields exist, so the binding cycle only sets
 * dirtyFlags to 0x1 and clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;

public class ImageListBindingImpl extends ImageListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  /**
   * The all-bits value of -1 is replaced with 0x1 by the constructor's invalidateAll().
   */
  private long dirtyFlags = -1L;

  static {
    // The fourteen ids take slots 1 to 14; slot 0 is the root RelativeLayout.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.loader, 1);
    viewsWithIds.put(R.id.recycleView, 2);
    viewsWithIds.put(R.id.line1, 3);
    viewsWithIds.put(R.id.image_view, 4);
    viewsWithIds.put(R.id.button_header, 5);
    viewsWithIds.put(R.id.line2, 6);
    viewsWithIds.put(R.id.button_image, 7);
    viewsWithIds.put(R.id.line5, 8);
    viewsWithIds.put(R.id.endView, 9);
    viewsWithIds.put(R.id.imageCounter, 10);
    viewsWithIds.put(R.id.done, 11);
    viewsWithIds.put(R.id.text_view_error, 12);
    viewsWithIds.put(R.id.empty_view, 13);
    viewsWithIds.put(R.id.empty_image_view, 14);
  }

  public ImageListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The length of 15 is the root plus the fourteen ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private ImageListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow viewsWithIds. For example, slot 4 (image_view) becomes imageList, slot 12
    // (text_view_error) becomes errorText, slot 11 (done) becomes doneText, and slot 0 becomes
    // rootLayout.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (RecyclerView) bindings[7], (TextView) bindings[11], (ImageView) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[4], (RelativeLayout) bindings[0], (View) bindings[3], (View) bindings[6], (View) bindings[8], (ProgressBar) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[12]);
    // rootLayout is the root itself. Its tag is cleared, then setRootTag() attaches this binding
    // to it.
    this.rootLayout.setTag(null);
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
      // Nothing is bound, so the pass only resets the flags.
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
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }
}
