/*
 * Data-binding class for the item_assessment_physical layout, exposing its three text views and
 * the BodySurvey.Record shown in them. Every inflate and bind helper ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. When no binding component is passed,
 * DataBindingUtil's default one is used. setItem is left to a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.BodySurvey;

public abstract class BodySurveyItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView valueText;

  public final TextView unitText;

  /**
   * Read by getItem, which returns null until a record is stored here.
   */
  protected BodySurvey.Record mItem;

  protected BodySurveyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  /**
   * getItem reads mItem, so an implementation has to keep the record there.
   */
  public abstract void setItem(@Nullable BodySurvey.Record item);

  @Nullable
  public BodySurvey.Record getItem() {
    return mItem;
  }

  @NonNull
  public static BodySurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BodySurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BodySurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout params are applied to the root
    // view.
    return ViewDataBinding.<BodySurveyItemBinding>inflateInternal(inflater, R.layout.item_assessment_physical, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BodySurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BodySurveyItemBinding>inflateInternal(inflater, R.layout.item_assessment_physical, root, attachToRoot, component);
  }

  public static BodySurveyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BodySurveyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BodySurveyItemBinding)bind(component, view, R.layout.item_assessment_physical);
  }
}
