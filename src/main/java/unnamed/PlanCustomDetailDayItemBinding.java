/*
 * Binds a day-item layout to a view model. The public constructor maps the inflated tree into four
 * slots and passes three of them, typed, to the base class, keeping the root ConstraintLayout
 * here. A dirty-flag field drives the binding cycle: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, since no view is written from
 * the model. setViewModel stores the model without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus.ui.main.widget.PlanCustomDetailCard;
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public class PlanCustomDetailDayItemBinding extends CardBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // view id -> index in the mapped bindings array
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footerLayout, 1);
        viewsWithIds.put(R.id.dayTag, 2);
        viewsWithIds.put(R.id.scrollView, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PlanCustomDetailDayItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four slots: the root at index 0 and the ids above at 1 to 3. The private constructor
        // then casts footerLayout's slot 1 to TaurusTextView, dayTag's slot 2 to
        // ScaleAnimFrameLayout and scrollView's slot 3 to PlanCustomDetailCard.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private PlanCustomDetailDayItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0,
                (ScaleAnimFrameLayout) objects[2],
                (PlanCustomDetailCard) objects[3],
                (TaurusTextView) objects[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding after its own tag was cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Only variable id 81 is accepted, and its value must be a PlanDetailViewModel or the cast
        // throws; any other id returns false so the caller knows it was not handled.
        if (81 == variableId)  {
            setViewModel((PlanDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlanDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

}
