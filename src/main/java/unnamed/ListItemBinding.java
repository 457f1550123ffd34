/*
 * Holds typed references to five views of the item_user_follow layout and a bindable
 * FollowItemViewModel. The no-component inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. setViewModel is abstract, so whatever these factories return is a
 * subclass that implements it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView timeText;

  /**
   * Protected so the implementing subclass can write it; getViewModel returns it unchanged, and it
   * is null until something assigns it.
   */
  @Bindable
  protected FollowItemViewModel viewModel;

  /**
   * Views come in declaration order. nameText, detailText and timeText are all TextViews, so
   * swapping them compiles but wires the wrong fields.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatarView, LinearLayout contentLayout, TextView detailText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable FollowItemViewModel viewModel);

  @Nullable
  public FollowItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the inflater take layout parameters from that
    // parent while leaving the adding of the view to the caller.
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.item_user_follow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view comes back detached.
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.item_user_follow, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBinding)bind(component, view, R.layout.item_user_follow);
  }
}
