package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout main_activity_reserve_course, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class MainActivityReserveCourseBinding extends LiveCoursePageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tip_text, 5);
    }

    private long mDirtyFlags = -1;

    public MainActivityReserveCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainActivityReserveCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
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
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.live.model.LiveCoursePageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.main.live.model.LiveCoursePageModel ViewModel) {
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
                return onChangeViewModelLivingList((androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.HomeContent>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLivingList(androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.HomeContent> ViewModelLivingList, int fieldId) {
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
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus.ui.main.datasource.entity.HomeContent> viewModelLivingItemBind = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.sysato.taurus.ui.main.datasource.entity.HomeContent> viewModelLivingAdapter = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.HomeContent> viewModelLivingList = null;
        com.sysato.taurus.ui.main.live.model.LiveCoursePageModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.livingItemBind
                    viewModelLivingItemBind = viewModel.getLivingItemBind();
                    // read viewModel.livingAdapter
                    viewModelLivingAdapter = viewModel.getLivingAdapter();
                    // read viewModel.livingList
                    viewModelLivingList = viewModel.getLivingList();
                }
                updateRegistration(0, viewModelLivingList);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.recyclerView));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelLivingItemBind, viewModelLivingList, viewModelLivingAdapter, null, null, null);
        }
    }
}
