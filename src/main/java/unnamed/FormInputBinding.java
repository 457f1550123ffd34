/*
 * Holds typed references to the views of the form_input layout, two buttons and seven text fields,
 * for a data-binding subclass that supplies the actual views. Callers get an instance through the
 * static bind or inflate factories. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one. That
 * overload asks ViewDataBinding to bind or inflate R.layout.form_input and casts the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FormInputBinding extends ViewDataBinding {

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText mobileNumberInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText zipCodeInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText zipcode;

  /**
   * The base class records the component, root view and local field count first, then each view
   * goes into the final field of the same name; callers must pass the views in this parameter
   * order, since seven of them share the EditText type and a swap would still compile.
   */
  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, Button cancelBtn, EditText mobile, EditText mobileNumberInput,
      EditText nameInput, EditText stateInput, EditText zipCodeInput, EditText zipInput,
      EditText zipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cancelBtn = cancelBtn;
    this.mobile = mobile;
    this.mobileNumberInput = mobileNumberInput;
    this.nameInput = nameInput;
    this.stateInput = stateInput;
    this.zipCodeInput = zipCodeInput;
    this.zipInput = zipInput;
    this.zipcode = zipcode;
  }

  public static FormInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FormInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding produces for R.layout.form_input is a
    // FormInputBinding subclass.
    return (FormInputBinding) ViewDataBinding.bind(component, view, R.layout.form_input);
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FormInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_input, root, attachToRoot, component);
  }

  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (FormInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_input, null, false, component);
  }
}
