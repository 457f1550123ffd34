/*
 * Binds the plan practice layout, exposing its views as final fields and holding a PlanMineEntity
 * and a PlanMineViewModel whose setters concrete subclasses implement. Instances come from the
 * static inflate overloads or from bind on an existing view. Each overload resolves through
 * ViewDataBinding with R.layout.fragment_plan_practice and uses the default binding component
 * unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.entity.PlanMineEntity;
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class FragmentPlanPracticeBinding extends ViewDataBinding {
  public final ErrorRetryView errorRetryView;

  public final View emptyView;

  public final LinearLayout linearLayout;

  public final TaurusRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TaurusButton actionButton;

  protected PlanMineEntity mPlanMineEntity;

  protected PlanMineViewModel mViewModel;

  /**
   * Views arrive in parameter order, which differs from the field declaration order, so callers
   * must follow the parameters and not the field list.
   */
  protected FragmentPlanPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryView errorRetryView, TaurusRefreshLayout refreshLayout, RecyclerView recyclerView,
      LinearLayout linearLayout, View emptyView, TaurusButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryView = errorRetryView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.emptyView = emptyView;
    this.actionButton = actionButton;
  }

  public abstract void setPlanMineEntity(PlanMineEntity planMineEntity);

  public PlanMineEntity getPlanMineEntity() {
    // Null until a subclass stores an entity.
    return mPlanMineEntity;
  }

  public abstract void setViewModel(PlanMineViewModel viewModel);

  public PlanMineViewModel getViewModel() {
    // Null until a subclass stores the model.
    return mViewModel;
  }

  public static FragmentPlanPracticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlanPracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanPracticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentPlanPracticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_practice, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPlanPracticeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent and no attach, leaving the caller to add the root view.
    return (FragmentPlanPracticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_practice, null, false, component);
  }

  public static FragmentPlanPracticeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanPracticeBinding bind(View view, Object component) {
    // Reuses an already inflated fragment_plan_practice view rather than inflating one; the cast
    // fails if the layout maps to another binding class.
    return (FragmentPlanPracticeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_plan_practice);
  }
}
