/*
 * Data-binding base class for the fragment_train_total_statistic layout. It holds final references
 * to that layout's views, two bindable variables (totalRecord and viewModel), and static factories
 * that inflate or bind the layout. Subclasses implement the two setters, which are expected to
 * store into the protected fields that the getters return. The factories without a component
 * argument forward to the deprecated overloads, passing DataBindingUtil.getDefaultComponent().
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

import com.sysato.taurus.entity.RecordTotalData;
import com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.NoneScrollRecycleView;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentTrainTotalStatisticBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from what the subclass passes in, so a
   * wrong argument order binds the wrong view without any error.
   */
  public final ConstraintLayout rootLayout;

  public final NoneScrollRecycleView rvRecordSubjects;

  public final PieChart pcInteract;

  public final LinearLayout pieLegendLayout;

  public final NoneScrollRecycleView rvRecordCoachContact;

  public final LinearLayout summaryLayout;

  public final TextView titleText;

  public final TextView dateText;

  public final SysatoNumberView durationValue;

  public final SysatoNumberView caloriesValue;

  public final SysatoNumberView countValue;

  public final TextView stepsLabel;

  public final SysatoNumberView tvSumTrainHour;

  public final TextView tvSumTrainHourUnit;

  public final SysatoNumberView tvSumTrainTime;

  public final TextView tvSumTrainTimeUnit;

  public final SysatoNumberView tvTotalCalories;

  public final TextView tvPlusSign;

  public final TextView tvCalorieUnit;

  public final TextView timeLabel;

  public final TextView sessionLabel;

  public final TextView unitLabel;

  /**
   * Null until setTotalRecord stores a value; getTotalRecord only reads this field.
   */
  protected RecordTotalData totalRecord;

  /**
   * Same contract as totalRecord: written by the subclass setter and read by getViewModel.
   */
  protected RecordTrainStatisticViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The remaining
   * arguments must arrive in exactly the order of the fields they fill.
   */
  protected FragmentTrainTotalStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, NoneScrollRecycleView rvRecordSubjects, PieChart pcInteract,
      LinearLayout pieLegendLayout, NoneScrollRecycleView rvRecordCoachContact, LinearLayout summaryLayout,
      TextView titleText, TextView dateText, SysatoNumberView durationValue,
      SysatoNumberView caloriesValue, SysatoNumberView countValue, TextView stepsLabel,
      SysatoNumberView tvSumTrainHour, TextView tvSumTrainHourUnit, SysatoNumberView tvSumTrainTime,
      TextView tvSumTrainTimeUnit, SysatoNumberView tvTotalCalories, TextView tvPlusSign,
      TextView tvCalorieUnit, TextView timeLabel, TextView sessionLabel, TextView unitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvRecordSubjects = rvRecordSubjects;
    this.pcInteract = pcInteract;
    this.pieLegendLayout = pieLegendLayout;
    this.rvRecordCoachContact = rvRecordCoachContact;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.durationValue = durationValue;
    this.caloriesValue = caloriesValue;
    this.countValue = countValue;
    this.stepsLabel = stepsLabel;
    this.tvSumTrainHour = tvSumTrainHour;
    this.tvSumTrainHourUnit = tvSumTrainHourUnit;
    this.tvSumTrainTime = tvSumTrainTime;
    this.tvSumTrainTimeUnit = tvSumTrainTimeUnit;
    this.tvTotalCalories = tvTotalCalories;
    this.tvPlusSign = tvPlusSign;
    this.tvCalorieUnit = tvCalorieUnit;
    this.timeLabel = timeLabel;
    this.sessionLabel = sessionLabel;
    this.unitLabel = unitLabel;
  }

  /**
   * Left to the subclass, so whether setting a record triggers a rebind depends on that
   * implementation.
   */
  public abstract void setTotalRecord(RecordTotalData totalRecord);

  public RecordTotalData getTotalRecord() {
    return this.totalRecord;
  }

  public abstract void setViewModel(RecordTrainStatisticViewModel viewModel);

  public RecordTrainStatisticViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether the
   * inflated view is added to root.
   */
  public static FragmentTrainTotalStatisticBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainTotalStatisticBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it. The return type
    // is inferred from this method's declared type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_total_statistic, root, attachToRoot, bindingComponent);
  }

  public static FragmentTrainTotalStatisticBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainTotalStatisticBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null root and attachToRoot false, the view is created detached and has no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_train_total_statistic, null, false, bindingComponent);
  }

  public static FragmentTrainTotalStatisticBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainTotalStatisticBinding bind(View view, Object bindingComponent) {
    // The cast assumes view is the root of a fragment_train_total_statistic layout.
    // ViewDataBinding.bind looks up the binding for that layout id.
    return (FragmentTrainTotalStatisticBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_train_total_statistic);
  }
}
