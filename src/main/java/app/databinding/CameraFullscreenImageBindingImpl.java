package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.ralritia.scanner.R;

public class CameraFullscreenImageBindingImpl extends CameraFullscreenImageBinding {
  /**
   * This layout has no included layouts.
   */
  private static final ViewDataBinding.i_2 includes = null;

  private static final SparseIntArray viewsWithIds;

  private final FrameLayout root;

  /**
   * Starts at -1, all bits set, so the binding counts as pending until g() clears it.
   */
  private long dirtyFlags = -1L;

  static {
    // Index 0 of the bindings array is the root, so mapped ids start at 1.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.IdRes.camera_imgView, 1);
    viewsWithIds.put(R.IdRes.progress, 2);
  }

  public CameraFullscreenImageBindingImpl(e_2 bindingComponent, View root) {
    // 3 is the root plus the two mapped ids. It must grow whenever viewsWithIds does.
    this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private CameraFullscreenImageBindingImpl(e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (SubsamplingScaleImageView) bindings[1],
        (ProgressBar) bindings[2]);
    // The root FrameLayout is kept privately rather than exposed as a public field.
    this.root = (FrameLayout) bindings[0];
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
