/*
 * Data-binding implementation for a layout whose root ConstraintLayout includes a general course
 * summary layout and holds an iv_right image. Setting itemModel marks bit 0x1 dirty and requests a
 * rebind. executeBindings then passes the model's genera to the included binding and attaches the
 * model's target command as the root's click handler. The included binding is invalidated, bound
 * and given the lifecycle owner together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.entity.GeneraModule;
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public  class LayoutCourseSummaryGeneralFBindingImpl extends GeneraItemBindingBase {
    
    
    
    private static final ViewDataBinding.IncludedLayouts includeConfig;
    
    private static final SparseIntArray viewIdMap;
    
    
    static {
        includeConfig = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside view slot 0, the root, and its binding goes into slot 1 of the
        // three-slot array that mapBindings fills.
        includeConfig.setIncludes(0, new String[]{"layout_course_summary_general"},
                new int[]{1}, new int[]{R.layout.layout_course_summary_general});
        viewIdMap = new SparseIntArray();
        // iv_right has no binding expression, so it is found by ID and kept in slot 2, which the
        // constructor passes to the base class.
        viewIdMap.put(R.id.iv_right, 2);
    }
    
    private final ConstraintLayout rootLayout;
    
    public LayoutCourseSummaryGeneralFBindingImpl(DataBindingComponent bindingComponent, View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeConfig, viewIdMap));
        
    }
    
    private LayoutCourseSummaryGeneralFBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.courseSummaryBinding = (GeneraSummaryInclude) bindings[1];
        // Registers the included binding as a child so it is bound with this one; it must be
        // assigned before invalidateAll below, which calls into it.
        setContainedBinding(courseSummaryBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
    
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings always runs it.
        if (courseSummaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        
        long pendingFlags;
        // Flags are copied and cleared under the lock, so a setter running during binding raises a
        // new flag instead of being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        
        GeneraItemModel itemModel = this.mItemModel;
        GeneraModule itemModelGeneraGeneral = null;
        BindingCommand itemModelTargetCommand = null;
        
        // Mask 0x3 matches both a new itemModel (0x1) and invalidateAll (0x2). With a null model
        // both values stay null, so the include's general and the click command are cleared.
        // Example: after only invalidateAll, pendingFlags is 0x2, and 0x2 & 0x3 is nonzero, so the
        // views are rebound.
        if ((pendingFlags & 0x3L) != 0 && itemModel != null) {
            // read itemModel.genera
            itemModelGeneraGeneral = itemModel.getGenera();
            // read itemModel.getTargetCommand()
            itemModelTargetCommand = itemModel.getTargetCommand();
        }
        // batch finished
        if ((pendingFlags & 0x3L) != 0) {
            
            this.courseSummaryBinding.setGeneral(itemModelGeneraGeneral);
            BindingAdapters.onClickCommand(this.rootLayout, itemModelTargetCommand, false);
        }
        // Runs outside the flag check so the include's own pending changes are applied even when
        // this binding has none.
        ViewDataBinding.executeBindingsOn(this.courseSummaryBinding);
    }
    
    private final GeneraSummaryInclude courseSummaryBinding;
    private long pendingFlags = -1L;
    
    @Override
    public void invalidateAll() {
        
        synchronized (this) {
            // Replaces all flags, including the -1 set at field initialization, with the
            // full-refresh bit.
            pendingFlags = 0x2L;
        }
        courseSummaryBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public void setItemModel(@Nullable GeneraItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.courseSummaryBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((GeneraItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
