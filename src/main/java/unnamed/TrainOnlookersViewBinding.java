/*
 * Data-binding class for the onlookers layout, holding typed references to its five views. Its
 * static bind and inflate factories all end in ViewDataBinding calls with that one layout
 * resource. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads that take an explicit one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainOnlookersViewBinding extends ViewDataBinding {
  public final FrameLayout emptyFrame;

  public final TextView countView;

  public final FrameLayout onlookersFrame;

  public final LinearLayout onlookersList;

  public final TextView titleView;

  /**
   * The parameter order (empty frame, list, frame, count, title) differs from the field order, so
   * subclasses must pass the views in parameter order.
   */
  protected TrainOnlookersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyFrame, LinearLayout onlookersList, FrameLayout onlookersFrame,
      TextView countView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFrame = emptyFrame;
    this.countView = countView;
    this.onlookersFrame = onlookersFrame;
    this.onlookersList = onlookersList;
    this.titleView = titleView;
  }

  public static TrainOnlookersViewBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainOnlookersViewBinding bind(View root, Object component) {
    // Binds an already inflated root view of this layout, casting the generic binding to this
    // type.
    return (TrainOnlookersViewBinding)ViewDataBinding.bind(component, root, com.sysato.virgo.R.layout.train_onlookers_view);
  }

  @Deprecated
  public static TrainOnlookersViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (TrainOnlookersViewBinding)ViewDataBinding.inflateInternal(inflater, com.sysato.virgo.R.layout.train_onlookers_view, root, attachToRoot, component);
  }

  public static TrainOnlookersViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, following LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TrainOnlookersViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the component overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainOnlookersViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (TrainOnlookersViewBinding)ViewDataBinding.inflateInternal(inflater, com.sysato.virgo.R.layout.train_onlookers_view, null, false, component);
  }
}
