/*
 * Shows one plan-schedule day as a pair of icons, one for complete and one for incomplete, chosen
 * from the entity's isComplete flag. setEntity and invalidateAll set dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits, then sets both icons' visibility so
 * exactly one of them is shown.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay;

public class ItemPlanProgressBinding extends PlanProgressBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final ImageView incompleteIcon;
    private final ImageView completeIcon;
    /**
     * 0x1 means entity set and 0x2 full refresh; -1 leaves everything pending at construction.
     */
    private long mDirtyFlags = -1;

    public ItemPlanProgressBinding(DataBindingComponent component, View view) {
        // Three slots: root layout, incomplete icon and complete icon. They are found by layout
        // tags because there is no id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemPlanProgressBinding(DataBindingComponent component, View view, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(component, view, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        incompleteIcon = (ImageView) bindings[1];
        incompleteIcon.setTag(null);
        completeIcon = (ImageView) bindings[2];
        completeIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.entity == variableId) {
            setEntity((PlanScheduleDay) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEntity(PlanScheduleDay Entity) {
        this.entity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanScheduleDay entity = this.entity;
        int incompleteVisibility = 0;
        int completeVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity counts as not complete, which shows the incomplete icon.
            final boolean isComplete = entity != null ? entity.isComplete() : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isComplete) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // 0 equals View.VISIBLE. For example, isComplete true gives the complete icon 0 and
            // the incomplete icon INVISIBLE, and false gives the reverse.
            completeVisibility = isComplete ? 0 : View.INVISIBLE;
            if (isComplete) {
                // INVISIBLE rather than GONE keeps both icons' space reserved, so switching
                // between them does not shift the layout.
                incompleteVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            incompleteIcon.setVisibility(incompleteVisibility);
            completeIcon.setVisibility(completeVisibility);
        }
    }
}
