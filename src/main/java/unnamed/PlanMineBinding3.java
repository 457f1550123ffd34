/*
 * Binds a PlanMineViewModel to a RecyclerView list and an action button, inside a layout whose
 * empty, refresh, header and error views are found by id only. The single observable, the view
 * model's end-plan list, is registered in slot 0 and maps to dirty bit 0x1; setViewModel sets 0x4
 * and invalidateAll 0x8. executeBindings snapshots the bits, sets up the RecyclerView once on a
 * full refresh, reattaches the adapter whenever the list or view model changes, and rebinds the
 * button command only when the view model changes.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

public class PlanMineBinding3 extends PlanMineBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 6, after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(com.sysato.taurus.R.id.emptyView, 3);
        sViewsWithIds.put(com.sysato.taurus.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.sysato.taurus.R.id.headerView, 5);
        sViewsWithIds.put(com.sysato.taurus.R.id.errorRetryView, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public PlanMineBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlanMineBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; the base class receives the error, refresh, recycler, empty, header
        // and button views in that order, and null for its last three view arguments.
        super(bindingComponent, root, 1
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[6]
            , (com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[1]
            , null, null, null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tagged views have their tags cleared; the id-mapped ones are left as they are.
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so the first pass runs all three blocks of
                // executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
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

    @Override
    public void setPlanMineEntity(com.sysato.taurus.ui.main.datasource.entity.PlanMineEntity PlanMineEntity) {
        // Stores the entity without setting a dirty bit or requesting a rebind, and
        // executeBindings does not read it, so calling this changes no view.
        this.mPlanMineEntity = PlanMineEntity;
    }
    @Override
    public void setViewModel(com.sysato.taurus.ui.main.plan.model.PlanMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches masks 0xd and 0xc, so a new view model rebinds the adapter and the
            // button command but not the RecyclerView setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMObservablyEndPlanList((ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMObservablyEndPlanList(ObservableArrayList<java.lang.Object> ViewModelMObservablyEndPlanList, int fieldId) {
        // Only the whole-object change (fieldId 0) marks the list dirty.
        if (fieldId == 0) {
            synchronized (this) {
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
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> itemBindingEndPlanBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter androidxDatabindingObservableCollectionAdapter = null;
        ObservableArrayList viewModelMObservablyEndPlanList = null;
        BindingCommand viewModelRouteAllPlanAndroidViewViewOnClickListener = null;
        com.sysato.taurus.ui.main.plan.model.PlanMineViewModel viewModel = this.mViewModel;

        // 0xd covers list change, new view model and full refresh; the item binding, adapter and
        // list are re-read from the view model together.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mItemEndPlanBinding
                    itemBindingEndPlanBinding = viewModel.getMItemEndPlanBinding();
                    // read viewModel.mAdapter
                    androidxDatabindingObservableCollectionAdapter = viewModel.getMAdapter();
                    // read viewModel.mObservablyEndPlanList
                    viewModelMObservablyEndPlanList = viewModel.getMObservablyEndPlanList();
                }
                // Registers even a null list so the listener leaves a previous view model's list.
                updateRegistration(0, viewModelMObservablyEndPlanList);
                // The command is re-read only for a new view model or a full refresh, not for a
                // list change.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.routeAllPlan
                    viewModelRouteAllPlanAndroidViewViewOnClickListener = viewModel.getRouteAllPlan();
                }
        }
        // Runs only on a full refresh, so the layout manager and line decoration are not rebuilt
        // on later passes.
        if ((dirtyFlags & 0x8L) != 0) {
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            this.recyclerView.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.recyclerView));
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setLineManager(this.recyclerView, com.sysato.taurus_base.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a list change gives dirtyFlags 0x1; 0x1 & 0xd is non-zero so the adapter is
            // set again, while 0x1 & 0xc is zero so the button is left alone. toItemBinding turns
            // the OnItemBind into the ItemBinding setAdapter takes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBindingEndPlanBinding), viewModelMObservablyEndPlanList, androidxDatabindingObservableCollectionAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model the command passed is null.
            BindingAdapters.onClickCommand(this.actionButton, viewModelRouteAllPlanAndroidViewViewOnClickListener, false);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
