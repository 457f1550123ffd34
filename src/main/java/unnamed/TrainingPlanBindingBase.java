package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_course_detail_plan, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that TrainingPlanBinding sets.
 */
public abstract class TrainingPlanBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.LinearLayout lltTrainingPlanContent;

    @NonNull
    public final android.widget.TextView tvPlanContent;

    @NonNull
    public final android.widget.TextView tvPlanName;

    @Nullable
    protected com.sysato.taurus.entity.TrainingPlanInfo mInfo;

    public abstract void setInfo(@Nullable com.sysato.taurus.entity.TrainingPlanInfo info);

    protected TrainingPlanBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.LinearLayout lltTrainingPlanContent
        , android.widget.TextView tvPlanContent
        , android.widget.TextView tvPlanName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.lltTrainingPlanContent = lltTrainingPlanContent;
        this.tvPlanContent = tvPlanContent;
        this.tvPlanName = tvPlanName;
    }

    @NonNull
    public static TrainingPlanBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainingPlanBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrainingPlanBindingBase>inflateInternal(inflater, R.layout.item_course_detail_plan, root, attachToRoot, component);
    }

    @NonNull
    public static TrainingPlanBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainingPlanBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TrainingPlanBindingBase>inflateInternal(inflater, R.layout.item_course_detail_plan, null, false, component);
    }

    public static TrainingPlanBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingPlanBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (TrainingPlanBindingBase)bind(component, view, R.layout.item_course_detail_plan);
    }

}
