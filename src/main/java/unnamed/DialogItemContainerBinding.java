package unnamed;

import android.view.View;

import com.sysato.taurus_common.R;

/**
 * Base binding for the dialog item container layout. Item content is placed through container.
 */
public abstract class DialogItemContainerBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout container;
    /**
     * Written only by the subclass's setItem, so getItem returns null before that.
     */
    protected android.view.View mItem;

    protected DialogItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setItem(android.view.View Item);
    public android.view.View getItem() {
        return mItem;
    }
    /**
     * Default-component overloads forward to the deprecated forms below.
     */
    public static DialogItemContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogItemContainerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogItemContainerBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // All three forms use dialog_item_container. The cast holds only when that layout maps to
        // a subclass of this type.
        return (DialogItemContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_container, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static DialogItemContainerBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (DialogItemContainerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_container, null, false, bindingComponent);
    }
    @Deprecated
    public static DialogItemContainerBinding bind(android.view.View view, Object bindingComponent) {
        return (DialogItemContainerBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_item_container);
    }
}
