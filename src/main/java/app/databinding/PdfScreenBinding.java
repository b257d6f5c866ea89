/*
 * Binds the PDF viewer screen. It maps five views by id into a six-slot array rooted at a
 * RelativeLayout and passes them to the PdfViewerBinding parent: an ad container, the PDF view, an
 * empty view, a bottom menu and a recycler. There are no variables or observed fields.
 * invalidateAll sets a dirty flag that hasPendingBindings reads and executeBindings clears, and
 * that flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.ralritia.scanner.R;
import net.ralritia.scanner.pdfviewer.PDFView;

public class PdfScreenBinding extends PdfViewerBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so the screen reports pending work until its first execution.
     */
    private long dirtyFlags = -1;

    static {
        // These slot numbers must match the indices cast in the private constructor. Five ids plus
        // the root give the six slots requested from mapBindings.
        viewsWithIds.put(R.id.adView_container, 1);
        viewsWithIds.put(R.id.pdfView, 2);
        viewsWithIds.put(R.id.empty_view, 3);
        viewsWithIds.put(R.id.bottom_menu, 4);
        viewsWithIds.put(R.id.recycleView, 5);
    }

    public PdfScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private PdfScreenBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The parent order is ad container (slot 1), bottom menu (4), empty view (3), PDF view
        // (2), recycler (5).
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
                (RelativeLayout) bindings[4],
                (FrameLayout) bindings[3],
                (PDFView) bindings[2],
                (RecyclerView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root before this binding is recorded on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value marks the screen dirty for hasPendingBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
