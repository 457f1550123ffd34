/*
 * Data-binding holder for the dialog_wn_style4 layout. It exposes that layout's button, three
 * icons and five text views as final fields, and it holds a WNStyle4Dialog variable. The static
 * inflate and bind methods create instances through ViewDataBinding and DataBindingUtil. The
 * abstract setDialog must be supplied by a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle4Dialog;
import com.sysato.taurus_common.widget.TaurusButton;

abstract public class DialogWnStyle4Binding  extends ViewDataBinding {
    public final TaurusButton confirmButton;
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView contentText;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * This class never assigns the field, so getDialog returns null until a subclass's setDialog
     * stores a dialog.
     */
    protected WNStyle4Dialog mDialog;

    protected DialogWnStyle4Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TaurusButton confirmButton, ImageView iconLeft, ImageView iconCenter, ImageView iconRight,
        TextView titleText, TextView subtitleText, TextView contentText, TextView hintText,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public abstract void setDialog(WNStyle4Dialog dialog);

    public WNStyle4Dialog getDialog() {
        return mDialog;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and uses the
     * default binding component.
     */
    public static DialogWnStyle4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWnStyle4Binding inflate(LayoutInflater inflater, Object component) {
        // The cast only works if the component's mapper produces a DialogWnStyle4Binding for this
        // layout; any other binding type throws ClassCastException here.
        return (DialogWnStyle4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wn_style4, null, false, component);
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    public static DialogWnStyle4Binding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWnStyle4Binding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogWnStyle4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wn_style4, root, attachToRoot, component);
    }

    /**
     * Binds a view that has already been inflated from this layout instead of inflating a new one.
     */
    public static DialogWnStyle4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWnStyle4Binding bind(View view, Object component) {
        return (DialogWnStyle4Binding)ViewDataBinding.bind(component, view, R.layout.dialog_wn_style4);
    }
}
