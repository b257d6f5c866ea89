/*
 * Concrete binding for the share preview item. mapBindings() fills a four-slot array, and the
 * private constructor casts slots 1 to 3 into the base-class fields. It keeps the ConstraintLayout
 * root in its own field, since the base class has none for it. With no variables or observed
 * fields, the binding cycle only toggles dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.ralritia.scanner.R;

public class SharePreviewItemBindingImpl extends SharePreviewItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  /**
   * This is the layout's root from slot 0, separate from itemBackground, which is slot 3.
   */
  private final ConstraintLayout root;

  /**
   * -1 stays only until the constructor's invalidateAll() sets 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.pdfView, 1);
    viewsWithIds.put(R.id.cb_item, 2);
    viewsWithIds.put(R.id.rl_item_background, 3);
  }

  public SharePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The length of 4 is the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private SharePreviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order: slot 2 (cb_item) becomes checkBox, slot 1 (pdfView)
    // becomes pdfView, and slot 3 (rl_item_background) becomes itemBackground.
    super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[3]);
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag() attaches this binding to the root view.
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
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change schedules a rebind.
    return false;
  }
}
