/*
 * Concrete binding for an image preview page that captures the root FrameLayout and, by id, a
 * PhotoView, an error ImageView and a ProgressBar, then passes them to the superclass. No
 * variables or observed fields exist, so executeBindings only clears the flag invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.lxj.xpopup.photoview.PhotoView;

public class ImagePreviewBinding extends ImageDetailItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // Ids come from the taurus_common R class; slot numbers start at 1 because mapBindings
        // puts the root at slot 0.
        viewIds.put(R.id.photo_view, 1);
        viewIds.put(R.id.error_view, 2);
        viewIds.put(R.id.progress, 3);
    }
    
    private final FrameLayout root;
    private long dirtyFlags = -1L;

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    
    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order error view, photo view, progress bar, not in
        // slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (PhotoView) bindings[1],
                (ProgressBar) bindings[3]);
        this.dirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localizeFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
