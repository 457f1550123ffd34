/*
 * Abstract data binding for the common_card_swipe_more layout that exposes its image and text
 * views as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class CommonCardSwipeMoreBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView text;

  /**
   * Subclasses pass in the child views they have already located, and _localFieldCount goes to the
   * superclass unchanged.
   */
  protected CommonCardSwipeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public static CommonCardSwipeMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCardSwipeMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false gives a detached root view, which the caller must add
    // to a hierarchy itself.
    return (CommonCardSwipeMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_card_swipe_more, null, false, component);
  }

  @Deprecated
  public static CommonCardSwipeMoreBinding bind(View view, Object component) {
    // Binds a view that is already inflated instead of inflating a new one, so the cast fails
    // unless that view came from common_card_swipe_more.
    return (CommonCardSwipeMoreBinding)ViewDataBinding.bind(component, view, R.layout.common_card_swipe_more);
  }

  public static CommonCardSwipeMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonCardSwipeMoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCardSwipeMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommonCardSwipeMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_card_swipe_more, root, attachToRoot, component);
  }
}
