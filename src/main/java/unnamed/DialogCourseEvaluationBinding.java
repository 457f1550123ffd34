/*
 * Binds the course-evaluation dialog layout to its views without pushing any data into them. The
 * constructor maps the inflated tree into eight slots, hands seven of them to the base class,
 * clears the root tag and calls invalidateAll. executeBindings then only clears the dirty flag,
 * and setViewModel stores the model without scheduling a rebind, so the views never change in
 * response to the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SummaryAppraiseView;
import com.sysato.taurus.widget.SummaryPushClassView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.ConflictNestedScrollView;

public class DialogCourseEvaluationBinding extends CourseEvaluationBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 to 7; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending work; invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.appraiseView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.pushClassView, 4);
        sViewsWithIds.put(R.id.summary_sheet_title, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.tipLine, 7);
    }

    public DialogCourseEvaluationBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogCourseEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
                , (SummaryAppraiseView) bindings[3]
                , (FrameLayout) bindings[5]
                , (ConflictNestedScrollView) bindings[2]
                , (SummaryPushClassView) bindings[4]
                , (CommonBottomDialogTitle) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root view during mapping.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AppraisalLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppraisalLabelViewModel ViewModel) {
        this.viewModel = ViewModel;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
