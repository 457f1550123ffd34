/*
 * Abstract data binding for the fragment_plan_result layout. It exposes the layout's
 * InterceptRecyclerView and holds a PlanResultModel that a subclass's setViewModel is expected to
 * store. Every bind and inflate overload funnels into ViewDataBinding.bind or inflateInternal with
 * that layout id, using DataBindingUtil's default component when none is given, and casts the
 * resulting binding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PlanResultModel;
import com.sysato.taurus_common.widget.InterceptRecyclerView;

public abstract class PlanResultBinding extends ViewDataBinding {
    /**
     * Not assigned in this class. getViewModel simply returns it, so it stays null until a
     * subclass sets it.
     */
    protected PlanResultModel viewModel;

    @NonNull
    public final InterceptRecyclerView rvList;

    protected PlanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, InterceptRecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    public static PlanResultBinding bind(@NonNull View view) {
        // The one-argument form supplies the default component and delegates to the deprecated
        // two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable PlanResultModel viewModel);

    @Nullable
    public PlanResultModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static PlanResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlanResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_plan_result);
    }

    @Deprecated
    @NonNull
    public static PlanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlanResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_result, root, attachToRoot, component);
    }

    @NonNull
    public static PlanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root is inflated without parent
        // layout params and left detached.
        return (PlanResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_result, null, false, component);
    }
}
