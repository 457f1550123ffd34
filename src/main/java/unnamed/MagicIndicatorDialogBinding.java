/*
 * Binds the dialog_heart_rate_tip layout, exposing a MagicIndicator, a CommonBottomDialogTitle and
 * a ViewPager2, and carries one nullable DialogViewModel variable. The inflate and bind overloads
 * add the default component where it is omitted. They end at inflateInternal or the superclass
 * bind with that layout id. A subclass supplies the three views and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicIndicatorDialogBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CommonBottomDialogTitle title;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Null until a subclass assigns it; getViewModel returns it as is.
   */
  protected DialogViewModel viewModel;

  /**
   * The three views are passed by position; _localFieldCount goes unchanged to the superclass.
   */
  protected MagicIndicatorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, CommonBottomDialogTitle title, ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.title = title;
    this.viewPage2 = viewPage2;
  }

  @NonNull
  public static MagicIndicatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MagicIndicatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MagicIndicatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MagicIndicatorDialogBinding>inflateInternal(inflater, R.layout.dialog_heart_rate_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MagicIndicatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root is returned detached, and the caller must add
    // it to a parent.
    return ViewDataBinding.<MagicIndicatorDialogBinding>inflateInternal(inflater, R.layout.dialog_heart_rate_tip, null, false, component);
  }

  public static MagicIndicatorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MagicIndicatorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MagicIndicatorDialogBinding)bind(component, view, R.layout.dialog_heart_rate_tip);
  }

  @Nullable
  public DialogViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract: the subclass must store the value in viewModel for getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable DialogViewModel viewModel);
}
