/*
 * An abstract data binding for the record_item_statistic layout that holds final references to its
 * text fields, lists, pie chart, number views and containers. It also holds two bindable
 * variables, a graph entity and a view model, in protected fields. Subclasses supply the abstract
 * setters for these; the getters here just return the stored fields. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.record.RecordGraphContainer;
import com.sysato.taurus.ui.record.RecordGraphEntity;
import com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.NoneScrollRecycleView;
import com.github.mikephil.charting.charts.PieChart;

public abstract class RecordTrainStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final NoneScrollRecycleView workoutList;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final NoneScrollRecycleView detailList;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RecordGraphContainer recordRecyclerViewTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SysatoNumberView valueView1;

  @NonNull
  public final SysatoNumberView valueView2;

  @NonNull
  public final SysatoNumberView valueView3;

  @NonNull
  public final SysatoNumberView valueView4;

  /**
   * Protected so a subclass setter can assign it. It stays null until setRecordGraphEntity is
   * called.
   */
  protected RecordGraphEntity recordGraphEntity;

  /**
   * Like recordGraphEntity, this is null until a subclass setter assigns it. Its getter does not
   * check for null.
   */
  protected RecordTrainStatisticViewModel viewModel;

  /**
   * Each view argument is stored unchanged in its final field. The local field count is passed up
   * to ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected RecordTrainStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationText, TextView caloriesText, TextView distanceText, TextView countText,
      NoneScrollRecycleView workoutList, PieChart pieChart, LinearLayout legendLayout,
      NoneScrollRecycleView detailList, LinearLayout detailLayout, TextView emptyText,
      ConstraintLayout contentLayout, LinearLayout summaryLayout,
      RecordGraphContainer recordRecyclerViewTime, NestedScrollView scrollView, View divider,
      RelativeLayout headerLayout, LinearLayout footerLayout, SysatoNumberView valueView1,
      SysatoNumberView valueView2, SysatoNumberView valueView3, SysatoNumberView valueView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.caloriesText = caloriesText;
    this.distanceText = distanceText;
    this.countText = countText;
    this.workoutList = workoutList;
    this.pieChart = pieChart;
    this.legendLayout = legendLayout;
    this.detailList = detailList;
    this.detailLayout = detailLayout;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.recordRecyclerViewTime = recordRecyclerViewTime;
    this.scrollView = scrollView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.valueView4 = valueView4;
  }

  /**
   * Abstract because a subclass decides how a new entity marks bindings dirty and whether it
   * schedules a rebind.
   */
  public abstract void setRecordGraphEntity(@Nullable RecordGraphEntity recordGraphEntity);

  @Nullable
  public RecordGraphEntity getRecordGraphEntity() {
    return this.recordGraphEntity;
  }

  /**
   * The implementing subclass is responsible for storing the model in the protected field, so that
   * getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable RecordTrainStatisticViewModel viewModel);

  @Nullable
  public RecordTrainStatisticViewModel getViewModel() {
    return this.viewModel;
  }

  @NonNull
  public static RecordTrainStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters from a container are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordTrainStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordTrainStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding class generated for record_item_statistic extends this
    // type.
    return (RecordTrainStatisticBinding)ViewDataBinding.inflateInternal(inflater, R.layout.record_item_statistic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordTrainStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither attached nor given a parent; the caller must add the returned root to a container.
    return (RecordTrainStatisticBinding)ViewDataBinding.inflateInternal(inflater, R.layout.record_item_statistic, null, false, component);
  }

  public static RecordTrainStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordTrainStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated record_item_statistic layout for the cast
    // to this type to hold.
    return (RecordTrainStatisticBinding)ViewDataBinding.bind(component, view, R.layout.record_item_statistic);
  }
}
