/*
 * Declares the data-binding class for the item_design_tab_icon layout. It holds the layout's
 * ImageView and a DesignItem variable, and its static inflate and bind methods create or attach
 * instances through ViewDataBinding. The variable is read through getItemText, while storing a new
 * value is left to a subclass through the abstract setItemText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding{

    public final ImageView mItemImage;
    protected DesignItem mItemText;

    public abstract void setItemText(DesignItem itemText);
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mItemImage = itemImage;
    }
    public DesignItem getItemText() {
        return mItemText;
    }

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component and delegate
        // to the deprecated variants below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_design_tab_icon, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemTextBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root view is created unattached and without any parent layout
        // parameters.
        return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_design_tab_icon, null, false, component);
    }

    public static ItemTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTextBinding bind(View view, Object component) {
        return (ItemTextBinding) ViewDataBinding.bind(component, view, R.layout.item_design_tab_icon);
    }
}
