/*
 * Data-binding holder for the edit_form layout, exposing three EditText inputs and a submit Button
 * as final views, with a BaseViewModel slot. Every inflate or bind overload without a component
 * argument passes DataBindingUtil's default component on to its deprecated counterpart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
  public final EditText firstInput;

  public final EditText secondInput;

  public final EditText thirdInput;

  public final Button submitButton;

  /**
   * Read back by getViewModel. It stays null until a subclass's setViewModel assigns it.
   */
  protected BaseViewModel viewModel;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, EditText thirdInput, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return viewModel;
  }

  public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated form is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_form, root, attachToRoot, component);
  }

  public static EditFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with no attach yields a detached root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_form, null, false, component);
  }

  public static EditFormBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding bind(View view, Object component) {
    // The cast depends on the view coming from edit_form.
    return (EditFormBinding) ViewDataBinding.bind(component, view, R.layout.edit_form);
  }
}
