/*
 * Exposes the views of the course-summary medal layout as final fields and keeps the
 * MedalInfoItemModel that is bound to them. The constructor receives each view already looked up
 * by a subclass and stores it. setItemModel is abstract, so that subclass decides how the model
 * reaches the views. Every static inflate and bind variant ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.layout_course_summary_medal. The variants without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.MedalInfoItemModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class LayoutCourseSummaryMedalBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout footerLayout;

  @NonNull
  public final com.sysato.taurus_common.widget.TaurusTextView descriptionText;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final View rootView;

  @Bindable
  protected MedalInfoItemModel itemModel;

  /**
   * The fields are assigned only here, so each view reference stays fixed for the life of the
   * binding. _localFieldCount goes straight to the superclass.
   */
  protected LayoutCourseSummaryMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View rootView, @NonNull ImageView iconView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TaurusTextView descriptionText, @NonNull TextView valueText, @NonNull TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  public abstract void setItemModel(@Nullable MedalInfoItemModel itemModel);

  @Nullable
  public MedalInfoItemModel getItemModel() {
    return itemModel;
  }

  @NonNull
  public static LayoutCourseSummaryMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseSummaryMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSummaryMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_medal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCourseSummaryMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout is inflated on its own, not attached to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_medal, null, false, component);
  }

  public static LayoutCourseSummaryMedalBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseSummaryMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the medal layout, since the binding is resolved
    // for that layout id.
    return (LayoutCourseSummaryMedalBinding)bind(component, view, R.layout.layout_course_summary_medal);
  }
}
