/*
 * Binds a RoomPlayer item to a row showing an avatar, a name and a status dot. Setters record what
 * changed as bits in mDirtyFlags under a lock and call requestRebind; executeBindings later takes
 * and clears those bits, reads the item once, and updates all three views together. Bits 0x1 and
 * 0x2 request work, while 0x4 to 0x20 are set during the pass only to route the coach and
 * anonymous checks.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.RoomPlayer;

import java.util.List;

public class RoomPlayerItemBinding extends ViewDataBindingBase {

  private static final ViewDataBinding.IncludedLayouts sNoBindingRoot = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts at -1 so every bit counts as dirty; invalidateAll in the constructor then narrows it to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;
  private final View statusDot;
  private final TextView nameText;

  /**
   * mapBindings finds the layout's 4 views, which the private constructor reads as index 0 root
   * layout, 1 avatar image, 2 status dot and 3 name text.
   */
  public RoomPlayerItemBinding(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sNoBindingRoot, sViewsWithIds)
    );
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that setItem, invalidateAll and executeBindings use when
    // they change them.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    final boolean variableSet;
    // Only BR.item is accepted; any other id returns false, and a non-RoomPlayer value for BR.item
    // fails at the cast.
    if (BR.item == variableId) {
      setItem((RoomPlayer) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(RoomPlayer item) {
    // The item is stored before the flag is raised, so the pass that requestRebind triggers reads
    // the new value.
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, which leaves only 0x2; executeBindings treats it like 0x1
      // because both fall inside the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observable fields, so there is never a field change to report.
    return false;
  }

  private RoomPlayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);

    // Clearing the tags drops the binding markers that inflation left on these views.
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusDot = (View) bindings[2];
    this.statusDot.setTag(null);
    this.nameText = (TextView) bindings[3];
    this.nameText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are taken and cleared in one locked step, so a setItem during the rest of this
      // pass sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String userName = null;
    List<String> roles = null;
    String avatar = null;
    RoomPlayer item = this.item;

    boolean isCoach = false;
    boolean anonymous = false;
    boolean isEmpty = false;

    int dotState = 0;

    // With a null item, roles, name and avatar all stay null, and the role check receives null.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (item != null) {
        roles = item.getRoles();
        userName = item.getAccountName();
        avatar = item.getAccountAvatar();
      }

      isCoach = RoleUtils.isCoachRole(roles);
      if ((dirtyFlags & 0x3L) != 0) {
        if (isCoach) {
          // 0x8 marks the coach branch and gates the anonymous lookup below.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    // holds the inverse of the player's anonymous flag; a missing player counts as not anonymous
    if ((dirtyFlags & 0x8L) != 0) {
      if (item != null) {
        anonymous = item.getAnonymous();
        anonymous = !anonymous;
      } else {
        anonymous = true;
      }
    }

    // the status dot is shown only for a coach who is not anonymous
    if ((dirtyFlags & 0x3L) != 0L) {
      if (!isCoach) {
        anonymous = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (anonymous) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // Example: a coach whose getAnonymous is false leaves anonymous true, so isEmpty is true and
      // the dot is VISIBLE; a coach whose getAnonymous is true, or any non-coach, ends with GONE.
      if (anonymous) {
        isEmpty = true;
      } else {
        isEmpty = false;
      }
      if (isEmpty) {
        dotState = View.VISIBLE;
      } else {
        dotState = View.GONE;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // All three views are refreshed on each pass; the same default user icon is passed twice,
      // and a null avatar is passed on unchanged.
      ImageLoader.showImgUrl(this.imageView, avatar, R.mipmap.ic_user_default, R.mipmap.ic_user_default, 0.0F, true, null);
      this.statusDot.setVisibility(dotState);
      TextViewBindingAdapter.setText(this.nameText, userName);
    }
  }
}
