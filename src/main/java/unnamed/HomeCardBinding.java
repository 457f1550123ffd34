/*
 * Abstract binding for layout item_home_multiplayer_view. It exposes seven views as final fields:
 * two scale-animated card containers, a title view, an avatar overlap view and three texts. It
 * also holds a CardItem variable that subclasses set through setItem. The constructor stores the
 * views a subclass passes in. The static inflate and bind overloads fill in DataBindingUtil's
 * default component and the layout id before calling ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.widget.HomeCardTitleView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class HomeCardBinding extends ViewDataBinding {

  public final ScaleAnimViewConstraint firstCard;
  public final ScaleAnimViewConstraint secondCard;
  public final HomeCardTitleView titleView;
  public final ImageOverlapView avatarOverlap;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final TaurusTextView footerText;
  /**
   * Written by the subclass's setItem; getItem returns null until then.
   */
  protected CardItem item;

  protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleAnimViewConstraint firstCard, ScaleAnimViewConstraint secondCard,
      HomeCardTitleView titleView, ImageOverlapView avatarOverlap, TextView primaryText,
      TextView secondaryText, TaurusTextView footerText) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.titleView = titleView;
    this.avatarOverlap = avatarOverlap;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
  }

  public abstract void setItem(CardItem item);

  public CardItem getItem() {
    return item;
  }

  public static HomeCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_multiplayer_view, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and unattached, so the caller adds the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_multiplayer_view, null, false, component);
  }

  public static HomeCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout and casts the resulting binding to this type.
    return (HomeCardBinding)bind(component, view, R.layout.item_home_multiplayer_view);
  }
}
