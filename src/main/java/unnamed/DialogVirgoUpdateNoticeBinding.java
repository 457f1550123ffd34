/*
 * Data-binding holder for the dialog_virgo_update_notice layout that exposes the title bar,
 * message text, button row and cancel and confirm text views as final fields. The short bind and
 * inflate overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.bind or inflateInternal with this layout id and cast the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class DialogVirgoUpdateNoticeBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView confirmText;
    public final LinearLayout buttonLayout;
    public final CommonBottomDialogTitle titleBar;
    public final TextView messageText;

    /**
     * The views come from the concrete subclass and are fixed for the life of the binding;
     * bindingComponent, root and localFieldCount go unchanged to ViewDataBinding.
     */
    protected DialogVirgoUpdateNoticeBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelText, TextView confirmText, LinearLayout buttonLayout, CommonBottomDialogTitle titleBar, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.buttonLayout = buttonLayout;
        this.titleBar = titleBar;
        this.messageText = messageText;
    }

    public static DialogVirgoUpdateNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVirgoUpdateNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVirgoUpdateNoticeBinding bind(View view, Object component) {
        // The cast assumes the view's layout is dialog_virgo_update_notice, since the binding is
        // looked up by that layout id.
        return (DialogVirgoUpdateNoticeBinding) ViewDataBinding.bind(component, view, R.layout.dialog_virgo_update_notice);
    }

    @Deprecated
    public static DialogVirgoUpdateNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root is only used to size the inflated view and the caller
        // adds it to the hierarchy later.
        return (DialogVirgoUpdateNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virgo_update_notice, root, attachToRoot, component);
    }

    public static DialogVirgoUpdateNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVirgoUpdateNoticeBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached, and
        // layout params from the layout's top element get no parent to apply them.
        return (DialogVirgoUpdateNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virgo_update_notice, null, false, component);
    }
}
