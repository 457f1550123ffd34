package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout fragment_plan_detail, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that FragmentPlanDetailBindingImpl sets.
 */
public abstract class PlanDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView authorNameView;

    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.LinearLayout llCourseType;

    @NonNull
    public final android.widget.TextView flContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout toolPrepareFlowLayout;

    @NonNull
    public final android.widget.LinearLayout llToolPrepare;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout courseTypeFlowLayout;

    @NonNull
    public final android.widget.TextView followButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView planWeekRecyclerView;

    @NonNull
    public final android.widget.TextView planSubTitleView;

    @Bindable
    protected com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail planDetailEntity;

    public void setPlanDetailEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail planDetailEntity) {
        this.planDetailEntity = planDetailEntity;
    }

    @Nullable
    protected UnFreezeHelper unFreezeHelper;

    public void setUnFreezeHelper(@Nullable UnFreezeHelper unFreezeHelper) {
        this.unFreezeHelper = unFreezeHelper;
    }

    protected PlanDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView authorNameView
        , android.widget.ImageView avatarView
        , android.widget.LinearLayout llCourseType
        , android.widget.LinearLayout llToolPrepare
        , android.widget.TextView followButton
        , androidx.recyclerview.widget.RecyclerView planWeekRecyclerView
        , com.sysato.taurus_common.widget.WarpTagFlowLayout courseTypeFlowLayout
        , com.sysato.taurus_common.widget.WarpTagFlowLayout toolPrepareFlowLayout
        , android.widget.TextView planSubTitleView
        , android.widget.TextView flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorNameView = authorNameView;
        this.avatarView = avatarView;
        this.llCourseType = llCourseType;
        this.llToolPrepare = llToolPrepare;
        this.followButton = followButton;
        this.planWeekRecyclerView = planWeekRecyclerView;
        this.courseTypeFlowLayout = courseTypeFlowLayout;
        this.toolPrepareFlowLayout = toolPrepareFlowLayout;
        this.planSubTitleView = planSubTitleView;
        this.flContainer = flContainer;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel ViewModel);

    @Nullable
    public com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PlanDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlanDetailBindingBase>inflateInternal(inflater, R.layout.fragment_plan_detail, root, attachToRoot, component);
    }

    @NonNull
    public static PlanDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlanDetailBindingBase>inflateInternal(inflater, R.layout.fragment_plan_detail, null, false, component);
    }

    public static PlanDetailBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanDetailBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (PlanDetailBindingBase)bind(component, view, R.layout.fragment_plan_detail);
    }

}
