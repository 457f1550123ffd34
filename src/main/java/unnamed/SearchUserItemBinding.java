/*
 * Binds one user search row from a SearchUserInfo. It loads the avatar from its URL with a default
 * image, sets the name, and shows or hides two small images from two flags. setUserInfo and
 * invalidateAll set dirty bits, which executeBindings reads and clears under the lock before
 * writing all four views.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.SearchUserInfo;

public class SearchUserItemBinding extends UserItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set, so hasPendingBindings is true until the first executeBindings clears the flags.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final ImageView iconView;

  static {
    sIncludes = null;
    // No id-based slots, so all five views come from the mapped array by position.
    sViewsWithIds = null;
  }

  public SearchUserItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops the userInfo bit; bit 1 alone still passes the mask
      // 3.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.userInfo == variableId) {
      setUserInfo((SearchUserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInfo(SearchUserInfo UserInfo) {
    this.userInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }

  private SearchUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 4 and 2 go to the base class's avatarView, nameText and badgeView; slot 0 is the
    // row layout and slot 3 is the icon.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[2]);
    this.avatarView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[3];
    this.iconView.setTag(null);
    this.nameText.setTag(null);
    this.badgeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isGroupLeader = false;
    boolean showIcon = false;
    Object avatarUrl = null;
    java.lang.String username = null;
    int groupLeaderVisibility = 0;
    int showIconVisibility = 0;
    int defaultAvatar = 0;
    SearchUserInfo userInfo = this.userInfo;

    if ((dirtyFlags & 3) != 0) {

      // With a null userInfo every value keeps its default: both images GONE, and a null URL and
      // name.
      if (userInfo != null) {
        isGroupLeader = userInfo.isGroupLeader();
        avatarUrl = userInfo.getAvatarUrl();
        username = userInfo.getUsername();
        showIcon = userInfo.showIcon();
      }
      if ((dirtyFlags & 3) != 0) {
        if(isGroupLeader)
          dirtyFlags |= (0x8L);
        else
          dirtyFlags |= (0x4L);
      }
      if ((dirtyFlags & 3) != 0) {
        if(showIcon)
          dirtyFlags |= (0x20L);
        else
          dirtyFlags |= (0x10L);
      }

      // isGroupLeader drives iconView and showIcon drives badgeView, as the writes below show;
      // false maps to GONE, so the image's space collapses.
      groupLeaderVisibility = isGroupLeader ? android.view.View.VISIBLE : android.view.View.GONE;
      showIconVisibility = showIcon ? android.view.View.VISIBLE : android.view.View.GONE;
      // Assigned under the same mask as the avatar call, so that call always receives the default
      // image id.
      defaultAvatar = R.mipmap.ic_user_default;
    }

    if ((dirtyFlags & 3) != 0) {
        // Passes avatarUrl even when it is null, with the default image as the fallback.
        ImageBindingAdapter.showImgUrl(avatarView, avatarUrl, defaultAvatar, 0, 0.0F, true, null);
        iconView.setVisibility(groupLeaderVisibility);
        TextViewBindingAdapter.setText(nameText, username);
        badgeView.setVisibility(showIconVisibility);
    }
  }
}
