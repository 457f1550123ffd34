/*
 * Abstract data binding for the activity_camera_take_container layout, exposing two panel views
 * and a ContentViewModel. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument supply the default binding component. A concrete subclass
 * implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPanelBinding extends ViewDataBinding {
  public final FirstPanelView firstPanel;

  public final CameraPreviewLayoutBinding secondPanel;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  protected ContentViewModel mViewModel;

  protected TwoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FirstPanelView firstPanel, CameraPreviewLayoutBinding secondPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }

  public abstract void setViewModel(ContentViewModel viewModel);

  public ContentViewModel getViewModel() {
    return mViewModel;
  }

  public static TwoPanelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TwoPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoPanelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; the cast relies on this layout
    // producing a TwoPanelBinding.
    return (TwoPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_take_container, root, attachToRoot, component);
  }

  @Deprecated
  public static TwoPanelBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (TwoPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_take_container, null, false, component);
  }

  public static TwoPanelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoPanelBinding bind(View view, Object component) {
    // The view must be the root of activity_camera_take_container for the cast to this type to
    // hold.
    return (TwoPanelBinding)ViewDataBinding.bind(component, view, R.layout.activity_camera_take_container);
  }
}
