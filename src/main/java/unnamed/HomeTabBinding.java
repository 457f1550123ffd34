/*
 * Binds a TabLayout and a ViewPager2 to a HomeTabHolder. setItem stores the holder, sets bit 0x2
 * and requests a rebind. executeBindings then reads the holder's factory for its page list,
 * adapter and page binding and passes them to ViewPagerBindingAdapters.setAdapter. The page list,
 * an ObservableArrayList, is registered in local field slot 0, so list changes reported with field
 * id 0 set bit 0x1, and invalidateAll sets 0x4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.datasource.data.tab.HomeTabFactory;
import com.google.android.material.tabs.TabLayout;

public class HomeTabBinding extends BaseHomeTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the tab view is id-only; slot 1, the ViewPager2, is found by its tag, and slot 0 is the
    // root.
    sViewsWithIds.put(R.id.tab, 2);
  }

  @NonNull
  private final LinearLayout tabContainer;

  public HomeTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  // dirty flag
  private  long dirtyFlags = -1;

  private HomeTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // The 1 declares one observable local field, the page list in slot 0.
    super(bindingComponent, root, 1
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.tabContainer = (LinearLayout) bindings[0];
    this.tabContainer.setTag(null);
    // The pager was found by tag, so its tag is cleared like the root's.
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the page list registered in executeBindings; changes from any other slot are
        // ignored.
        return onChangeItemFactoryPageList((ObservableArrayList<Object>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemFactoryPageList(ObservableArrayList<Object> ItemFactoryPageList, int fieldId) {
    // Only field id 0 counts as a change here; other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((HomeTabHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable HomeTabHolder Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding that item changed, then schedules executeBindings.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed under the lock, so a change arriving while views update sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemItemFactoryAdapter = null;
    HomeTabHolder Item = this.item;
    HomeTabFactory itemFactory = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<Object> itemItemFactoryPageBinding = null;
    ObservableArrayList<Object> itemFactoryPageList = null;

    // 0x7 covers all three bits, so any change re-reads the whole chain; with a null item or
    // factory every value stays null.
    if ((dirtyFlags & 0x7L) != 0) {



        if (Item != null) {
          // read item.factory
          itemFactory = Item.getFactory();
        }


        if (itemFactory != null) {
          // read item.factory.pageList
          itemFactoryPageList = itemFactory.getPageList();
          // read item.factory.adapter
          itemItemFactoryAdapter = itemFactory.getAdapter();
          // read item.factory.pageBinding
          itemItemFactoryPageBinding = itemFactory.getPageBinding();
        }
        // Registers the current list in slot 0 in place of the one registered before, so only this
        // list's changes set 0x1.
        updateRegistration(0, itemFactoryPageList);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Passes the three factory values with null for the last three arguments; with a null item
      // or factory the pager gets nulls throughout.
      ViewPagerBindingAdapters.setAdapter(this.viewPager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemItemFactoryPageBinding), itemFactoryPageList, itemItemFactoryAdapter, null, null, null);
    }
  }
}
