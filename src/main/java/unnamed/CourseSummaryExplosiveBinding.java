/*
 * Data-binding class for a summary layout holding a title view and a PowerLineView. It maps the
 * inflated views into the base binding and keeps a dirty-flag word under the instance lock. It
 * accepts one variable, the challenge result chart. The constructor calls invalidateAll, so a new
 * binding reports pending work until executeBindings clears the flags, and that call updates no
 * views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.ui.challenge.PowerLineView;

public class CourseSummaryExplosiveBinding extends LayoutBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two child view ids to slots 1 and 2 of the array that mapBindings fills; slot 0
     * holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_summary_line, 1);
        sViewsWithIds.put(R.id.summary_title, 2);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor then replaces it with 2 through invalidateAll,
     * and any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    public CourseSummaryExplosiveBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseSummaryExplosiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PowerLineView) bindings[2]
                , (TextView) bindings[1]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChallengeResultChart(TrainingRecord.ChallengeResultChart challengeResultChart) {
        // Only stores the chart in the inherited field; no dirty bit is set and no rebind is
        // requested.
        mChallengeResultChart = challengeResultChart;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Returns true only for BR.challengeResultChart; any other id leaves the binding untouched
        // and returns false.
        if (BR.challengeResultChart == variableId) {
            setChallengeResultChart((TrainingRecord.ChallengeResultChart) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
