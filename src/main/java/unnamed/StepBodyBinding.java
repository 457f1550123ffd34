/*
 * Abstract binding for the layout_step_body_fat layout that exposes twenty of its views, two entry
 * views, three constraint layouts, four number views, a linear layout, nine TextViews and a
 * TaurusTextView, as final fields, and holds a StepBodyModel set by subclasses through
 * setViewModel. The overloads without a component argument supply DataBindingUtil's default
 * component and end in the deprecated forms, which inflate or bind with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class StepBodyBinding extends ViewDataBinding {
  public final FunctionEntryView firstEntry;

  public final FunctionEntryView secondEntry;

  public final ConstraintLayout leftLayout;

  public final ConstraintLayout centerLayout;

  public final ConstraintLayout rightLayout;

  public final SysatoNumberView firstNumber;

  public final SysatoNumberView secondNumber;

  public final SysatoNumberView thirdNumber;

  public final SysatoNumberView fourthNumber;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView noteText;

  public final TextView actionText;

  public final TaurusTextView nameText;

  public final TextView priceText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView tvManual;

  /**
   * Null until a subclass assigns it; getViewModel returns the field as stored.
   */
  protected StepBodyModel mViewModel;

  /**
   * Callers must pass the twenty views in this exact order, since the parameter types repeat and
   * would not catch a swap between, say, titleText and subtitleText.
   */
  protected StepBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionEntryView firstEntry, FunctionEntryView secondEntry, ConstraintLayout leftLayout,
      ConstraintLayout centerLayout, ConstraintLayout rightLayout, SysatoNumberView firstNumber,
      SysatoNumberView secondNumber, SysatoNumberView thirdNumber, SysatoNumberView fourthNumber,
      LinearLayout container, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView noteText, TextView actionText, TaurusTextView nameText,
      TextView priceText, TextView timeText, TextView statusText, TextView tvManual) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.firstNumber = firstNumber;
    this.secondNumber = secondNumber;
    this.thirdNumber = thirdNumber;
    this.fourthNumber = fourthNumber;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.tvManual = tvManual;
  }

  public abstract void setViewModel(StepBodyModel viewModel);

  public StepBodyModel getViewModel() {
    return mViewModel;
  }

  public static StepBodyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the two-argument form, which inflates with no parent and does not attach.
   */
  public static StepBodyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepBodyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters.
    return ViewDataBinding.<StepBodyBinding>inflateInternal(inflater, R.layout.layout_step_body_fat, root, attachToRoot, component);
  }

  @Deprecated
  public static StepBodyBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<StepBodyBinding>inflateInternal(inflater, R.layout.layout_step_body_fat, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static StepBodyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepBodyBinding bind(View view, Object component) {
    // The cast holds only if the binding created for this layout id is a StepBodyBinding.
    return (StepBodyBinding)bind(component, view, R.layout.layout_step_body_fat);
  }
}
