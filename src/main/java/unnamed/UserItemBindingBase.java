/*
 * Base binding for the search-user list item layout. It holds the avatar, name and badge views
 * plus a bindable SearchUserInfo that subclasses set through setUserInfo. Static factories inflate
 * item_search_user or bind an existing view. The short overloads pass DataBindingUtil's default
 * component to the overloads that take a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.SearchUserInfo;

public abstract class UserItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeView;

  @Bindable
  protected SearchUserInfo userInfo;

  protected UserItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, TextView nameText, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.badgeView = badgeView;
  }

  public abstract void setUserInfo(@Nullable SearchUserInfo userInfo);

  @Nullable
  public SearchUserInfo getUserInfo() {
    // Returns null until a value has been stored in userInfo.
    return userInfo;
  }

  @NonNull
  public static UserItemBindingBase inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on item_search_user's concrete binding extending this class. root may be
    // null when attachToRoot is false.
    return (UserItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item is returned unattached and the caller adds it itself.
    return (UserItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_user, null, false, component);
  }

  public static UserItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view must already contain item_search_user's hierarchy. The layout id selects the
    // binding that is created.
    return (UserItemBindingBase)ViewDataBinding.bind(component, view, R.layout.item_search_user);
  }
}
