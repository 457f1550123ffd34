/*
 * Declares the binding type for a plan list screen. It holds a title bar, a refreshable
 * RecyclerView, an empty-state layout with an action button, an error retry view and placeholder,
 * and a ViewPager with a MagicIndicator. It carries a PlanMineEntity and a PlanMineViewModel; a
 * subclass implements both setters, and the getters return the stored fields. Every static factory
 * resolves to R.layout.fragment_plan_collect, using the default component where none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sysato.taurus.ui.main.datasource.entity.PlanMineEntity;
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PlanMineBinding extends ViewDataBinding {
  public final ErrorRetryView errorRetryView;

  public final LinearLayout planMineNone;

  /**
   * Held for the subclass's setPlanMineEntity; null until that setter runs.
   */
  protected PlanMineEntity mPlanMineEntity;

  public final View placeholderView;

  public final RecyclerView recyclerView;

  public final TaurusRefreshLayout minePlanRefreshView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected PlanMineViewModel mViewModel;

  public final TaurusButton actionButton;

  public final TaurusTitleBar titleBar;

  public final ViewPager viewPager;

  public final MagicIndicator magicIndicator;

  /**
   * The views are assigned by parameter name, so a subclass must pass them in this parameter
   * order, which differs from the field order.
   */
  protected PlanMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryView errorRetryView, TaurusRefreshLayout minePlanRefreshView, RecyclerView recyclerView,
      LinearLayout planMineNone, View placeholderView, TaurusButton actionButton,
      TaurusTitleBar titleBar, ViewPager viewPager, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryView = errorRetryView;
    this.minePlanRefreshView = minePlanRefreshView;
    this.recyclerView = recyclerView;
    this.planMineNone = planMineNone;
    this.placeholderView = placeholderView;
    this.actionButton = actionButton;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  public static PlanMineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PlanMineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only sizes the new view; with true, the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setPlanMineEntity(PlanMineEntity entity);

  public abstract void setViewModel(PlanMineViewModel entity);

  public PlanMineEntity getPlanMineEntity() {
    return this.mPlanMineEntity;
  }

  public PlanMineViewModel getViewModel() {
    return this.mViewModel;
  }

  @Deprecated
  public static PlanMineBinding bind(View view, Object component) {
    // The cast holds only for a binding made from fragment_plan_collect.
    return (PlanMineBinding)bind(component, view, R.layout.fragment_plan_collect);
  }

  @Deprecated
  public static PlanMineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PlanMineBinding)inflateInternal(inflater, R.layout.fragment_plan_collect, root, attachToRoot, component);
  }

  public static PlanMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanMineBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false leave the root unattached, so the caller must add it to a container.
    return (PlanMineBinding)inflateInternal(inflater, R.layout.fragment_plan_collect, null, false, component);
  }
}
