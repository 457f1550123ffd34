/*
 * Abstract binding for the fragment_plan_sentiment layout, exposing an InterceptRecyclerView, the
 * LinearLayout llNoData, two TextViews and a refresh layout as final fields, plus a
 * PlanSentimentViewModel in mViewModel. Subclasses supply setViewModel; getViewModel returns the
 * field, which stays null until a subclass assigns it. Every static inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id and
 * casts the result, using DataBindingUtil.getDefaultComponent() in the overloads that take no
 * component.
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

import com.sysato.taurus.ui.main.plan.model.PlanSentimentViewModel;
import com.sysato.taurus_common.widget.InterceptRecyclerView;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class PlanSentimentBinding extends ViewDataBinding {
    protected PlanSentimentViewModel mViewModel;
    @NonNull
    public final InterceptRecyclerView list;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TaurusRefreshLayout planRefresh;

    @NonNull
    public final TextView tvPublist;

    protected PlanSentimentBinding(Object _bindingComponent, View _root, int _localFieldCount, InterceptRecyclerView list, LinearLayout llNoData, TextView emptyText, TaurusRefreshLayout planRefresh, TextView tvPublist) {
        // _localFieldCount is handed to ViewDataBinding unchanged; the five views are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.llNoData = llNoData;
        this.emptyText = emptyText;
        this.planRefresh = planRefresh;
        this.tvPublist = tvPublist;
    }

    public abstract void setViewModel(@Nullable PlanSentimentViewModel viewModel);

    @Nullable
    public PlanSentimentViewModel getViewModel() {
        return mViewModel;
    }

    public static PlanSentimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanSentimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root; when false, root only
        // supplies layout parameters.
        return (PlanSentimentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_sentiment, root, attachToRoot, component);
    }

    public static PlanSentimentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanSentimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation; the caller must attach the returned root to a llNoData.
        return (PlanSentimentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_sentiment, null, false, component);
    }

    public static PlanSentimentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanSentimentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated rather than inflating a new one, under the same
        // layout id.
        return (PlanSentimentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_plan_sentiment);
    }
}
