/*
 * Typed entry points for the common_dialog_edit_content layout: the inflate overloads build the
 * view tree together with its binding, and bind attaches a binding to a view already inflated from
 * that layout; the class declares no views or variables of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class CommonDialogEditContentBinding extends ViewDataBinding {

    protected CommonDialogEditContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonDialogEditContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Resolves the default DataBindingComponent and delegates to the overload that takes one
        // explicitly.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonDialogEditContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
             @Nullable Object component) {
        return (CommonDialogEditContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_edit_content, parent, attachToParent, component);
    }
    @NonNull
    public static CommonDialogEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonDialogEditContentBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the root comes back detached
        // for the caller to place.
        return (CommonDialogEditContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_edit_content, null, false, component);
    }
    public static CommonDialogEditContentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonDialogEditContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind creates for this layout id to this abstract
        // type.
        return (CommonDialogEditContentBinding)ViewDataBinding.bind(component, view, R.layout.common_dialog_edit_content);
    }
}
