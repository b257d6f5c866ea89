/*
 * Concrete binding for the favourite folder layout. mapBindings() fills an eight-slot array from
 * the view tree, and the private constructor casts each slot to its field type. The root is
 * reached through rootLayout rather than a separate field. With no variables and no observed
 * fields, invalidateAll() and executeBindings() only set and clear a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import net.ralritia.scanner.R;

public class FavouriteFolderViewBindingImpl extends FavouriteFolderViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  /**
   * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll()
   * narrows the value to 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    // Slots 1 to 7 are given to views by id; slot 0 stays for the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.thumbnail, 1);
    viewsWithIds.put(R.id.empty_view, 2);
    viewsWithIds.put(R.id.header, 3);
    viewsWithIds.put(R.id.title, 4);
    viewsWithIds.put(R.id.count, 5);
    viewsWithIds.put(R.id.file_size, 6);
    viewsWithIds.put(R.id.option_menu, 7);
  }

  public FavouriteFolderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The length of 8 is the root plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private FavouriteFolderViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast follows viewsWithIds. For example, slot 5 (count) becomes countText, slot 3
    // (header) becomes headerLayout, and slot 0 becomes rootLayout.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[5],
        (FrameLayout) bindings[2], (TextView) bindings[6], (RelativeLayout) bindings[3], (ImageView) bindings[7], (ShapeableImageView) bindings[1], (TextView) bindings[4]);
    // rootLayout is slot 0, the root itself. Its tag is cleared before setRootTag() attaches this
    // binding to it.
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
      // Nothing is bound here, so the pass only marks the binding clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change marks the binding dirty.
    return false;
  }
}
