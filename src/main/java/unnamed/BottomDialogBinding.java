/*
 * Abstract data-binding class for a bottom dialog with a title widget and two text views, all tied
 * to the dialog_bind_body_fat_scale_success layout. Factories that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding to inflate or bind, then cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class BottomDialogBinding extends ViewDataBinding {

    @NonNull

    public final CommonBottomDialogTitle dialogTitle;

    @NonNull

    public final TextView firstText;

    @NonNull

    public final TextView secondText;

    /**
     * The generated subclass resolves the views before calling this; the base constructor records
     * the binding component, root view and local observable count.
     */
    protected BottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBottomDialogTitle dialogTitle, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTitle = dialogTitle;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static BottomDialogBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static BottomDialogBinding bind(@NonNull View view, @Nullable Object component) {

        // Binds an existing view tree. The cast holds only when the layout's generated binding is
        // a subclass of this type; otherwise it throws ClassCastException.
        return (BottomDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bind_body_fat_scale_success);

    }

    @Deprecated
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return (BottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_body_fat_scale_success, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // A null parent and false return the inflated view detached, with no parent layout params
        // applied.
        return (BottomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_body_fat_scale_success, null, false, component);

    }
}
