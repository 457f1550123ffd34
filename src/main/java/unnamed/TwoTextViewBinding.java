/*
 * Data-binding base for the two_text_view layout, holding its primary and secondary TextViews.
 * Factories without a component argument use DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.two_text_view. The layout declares no variables, so there is no setter here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  protected TwoTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public static TwoTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TwoTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TwoTextViewBinding>inflateInternal(inflater, R.layout.two_text_view, root, attachToRoot, component);
  }

  @Deprecated
  public static TwoTextViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the root gets no parent layout params.
    return ViewDataBinding.<TwoTextViewBinding>inflateInternal(inflater, R.layout.two_text_view, null, false, component);
  }

  public static TwoTextViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * Use the <code>DataBindingComponent</code> class instead.
   */
  @Deprecated
  public static TwoTextViewBinding bind(View view, Object component) {
    // The cast assumes the view came from two_text_view.
    return (TwoTextViewBinding)ViewDataBinding.bind(component, view, R.layout.two_text_view);
  }
}
