/*
 * Abstract data-binding class for the general_summary_include layout, exposing its two TextViews
 * and a GeneraModule variable that subclasses apply through setGeneral. Every static bind and
 * inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.GeneraModule;

public abstract class GeneraSummaryInclude extends ViewDataBinding {

    public final TextView textFirst;
    public final TextView textSecond;

    /**
     * Returned as is by getGeneral. It is null until something assigns it.
     */
    protected GeneraModule mGeneral;

    protected GeneraSummaryInclude(Object bindingComponent, View root, int localFieldCount,
                                   TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public static GeneraSummaryInclude bind(View view) {
        // Uses the process-wide default binding component and delegates to the deprecated overload
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GeneraSummaryInclude inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setGeneral(GeneraModule general);

    public GeneraModule getGeneral() {
        return mGeneral;
    }

    @Deprecated
    public static GeneraSummaryInclude bind(View view, Object bindingComponent) {
        // Casts the result of ViewDataBinding.bind for this layout id to this class.
        return (GeneraSummaryInclude) ViewDataBinding.bind(bindingComponent, view, R.layout.general_summary_include);
    }

    public static GeneraSummaryInclude inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeneraSummaryInclude inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is not
        // attached to any ViewGroup.
        return (GeneraSummaryInclude) ViewDataBinding.inflateInternal(inflater, R.layout.general_summary_include, null, false, bindingComponent);
    }

    @Deprecated
    public static GeneraSummaryInclude inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GeneraSummaryInclude) ViewDataBinding.inflateInternal(inflater, R.layout.general_summary_include, root, attachToRoot, bindingComponent);
    }
}
