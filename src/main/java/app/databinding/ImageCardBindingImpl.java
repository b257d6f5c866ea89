package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import net.ralritia.scanner.R;

public class ImageCardBindingImpl extends ImageCardBinding {
  private static final ViewDataBinding.i_2 includes = null;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    // Index 0 is the root, so these ids occupy slots 1 to 10.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.IdRes.thumbnail, 1);
    viewsWithIds.put(R.IdRes.img_favourite, 2);
    viewsWithIds.put(R.IdRes.in_progress, 3);
    viewsWithIds.put(R.IdRes.header, 4);
    viewsWithIds.put(R.IdRes.title, 5);
    viewsWithIds.put(R.IdRes.count, 6);
    viewsWithIds.put(R.IdRes.file_size, 7);
    viewsWithIds.put(R.IdRes.overflow, 8);
    viewsWithIds.put(R.IdRes.image_overlay, 9);
    viewsWithIds.put(R.IdRes.multi_check, 10);
  }

  public ImageCardBindingImpl(e_2 bindingComponent, View root) {
    // 11 is the root plus ten mapped ids.
    this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private ImageCardBindingImpl(e_2 bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the CardView root and becomes rootCard. The other slots follow viewsWithIds,
    // so count is 6 and multi_check is 10.
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7],
        (RelativeLayout) bindings[4], (RelativeLayout) bindings[9], (CardView) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[10], (ImageView) bindings[8], (ImageView) bindings[1], (TextView) bindings[5]);
    this.rootCard.setTag(null);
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
