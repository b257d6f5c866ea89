/*
 * Concrete binding for the image editor layout, which has two included layouts. The static block
 * registers both includes and the plain views, and mapBindings() fills a fifteen-slot array from
 * the view tree. The constructor passes the slots to the base class, then links each nested
 * binding to this one. The pending-state check, invalidation, lifecycle owner and binding pass all
 * cover this binding and then the two includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;
import net.ralritia.scanner.views.BrushDrawingView;
import net.ralritia.scanner.views.ColorPickerImageView;

public class ImageEditorBindingImpl extends ImageEditorBinding {
  /**
   * Sized 15 to match the bindings array length passed to mapBindings() below.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);

  private static final SparseIntArray viewsWithIds;

  /**
   * This is the root RelativeLayout from slot 0; it is kept separate because the base class has no
   * field for it.
   */
  private final RelativeLayout root;

  /**
   * -1 marks the binding pending until the constructor's invalidateAll() replaces it with 0x4.
   */
  private long dirtyFlags = -1L;

  static {
    // Registers the includes inside the view in slot 0: the brightness_header include fills slot 1
    // and marker_header fills slot 2, each from its own layout id.
    includes.setIncludes(0, new String[] {"brightness_header", "marker_header"}, new int[] {1, 2}, new int[] {R.layout.brightness_header, R.layout.marker_header});
    // The plain views take slots 3 to 14 because slots 1 and 2 belong to the includes.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.sourceImageView, 3);
    viewsWithIds.put(R.id.color_picker, 4);
    viewsWithIds.put(R.id.brush_view, 5);
    viewsWithIds.put(R.id.brush_size_view, 6);
    viewsWithIds.put(R.id.filter_view, 7);
    viewsWithIds.put(R.id.sub_menu_header, 8);
    viewsWithIds.put(R.id.sub_recycler_view, 9);
    viewsWithIds.put(R.id.bottom_menu_header, 10);
    viewsWithIds.put(R.id.recycler_view, 11);
    viewsWithIds.put(R.id.bottom_menu, 12);
    viewsWithIds.put(R.id.close_btn, 13);
    viewsWithIds.put(R.id.check_btn, 14);
  }

  public ImageEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private ImageEditorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 sits alongside the two included bindings. Casts follow the tables:
    // slot 12 (bottom_menu) becomes bottomMenu, slot 1 becomes brightnessHeader, and slot 3
    // (sourceImageView) becomes sourceImageView.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[12], (RelativeLayout) bindings[10], (BrightnessContrastBinding) bindings[1], (ImageView) bindings[6], (BrushDrawingView) bindings[5], (ImageView) bindings[14], (ImageView) bindings[13], (ColorPickerImageView) bindings[4], (RecyclerView) bindings[7], (ColorPickerBindingBase) bindings[2], (RecyclerView) bindings[11], (ImageView) bindings[3], (RelativeLayout) bindings[8], (RecyclerView) bindings[9]);
    // Registers each include as contained in this binding, so the two are tied to this parent for
    // rebinding.
    setContainedBinding(this.brightnessHeader);
    setContainedBinding(this.markerHeader);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reads the own flags under the lock, then asks each include outside it. The result is true if
   * any of the three still has pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (brightnessHeader.hasPendingBindings()) {
        return true;
    }
    if (markerHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings() true.
      dirtyFlags = 0x4;
    }
    // Both includes are invalidated before requestRebind() runs for this binding.
    brightnessHeader.invalidateAll();
    markerHeader.invalidateAll();
    requestRebind();
  }

  /**
   * Passes the same owner to both includes, so the nested bindings share this binding's lifecycle
   * owner.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    brightnessHeader.setLifecycleOwner(lifecycleOwner);
    markerHeader.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Clears the flags under the lock, then calls executeBindingsOn() on each include outside it.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(brightnessHeader);
    executeBindingsOn(markerHeader);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change marks the binding dirty.
    return false;
  }
}
