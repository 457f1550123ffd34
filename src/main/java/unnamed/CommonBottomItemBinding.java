/*
 * Data-binding implementation for a layout whose root is a LinearLayout holding one TextView with
 * id tv_item, which is passed to the base class. The public constructor maps the root's two bound
 * views into an array. The private constructor casts and stores those views, tags the root and
 * then invalidates all bindings. A long dirty-flag mask records pending work and is guarded by
 * synchronizing on the instance: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class CommonBottomItemBinding extends CommonBottomItemBindingBase {
    
     private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    
     private final LinearLayout mboundView0;
    
     static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is the TextView, and slot 0 is the root, which has no entry
        // here.
        viewsWithIds.put(R.id.tv_item, 1);
    }
    public CommonBottomItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    
     private CommonBottomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than commonBottomItem returns false, which tells callers this
        // binding did not accept the variable.
        if (BR.commonBottomItem == variableId) {
            
            setCommonBottomItem((CommonBottomItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonBottomItem(CommonBottomItem CommonBottomItem) {
        this.mCommonBottomItem = CommonBottomItem;
    }
}
