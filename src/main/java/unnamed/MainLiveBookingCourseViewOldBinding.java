/*
 * Abstract binding base for the main_live_booking_course_view_old layout. It holds the references
 * to that card's views, among them an animation view, an avatar overlap view, a chronometer and
 * several text views. It carries two variables, a HomeContent and a HomeContentListener, whose
 * setters are left to a subclass while the getters read the protected fields. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind the layout through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class MainLiveBookingCourseViewOldBinding extends ViewDataBinding {
  public final SafeLottieAnimationView lottieView;

  public final RelativeLayout containerLayout;

  public final ImageOverlapView avatarsView;

  public final ImageView badgeView;

  public final FrameLayout frameLayout;

  public final LinearLayout tagLayout;

  public final LinearLayout infoLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout actionLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView timeText;

  public final TextView ratingText;

  public final TextView countText;

  public final Chronometer timerView;

  public final TextView statusText;

  /**
   * Set only through the subclass's setHomeContent; getHomeContent returns whatever was last
   * stored, null before the first call.
   */
  protected HomeContent mHomeContent;

  /**
   * Stored by the subclass's setListener; null until a listener has been set.
   */
  protected HomeContentListener mListener;

  /**
   * The subclass passes the views in this parameter order, which must match the assignments below,
   * because there are many same-typed TextView and LinearLayout parameters that the compiler
   * cannot tell apart.
   */
  protected MainLiveBookingCourseViewOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView, RelativeLayout containerLayout,
      ImageOverlapView avatarsView, ImageView badgeView, FrameLayout frameLayout,
      LinearLayout tagLayout, LinearLayout infoLayout, LinearLayout footerLayout,
      LinearLayout actionLayout, TextView titleText, TextView subtitleText, TextView priceText,
      TextView timeText, TextView ratingText, TextView countText, Chronometer timerView,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.containerLayout = containerLayout;
    this.avatarsView = avatarsView;
    this.badgeView = badgeView;
    this.frameLayout = frameLayout;
    this.tagLayout = tagLayout;
    this.infoLayout = infoLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.timerView = timerView;
    this.statusText = statusText;
  }

  /**
   * The subclass is expected to store the value and schedule a rebind; this base does neither.
   */
  public abstract void setHomeContent(HomeContent content);

  public HomeContent getHomeContent() {
    return mHomeContent;
  }

  public abstract void setListener(HomeContentListener listener);

  public HomeContentListener getListener() {
    return mListener;
  }

  public static MainLiveBookingCourseViewOldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLiveBookingCourseViewOldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into the given root and attaches only when attachToRoot is true.
    return ViewDataBinding.<MainLiveBookingCourseViewOldBinding>inflateInternal(inflater, R.layout.main_live_booking_course_view_old, root, attachToRoot, component);
  }

  public static MainLiveBookingCourseViewOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLiveBookingCourseViewOldBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<MainLiveBookingCourseViewOldBinding>inflateInternal(inflater, R.layout.main_live_booking_course_view_old, null, false, component);
  }

  public static MainLiveBookingCourseViewOldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLiveBookingCourseViewOldBinding bind(View view, Object component) {
    // Binds an already inflated view; a view from another layout fails the cast or the binding
    // lookup.
    return (MainLiveBookingCourseViewOldBinding)bind(component, view, R.layout.main_live_booking_course_view_old);
  }
}
