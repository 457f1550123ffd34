/*
 * Abstract data-binding base for the item_group_class_started_view row layout. It exposes eight
 * views and a bindable TrainingTeamIndex item, whose setter a generated subclass implements. Its
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with that layout
 * id, using DataBindingUtil's default component unless another is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Binds a training team row: time, ivOverlap, name, value with unit, a timer and a divider, fed by a
 * TrainingTeamIndex.
 */
public abstract class TrainingTeamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageOverlapView ivOverlap;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TaurusTextView tvMember;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final View divider;

  /**
   * Holds the row's data for layout expressions; it is written by the subclass's setItem, read by
   * getItem, and null until an item is set.
   */
  @Bindable
  protected TrainingTeamIndex mItem;

  /**
   * Views arrive in the order the generated subclass extracts them from the mapped layout;
   * _localFieldCount is the number of observable fields it watches.
   */
  protected TrainingTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnText, ImageOverlapView ivOverlap, FrameLayout container, TextView tvLabel,
      TaurusTextView tvMember, TextView unitText, Chronometer timer, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
    this.ivOverlap = ivOverlap;
    this.container = container;
    this.tvLabel = tvLabel;
    this.tvMember = tvMember;
    this.unitText = unitText;
    this.timer = timer;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable TrainingTeamIndex item);

  @Nullable
  public TrainingTeamIndex getItem() {
    return mItem;
  }

  @NonNull
  public static TrainingTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the row, which is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrainingTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params declared on the row's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainingTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_group_class_started_view through the binding library, which creates the
    // matching binding for the new view.
    return ViewDataBinding.<TrainingTeamItemBinding>inflateInternal(inflater, R.layout.item_group_class_started_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrainingTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<TrainingTeamItemBinding>inflateInternal(inflater, R.layout.item_group_class_started_view, null, false, component);
  }

  public static TrainingTeamItemBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainingTeamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for a view already inflated from item_group_class_started_view; the cast
    // relies on that layout id.
    return (TrainingTeamItemBinding)bind(component, view, R.layout.item_group_class_started_view);
  }
}
