/*
 * Typed data binding for the dialog_common_edit layout: it exposes six views of that layout as
 * final fields and holds a BaseViewModel that concrete subclasses store through setViewModel. The
 * bind and inflate overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call ViewDataBinding's bind or inflateInternal with
 * the dialog_common_edit layout id and cast the result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

public abstract class BaseViewModelBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  protected BaseViewModel viewModel;

  protected BaseViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView subtitleView, EditText inputText, View dividerView,
      View footerView, TextView titleView) {
    // The view fields are assigned only after this call, so they are still null while
    // ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.inputText = inputText;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.titleView = titleView;
  }

  @NonNull
  public static BaseViewModelBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseViewModelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public BaseViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Deprecated
  public static BaseViewModelBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding made for dialog_common_edit is this type; a binding of another
    // type throws ClassCastException here.
    return (BaseViewModelBinding2)bind(bindingComponent, view, R.layout.dialog_common_edit);
  }

  @Deprecated
  public static BaseViewModelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BaseViewModelBinding2)inflateInternal(inflater, R.layout.dialog_common_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseViewModelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewModelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned detached and
    // without parent layout params.
    return (BaseViewModelBinding2)inflateInternal(inflater, R.layout.dialog_common_edit, null, false, bindingComponent);
  }
}
