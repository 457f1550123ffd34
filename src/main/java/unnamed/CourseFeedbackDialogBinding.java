package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout course_feedback_label, written as the data-binding compiler writes it,
 * with the views that CourseFeedbackDialog reaches.
 */
public class CourseFeedbackDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.labels_container, 3);
        sViewsWithIds.put(R.id.label_recycler_view, 4);
        sViewsWithIds.put(R.id.other_reasons_button, 5);
        sViewsWithIds.put(R.id.other_reasons_container, 6);
        sViewsWithIds.put(R.id.input_edit_text, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout labelsContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;
    @NonNull
    public final android.widget.TextView otherReasonsButton;
    @NonNull
    public final android.widget.LinearLayout otherReasonsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputEditText;
    @NonNull
    public final android.widget.TextView submitButton;
    @Nullable
    protected com.sysato.taurus.ui.course.model.CourseFeedbackModel mViewModel;

    private long mDirtyFlags = -1;

    public CourseFeedbackDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CourseFeedbackDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.labelsContainer = (android.widget.LinearLayout) bindings[3];
        this.labelRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.otherReasonsButton = (android.widget.TextView) bindings[5];
        this.otherReasonsContainer = (android.widget.LinearLayout) bindings[6];
        this.inputEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.submitButton = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.course.model.CourseFeedbackModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.course.model.CourseFeedbackModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.course.model.CourseFeedbackModel getViewModel() {
        return mViewModel;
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
        com.sysato.taurus.ui.course.model.CourseFeedbackModel viewModel = mViewModel;
        // The view model's list, item layout and adapter fill labelRecyclerView.
        if (viewModel != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.labelRecyclerView,
                    viewModel.getItemBinding(), viewModel.getFeedbackList(), viewModel.getAdapter(), null, null, null);
        }
    }
}
