/*
 * Generated binding for a layout made of one ImageView, with no variables or observed fields.
 * invalidateAll sets flag 1 and requests a rebind. executeBindings only clears that flag, so
 * hasPendingBindings turns false again after each pass and nothing is written to the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBindingImpl extends CommonDialogImgContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long pendingFlags = -1L;


    public ImageBindingImpl(DataBindingComponent component, View view) {
        // Maps a single view, the ImageView, to index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }
    private ImageBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Declares zero local fields, which matches onFieldChange returning false.
        super(component, view, 0, (ImageView) objs[0]);
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        return variableSet;
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
