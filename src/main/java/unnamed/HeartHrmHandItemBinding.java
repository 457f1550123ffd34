/*
 * Abstract binding base for the dialog_fragment_hrm_hand_tips layout. It exposes the title text
 * view and holds a HeartHRMHandBean item whose setter is left to a subclass. The static inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate or bind that layout through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean;

public abstract class HeartHrmHandItemBinding extends ViewDataBinding {
  public final TextView title;

  protected HeartHRMHandBean item;

  protected HeartHrmHandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Subclasses store the item in the protected field and schedule a rebind; getItem returns that
   * field.
   */
  public abstract void setItem(HeartHRMHandBean item);

  public HeartHRMHandBean getItem() {
    return item;
  }

  public static HeartHrmHandItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartHrmHandItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the root is used only for layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<HeartHrmHandItemBinding>inflateInternal(inflater, R.layout.dialog_fragment_hrm_hand_tips, root, attachToRoot, component);
  }

  public static HeartHrmHandItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartHrmHandItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated view is not attached to anything.
    return ViewDataBinding.<HeartHrmHandItemBinding>inflateInternal(inflater, R.layout.dialog_fragment_hrm_hand_tips, null, false, component);
  }

  public static HeartHrmHandItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartHrmHandItemBinding bind(View view, Object component) {
    // Binds an already inflated view and casts the result to this type, so the view must come from
    // the same layout.
    return (HeartHrmHandItemBinding)bind(component, view, R.layout.dialog_fragment_hrm_hand_tips);
  }
}
