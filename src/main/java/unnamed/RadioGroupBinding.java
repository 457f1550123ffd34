/*
 * Abstract binding for the activity_plan_participator_list layout that exposes its radio group,
 * frame, image and two text views as final fields and holds a PlanPracticeViewModel, which
 * subclasses set through setViewModel. Every inflate and bind overload without a component
 * argument supplies DataBindingUtil's default component and ends in the deprecated form, which
 * inflates or binds with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CompatibleRadioGroup;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final CompatibleRadioGroup radioGroup;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  protected PlanPracticeViewModel mViewModel;

  /**
   * The view arguments are stored in the order given; _localFieldCount goes to ViewDataBinding,
   * which tracks that many observable fields.
   */
  protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatibleRadioGroup radioGroup, FrameLayout frameLayout, ImageView imageView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(PlanPracticeViewModel viewModel);

  public PlanPracticeViewModel getViewModel() {
    return mViewModel;
  }

  public static RadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the two-argument form, which inflates with no parent and does not attach.
   */
  public static RadioGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RadioGroupBinding>inflateInternal(inflater, R.layout.activity_plan_participator_list, root, attachToRoot, component);
  }

  @Deprecated
  public static RadioGroupBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RadioGroupBinding>inflateInternal(inflater, R.layout.activity_plan_participator_list, null, false, component);
  }

  public static RadioGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioGroupBinding bind(View view, Object component) {
    // The cast holds only if the binding created for this layout id is a RadioGroupBinding.
    return (RadioGroupBinding)bind(component, view, R.layout.activity_plan_participator_list);
  }
}
