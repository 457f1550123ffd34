/*
 * Abstract binding for the layout_course_summary_live_head_view layout. It exposes the layout's
 * lottie, icon, guideline and four text views as final fields and holds a SummaryHeadItemModel,
 * which a concrete subclass applies through setItemModel. Callers get an instance either by
 * inflating the layout or by binding a view that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which call ViewDataBinding to do the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public abstract class LayoutCourseSummaryLiveHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView lottieView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView subValueView;

  /**
   * Written by subclass implementations of setItemModel and returned by getItemModel; it is null
   * until a model is set.
   */
  protected SummaryHeadItemModel itemModel;

  /**
   * The view arguments arrive already cast by the concrete subclass from its bindings array, and
   * are stored as given.
   */
  protected LayoutCourseSummaryLiveHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView, ImageView iconView, Guideline guideline,
      TextView labelView, TextView valueView, TextView unitView, TextView subValueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.iconView = iconView;
    this.guideline = guideline;
    this.labelView = labelView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.subValueView = subValueView;
  }

  public abstract void setItemModel(@Nullable SummaryHeadItemModel itemModel);

  @Nullable
  public SummaryHeadItemModel getItemModel() {
    return itemModel;
  }

  @NonNull
  public static LayoutCourseSummaryLiveHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseSummaryLiveHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload goes to the two-argument form, so the layout is inflated without any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSummaryLiveHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_live_head_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSummaryLiveHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root gets no container layout params
    // and is attached nowhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_live_head_view, null, false, bindingComponent);
  }

  public static LayoutCourseSummaryLiveHeadViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSummaryLiveHeadViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets ViewDataBinding attach the binding that matches this layout to a
    // view inflated without data binding.
    return (LayoutCourseSummaryLiveHeadViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_course_summary_live_head_view);
  }
}
