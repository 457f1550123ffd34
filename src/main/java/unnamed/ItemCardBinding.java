/*
 * Binds the item_card layout to a cover image, a separator view and a subtitle text view, plus a
 * bindable CourseItemModel. setItemModel is left abstract for a subclass, while getItemModel reads
 * the mModel field directly. Static bind and inflate overloads fill in the default binding
 * component when none is given and delegate to ViewDataBinding for R.layout.item_card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View separator;

  @NonNull
  public final TaurusTextView subTitle;

  @Bindable
  protected CourseItemModel mModel;

  /**
   * Parameters arrive as cover, subTitle, separator, which differs from the field declaration
   * order; assignments go by name, so callers must follow this parameter order.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TaurusTextView subTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.separator = separator;
    this.subTitle = subTitle;
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemModel(@Nullable CourseItemModel model);

  @Nullable
  public CourseItemModel getItemModel() {
    return mModel;
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardBinding) ViewDataBinding.bind(component, view, R.layout.item_card);
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, leaving the caller to add the inflated root.
    return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_card, null, false, component);
  }
}
