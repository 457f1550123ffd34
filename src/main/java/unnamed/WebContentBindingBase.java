package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_dialog_h5, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that WebContentBindingImpl sets.
 */
public abstract class WebContentBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnRetry;

    @NonNull
    public final android.widget.ImageView imgError;

    @NonNull
    public final android.widget.LinearLayout layoutError;

    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final android.widget.TextView tvMsgTips;

    @NonNull
    public final wendu.dsbridge.DWebView webContent;

    protected WebContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnRetry
        , android.widget.ImageView imgError
        , android.widget.LinearLayout layoutError
        , android.widget.LinearLayout llContent
        , android.widget.TextView tvMsgTips
        , wendu.dsbridge.DWebView webContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.imgError = imgError;
        this.layoutError = layoutError;
        this.llContent = llContent;
        this.tvMsgTips = tvMsgTips;
        this.webContent = webContent;
    }

    @NonNull
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebContentBindingBase>inflateInternal(inflater, R.layout.layout_dialog_h5, root, attachToRoot, component);
    }

    @NonNull
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WebContentBindingBase>inflateInternal(inflater, R.layout.layout_dialog_h5, null, false, component);
    }

    public static WebContentBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebContentBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (WebContentBindingBase)bind(component, view, R.layout.layout_dialog_h5);
    }

}
