package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout dialog_share_comment, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ShareDialogBinding sets.
 */
public abstract class ShareDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final com.jalderen.taurus_share.ShareView wechatButton;

    @NonNull
    public final com.jalderen.taurus_share.ShareView momentsButton;

    protected ShareDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar
        , com.jalderen.taurus_share.ShareView wechatButton
        , com.jalderen.taurus_share.ShareView momentsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.wechatButton = wechatButton;
        this.momentsButton = momentsButton;
    }

    @NonNull
    public static ShareDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareDialogBindingBase>inflateInternal(inflater, R.layout.dialog_share_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShareDialogBindingBase>inflateInternal(inflater, R.layout.dialog_share_comment, null, false, component);
    }

    public static ShareDialogBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDialogBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ShareDialogBindingBase)bind(component, view, R.layout.dialog_share_comment);
    }

}
