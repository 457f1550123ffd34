/*
 * Abstract data-binding class for the item_home_practicing_view layout. It holds final references
 * to the layout's views and a bindable HomePracticingViewModel, and a concrete binding implements
 * setItem to push that model into the views. Callers get an instance from one of the static
 * inflate methods, or attach to an already inflated view with bind, and then call setItem. The
 * view references are fixed at construction, while the model can change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.widget.HomeCardTitleView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemHomePracticingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageOverlapView avatarOverlap;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TaurusTextView titleText;

  @NonNull
  public final HomeCardTitleView titleView;

  @NonNull
  public final TaurusTextView valueText;

  /**
   * Returned unchanged by getItem and null until assigned; nothing in this class assigns it, so
   * the setItem implementation is where it gets set.
   */
  @Bindable
  protected HomePracticingViewModel mItem;

  protected ItemHomePracticingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, HomeCardTitleView titleView, ImageOverlapView avatarOverlap,
      ImageView iconLeft, ImageView iconRight, LinearLayout bodyLayout,
      ConstraintLayout rootLayout, FrameLayout frameContainer, TaurusTextView titleText,
      TextView subtitleText, TaurusTextView valueText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.titleView = titleView;
    this.avatarOverlap = avatarOverlap;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.bodyLayout = bodyLayout;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  /**
   * Accepts null, as the annotation allows; the concrete binding decides how the views react to
   * the new model.
   */
  public abstract void setItem(@Nullable HomePracticingViewModel item);

  @Nullable
  public HomePracticingViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomePracticingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true the inflated view is
    // added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePracticingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_practicing_view and returns the binding created for it,
    // typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_practicing_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePracticingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePracticingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_practicing_view, null, false, component);
  }

  public static ItemHomePracticingViewBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example a recycled item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePracticingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build; the cast holds only when
    // the view really came from item_home_practicing_view.
    return (ItemHomePracticingViewBinding) ViewDataBinding.bind(component, view, R.layout.item_home_practicing_view);
  }
}
