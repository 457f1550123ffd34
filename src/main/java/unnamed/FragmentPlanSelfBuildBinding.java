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
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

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

    @Nullable
    protected com.sysato.taurus.ui.main.plan.model.PlanMineViewModel mViewModel;

    private long mDirtyFlags = -1;

    public FragmentPlanSelfBuildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPlanSelfBuildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.skeletonContainer = (android.widget.FrameLayout) bindings[1];
        this.errorRetryView = (com.sysato.taurus_common.widget.ErrorRetryView) bindings[2];
        this.createPlanButton = (android.widget.TextView) bindings[3];
        this.selfPlanRefreshView = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4];
        this.layoutNoPlan = (android.widget.LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.plan.model.PlanMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.main.plan.model.PlanMineViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMObservablySelfPlanList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMObservablySelfPlanList(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelMObservablySelfPlanList, int fieldId) {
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
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.Object> viewModelMSelfPlanItemBind = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object> viewModelMSelfAdapter = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelMObservablySelfPlanList = null;
        com.sysato.taurus.ui.main.plan.model.PlanMineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mSelfPlanItemBind
                    viewModelMSelfPlanItemBind = viewModel.getMSelfPlanItemBind();
                    // read viewModel.mSelfAdapter
                    viewModelMSelfAdapter = viewModel.getMSelfAdapter();
                    // read viewModel.mObservablySelfPlanList
                    viewModelMObservablySelfPlanList = viewModel.getMObservablySelfPlanList();
                }
                updateRegistration(0, viewModelMObservablySelfPlanList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.mboundView6));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelMSelfPlanItemBind, viewModelMObservablySelfPlanList, viewModelMSelfAdapter, null, null, null);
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
