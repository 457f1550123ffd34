/*
 * Base binding for the main_home_card_title_view layout, exposing its two text views. The bind and
 * inflate helpers without a component argument forward to the deprecated overloads with the
 * default binding component. Those overloads bind an existing view or inflate the layout through
 * ViewDataBinding, then cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding two text views.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    protected TextPairBinding2(Object component, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(component, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TextPairBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated view is added to root.
     */
    public static TextPairBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding2 bind(View view, Object component) {
        return (TextPairBinding2)ViewDataBinding.bind(component, view, R.layout.main_home_card_title_view);
    }

    @Deprecated
    public static TextPairBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                           boolean attachToRoot, Object component) {
        return (TextPairBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_card_title_view, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and leaves the view unattached, so the caller must add it to a
     * hierarchy.
     */
    public static TextPairBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextPairBinding2 inflate(LayoutInflater inflater, Object component) {
        return (TextPairBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.main_home_card_title_view, null, false, component);
    }
}
