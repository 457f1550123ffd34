/*
 * Declares the binding type for a layout with a close icon and a title text tied to an
 * ApplicationViewModel. Every static factory resolves to
 * R.layout.fragment_search_body_fat_scale_2, with the overloads that lack a component passing
 * DataBindingUtil's default one. The subclass implements setViewModel, and getViewModel returns
 * whatever it stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewModelBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final TextView titleText;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  protected ApplicationViewModel mViewModel;

  /**
   * Assigns both views once; they are final, so a binding stays tied to the views it was built
   * with.
   */
  protected SimpleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }

  public static SimpleViewModelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SimpleViewModelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(ApplicationViewModel entity);

  public ApplicationViewModel getViewModel() {
    return this.mViewModel;
  }

  @Deprecated
  public static SimpleViewModelBinding bind(View view, Object component) {
    return (SimpleViewModelBinding)bind(component, view, R.layout.fragment_search_body_fat_scale_2);
  }

  @Deprecated
  public static SimpleViewModelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SimpleViewModelBinding)inflateInternal(inflater, R.layout.fragment_search_body_fat_scale_2, root, attachToRoot, component);
  }

  public static SimpleViewModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleViewModelBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return (SimpleViewModelBinding)inflateInternal(inflater, R.layout.fragment_search_body_fat_scale_2, null, false, component);
  }
}
