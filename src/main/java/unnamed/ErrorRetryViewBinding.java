/*
 * Abstract data binding for the error_retry_view layout, exposing its retry button, image, content
 * container, title bar and two text views as final fields. The bind and inflate overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding either to bind an existing view or to inflate the layout. The object
 * returned is a concrete subclass, since this class is abstract.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ErrorRetryViewBinding extends ViewDataBinding {
    public final TaurusButton retryButton;
    public final ImageView errorImage;
    public final LinearLayout contentLayout;
    public final TaurusTitleBar titleBar;
    public final TextView errorTitle;
    public final TextView errorMessage;

    /**
     * localFieldCount goes to ViewDataBinding; the views are stored in argument order: button,
     * image, linear layout, title bar, then the title text and the message text.
     */
    protected ErrorRetryViewBinding(Object obj, View view, int localFieldCount, TaurusButton ttaurusButton, ImageView imageView,
                                    LinearLayout linearLayout, TaurusTitleBar taurusTitleBar, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.retryButton = ttaurusButton;
        this.errorImage = imageView;
        this.contentLayout = linearLayout;
        this.titleBar = taurusTitleBar;
        this.errorTitle = textView;
        this.errorMessage = textView2;
    }

    @Deprecated
    public static ErrorRetryViewBinding bind(View view, Object component) {
        return (ErrorRetryViewBinding)ViewDataBinding.bind(component, view, R.layout.error_retry_view);
    }

    public static ErrorRetryViewBinding bind(View view) {
        return ErrorRetryViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorRetryViewBinding inflate(LayoutInflater inflater) {
        return ErrorRetryViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorRetryViewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the layout root's layout params are not resolved against any
        // container and the view is not attached.
        return (ErrorRetryViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_retry_view, null, false, component);
    }

    public static ErrorRetryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ErrorRetryViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorRetryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; root may also be passed
        // with false, which only supplies layout params.
        return (ErrorRetryViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_retry_view, root, attachToRoot, component);
    }
}
