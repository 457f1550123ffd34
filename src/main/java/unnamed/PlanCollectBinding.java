package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_plan_collect, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class PlanCollectBinding extends PlanMineBinding {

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
    }

    private long mDirtyFlags = -1;

    public PlanCollectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlanCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[1]
            , (com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[6]
            , null, null, null
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMObservableColletList((androidx.databinding.ObservableList<unnamed.PlanHighQualityCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMObservableColletList(androidx.databinding.ObservableList<unnamed.PlanHighQualityCard> ViewModelMObservableColletList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<unnamed.PlanHighQualityCard> viewModelMItemColletPlanBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<unnamed.PlanHighQualityCard> viewModelMColletAdapter = null;
        androidx.databinding.ObservableList<unnamed.PlanHighQualityCard> viewModelMObservableColletList = null;
        com.sysato.taurus.ui.main.plan.model.PlanMineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mItemColletPlanBinding
                    viewModelMItemColletPlanBinding = viewModel.getMItemColletPlanBinding();
                    // read viewModel.mColletAdapter
                    viewModelMColletAdapter = viewModel.getMColletAdapter();
                    // read viewModel.mObservableColletList
                    viewModelMObservableColletList = viewModel.getMObservableColletList();
                }
                updateRegistration(0, viewModelMObservableColletList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            this.recyclerView.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.recyclerView));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelMItemColletPlanBinding, viewModelMObservableColletList, viewModelMColletAdapter, null, null, null);
        }
    }
}
