package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import net.ralritia.scanner.R;

public class SharePreviewItemBindingImpl extends SharePreviewItemBinding {
  private static final ViewDataBinding.i_2 includes = null;

  private static final SparseIntArray viewsWithIds;

  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  static {
    // Index 0 is the root, so these ids occupy slots 1 to 3.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.IdRes.pdfView, 1);
    viewsWithIds.put(R.IdRes.cb_item, 2);
    viewsWithIds.put(R.IdRes.rl_item_background, 3);
  }

  public SharePreviewItemBindingImpl(e_2 bindingComponent, View root) {
    // 4 is the root plus three mapped ids.
    this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private SharePreviewItemBindingImpl(e_2 bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow constructor order (checkBox, pdfView, itemBackground), so the slots read 2,
    // 1, 3 rather than id order.
    super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[3]);
    // The root ConstraintLayout is kept privately rather than exposed as a public field.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    z(root);
    q();
  }

  /**
   * True until g() resets the flags to 0.
   */
  @Override
  public boolean o() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Sets the single flag bit and then calls w(). The constructor also calls it once.
   */
  @Override
  public void q() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    w();
  }

  /**
   * Only clears the flags; nothing else is done here.
   */
  @Override
  protected void g() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
