/*
 * Abstract binding for the layout_course_summary_tab_dance layout, which shows calories, heart
 * rate, distance, duration and steps through SysatoNumberView fields, each beside its TextView
 * label, plus an icon and a divider. A SummaryPerformance is stored for a concrete subclass to
 * render when setSummaryPerformance is called. Instances come from inflating the layout or from
 * binding an inflated view. The non-deprecated entry points add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.SummaryPerformance;
import com.sysato.taurus_base.widget.SysatoNumberView;

public abstract class LayoutCourseSummaryTabDanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SysatoNumberView caloriesView;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final SysatoNumberView heartRateView;

  @NonNull
  public final TextView heartRateLabel;

  /**
   * A pace label is kept, but no matching number view is held here.
   */
  @NonNull
  public final TextView paceLabel;

  @NonNull
  public final SysatoNumberView distanceView;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final SysatoNumberView durationView;

  @NonNull
  public final TextView durationLabel;

  /**
   * The speed and cadence labels likewise have no number view of their own among these fields.
   */
  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView cadenceLabel;

  @NonNull
  public final SysatoNumberView stepsView;

  @NonNull
  public final View dividerView;

  /**
   * Set by the subclass's setSummaryPerformance, and null before the first call;
   * getSummaryPerformance only reads it back.
   */
  protected SummaryPerformance summaryPerformance;

  /**
   * Fourteen views are passed in the same order as the fields, and the subclass constructor
   * supplies them from its mapped bindings.
   */
  protected LayoutCourseSummaryTabDanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, SysatoNumberView caloriesView, TextView caloriesLabel,
      SysatoNumberView heartRateView, TextView heartRateLabel, TextView paceLabel,
      SysatoNumberView distanceView, TextView distanceLabel, SysatoNumberView durationView,
      TextView durationLabel, TextView speedLabel, TextView cadenceLabel,
      SysatoNumberView stepsView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.caloriesView = caloriesView;
    this.caloriesLabel = caloriesLabel;
    this.heartRateView = heartRateView;
    this.heartRateLabel = heartRateLabel;
    this.paceLabel = paceLabel;
    this.distanceView = distanceView;
    this.distanceLabel = distanceLabel;
    this.durationView = durationView;
    this.durationLabel = durationLabel;
    this.speedLabel = speedLabel;
    this.cadenceLabel = cadenceLabel;
    this.stepsView = stepsView;
    this.dividerView = dividerView;
  }

  public abstract void setSummaryPerformance(@Nullable SummaryPerformance summaryPerformance);

  @Nullable
  public SummaryPerformance getSummaryPerformance() {
    return summaryPerformance;
  }

  @NonNull
  public static LayoutCourseSummaryTabDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the same attachToRoot rules as the four-argument
    // overload apply.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseSummaryTabDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This path ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSummaryTabDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_tab_dance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSummaryTabDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because no container is given, the caller is responsible for adding the returned root view
    // to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_tab_dance, null, false, bindingComponent);
  }

  public static LayoutCourseSummaryTabDanceBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the deprecated two-argument bind.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSummaryTabDanceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to create for the given view, and the
    // result is cast to this type.
    return (LayoutCourseSummaryTabDanceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_course_summary_tab_dance);
  }
}
