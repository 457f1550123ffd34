/*
 * Abstract binding for the item_course_summary_team_performance layout. It holds final references
 * to the layout's views, including avatar, badge, animation and text views, and keeps the bound
 * TrainingTeam.Member in mItem. Subclasses implement setItem. The static factories inflate or bind
 * the layout, and the short ones use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingTeam;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class TeamMemberBinding extends ViewDataBinding {

  public final ImageView ivAvatars;

  public final ImageView badge;

  public final SafeLottieAnimationView animation;

  public final TextView tvCreator;

  public final TaurusTextView titleView;

  public final TextView subtitleView;

  public final TaurusTextView infoView;

  public final TextView statusView;

  public final TextView tvUsername;

  /**
   * Set from the root_ argument, which is separate from the _root view passed to the superclass.
   */
  public final View root;

  /**
   * Read by getItem; null until something assigns it.
   */
  protected TrainingTeam.Member mItem;

  protected TeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatars, ImageView badge, SafeLottieAnimationView animation, TextView tvCreator,
      TaurusTextView titleView, TextView subtitleView, TaurusTextView infoView,
      TextView statusView, TextView tvUsername, View root_) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatars = ivAvatars;
    this.badge = badge;
    this.animation = animation;
    this.tvCreator = tvCreator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.statusView = statusView;
    this.tvUsername = tvUsername;
    this.root = root_;
  }

  public abstract void setItem(TrainingTeam.Member item);

  public TrainingTeam.Member getItem() {
    return mItem;
  }

  public static TeamMemberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TeamMemberBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TeamMemberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the concrete subclass from the layout; attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<TeamMemberBinding>inflateInternal(inflater, R.layout.item_course_summary_team_performance, root, attachToRoot, component);
  }

  @Deprecated
  public static TeamMemberBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TeamMemberBinding>inflateInternal(inflater, R.layout.item_course_summary_team_performance, null, false, component);
  }

  @Deprecated
  public static TeamMemberBinding bind(View view, Object component) {
    // Casts the binding found for the view, so the view must come from this layout.
    return (TeamMemberBinding) ViewDataBinding.bind(component, view, R.layout.item_course_summary_team_performance);
  }
}
