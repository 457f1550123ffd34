/*
 * Binds a fragment layout's recycler view to a PlanSentimentViewModel. Setting the view model, or
 * a change in its observed progressData list, sets bits in mDirtyFlags under a lock on this and
 * requests a rebind. executeBindings then reads the list, adapter and item binding from the view
 * model and hands all three to the bindingcollectionadapter2 setAdapter helper. Bit 0x1 stands for
 * the list, 0x2 for the view model and 0x4 for a full invalidation. The constructor maps the views
 * and clears their tags before invalidateAll schedules the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PlanSentimentViewModel;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;
import com.sysato.taurus_common.widget.InterceptRecyclerView;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

/**
 * Binds the view model's progressData, progressAdapter and progressItemBinding to the recycler
 * view held in list.
 */
public class FragmentPlanSentimentBindingImpl extends PlanSentimentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to slots in the bindings array for views that carry no binding tag; slot
   * 0 (root) and slot 1 (list) are not in this table and have their tags cleared in the
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363574, 2);
    sViewsWithIds.put(R.id.plan_none_data, 3);
    sViewsWithIds.put(R.id.tv_publist, 4);
    sViewsWithIds.put(R.id.plan_refresh, 5);
  }

  private final ConstraintLayout mboundView0;

  public FragmentPlanSentimentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 is the length of the bindings array, covering slots 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentPlanSentimentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of local observable fields; only progressData is ever registered, at
    // local id 0.
    super(bindingComponent, root, 1
        , (InterceptRecyclerView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TaurusRefreshLayout) bindings[5]
        , (TextView) bindings[4]
        );
    this.list.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR replaces any pending bits with the full-refresh bit;
        // because executeBindings tests mask 0x7, this one bit is enough to recompute everything.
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
    if (BR.viewModel == variableId) {
        setViewModel((PlanSentimentViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(PlanSentimentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is inside mask 0x7, so a new view model rereads the list, adapter and item binding
      // on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the slot that executeBindings passes to updateRegistration for
        // progressData.
        return onChangeViewModelProgressData((ObservableArrayList<DynamicInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressData(ObservableArrayList<DynamicInfo> ViewModelProgressData, int fieldId) {
    // Only fieldId 0 marks the list dirty; any other id returns false, so no rebind is requested
    // for it.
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
      // The bits are copied and cleared inside the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableArrayList viewModelProgressData = null;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelProgressAdapter = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelProgressItemBinding = null;
    PlanSentimentViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        // With no view model all three locals stay null, and the recycler view is given null data,
        // adapter and item binding.
        if (viewModel != null) {
          // read viewModel.progressData
          viewModelProgressData = viewModel.getProgressData();
          // read viewModel.progressAdapter
          viewModelProgressAdapter = viewModel.getProgressAdapter();
          // read viewModel.progressItemBinding
          viewModelProgressItemBinding = viewModel.getProgressItemBinding();
        }
        // Re-registers slot 0 on the list just read, so later changes to that list reach
        // onChangeViewModelProgressData; passing null drops the previous registration.
        updateRegistration(0, viewModelProgressData);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The last three arguments are always null here.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, viewModelProgressItemBinding, viewModelProgressData, viewModelProgressAdapter, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progressData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
