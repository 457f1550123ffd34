package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus.ui.main.widget.PlanCourseCircleView;

/**
 * Binding for the plan_detail layout, holding its course circle view and view model.
 */
public abstract class PlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final PlanCourseCircleView courseCircleView;

  /**
   * Bindable field read by the generated binding; set it only through setViewModel so the views
   * update.
   */
  @Bindable
  protected PlanDetailViewModel mViewModel;

  protected PlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlanCourseCircleView courseCircleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCircleView = courseCircleView;
  }

  /**
   * Generated subclasses store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlanDetailViewModel viewModel);

  @Nullable
  public PlanDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil has set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanDetailBinding>inflateInternal(inflater, R.layout.plan_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static PlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root layout params are not applied.
    return ViewDataBinding.<PlanDetailBinding>inflateInternal(inflater, R.layout.plan_detail, null, false, component);
  }

  public static PlanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static PlanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from plan_detail.
    return (PlanDetailBinding)bind(component, view, R.layout.plan_detail);
  }
}
