/*
 * Declares the shared binding type for the base_entry layout: it exposes a title text, an icon, a
 * function entry view and a subtitle text as final fields, and holds an AccountViewModel that
 * subclasses store through setViewModel. The static inflate and bind helpers each resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.base_entry, and the
 * shorter overloads fill in the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.FunctionEntryView;

public abstract class BaseEntryBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final FunctionEntryView entryView;
    public final TextView subtitleView;
    protected AccountViewModel mViewModel;

    /**
     * The view references arrive already resolved from the layout, and localFieldCount is passed
     * on so the base class can size its observer slots.
     */
    protected BaseEntryBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView iconView
        , FunctionEntryView entryView
        , TextView subtitleView

    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.iconView = iconView;
        this.entryView = entryView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(AccountViewModel viewModel);

    /**
     * Returns whatever the concrete subclass last stored in mViewModel; it is null until
     * setViewModel has been called.
     */
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    public static BaseEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BaseEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BaseEntryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((BaseEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_entry, root, attachToRoot, bindingComponent));
    }
    @Deprecated
    public static BaseEntryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false give a detached root view, which the caller must
        // add to a parent itself.
        return ((BaseEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_entry, null, false, bindingComponent));
    }
    @Deprecated
    public static BaseEntryBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from base_entry; a binding of any other type
        // fails the cast.
        return (BaseEntryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.base_entry);
    }
}
