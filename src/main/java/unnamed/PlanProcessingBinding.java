/*
 * Concrete binding that feeds a view model's processing list into a RecyclerView and a count
 * string into a title text. Changes are recorded as bits in mDirtyFlags: a new view model sets bit
 * 1, a mutation of the observed list sets bit 0, and invalidateAll sets bit 2. requestRebind then
 * schedules executeBindings, which snapshots and clears the bits under the object lock, reads the
 * adapter, list and item binding from the view model, re-registers the list as observed field 0,
 * and pushes everything to the views. The constructor maps four views and then forces an initial
 * full bind.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.adapter.ProcessingAdapter;

public class PlanProcessingBinding extends CommonListBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression; statusLayout is stored at slot 3 of
     * the mapped views array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusLayout, 3);
    }

    private final NestedScrollView scrollView;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * invalidate-all bit.
     */
    private long mDirtyFlags = -1;


    public PlanProcessingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a four-slot array: 0 is the scroll view root, 1 the
        // title text, 2 the recycler and 3 the status layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlanProcessingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which is used for the processing
        // list.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.sysato.taurus_common.widget.StatusLayout) bindings[3]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
                );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the views do not keep
        // them.
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 4 is the invalidate-all bit, which falls inside the 0x7 mask checked in
            // executeBindings.
            mDirtyFlags = 4;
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
        // Returns false for any other id so a caller can tell that the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((PlanPracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PlanPracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit under the lock and then schedules a rebind; several calls
            // before the next frame lead to a single pass.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the processing list registered by updateRegistration in executeBindings;
            // other slots report no change.
            case 0 :
                return onChangeViewModelProcessingList((androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProcessingList(androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity> ViewModelProcessingList, int fieldId) {
        // Only a field id of 0 marks the list dirty; other ids leave the flags unchanged and
        // return false.
        if (fieldId == 0) {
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
            // Taking a copy and clearing it in one locked step means that changes arriving while
            // binding runs set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProcessingNum = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity> viewModelProcessingItemBinding = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity> viewModelProcessingList = null;
        ProcessingAdapter viewModelProcessingAdapter = null;
        PlanPracticeViewModel viewModel = mViewModel;

        // Any of the three bits causes all values to be read again, since every output depends on
        // the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.processingAdapter
                    viewModelProcessingAdapter = viewModel.getProcessingAdapter();
                    // read viewModel.processingList
                    viewModelProcessingList = viewModel.getProcessingList();
                    // read viewModel.processingItemBinding
                    viewModelProcessingItemBinding = viewModel.getProcessingItemBinding();
                }
            // Moves the observer to the current list; when the view model is null, the list is
            // null and the previous registration is dropped.
            updateRegistration(0, viewModelProcessingList);


            // The count text is derived from the same list reference that was just registered, so
            // the text and the list stay in step.
            if (viewModel != null) {
                // read viewModel.getProcessingNum(viewModelProcessingList)
                viewModelProcessingNum = viewModel.getProcessingNum(viewModelProcessingList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The last three optional adapter arguments are left null, so only the item binding,
            // list and adapter configure the recycler.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelProcessingItemBinding, viewModelProcessingList, viewModelProcessingAdapter, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, viewModelProcessingNum);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.processingList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
