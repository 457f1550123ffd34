package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout comment_dialog_sheet, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that DialogBottomTitleBinding sets.
 */
public abstract class DialogBottomTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.FrameLayout contentContainer;

    protected DialogBottomTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar
        , android.widget.FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static DialogBottomTitleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomTitleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomTitleBindingBase>inflateInternal(inflater, R.layout.comment_dialog_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomTitleBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomTitleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomTitleBindingBase>inflateInternal(inflater, R.layout.comment_dialog_sheet, null, false, component);
    }

    public static DialogBottomTitleBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomTitleBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (DialogBottomTitleBindingBase)bind(component, view, R.layout.comment_dialog_sheet);
    }

}
