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
 * Base binding for layout plan_mine_item_card, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that EndPlanBindingImpl sets.
 */
public abstract class EndPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView adviserView;

    @NonNull
    public final android.widget.ImageView endPlanAvatar;

    @NonNull
    public final android.widget.LinearLayout endPlanCustomizeBadge;

    @NonNull
    public final android.widget.ImageView endPlanFinishedBadge;

    @NonNull
    public final android.widget.LinearLayout endPlanProgressBadge;

    @NonNull
    public final android.widget.TextView endPlanSchedule;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView endPlanTime;

    @NonNull
    public final android.widget.ImageView endPlanTopImage;

    @NonNull
    public final com.sysato.taurus_common.widget.ScaleAnimFrameLayout endPlanTopImageLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.LeftTopCardTextView endPlanTopLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView endPlanUnit;

    @Bindable
    protected com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs endDTOs;

    protected EndPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView adviserView
        , android.widget.ImageView endPlanAvatar
        , android.widget.LinearLayout endPlanCustomizeBadge
        , android.widget.ImageView endPlanFinishedBadge
        , android.widget.LinearLayout endPlanProgressBadge
        , android.widget.TextView endPlanSchedule
        , com.sysato.taurus_common.widget.TaurusTextView endPlanTime
        , android.widget.ImageView endPlanTopImage
        , com.sysato.taurus_common.widget.ScaleAnimFrameLayout endPlanTopImageLayout
        , com.sysato.taurus_common.widget.LeftTopCardTextView endPlanTopLayout
        , com.sysato.taurus_common.widget.TaurusTextView endPlanUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adviserView = adviserView;
        this.endPlanAvatar = endPlanAvatar;
        this.endPlanCustomizeBadge = endPlanCustomizeBadge;
        this.endPlanFinishedBadge = endPlanFinishedBadge;
        this.endPlanProgressBadge = endPlanProgressBadge;
        this.endPlanSchedule = endPlanSchedule;
        this.endPlanTime = endPlanTime;
        this.endPlanTopImage = endPlanTopImage;
        this.endPlanTopImageLayout = endPlanTopImageLayout;
        this.endPlanTopLayout = endPlanTopLayout;
        this.endPlanUnit = endPlanUnit;
    }

    public abstract void setEndDTOs(@Nullable com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs EndDTOs);

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs getEndDTOs() {
        return endDTOs;
    }

    @NonNull
    public static EndPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EndPlanBinding>inflateInternal(inflater, R.layout.plan_mine_item_card, root, attachToRoot, component);
    }

    @NonNull
    public static EndPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EndPlanBinding>inflateInternal(inflater, R.layout.plan_mine_item_card, null, false, component);
    }

    public static EndPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (EndPlanBinding)bind(component, view, R.layout.plan_mine_item_card);
    }

}
