/*
 * Binds a CoursePerformance item's performance list, adapter and item binding to one RecyclerView
 * that is also the layout's root. The dirty bits are 0x1 when the observed list changes, 0x2 when
 * setItem runs and 0x4 from invalidateAll. Each is set under the object's lock before a rebind is
 * requested. executeBindings takes and clears the bits and rebinds the recycler when any is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.CoursePerformance;
import com.sysato.taurus.entity.Performance;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PerformanceItemBinding extends CoursePerformanceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags;
  private final RecyclerView recyclerView;

  public PerformanceItemBinding(DataBindingComponent bindingComponent, View view) {
    this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }

  private boolean onChangeItemPerformanceList(
      ObservableArrayList<Performance> performanceList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) return true;
      else return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    ObservableArrayList performanceList = null;
    BindingRecyclerViewAdapter adapter = null;
    ItemBinding itemBinding = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CoursePerformance coursePerformance = this.item;
    // 0x7 covers all three bits, so any change, including a new item, rereads all three values and
    // re-registers the list as observed slot 0.
    long itemFlags = dirtyFlags & 0x7;
    if (itemFlags != 0L) {
      if (coursePerformance != null) {
        performanceList = coursePerformance.getPerformanceList();
        itemBinding = coursePerformance.getItemBinding();
        adapter = coursePerformance.getAdapter();
      }
      updateRegistration(0, performanceList);
    }
    if (itemFlags != 0L) {
      BindingRecyclerViewAdapters.setAdapter(
          this.recyclerView, itemBinding, performanceList, adapter, null, null, null);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only localFieldId 0 leaves the switch and reaches the list handler; every other index
    // returns false from the default branch.
    switch (localFieldId) {
      default:
        return false;
      case 0:
    }
    return onChangeItemPerformanceList((ObservableArrayList) object, fieldId);
  }

  @Override
  public void setItem(CoursePerformance coursePerformance) {
    this.item = coursePerformance;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.item == variableId) {
      setItem((CoursePerformance) variable);
      return true;
    }
    return false;
  }

  static {
    // No views are looked up by id; mapBindings fills only slot 0, the tagged RecyclerView.
    sViewsWithIds = null;
  }

  private PerformanceItemBinding(
      DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 1);
    // Starts with every bit set, which invalidateAll below then replaces with 0x4.
    this.mDirtyFlags = -1L;
    this.recyclerView = ((RecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
