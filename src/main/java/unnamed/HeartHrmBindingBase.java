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
 * Base binding for layout dialog_fragment_hrm_tips, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that HeartHrmItemBinding sets.
 */
public abstract class HeartHrmBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView guideTitle;

    @NonNull
    public final android.view.View ivHrmPic;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout resetLayout;

    @NonNull
    public final android.widget.TextView tvHeadLine;

    @NonNull
    public final android.widget.TextView tvHeartRateTip2;

    @NonNull
    public final android.widget.TextView tvHeartRateTip3;

    @NonNull
    public final android.widget.TextView tvMiddleLine;

    @Bindable
    protected com.sysato.taurus.ui.course.model.entity.HeartHRMBean mItem;

    protected HeartHrmBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout resetLayout
        , android.view.View ivHrmPic
        , android.widget.TextView tvHeartRateTip2
        , android.widget.TextView tvHeadLine
        , android.widget.TextView tvHeartRateTip3
        , android.widget.TextView tvMiddleLine
        , android.widget.TextView guideTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetLayout = resetLayout;
        this.ivHrmPic = ivHrmPic;
        this.tvHeartRateTip2 = tvHeartRateTip2;
        this.tvHeadLine = tvHeadLine;
        this.tvHeartRateTip3 = tvHeartRateTip3;
        this.tvMiddleLine = tvMiddleLine;
        this.guideTitle = guideTitle;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.ui.course.model.entity.HeartHRMBean Item);

    @Nullable
    public com.sysato.taurus.ui.course.model.entity.HeartHRMBean getItem() {
        return mItem;
    }

    @NonNull
    public static HeartHrmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartHrmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeartHrmBindingBase>inflateInternal(inflater, R.layout.dialog_fragment_hrm_tips, root, attachToRoot, component);
    }

    @NonNull
    public static HeartHrmBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeartHrmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeartHrmBindingBase>inflateInternal(inflater, R.layout.dialog_fragment_hrm_tips, null, false, component);
    }

    public static HeartHrmBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeartHrmBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (HeartHrmBindingBase)bind(component, view, R.layout.dialog_fragment_hrm_tips);
    }

}
