package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout common_base_dialog, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ContentContainerBinding sets.
 */
public abstract class CommonDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.databinding.ViewStubProxy vsBottomContainer;

    @NonNull
    public final androidx.databinding.ViewStubProxy vsContentContainer;

    protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivTitle
        , android.widget.TextView tvTitle
        , androidx.databinding.ViewStubProxy vsBottomContainer
        , androidx.databinding.ViewStubProxy vsContentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.tvTitle = tvTitle;
        this.vsBottomContainer = vsBottomContainer;
        this.vsContentContainer = vsContentContainer;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.common_base_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.common_base_dialog, null, false, component);
    }

    public static CommonDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonDialogBinding)bind(component, view, R.layout.common_base_dialog);
    }

}
