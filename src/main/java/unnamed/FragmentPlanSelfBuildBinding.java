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
 * Binding for layout fragment_plan_self_build, written as the data-binding compiler writes it: the self-built plan list with its refresh, empty and error states.
 */
public class FragmentPlanSelfBuildBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_container, 1);
        sViewsWithIds.put(R.id.errorRetryView, 2);
        sViewsWithIds.put(R.id.create_plan_button, 3);
        sViewsWithIds.put(R.id.self_plan_refresh_view, 4);
        sViewsWithIds.put(R.id.layout_no_plan, 5);
    }

    @NonNull
    public final android.widget.FrameLayout skeletonContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView errorRetryView;

    @NonNull
    public final android.widget.TextView createPlanButton;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout selfPlanRefreshView;

    @NonNull
    public final android.widget.LinearLayout layoutNoPlan;

    private long mDirtyFlags = -1;

    public FragmentPlanSelfBuildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPlanSelfBuildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.skeletonContainer = (android.widget.FrameLayout) bindings[1];
        this.errorRetryView = (com.sysato.taurus_common.widget.ErrorRetryView) bindings[2];
        this.createPlanButton = (android.widget.TextView) bindings[3];
        this.selfPlanRefreshView = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4];
        this.layoutNoPlan = (android.widget.LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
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
        variableSet = false;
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
    public static FragmentPlanSelfBuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_plan_self_build, root, attachToRoot);
    }

    @NonNull
    public static FragmentPlanSelfBuildBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_plan_self_build, null, false);
    }

    @NonNull
    public static FragmentPlanSelfBuildBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
