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
 * one field per view with an id or a binding, and the variables that PlanDetailBinding2 sets.
 */
public abstract class PlanDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView authorNameView;

    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.LinearLayout flAuthor;

    @NonNull
    public final android.widget.TextView flContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout flSubTitle;

    @NonNull
    public final android.widget.LinearLayout flexBox;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout flexContentBox;

    @NonNull
    public final android.widget.TextView followButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView planSubTitleView;

    @NonNull
    public final android.widget.TextView tagsRecyclerView;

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
        , android.widget.LinearLayout flAuthor
        , android.widget.LinearLayout flexBox
        , android.widget.TextView followButton
        , androidx.recyclerview.widget.RecyclerView planSubTitleView
        , com.sysato.taurus_common.widget.WarpTagFlowLayout flexContentBox
        , com.sysato.taurus_common.widget.WarpTagFlowLayout flSubTitle
        , android.widget.TextView tagsRecyclerView
        , android.widget.TextView flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorNameView = authorNameView;
        this.avatarView = avatarView;
        this.flAuthor = flAuthor;
        this.flexBox = flexBox;
        this.followButton = followButton;
        this.planSubTitleView = planSubTitleView;
        this.flexContentBox = flexContentBox;
        this.flSubTitle = flSubTitle;
        this.tagsRecyclerView = tagsRecyclerView;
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
