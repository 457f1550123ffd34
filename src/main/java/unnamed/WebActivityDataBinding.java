package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout fragment_web, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that WebPageBinding sets.
 */
public abstract class WebActivityDataBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView anniTop;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnRetry;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.ImageView imgClose;

    @NonNull
    public final android.widget.ImageView imgError;

    @NonNull
    public final android.widget.LinearLayout layoutError;

    @NonNull
    public final android.widget.RelativeLayout layoutTitle;

    @NonNull
    public final android.widget.LinearLayout layoutTitleRight;

    @NonNull
    public final android.widget.TextView rightTitle;

    @NonNull
    public final android.widget.TextView tvMsgTips;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.LinearLayout webLoadingLayout;

    @NonNull
    public final wendu.dsbridge.DWebView webView;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected WebActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView anniTop
        , com.sysato.taurus_common.widget.TaurusButton btnRetry
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgError
        , android.widget.LinearLayout layoutError
        , android.widget.RelativeLayout layoutTitle
        , android.widget.LinearLayout layoutTitleRight
        , android.widget.TextView rightTitle
        , android.widget.TextView tvMsgTips
        , android.widget.TextView tvTitle
        , android.widget.LinearLayout webLoadingLayout
        , wendu.dsbridge.DWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anniTop = anniTop;
        this.btnRetry = btnRetry;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgError = imgError;
        this.layoutError = layoutError;
        this.layoutTitle = layoutTitle;
        this.layoutTitleRight = layoutTitleRight;
        this.rightTitle = rightTitle;
        this.tvMsgTips = tvMsgTips;
        this.tvTitle = tvTitle;
        this.webLoadingLayout = webLoadingLayout;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static WebActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebActivityDataBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
    }

    @NonNull
    public static WebActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WebActivityDataBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
    }

    public static WebActivityDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (WebActivityDataBinding)bind(component, view, R.layout.fragment_web);
    }

}
