package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout plan_detail_tab_layout, as the data-binding compiler writes the abstract class: the views with ids
 * that PlanDetailTabLayoutBinding maps, and its variables.
 */
public abstract class ViewsBindingBase extends ViewDataBinding {

    @NonNull
    public final android.view.View firstView;

    @NonNull
    public final android.view.View secondView;

    @NonNull
    public final android.view.View thirdView;

    @NonNull
    public final android.widget.TextView firstTextView;

    @NonNull
    public final android.widget.TextView secondTextView;

    @NonNull
    public final android.view.View fourthView;

    protected ViewsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View firstView,
            android.view.View secondView,
            android.view.View thirdView,
            android.widget.TextView firstTextView,
            android.widget.TextView secondTextView,
            android.view.View fourthView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.fourthView = fourthView;
    }

    @NonNull
    public static ViewsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewsBindingBase>inflateInternal(inflater, R.layout.plan_detail_tab_layout, root, attachToRoot, null);
    }

    @NonNull
    public static ViewsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewsBindingBase>inflateInternal(inflater, R.layout.plan_detail_tab_layout, null, false, null);
    }

    public static ViewsBindingBase bind(@NonNull View view) {
        return (ViewsBindingBase) bind(null, view, R.layout.plan_detail_tab_layout);
    }
}
