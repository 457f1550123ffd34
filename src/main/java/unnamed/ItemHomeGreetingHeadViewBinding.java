/*
 * Binds the home greeting header to two variables, a UserManager and a FactoryHolderItem. Each
 * setter stores its value, sets a dirty bit (0x2 for the manager, 0x4 for the header item),
 * notifies and requests a rebind. Changes to the manager's PersonalInfo, registered as local field
 * 0, set 0x1, and invalidateAll sets 0x8. executeBindings copies and clears the flags, then runs
 * two independent branches: mask 0xb recomputes frozen-member visibility from PersonalInfo, and
 * mask 0xc recomputes device, divider and text values from the item's factory. Only the views of a
 * dirty branch are written.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sysato.taurus.R;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

public class ItemHomeGreetingHeadViewBinding extends BaseItemHomeGreetingHeadViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with ids only, no expressions, take slots 6 to 13 of the 14-entry bindings array; slots
    // 0 to 5 are tagged views.
    sViewsWithIds.put(R.id.btn_setting, 6);
    sViewsWithIds.put(R.id.layout_web_bluetooth, 7);
    sViewsWithIds.put(R.id.btn_search_bluetooth, 8);
    sViewsWithIds.put(R.id.avatar_edit, 9);
    sViewsWithIds.put(R.id.add_device, 10);
    sViewsWithIds.put(R.id.fl_device_icon, 11);
    sViewsWithIds.put(R.id.lottie_virgo, 12);
    sViewsWithIds.put(R.id.fl_phone, 13);
  }

  /**
   * Root view, taken from slot 0 and kept so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout contentContainer;

  public ItemHomeGreetingHeadViewBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
    // Fourteen slots: the root plus thirteen child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  // dirty flag
  private  long dirtyFlags = -1;

  private ItemHomeGreetingHeadViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // The 1 is the count of observable local fields, PersonalInfo in slot 0. The superclass takes
    // views in its own order, not slot order, e.g. slot 6 comes first.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[9]
        , (FrameLayout) bindings[2]
        , (SafeLottieAnimationView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[4]
        , (View) bindings[10]
        , (FrameLayout) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (FrameLayout) bindings[13]
        );
    // Tags are cleared on each view that was located by tag rather than by id.
    this.frozenMemberContainer.setTag(null);
    this.contentContainer = (ConstraintLayout) bindings[0];
    this.contentContainer.setTag(null);
    this.noDeviceText.setTag(null);
    this.frozenMemberText.setTag(null);
    this.greetingText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside both masks 0xb and 0xc, so the first pass after construction runs both
      // branches.
      dirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Two variable ids are accepted, and any other returns false; a value of the wrong type makes
    // its cast throw ClassCastException.
    if (BR.personalDataManager == variableId) {
      setPersonalDataManager((UserManager) variable);
    }
    else if (BR.homeGreetingHeaderItem == variableId) {
      setHomeGreetingHeaderItem((FactoryHolderItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the PersonalInfo registered in executeBindings; other slots are ignored.
        return onChangePersonalDataManagerPersonalInfo((PersonalInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangePersonalDataManagerPersonalInfo(PersonalInfo PersonalDataManagerPersonalInfo, int fieldId) {
    // Only field id 0 counts as a change; other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPersonalDataManager(@Nullable UserManager PersonalDataManager) {
    this.personalDataManager = PersonalDataManager;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Listeners on this binding learn the manager changed; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.personalDataManager);
    super.requestRebind();
  }
  @Override
  public void setHomeGreetingHeaderItem(@Nullable FactoryHolderItem HomeGreetingHeaderItem) {
    this.homeGreetingHeaderItem = HomeGreetingHeaderItem;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Sets 0x4, which only the 0xc branch checks, so frozen-member visibility is not recomputed
    // for a new header item alone.
    notifyPropertyChanged(BR.homeGreetingHeaderItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change arriving during the view updates sets a
      // fresh bit and causes another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int PersonalDataManagerPersonalInfoFrozenMemberViewGONEViewVISIBLE = 0;
    int HomeGreetingHeaderItemHaveDeviceViewGONEViewVISIBLE = 0;
    String HomeGreetingHeaderItemFactoryFrozenMemberTxt = null;
    HomeGreetingItem HomeGreetingHeaderItemFactory = null;
    PersonalInfo PersonalDataManagerPersonalInfo = null;
    int HomeGreetingHeaderItemFactoryDividerVisible = 0;
    String HomeGreetingHeaderItemFactoryGreetingTxt = null;
    boolean personalDataManagerPersonalInfoFrozenMember = false;
    boolean HomeGreetingHeaderItemFactoryHaveDevice = false;
    UserManager personalDataManager = this.personalDataManager;
    FactoryHolderItem homeGreetingHeaderItem = this.homeGreetingHeaderItem;

    // 0xb = 0x1 | 0x2 | 0x8: a PersonalInfo change, a new manager, or invalidateAll.
    if ((dirtyFlags & 0xbL) != 0) {



        if (personalDataManager != null) {
          // read personalDataManager.personalInfo
          PersonalDataManagerPersonalInfo = personalDataManager.getPersonalInfo();
        }
        // Registers even when the info is null, replacing the earlier registration so a previous
        // info's changes no longer set 0x1.
        updateRegistration(0, PersonalDataManagerPersonalInfo);


        if (PersonalDataManagerPersonalInfo != null) {
          // read personalDataManager.personalInfo.frozenMember
          personalDataManagerPersonalInfoFrozenMember = PersonalDataManagerPersonalInfo.isFrozenMember();
        }
        if((dirtyFlags & 0xbL) != 0) {
          if(personalDataManagerPersonalInfoFrozenMember) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }


        // A null manager or info leaves the flag false, so both frozen-member views become GONE.
        if(personalDataManagerPersonalInfoFrozenMember) {
          // read frozenMember ? VISIBLE : GONE
          PersonalDataManagerPersonalInfoFrozenMemberViewGONEViewVISIBLE = View.VISIBLE;
      }
      else {
          PersonalDataManagerPersonalInfoFrozenMemberViewGONEViewVISIBLE = View.GONE;
      }
    }
    // 0xc = 0x4 | 0x8: a new header item or invalidateAll.
    if ((dirtyFlags & 0xcL) != 0) {



        if (homeGreetingHeaderItem != null) {
          // read homeGreetingHeaderItem.factory
          HomeGreetingHeaderItemFactory = homeGreetingHeaderItem.getFactory();
        }


        // With a null item or factory, both texts stay null, dividerVisible stays 0 and haveDevice
        // stays false.
        if (HomeGreetingHeaderItemFactory != null) {
          // read homeGreetingHeaderItem.factory.greetingTxt
          HomeGreetingHeaderItemFactoryGreetingTxt = HomeGreetingHeaderItemFactory.getGreetingTxt();
          // read homeGreetingHeaderItem.factory.dividerVisible
          HomeGreetingHeaderItemFactoryDividerVisible = HomeGreetingHeaderItemFactory.dividerVisible();
          // read homeGreetingHeaderItem.factory.haveDevice
          HomeGreetingHeaderItemFactoryHaveDevice = HomeGreetingHeaderItemFactory.haveDevice();
          // read homeGreetingHeaderItem.factory.frozenMemberTxt
          HomeGreetingHeaderItemFactoryFrozenMemberTxt = HomeGreetingHeaderItemFactory.frozenMemberTxt();
        }
        if((dirtyFlags & 0xcL) != 0) {
          if(HomeGreetingHeaderItemFactoryHaveDevice) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }


        // Inverted: having a device hides the no-device text, while a null factory leaves
        // haveDevice false, so the text shows.
        if(HomeGreetingHeaderItemFactoryHaveDevice) {
          // read haveDevice ? GONE : VISIBLE
          HomeGreetingHeaderItemHaveDeviceViewGONEViewVISIBLE = View.GONE;
      }
      else {
          HomeGreetingHeaderItemHaveDeviceViewGONEViewVISIBLE = View.VISIBLE;
      }
    }
    // frozenMemberText gets its visibility here from PersonalInfo but its text below from the
    // header item's factory, so each source updates it independently.
    if ((dirtyFlags & 0xbL) != 0) {

      this.frozenMemberContainer.setVisibility(PersonalDataManagerPersonalInfoFrozenMemberViewGONEViewVISIBLE);
      this.frozenMemberText.setVisibility(PersonalDataManagerPersonalInfoFrozenMemberViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.noDeviceText.setVisibility(HomeGreetingHeaderItemHaveDeviceViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.frozenMemberText, HomeGreetingHeaderItemFactoryFrozenMemberTxt);
      TextViewBindingAdapter.setText(this.greetingText, HomeGreetingHeaderItemFactoryGreetingTxt);
      // The dividerVisible() result goes straight to setVisibility, so it must be a View
      // visibility constant; with a null factory it is 0, which is View.VISIBLE.
      this.divider.setVisibility(HomeGreetingHeaderItemFactoryDividerVisible);
    }
  }
}
