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
 * Base binding for layout plan_mine_progressing_item, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ProgressingPlanItemBinding sets.
 */
public abstract class BaseProgressingPlanItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView lottieView;

    @NonNull
    public final android.widget.ImageView cancelButton;

    @NonNull
    public final android.widget.LinearLayout confirmButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView errorLayout;

    @NonNull
    public final android.widget.ImageView footerLayout;

    @NonNull
    public final android.widget.TextView planHanding;

    @NonNull
    public final com.sysato.taurus_common.widget.ScaleAnimFrameLayout planHighQualityImgCard;

    @NonNull
    public final com.sysato.taurus_common.widget.LeftTopCardTextView subtitleView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView titleView;

    @Bindable
    protected com.sysato.taurus.ui.main.datasource.entity.ProgressingPlanDTO mProgressingPlan;

    protected BaseProgressingPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lottieView
        , android.widget.ImageView cancelButton
        , android.widget.LinearLayout confirmButton
        , android.widget.TextView planHanding
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.sysato.taurus_common.widget.TaurusTextView errorLayout
        , android.widget.ImageView footerLayout
        , com.sysato.taurus_common.widget.ScaleAnimFrameLayout planHighQualityImgCard
        , com.sysato.taurus_common.widget.LeftTopCardTextView subtitleView
        , com.sysato.taurus_common.widget.TaurusTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.planHanding = planHanding;
        this.confirmButton = confirmButton;
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.planHighQualityImgCard = planHighQualityImgCard;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setProgressingPlan(@Nullable com.sysato.taurus.ui.main.datasource.entity.ProgressingPlanDTO ProgressingPlan);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.ProgressingPlanDTO getProgressingPlan() {
        return mProgressingPlan;
    }

    @NonNull
    public static BaseProgressingPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseProgressingPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseProgressingPlanItemBinding>inflateInternal(inflater, R.layout.plan_mine_progressing_item, root, attachToRoot, component);
    }

    @NonNull
    public static BaseProgressingPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseProgressingPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseProgressingPlanItemBinding>inflateInternal(inflater, R.layout.plan_mine_progressing_item, null, false, component);
    }

    public static BaseProgressingPlanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseProgressingPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseProgressingPlanItemBinding)bind(component, view, R.layout.plan_mine_progressing_item);
    }

}
