/*
 * Data-binding base for the dialog_wn_style3 layout, holding the layout's button, icon and four
 * text views and exposing a dialog variable. The bind and inflate overloads without a component
 * forward to the deprecated ones, passing DataBindingUtil's default component. Those call
 * ViewDataBinding to create the concrete binding for this layout and cast it to this type.
 * Subclasses implement setDialog, and getDialog returns mDialog as they leave it.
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
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle3Dialog;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class WnStyle3DialogBinding extends ViewDataBinding {
    public final TaurusButton button;
    public final TextView contentView;
    public final ImageView icon;
    public final TextView leftView;
    public final TextView rightView;
    public final TextView titleView;
    /**
     * Backing value of the dialog variable, read by getDialog.
     */
    protected WNStyle3Dialog mDialog;
    
    /**
     * Only stores the views. The super call takes the binding component, the root view and the
     * count of observed local fields.
     */
    protected WnStyle3DialogBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TaurusButton button, final ImageView icon, final TextView titleView, final TextView contentView, final TextView leftView, final TextView rightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.titleView = titleView;
        this.contentView = contentView;
        this.leftView = leftView;
        this.rightView = rightView;
    }
    
    public static WnStyle3DialogBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static WnStyle3DialogBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public WNStyle3Dialog getDialog() {
        return mDialog;
    }
    
    @Deprecated
    public static WnStyle3DialogBinding bind(final View view, final Object component) {
        // Creates the binding from a view already inflated from dialog_wn_style3.
        return (WnStyle3DialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_wn_style3);
    }
    
    @Deprecated
    public static WnStyle3DialogBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        // With attachToRoot false the inflated root is not added to root.
        return (WnStyle3DialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wn_style3, root, attachToRoot, component);
    }
    
    public static WnStyle3DialogBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static WnStyle3DialogBinding inflate(final LayoutInflater inflater, final Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
        return (WnStyle3DialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wn_style3, null, false, component);
    }
    
    public abstract void setDialog(final WNStyle3Dialog p0);
}
