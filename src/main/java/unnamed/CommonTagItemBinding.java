/*
 * Data binding for the R.layout.view_barrage_item_ti_shi layout. It exposes five child views as
 * final fields and offers static factories that either inflate the layout or bind a view that
 * already exists. The short overloads fill in DataBindingUtil's default component and hand off to
 * the deprecated overloads, which do the work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCoachV;

  @NonNull
  public final LinearLayout llCommonTagLayout;

  @NonNull
  public final RelativeLayout tagBadge;

  @NonNull
  public final TextView tvInfo;

  protected CommonTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivCoachV, LinearLayout llCommonTagLayout,
      RelativeLayout tagBadge, TextView tvInfo) {
    // The superclass records the binding component, the root view and the number of observable
    // local fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCoachV = ivCoachV;
    this.llCommonTagLayout = llCommonTagLayout;
    this.tagBadge = tagBadge;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static CommonTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, because this delegates to the
    // deprecated overload that passes null and false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CommonTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CommonTagItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The result is cast to this abstract type because inflateInternal returns the binding that
    // data binding creates for this layout resource.
    return (CommonTagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_ti_shi, null, false, _bindingComponent);
  }

  @Deprecated
  public static CommonTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (CommonTagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_barrage_item_ti_shi, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static CommonTagItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from the same layout; the layout id tells ViewDataBinding
    // which binding to create for it.
    return (CommonTagItemBinding) (ViewDataBinding.bind(bindingComponent, view, R.layout.view_barrage_item_ti_shi));
  }
}
