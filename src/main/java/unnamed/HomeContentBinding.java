/*
 * Holds the views of the main_rank_course_detail_card_view layout and one HomeContent variable for
 * data binding. The static factories all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and cast the result to this type. A concrete subclass
 * supplies the view fields through the protected constructor and implements setHomeContent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;

public abstract class HomeContentBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ImageView coverImage;

  public final ImageView iconImage;

  public final TextView courseListTip;

  public final TextView timeText;

  public final ImageView arrowImage;

  /**
   * getHomeContent returns this unchanged; it is null until a subclass assigns it.
   */
  protected HomeContent homeContent;

  /**
   * Passes the component, the root view and the watched-field count to ViewDataBinding, then keeps
   * each child view it was given.
   */
  protected HomeContentBinding(Object _confirmClick, View _root, int dataChange,
      LinearLayout contentLayout, TextView titleText, ImageView coverImage, ImageView iconImage,
      TextView courseListTip, TextView timeText, ImageView arrowImage) {
    super(_confirmClick, _root, dataChange);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.courseListTip = courseListTip;
    this.timeText = timeText;
    this.arrowImage = arrowImage;
  }

  public abstract void setHomeContent(HomeContent homeContent);

  public HomeContent getHomeContent() {
    return homeContent;
  }

  /**
   * Default-component form; with attachToRoot false the view is inflated against root for its
   * layout params but not added to it.
   */
  public static HomeContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the card root is not attached anywhere.
   */
  public static HomeContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The class name differs from the layout it inflates; the cast succeeds only if the binding
    // for that layout subclasses this type.
    return (HomeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_rank_course_detail_card_view, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HomeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_rank_course_detail_card_view, null, false, component);
  }

  @Deprecated
  public static HomeContentBinding bind(View view, Object component) {
    // Binds an existing view inflated from the card layout without inflating it again.
    return (HomeContentBinding) ViewDataBinding.bind(component, view, R.layout.main_rank_course_detail_card_view);
  }

  public static HomeContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
