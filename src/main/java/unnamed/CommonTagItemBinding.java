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

/**
 * Abstract: the static methods return results cast to this type, with the views exposed as final
 * fields.
 */
public abstract class CommonTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  protected CommonTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, LinearLayout containerLayout,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * The short overloads pass the default component from androidx.databinding.e. This form uses no
   * parent and does not attach.
   */
  @NonNull
  public static CommonTagItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    // 2131559311 is repeated in this method and the two below. All three must stay identical.
    return (CommonTagItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559311, null, false, _bindingComponent);
  }

  @Deprecated
  public static CommonTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (CommonTagItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559311, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static CommonTagItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CommonTagItemBinding) (ViewDataBinding.bind(bindingComponent, view, 2131559311));
  }
}
