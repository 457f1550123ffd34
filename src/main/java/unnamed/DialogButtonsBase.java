package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout common_dialog_bottom_menu, as the data-binding compiler writes the abstract class: the views with ids
 * that DialogButtonsBinding maps, and its variables.
 */
public abstract class DialogButtonsBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvLeftBtn;

    @NonNull
    public final android.widget.TextView tvRightBtn;

    @NonNull
    public final android.view.View vMiddle;

    protected DialogButtonsBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvLeftBtn,
            android.widget.TextView tvRightBtn,
            android.view.View vMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeftBtn = tvLeftBtn;
        this.tvRightBtn = tvRightBtn;
        this.vMiddle = vMiddle;
    }

    @NonNull
    public static DialogButtonsBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogButtonsBase>inflateInternal(inflater, R.layout.common_dialog_bottom_menu, root, attachToRoot, null);
    }

    @NonNull
    public static DialogButtonsBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogButtonsBase>inflateInternal(inflater, R.layout.common_dialog_bottom_menu, null, false, null);
    }

    public static DialogButtonsBase bind(@NonNull View view) {
        return (DialogButtonsBase) bind(null, view, R.layout.common_dialog_bottom_menu);
    }
}
