/*
 * Binds the item_rhythm_course_item layout and keeps references to its views: two ConstraintLayout
 * containers, three Groups, text and label views, a Chronometer and two dividers. It also carries
 * one nullable HomeLatestWeek variable. Every inflate and bind overload ends at inflateInternal or
 * the superclass bind with that layout id. A subclass supplies the views to the constructor and
 * implements setHomeContent, while getHomeContent only reads the field.
 */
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

public abstract class HomeWeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageOverlapView ivOverlap;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerTop;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once, so showing
   * or hiding this group, groupPrepare or groupStarted changes several views together.
   */
  @NonNull
  public final Group groupNotStarted;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout frameBadge;

  @NonNull
  public final Group groupPrepare;

  @NonNull
  public final Group groupStarted;

  @NonNull
  public final LinearLayout llLabel1;

  @NonNull
  public final LinearLayout llLabel2;

  @NonNull
  public final Chronometer timerChronometer;

  @NonNull
  public final TextView textCalories;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TaurusTextView textNumber;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TaurusTextView textTotal;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvLiveStart;

  @NonNull
  public final TextView textWeekday;

  /**
   * Stays null until a subclass assigns it; this class never writes it.
   */
  protected HomeLatestWeek homeContent;

  /**
   * The views arrive as positional arguments in this exact order, and several share a type: many
   * TextViews, two TaurusTextViews, two FrameLayouts and two ConstraintLayouts. Swapping two of
   * them in a subclass call still compiles but wires the wrong view to a field.
   */
  protected HomeWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTop, ConstraintLayout containerBottom, FrameLayout flContent,
      Group groupNotStarted, Group groupPrepare, Group groupStarted, ImageOverlapView ivOverlap,
      LinearLayout llLabel1, LinearLayout llLabel2, FrameLayout frameBadge,
      TextView textTitle, TextView textSubtitle, TextView tvLabel, TextView textDuration,
      TextView textCalories, TextView textDate, TextView textWeekday, TaurusTextView textNumber,
      TextView tvLiveStart, TaurusTextView textTotal, TextView tvMember, Chronometer timerChronometer,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.groupNotStarted = groupNotStarted;
    this.groupPrepare = groupPrepare;
    this.groupStarted = groupStarted;
    this.ivOverlap = ivOverlap;
    this.flContent = flContent;
    this.frameBadge = frameBadge;
    this.llLabel1 = llLabel1;
    this.llLabel2 = llLabel2;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.tvLabel = tvLabel;
    this.textDuration = textDuration;
    this.textCalories = textCalories;
    this.textDate = textDate;
    this.textWeekday = textWeekday;
    this.textNumber = textNumber;
    this.tvLiveStart = tvLiveStart;
    this.textTotal = textTotal;
    this.tvMember = tvMember;
    this.timerChronometer = timerChronometer;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; passing attachToRoot true adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the caller attaches the
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeWeekBinding>inflateInternal(inflater, R.layout.item_rhythm_course_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeWeekBinding>inflateInternal(inflater, R.layout.item_rhythm_course_item, null, false, component);
  }

  public static HomeWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view using the same layout id as inflate, then
    // casts.
    return (HomeWeekBinding)bind(component, view, R.layout.item_rhythm_course_item);
  }

  @Nullable
  public HomeLatestWeek getHomeContent() {
    return homeContent;
  }

  /**
   * Abstract: the subclass must assign homeContent here for getHomeContent to return the new
   * value.
   */
  public abstract void setHomeContent(@Nullable HomeLatestWeek homeContent);
}
