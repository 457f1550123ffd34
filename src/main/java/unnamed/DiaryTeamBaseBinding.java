/*
 * Abstract data-binding class for the card_diary_team_multiplayer layout, holding that layout's
 * views as final fields and one bindable DiaryTeamMultiplayer. A subclass supplies setInfo, and
 * getInfo returns what it stored. Every inflate overload ends in inflateInternal with this layout
 * id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.DiaryTeamMultiplayer;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DiaryTeamBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageOverlapView avatarOverlap;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TaurusTextView scoreView;

  @NonNull
  public final TextView disableView;

  @NonNull
  public final TaurusTextView statusText;

  @NonNull
  public final TextView memberView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TaurusTextView dateView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TaurusTextView countView;

  @NonNull
  public final Chronometer timerView;

  /**
   * Protected, so only setInfo in a subclass writes it; getInfo returns null until then.
   */
  @Bindable
  protected DiaryTeamMultiplayer info;

  /**
   * Each view argument is stored in the field of the same name. The first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected DiaryTeamBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ConstraintLayout footerLayout,
      ImageOverlapView avatarOverlap, LinearLayout leftContainer, LinearLayout rightLayout,
      FrameLayout frameContainer, TaurusTextView scoreView, TextView disableView,
      TaurusTextView statusText, TextView memberView, TextView durationText,
      TaurusTextView dateView, TextView countText, TaurusTextView countView,
      Chronometer timerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.avatarOverlap = avatarOverlap;
    this.leftContainer = leftContainer;
    this.rightLayout = rightLayout;
    this.frameContainer = frameContainer;
    this.scoreView = scoreView;
    this.disableView = disableView;
    this.statusText = statusText;
    this.memberView = memberView;
    this.durationText = durationText;
    this.dateView = dateView;
    this.countText = countText;
    this.countView = countView;
    this.timerView = timerView;
  }

  /**
   * Passing null is allowed by the annotation and leaves getInfo returning null.
   */
  public abstract void setInfo(@Nullable DiaryTeamMultiplayer info);

  @Nullable
  public DiaryTeamMultiplayer getInfo() {
    return info;
  }

  @NonNull
  public static DiaryTeamBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaryTeamBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding without a parent, so the caller must add its root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaryTeamBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_diary_team_multiplayer under root, attaching it only when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<DiaryTeamBaseBinding>inflateInternal(inflater, R.layout.card_diary_team_multiplayer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiaryTeamBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view is left unattached.
    return ViewDataBinding.<DiaryTeamBaseBinding>inflateInternal(inflater, R.layout.card_diary_team_multiplayer, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static DiaryTeamBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaryTeamBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of ViewDataBinding.bind is cast to this type.
    return (DiaryTeamBaseBinding)bind(component, view, R.layout.card_diary_team_multiplayer);
  }
}
