/*
 * Data-binding class for the layout_course_summary_pub_info layout. It holds that layout's icon
 * and three text views plus the PubInfoItemModel variable, which a concrete subclass sets through
 * setItemModel. Every inflate and bind overload resolves through ViewDataBinding with that layout
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.PubInfoItemModel;

public abstract class PubInfoItemBinding extends ViewDataBinding {
    public final ImageView icon;

    /**
     * Holds the last model passed to setItemModel; null until one is set.
     */
    protected PubInfoItemModel itemModel;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public abstract void setItemModel(PubInfoItemModel pubInfoItemModel);

    /**
     * The view fields are fixed at construction and final, so they always refer to the views of
     * this one inflated layout.
     */
    protected PubInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public PubInfoItemModel getItemModel() {
        return this.itemModel;
    }

    @Deprecated
    public static PubInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PubInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_pub_info, root, attachToRoot, component);
    }

    /**
     * Uses DataBindingUtil's default component instead of a caller-supplied one.
     */
    public static PubInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PubInfoItemBinding inflate(LayoutInflater inflater, Object component) {
        // The view is inflated without a parent and is not attached to any parent.
        return (PubInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_course_summary_pub_info, null, false, component);
    }

    public static PubInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PubInfoItemBinding bind(View view, Object component) {
        return (PubInfoItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_course_summary_pub_info);
    }

    /**
     * Binds views that already exist instead of inflating new ones, using the default component.
     */
    public static PubInfoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
