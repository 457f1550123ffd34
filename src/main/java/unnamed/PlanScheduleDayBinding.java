/*
 * Holds the views of a plan schedule day row, passing six of them to ScheduleDayBinding and
 * keeping the root in its own field. It accepts a PlanScheduleDay through setVariable or
 * setEntity, and both only store it. executeBindings clears the pending flags and writes nothing
 * to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay;
import com.sysato.taurus_common.widget.TaurusTextView;

public class PlanScheduleDayBinding extends ScheduleDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayoutCompat rootLayout;
    public PlanScheduleDayBinding(DataBindingComponent bindingComponent, View view) {
        // Seven bindings: slots 1 to 6 come from the id table, and slot 0, the root, is found by
        // tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this class sets, so hasPendingBindings reports true from here
            // until the next pass.
            this.dirtyFlags = 2;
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
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(PlanScheduleDay planScheduleDay) {
        // Stores the entity only; no flag is raised and no rebind is requested.
        this.entity = planScheduleDay;
    }

    private PlanScheduleDayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (LinearLayoutCompat) bindings[6], (TaurusTextView) bindings[5], (TaurusTextView) bindings[2], (TextView) bindings[3], (TaurusTextView) bindings[4]);
        // -1 is replaced by 2 when invalidateAll runs below.
        this.dirtyFlags = -1;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        this.rootLayout = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363023, 1);
        sparseIntArray.put(R.id.tvPlanDay, 2);
        sparseIntArray.put(R.id.tvSkip, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.tvAdvanceTraining, 5);
        sparseIntArray.put(2131363462, 6);
    }
}
