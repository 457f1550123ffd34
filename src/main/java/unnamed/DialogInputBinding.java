/*
 * Data-binding base class for a layout holding three buttons, two text inputs and a check box,
 * exposing each as a public final field and keeping a view model reference. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads. Those inflate
 * or bind the activity_dev_route_test layout through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    public final Button cancelButton;

    public final Button confirmButton;

    public final EditText firstInput;

    public final Button submitButton;

    /**
     * Protected so a generated subclass's setViewModel can assign it; getViewModel only reads it
     * back.
     */
    protected DevRouteViewModel viewModel;

    /**
     * _localFieldCount is passed on unchanged to ViewDataBinding. Each view argument is stored in
     * the public field of the same name, including secondInput and checkBox, which are declared at
     * the end of the class.
     */
    protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button confirmButton, EditText firstInput, EditText secondInput,
            Button submitButton, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
    }

    @Deprecated
    public static DialogInputBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed, so every inflate overload produces the activity_dev_route_test
        // hierarchy whatever parent is given.
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.activity_dev_route_test, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogInputBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent is supplied and attachToRoot is false, so the inflated view is returned
        // unattached.
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.activity_dev_route_test, null, false, component);
    }

    public abstract void setViewModel(DevRouteViewModel viewModel);

    public static DialogInputBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public DevRouteViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static DialogInputBinding bind(View _root, Object component) {
        // The cast requires that _root was inflated from activity_dev_route_test, since the
        // binding is looked up by that layout id.
        return (DialogInputBinding) ViewDataBinding.bind(component, _root, R.layout.activity_dev_route_test);
    }

    public static DialogInputBinding bind(View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    public final EditText secondInput;

    public final CheckBox checkBox;
}
