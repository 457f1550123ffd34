package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_movement_detail, written as the data-binding compiler writes it,
 * with the views that MovementDetailActivity reaches and the variables it is given: the view model
 * arrives under the id the screen passes (1), and its set rows fill the list.
 */
public class MovementDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.sysato.taurus.entity.StandMovementInfo mStandInfo;

    @Bindable
    protected com.sysato.taurus.ui.summary.MovementDetailViewModel mViewModel;

    private long mDirtyFlags = -1;

    public MovementDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MovementDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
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
        if (BR.activityViewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.summary.MovementDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.summary.MovementDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.summary.MovementDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setStandInfo(@Nullable com.sysato.taurus.entity.StandMovementInfo StandInfo) {
        this.mStandInfo = StandInfo;
    }

    @Nullable
    public com.sysato.taurus.entity.StandMovementInfo getStandInfo() {
        return mStandInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.summary.MovementDetailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            recyclerView.setLayoutManager(com.sysato.taurus.ui.summary.MovementDetailViewModel.linear().create(recyclerView));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, viewModel.itemBinding, viewModel.items, viewModel.itemAdapter, null, null, null);
        }
    }
}
