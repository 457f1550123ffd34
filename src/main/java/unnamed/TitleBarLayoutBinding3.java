/*
 * Data-binding holder for the title_bar_layout layout that exposes its TaurusTitleBar view. The
 * bind and inflate overloads without a component argument supply DataBindingUtil's default
 * DataBindingComponent and forward to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class TitleBarLayoutBinding3 extends ViewDataBinding {
    /**
     * Title bar view from the bound layout, passed in by the constructor.
     */
    public final TaurusTitleBar titleBar;

    protected TitleBarLayoutBinding3(Object obj, View view, int i, TaurusTitleBar taurusTitleBar) {
        super(obj, view, i);
        this.titleBar = taurusTitleBar;
    }

    /**
     * Binds an already inflated title_bar_layout view instead of inflating a new one.
     */
    public static TitleBarLayoutBinding3 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the deprecated two-argument overload, which inflates with no parent and without
     * attaching.
     */
    public static TitleBarLayoutBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarLayoutBinding3 bind(View view, Object obj) {
        return (TitleBarLayoutBinding3) ViewDataBinding.bind(obj, view, R.layout.title_bar_layout);
    }

    @Deprecated
    public static TitleBarLayoutBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only because the binding created for this layout id is of this type.
        return (TitleBarLayoutBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_bar_layout, viewGroup, z, obj);
    }

    /**
     * Attaches to viewGroup only when z is true; otherwise the parent serves only for layout
     * parameters.
     */
    public static TitleBarLayoutBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarLayoutBinding3 inflate(LayoutInflater layoutInflater, Object obj) {
        return (TitleBarLayoutBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.title_bar_layout, null, false, obj);
    }
}
