package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * WebActivityBinding2 maps, and its variables.
 */
public abstract class X5WebActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView anniTop;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnRetry;

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.FrameLayout flVideo;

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
    public final android.view.View layoutTop;

    @NonNull
    public final android.widget.RelativeLayout layoutWeb;

    @NonNull
    public final android.widget.TextView rightTitle;

    @NonNull
    public final android.widget.TextView tvMsgTips;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.LinearLayout webLoadingLayout;

    @NonNull
    public final com.sysato.taurus_common.websupport.x5.X5WebView x5WebView;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected X5WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView anniTop,
            com.sysato.taurus_common.widget.TaurusButton btnRetry,
            android.widget.FrameLayout flContainer,
            android.widget.FrameLayout flVideo,
            android.widget.ImageView imgBack,
            android.widget.ImageView imgClose,
            android.widget.ImageView imgError,
            android.widget.LinearLayout layoutError,
            android.widget.RelativeLayout layoutTitle,
            android.widget.LinearLayout layoutTitleRight,
            android.view.View layoutTop,
            android.widget.RelativeLayout layoutWeb,
            android.widget.TextView rightTitle,
            android.widget.TextView tvMsgTips,
            android.widget.TextView tvTitle,
            android.widget.LinearLayout webLoadingLayout,
            com.sysato.taurus_common.websupport.x5.X5WebView x5WebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anniTop = anniTop;
        this.btnRetry = btnRetry;
        this.flContainer = flContainer;
        this.flVideo = flVideo;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgError = imgError;
        this.layoutError = layoutError;
        this.layoutTitle = layoutTitle;
        this.layoutTitleRight = layoutTitleRight;
        this.layoutTop = layoutTop;
        this.layoutWeb = layoutWeb;
        this.rightTitle = rightTitle;
        this.tvMsgTips = tvMsgTips;
        this.tvTitle = tvTitle;
        this.webLoadingLayout = webLoadingLayout;
        this.x5WebView = x5WebView;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

}
