package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout widget_appraise_coach, written as the data-binding compiler writes it: the coach appraisal: title, stars and the label tags.
 */
public class AppraiseCoachBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.start_view, 2);
        sViewsWithIds.put(R.id.ll_label, 3);
        sViewsWithIds.put(R.id.tagFlowLayout, 4);
    }

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.sysato.taurus.ui.course.view.EvaluationStarView startView;

    @NonNull
    public final android.widget.LinearLayout llLabel;

    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout;

    @Nullable
    protected unnamed.AppraisalViewModel mViewModel;

    private long mDirtyFlags = -1;

    public AppraiseCoachBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppraiseCoachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.startView = (com.sysato.taurus.ui.course.view.EvaluationStarView) bindings[2];
        this.llLabel = (android.widget.LinearLayout) bindings[3];
        this.tagFlowLayout = (com.zhy.view.flowlayout.TagFlowLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable unnamed.AppraisalViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public unnamed.AppraisalViewModel getViewModel() {
        return mViewModel;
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
            setViewModel((unnamed.AppraisalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @NonNull
    public static AppraiseCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.widget_appraise_coach, root, attachToRoot);
    }

    @NonNull
    public static AppraiseCoachBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.widget_appraise_coach, null, false);
    }

    @NonNull
    public static AppraiseCoachBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
