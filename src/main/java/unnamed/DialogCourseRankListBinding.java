package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_course_rank_list, written as the data-binding compiler writes it,
 * with the views that CourseRankListDialog reaches and the view model it is given.
 */
public class DialogCourseRankListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.viewErrorRetry, 2);
        sViewsWithIds.put(R.id.friendChallengeButton, 3);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;
    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView viewErrorRetry;
    @NonNull
    public final android.view.View friendChallengeButton;
    @Nullable
    protected com.sysato.taurus.ui.course.viewModel.CourseRankListViewModel mViewModel;

    private long mDirtyFlags = -1;

    public DialogCourseRankListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogCourseRankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[1];
        this.viewErrorRetry = (com.sysato.taurus_common.widget.ErrorRetryView) bindings[2];
        this.friendChallengeButton = (android.view.View) bindings[3];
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
        if (com.sysato.taurus.BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.course.viewModel.CourseRankListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.course.viewModel.CourseRankListViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.sysato.taurus.ui.course.viewModel.CourseRankListViewModel getViewModel() {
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
    }
}
