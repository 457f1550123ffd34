package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.view.EvaluationStarView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for layout layout_evaluation_feedback, the merge that SummaryAppraiseView inflates into
 * itself: the star row (root 0) and the label block (root 1) with its tags and comment box. It is
 * the EvaluationBinding that SummaryAppraiseView declares.
 */
public class EvaluationFeedbackBinding extends EvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
    }

    private long mDirtyFlags = -1;

    public EvaluationFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private EvaluationFeedbackBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (EditText) bindings[3], (TagFlowLayout) bindings[2],
                (LinearLayout) bindings[1], (EvaluationStarView) bindings[0]);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppraisalLabelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.sysato.taurus.BR.viewModel == variableId) {
            setViewModel((AppraisalLabelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
