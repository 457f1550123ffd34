/*
 * Data-binding class for the activity_my_level layout. It holds final references to its banner,
 * image, text, linear-layout, scroll, recycler, title-bar and error-retry views, plus a bindable
 * MyLevelModel. A concrete subclass sets the model through setViewModel. The static inflate and
 * bind factories resolve through ViewDataBinding with R.layout.activity_my_level. Overloads that
 * omit a component use DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.level.MyLevelModel;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.youth.banner.Banner;

public abstract class MyLevelBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerLevel;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout llRenewRights;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RecyclerView rvRenewRight;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final TextView tvSysatoRights;

  @NonNull
  public final TextView tvRenewRights;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ErrorRetryView vErrorRetry;

  /**
   * Null until setViewModel runs in the subclass, and getViewModel hands back whatever was last
   * stored.
   */
  @Bindable
  protected MyLevelModel viewModel;

  /**
   * Receives sixteen views found in the inflated hierarchy and assigns each to its matching final
   * field. The views must be passed in this declared order, because the parameters are positional
   * and several share a type. Swapping two TextView or RecyclerView arguments would compile but
   * wire the wrong fields.
   */
  protected MyLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerLevel, ImageView ivTopBack, TextView firstText, TextView secondText, TextView thirdText,
      LinearLayout llRenewRights, LinearLayout rightLayout, ObservableScrollView scrollView,
      RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView rvRenewRight,
      TaurusTitleBar titleBar, TextView tvSysatoRights, TextView tvRenewRights, TextView thirdLabel,
      ErrorRetryView vErrorRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLevel = bannerLevel;
    this.ivTopBack = ivTopBack;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.llRenewRights = llRenewRights;
    this.rightLayout = rightLayout;
    this.scrollView = scrollView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.rvRenewRight = rvRenewRight;
    this.titleBar = titleBar;
    this.tvSysatoRights = tvSysatoRights;
    this.tvRenewRights = tvRenewRights;
    this.thirdLabel = thirdLabel;
    this.vErrorRetry = vErrorRetry;
  }

  /**
   * Abstract so the concrete binding can store the model and schedule a rebind of the views from
   * it.
   */
  public abstract void setViewModel(@Nullable MyLevelModel viewModel);

  @Nullable
  public MyLevelModel getViewModel() {
    return viewModel;
  }

  /**
   * Fills in the default binding component. When attachToRoot is true, the inflated root is added
   * to root.
   */
  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. The cast narrows the result to
    // this type.
    return (MyLevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_level, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MyLevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_level, null, false, component);
  }

  /**
   * Wraps a view that already holds activity_my_level instead of inflating a new one.
   */
  public static MyLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyLevelBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_level);
  }
}
