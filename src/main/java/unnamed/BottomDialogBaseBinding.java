package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_reset_wifi, as the data-binding compiler writes the abstract class: the views with ids
 * that DialogResetWifiBindingImpl maps, and its variables.
 */
public abstract class BottomDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    protected BottomDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static BottomDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BottomDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_reset_wifi, root, attachToRoot, null);
    }

    @NonNull
    public static BottomDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BottomDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_reset_wifi, null, false, null);
    }

    public static BottomDialogBaseBinding bind(@NonNull View view) {
        return (BottomDialogBaseBinding) bind(null, view, R.layout.dialog_reset_wifi);
    }
}
