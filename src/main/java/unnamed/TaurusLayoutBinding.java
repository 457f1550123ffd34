/*
 * Declares an abstract data-binding class for the card_diary_finish_plan layout, exposing five
 * views as public fields set by its constructor. The static inflate and bind overloads delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Where the caller gives no component,
 * they supply DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class TaurusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llWorkoutInfo;

  @NonNull
  public final TaurusTextView tvPlanName;

  @NonNull
  public final TaurusTextView tvPlanInfo;

  @NonNull
  public final TextView tvCourseProgress;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments must come in the order of the fields they fill.
   */
  protected TaurusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llWorkoutInfo, TaurusTextView tvPlanName,
      TaurusTextView tvPlanInfo, TextView tvCourseProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llWorkoutInfo = llWorkoutInfo;
    this.tvPlanName = tvPlanName;
    this.tvPlanInfo = tvPlanInfo;
    this.tvCourseProgress = tvCourseProgress;
  }

  @NonNull
  public static TaurusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with no root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaurusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaurusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the overload below, always with card_diary_finish_plan
    // as the layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_diary_finish_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaurusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_diary_finish_plan, null, false, component);
  }

  public static TaurusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaurusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast means a binding of another type for this view would throw
    // ClassCastException.
    return (TaurusLayoutBinding) ViewDataBinding.bind(component, view, R.layout.card_diary_finish_plan);
  }
}
