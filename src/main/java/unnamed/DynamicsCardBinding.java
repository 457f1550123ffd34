/*
 * Declares the binding type for a card layout with cover, avatar, title, subtitle, tag row and
 * loading animation views, plus a DynamicInfo entity slot. All static bind and inflate overloads
 * resolve to R.layout.item_plan_sentiment. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it. A concrete subclass
 * must supply setEntity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.dynamic.DynamicsCardView;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;

public abstract class DynamicsCardBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final DynamicsCardView cardView;

  public final LinearLayout contentLayout;

  public final ImageView coverImage;

  /**
   * Written by the subclass's setEntity; getEntity returns it as stored, which is null until it is
   * set.
   */
  protected DynamicInfo mEntity;

  public final SafeLottieAnimationView loadingAnimation;

  public final TextView subtitleText;

  public final LinearLayoutCompat tagLayout;

  public final TextView titleText;

  /**
   * The parameters are in a different order from the field declarations, so a subclass must pass
   * the views in this parameter order, not the field order.
   */
  protected DynamicsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicsCardView cardView, ImageView coverImage, LinearLayout contentLayout,
      SafeLottieAnimationView loadingAnimation, LinearLayoutCompat tagLayout, TextView titleText,
      ImageView avatarImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
  }

  public static DynamicsCardBinding bind(View view) {
    // Delegates with the default component, so every path ends in bind(component, view, layoutId)
    // or inflateInternal for the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DynamicsCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setEntity(DynamicInfo entity);

  public DynamicInfo getEntity() {
    return this.mEntity;
  }

  @Deprecated
  public static DynamicsCardBinding bind(View view, Object component) {
    return (DynamicsCardBinding)bind(component, view, R.layout.item_plan_sentiment);
  }

  @Deprecated
  public static DynamicsCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DynamicsCardBinding)inflateInternal(inflater, R.layout.item_plan_sentiment, root, attachToRoot, component);
  }

  public static DynamicsCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicsCardBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root is unattached and the caller must add
    // it to a container.
    return (DynamicsCardBinding)inflateInternal(inflater, R.layout.item_plan_sentiment, null, false, component);
  }
}
