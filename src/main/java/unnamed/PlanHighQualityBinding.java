/*
 * Abstract data-binding class for the fragment_plan_highqulity layout, exposing six views and a
 * PlanHighQualityViewModel variable. The static inflate overloads create the layout and the bind
 * overloads attach to an existing view. The short forms supply DataBindingUtil's default
 * component, and each result is cast to this type. The model lives in the protected viewModel
 * field, which getViewModel returns. setViewModel is abstract, so how the model is stored and
 * applied is up to the concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.plan.model.PlanHighQualityViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class PlanHighQualityBinding extends ViewDataBinding
{
    @NonNull
    public final  ErrorRetryView errorRetryView;
    @NonNull
    public final  RecyclerView recyclerView;
    @NonNull
    public final  TaurusRefreshLayout highQualityPlanRefresh;
    /**
     * Stays null until a model is stored.
     */
    @Nullable
    protected  PlanHighQualityViewModel viewModel;

    public static PlanHighQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanHighQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // root gives layout parameters, and attachToRoot decides whether the view is added to it.
        return (PlanHighQualityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_highqulity, root, attachToRoot, component);
    }

    public static PlanHighQualityBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanHighQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // Inflated with no parent, so the caller must attach it.
        return (PlanHighQualityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_highqulity, null, false, component);
    }

    public static PlanHighQualityBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable PlanHighQualityViewModel vm);

    @Deprecated
    public static PlanHighQualityBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (PlanHighQualityBinding) ViewDataBinding.bind(component, view, R.layout.fragment_plan_highqulity);
    }

    @Nullable
    public PlanHighQualityViewModel getViewModel()
    {
        return this.viewModel;
    }

    /**
     * Declared after the methods, yet assigned in the constructor like the other final view
     * fields.
     */
    @NonNull
    public final LinearLayout llNoPlan;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    protected PlanHighQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorRetryView errorRetryView, RecyclerView recyclerView, TaurusRefreshLayout highQualityPlanRefresh, LinearLayout llNoPlan, TextView titleText, View divider)
    {
        // All six view references are set after the superclass constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorRetryView = errorRetryView;
        this.recyclerView = recyclerView;
        this.highQualityPlanRefresh = highQualityPlanRefresh;
        this.llNoPlan = llNoPlan;
        this.titleText = titleText;
        this.divider = divider;
    }
}
