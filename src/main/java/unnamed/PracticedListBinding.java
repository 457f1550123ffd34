package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.ui.main.plan.adapter.FinishedAdapter;

/**
 * Binding for layout fragment_practiced_list, written as the data-binding compiler writes it for a layout
 * whose views are bound by id: the finished list, its item binding and adapter, and the finishers' count, as
 * PlanProcessingBinding binds the practising list.
 */
public class PracticedListBinding extends RecyclerStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.statusLayout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    private long mDirtyFlags = -1;

    public PracticedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PracticedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.sysato.taurus_common.widget.StatusLayout) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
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
            setViewModel((unnamed.PlanPracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.PlanPracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFinisherNum = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity> viewModelFinishedItemBinding = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity> viewModelFinishedList = null;
        FinishedAdapter viewModelFinishedAdapter = null;
        unnamed.PlanPracticeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.finishedAdapter
                viewModelFinishedAdapter = viewModel.getFinishedAdapter();
                // read viewModel.finishedList
                viewModelFinishedList = viewModel.getFinishedList();
                // read viewModel.finishedItemBinding
                viewModelFinishedItemBinding = viewModel.getFinishedItemBinding();
            }
            updateRegistration(0, viewModelFinishedList);
            if (viewModel != null) {
                // read viewModel.getFinisherNum(viewModelFinishedList)
                viewModelFinisherNum = viewModel.getFinisherNum(viewModelFinishedList);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelFinishedItemBinding, viewModelFinishedList, viewModelFinishedAdapter, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, viewModelFinisherNum);
        }
    }
}
