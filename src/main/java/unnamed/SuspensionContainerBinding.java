/*
 * Abstract binding for the test_suspension_container layout, exposing its FrameLayout and
 * ImageView as final fields set once by the constructor. The three undeprecated factories pass
 * DataBindingUtil's default component to the deprecated overloads, which do the inflating or
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.virgo.R;

public abstract class SuspensionContainerBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final ImageView image;

  protected SuspensionContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }

  public static SuspensionContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SuspensionContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SuspensionContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuspensionContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal creates the concrete subclass; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<SuspensionContainerBinding>inflateInternal(inflater, R.layout.test_suspension_container, root, attachToRoot, component);
  }

  @Deprecated
  public static SuspensionContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view.
    return ViewDataBinding.<SuspensionContainerBinding>inflateInternal(inflater, R.layout.test_suspension_container, null, false, component);
  }

  @Deprecated
  public static SuspensionContainerBinding bind(View view, Object component) {
    // The view must come from this layout for the cast to hold.
    return (SuspensionContainerBinding) ViewDataBinding.bind(component, view, R.layout.test_suspension_container);
  }
}
