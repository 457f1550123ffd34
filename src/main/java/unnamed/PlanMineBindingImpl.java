package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_plan_mine, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class PlanMineBindingImpl extends PlanMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_retry_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_container, 4);
        sViewsWithIds.put(R.id.placeholderView, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.magic_indicator, 9);
    }

    private long mDirtyFlags = -1;

    public PlanMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlanMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[1]
            , (com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[6]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            );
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
        if (BR.planMineEntity == variableId) {
            setPlanMineEntity((com.sysato.taurus.ui.main.datasource.entity.PlanMineEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.plan.model.PlanMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlanMineEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.PlanMineEntity PlanMineEntity) {
        this.mPlanMineEntity = PlanMineEntity;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
