/*
 * Abstract binding for the heart-rate interval item layout that holds one HeartRateRange as its
 * item. Every inflate overload ends in inflateInternal with item_heart_rate_interval_info. Both
 * bind overloads attach this binding to a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component, and the subclass supplies setItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.HeartRateChart;

public abstract class HeartRateRangeItemBinding extends ViewDataBinding {
  /**
   * Returned as-is by getItem; this class never assigns it.
   */
  protected HeartRateChart.HeartRateRange mItem;

  protected HeartRateRangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable HeartRateChart.HeartRateRange item);

  @Nullable
  public HeartRateChart.HeartRateRange getItem() {
    return mItem;
  }

  public static HeartRateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, keeping the caller's root
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartRateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeartRateRangeItemBinding>inflateInternal(inflater, R.layout.item_heart_rate_interval_info, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is inflated unattached, passing null and false.
   */
  public static HeartRateRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartRateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeartRateRangeItemBinding>inflateInternal(inflater, R.layout.item_heart_rate_interval_info, null, false, component);
  }

  public static HeartRateRangeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartRateRangeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (HeartRateRangeItemBinding)bind(component, view, R.layout.item_heart_rate_interval_info);
  }
}
