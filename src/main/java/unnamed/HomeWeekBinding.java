package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Binding for the home weekly-summary card. It exposes every view that has an id, plus a
 * HomeLatestWeek variable that generated subclasses bind.
 */
public abstract class HomeWeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageOverlapView avatarOverlap;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final Group dataGroup;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout frameBadge;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final Chronometer timerChronometer;

  @NonNull
  public final TextView textCalories;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TaurusTextView textNumber;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TaurusTextView textTotal;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textWeekday;

  protected HomeLatestWeek homeContent;

  /**
   * Arguments are matched by position, not by name. The parameter order here differs from the
   * field declaration order, so reordering them silently swaps views of the same type.
   */
  protected HomeWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTop, ConstraintLayout containerBottom, FrameLayout flContent,
      Group dataGroup, Group emptyGroup, Group groupHeader, ImageOverlapView overlapView,
      LinearLayout layoutLeft, LinearLayout layoutRight, FrameLayout frameBadge,
      TextView textTitle, TextView textSubtitle, TextView textDistance, TextView textDuration,
      TextView textCalories, TextView textDate, TextView textWeekday, TaurusTextView textNumber,
      TextView textUnit, TaurusTextView textTotal, TextView textLabel, Chronometer timerChronometer,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.dataGroup = dataGroup;
    // The parameter emptyGroup fills the field groupEmpty; callers read this view as groupEmpty.
    this.groupEmpty = emptyGroup;
    this.groupHeader = groupHeader;
    // The parameter overlapView fills the field avatarOverlap.
    this.avatarOverlap = overlapView;
    this.flContent = flContent;
    this.frameBadge = frameBadge;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDistance = textDistance;
    this.textDuration = textDuration;
    this.textCalories = textCalories;
    this.textDate = textDate;
    this.textWeekday = textWeekday;
    this.textNumber = textNumber;
    this.textUnit = textUnit;
    this.textTotal = textTotal;
    this.textLabel = textLabel;
    this.timerChronometer = timerChronometer;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload must share this layout id, or bind will not recognise views
    // produced by inflate.
    return ViewDataBinding.<HomeWeekBinding>inflateInternal(inflater, 2131558967, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWeekBinding>inflateInternal(inflater, 2131558967, null, false, component);
  }

  /**
   * The view must be the root of the layout inflated above.
   */
  public static HomeWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeWeekBinding)bind(component, view, 2131558967);
  }

  @Nullable
  public HomeLatestWeek getHomeContent() {
    return homeContent;
  }

  /**
   * Subclasses decide how a new value is applied to the views. Null is accepted and normally shows
   * the empty state.
   */
  public abstract void setHomeContent(@Nullable HomeLatestWeek homeContent);
}
