/*
 * Data-binding class for layout_step_body_normal. It holds three FunctionEntryView children and a
 * bindable StepBodyModel. A concrete subclass implements setViewModel to store the model and bind
 * it to the views. The static inflate and bind factories all go through ViewDataBinding with
 * R.layout.layout_step_body_normal. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;
import com.sysato.taurus.widget.FunctionEntryView;

public abstract class LayoutStepBodyNormalBinding extends ViewDataBinding {
  @NonNull
  public final FunctionEntryView firstEntry;

  @NonNull
  public final FunctionEntryView secondEntry;

  @NonNull
  public final FunctionEntryView thirdEntry;

  /**
   * Null until setViewModel is called, and getViewModel just returns it.
   */
  @Bindable
  protected StepBodyModel viewModel;

  /**
   * Stores the three entry views located in the inflated hierarchy. The remaining arguments are
   * passed straight to ViewDataBinding.
   */
  protected LayoutStepBodyNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionEntryView firstEntry, FunctionEntryView secondEntry, FunctionEntryView thirdEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.thirdEntry = thirdEntry;
  }

  /**
   * Abstract because the concrete binding decides how a new model updates the entries.
   */
  public abstract void setViewModel(@Nullable StepBodyModel viewModel);

  @Nullable
  public StepBodyModel getViewModel() {
    return viewModel;
  }

  /**
   * Attaches the inflated view to root when attachToRoot is true, matching LayoutInflater
   * behaviour.
   */
  @NonNull
  public static LayoutStepBodyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStepBodyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutStepBodyNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_step_body_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStepBodyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent with attachToRoot false, so the result is unattached and has no parent
   * layout params.
   */
  @Deprecated
  @NonNull
  public static LayoutStepBodyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutStepBodyNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_step_body_normal, null, false, component);
  }

  /**
   * Reuses an already inflated view of this layout rather than creating a new one.
   */
  public static LayoutStepBodyNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStepBodyNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStepBodyNormalBinding)ViewDataBinding.bind(component, view, R.layout.layout_step_body_normal);
  }
}
