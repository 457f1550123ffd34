/*
 * Binds a CourseDetailPlanViewModel to a page whose RecyclerView shows the model's
 * TrainingPlanInfo list. Setting the model marks bit 2, a change inside the observed list marks
 * bit 1, and invalidateAll sets the flags to 4. executeBindings snapshots and clears the bits
 * under the lock, then re-reads the list, adapter and item binding from the model. It re-registers
 * the list as observed field 0 and passes all three to BindingRecyclerViewAdapters.setAdapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.TrainingPlanInfo;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TrainingPlanListBinding extends RecyclerPageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private final FrameLayout root;
    private long dirtyFlags;

    public TrainingPlanListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map: the root FrameLayout at 0 and the tagged RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TrainingPlanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives the one observer slot the list uses.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {
            this.setViewModel((CourseDetailPlanViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailPlanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localizeFieldId, Object object, int fieldId) {
        switch (localizeFieldId) {
            case 0:
                // Slot 0 is the only observed field, the list registered in executeBindings.
                return onChangeViewModelList((ObservableArrayList<TrainingPlanInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelList(ObservableArrayList<TrainingPlanInfo> ViewModelList, int fieldId) {
        // Example: adding a plan to the list calls this with fieldId 0, sets bit 1 and returns
        // true, which makes ViewDataBinding schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a change made during binding sets fresh
            // bits and is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CourseDetailPlanViewModel viewModel = this.mViewModel;
        ObservableArrayList<TrainingPlanInfo> ViewModelList = null;
        ItemBinding viewModelitemBinding = null;
        BindingRecyclerViewAdapter viewModeladapter = null;
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                ViewModelList = viewModel.getList();
                viewModeladapter = viewModel.getAdapter();
                viewModelitemBinding = viewModel.getItemBinding();
            }
            // Registering a null list when there is no model removes the observer from the
            // previous list.
            updateRegistration(0, ViewModelList);
        }
        if ((dirtyFlags & 7) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelitemBinding, ViewModelList, viewModeladapter, null, null, null);
        }
    }
}
