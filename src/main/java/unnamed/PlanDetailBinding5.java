/*
 * Data-binding class for the plan_custom_detail_week_item layout that exposes its recycler and
 * three text views and holds a PlanDetailViewModel. The bind and inflate factories that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads call ViewDataBinding with that layout and cast the result, and the concrete
 * subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus.ui.main.widget.PlanHorizontalRecycler;

public abstract class PlanDetailBinding5 extends ViewDataBinding {
    public final PlanHorizontalRecycler planRecycler;
    public final TextView titleText;
    public final TextView durationText;
    public final TextView caloriesText;
    /**
     * Read by getViewModel and left for subclasses to assign; null until then.
     */
    protected PlanDetailViewModel viewModel;

    /**
     * Stores the view references passed in by the subclass after the base constructor records the
     * root and local field count.
     */
    protected PlanDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount, PlanHorizontalRecycler planRecycler, TextView titleText, TextView durationText, TextView caloriesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planRecycler = planRecycler;
        this.titleText = titleText;
        this.durationText = durationText;
        this.caloriesText = caloriesText;
    }

    public static PlanDetailBinding5 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlanDetailBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(PlanDetailViewModel viewModel);

    public PlanDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static PlanDetailBinding5 bind(View view, Object component) {
        // The result is cast to this type, so the bound view is expected to come from this layout.
        return (PlanDetailBinding5) ViewDataBinding.bind(component, view, R.layout.plan_custom_detail_week_item);
    }

    @Deprecated
    public static PlanDetailBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PlanDetailBinding5) ViewDataBinding.inflateInternal(inflater, R.layout.plan_custom_detail_week_item, root, attachToRoot, component);
    }

    public static PlanDetailBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanDetailBinding5 inflate(LayoutInflater inflater, Object component) {
        // Uses a null parent and attachToRoot false, so the inflated root is not attached
        // anywhere.
        return (PlanDetailBinding5) ViewDataBinding.inflateInternal(inflater, R.layout.plan_custom_detail_week_item, null, false, component);
    }
}
