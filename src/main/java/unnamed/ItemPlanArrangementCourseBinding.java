package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout item_plan_arrangement_course, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SportRecordBinding sets.
 */
public abstract class ItemPlanArrangementCourseBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bg;

    @NonNull
    public final android.widget.LinearLayout llDes;

    @NonNull
    public final android.widget.TextView calorieText;

    @NonNull
    public final android.widget.ImageView ivComplete;

    @NonNull
    public final android.widget.TextView tvLabels;

    @NonNull
    public final android.widget.LinearLayout llLabel;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvTraining;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView nameText;

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.LinearLayout llEquipment;

    @NonNull
    public final android.widget.FrameLayout stopImage;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView timeText;

    protected ItemPlanArrangementCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bg
        , android.widget.FrameLayout stopImage
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivComplete
        , android.widget.LinearLayout llDes
        , android.widget.LinearLayout llEquipment
        , android.widget.LinearLayout llLabel
        , com.sysato.taurus_common.widget.TaurusTextView nameText
        , com.sysato.taurus_common.widget.TaurusTextView timeText
        , android.widget.TextView tvLabels
        , com.sysato.taurus_common.widget.TaurusTextView tvTraining
        , android.widget.TextView calorieText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.stopImage = stopImage;
        this.ivArrow = ivArrow;
        this.ivComplete = ivComplete;
        this.llDes = llDes;
        this.llEquipment = llEquipment;
        this.llLabel = llLabel;
        this.nameText = nameText;
        this.timeText = timeText;
        this.tvLabels = tvLabels;
        this.tvTraining = tvTraining;
        this.calorieText = calorieText;
    }

    @NonNull
    public static ItemPlanArrangementCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlanArrangementCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlanArrangementCourseBinding>inflateInternal(inflater, R.layout.item_plan_arrangement_course, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlanArrangementCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlanArrangementCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPlanArrangementCourseBinding>inflateInternal(inflater, R.layout.item_plan_arrangement_course, null, false, component);
    }

    public static ItemPlanArrangementCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlanArrangementCourseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlanArrangementCourseBinding)bind(component, view, R.layout.item_plan_arrangement_course);
    }

}
