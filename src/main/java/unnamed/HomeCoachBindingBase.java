/*
 * Holds typed references to the views of the main_latest_launch_card_challenge_view layout
 * together with the HomeContent they show, and offers static factories that inflate or bind that
 * layout. Subclasses implement setHomeContent, while getHomeContent only returns the protected
 * field, so it reflects whatever a subclass last stored there. The short factory overloads forward
 * the default binding component to the deprecated ones, which call ViewDataBinding and cast the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class HomeCoachBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final SafeLottieAnimationView lottieView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageOverlapView overlapView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Nothing in this class writes it, so it stays null until a subclass stores a value.
   */
  protected HomeContent mHomeContent;

  /**
   * Only stores the eight views; the parameter order differs from the field order, so arguments
   * must follow the order declared here.
   */
  protected HomeCoachBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieView, ImageOverlapView overlapView, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView nameText, TextView dateText, TextView countText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.overlapView = overlapView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public abstract void setHomeContent(@Nullable HomeContent homeContent);

  @Nullable
  public HomeContent getHomeContent() {
    return mHomeContent;
  }

  @NonNull
  public static HomeCoachBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCoachBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCoachBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCoachBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view has to come from the main_latest_launch_card_challenge_view layout, because the
    // result is cast to this type.
    return (HomeCoachBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.main_latest_launch_card_challenge_view);
  }

  @Deprecated
  @NonNull
  public static HomeCoachBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeCoachBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.main_latest_launch_card_challenge_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HomeCoachBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, the same as the four-argument form called
    // with null and false.
    return (HomeCoachBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.main_latest_launch_card_challenge_view, null, false, bindingComponent);
  }
}
