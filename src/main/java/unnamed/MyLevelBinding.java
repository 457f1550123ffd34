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

/**
 * Binding for the level screen layout; the view fields are assigned once in the constructor and
 * are non-null.
 */
public abstract class MyLevelBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RecyclerView thirdRecycler;

  @NonNull
  public final TaurusTitleBar titleBar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ErrorRetryView errorRetryView;

  @Bindable
  protected MyLevelModel viewModel;

  /**
   * View arguments arrive in a fixed order and must match the field they are stored in; swapping
   * two of the same type would compile but bind the wrong view.
   */
  protected MyLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imageView, TextView titleText, TextView subtitleText, TextView footerText,
      LinearLayout leftLayout, LinearLayout rightLayout, ObservableScrollView scrollView,
      RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler,
      TaurusTitleBar titleBar, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      ErrorRetryView errorRetryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.scrollView = scrollView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.thirdRecycler = thirdRecycler;
    this.titleBar = titleBar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.errorRetryView = errorRetryView;
  }

  /**
   * Implementations keep the model and request a rebind; passing null clears it.
   */
  public abstract void setViewModel(@Nullable MyLevelModel viewModel);

  @Nullable
  public MyLevelModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Cast is valid only while this layout id matches the layout generated for this class.
    return (MyLevelBinding)ViewDataBinding.inflateInternal(inflater, 2131558510, root, attachToRoot, component);
  }

  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached, so root layout params are not
    // applied.
    return (MyLevelBinding)ViewDataBinding.inflateInternal(inflater, 2131558510, null, false, component);
  }

  public static MyLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this same layout.
    return (MyLevelBinding)ViewDataBinding.bind(component, view, 2131558510);
  }
}
