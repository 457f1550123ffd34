package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_control_guide_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that GuideContainerBinding sets.
 */
public abstract class GuideContainerBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVoiceIcon;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvContentTip;

    @NonNull
    public final android.widget.TextView tvVoiceTip;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonGuideContainer arrowView;

    @NonNull
    public final android.widget.LinearLayout llVoiceTip;

    @NonNull
    public final android.widget.TextView tvTitle;

    protected GuideContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.CommonGuideContainer arrowView
        , android.widget.TextView tvContentTip
        , android.widget.TextView tvSubtitle
        , android.widget.ImageView ivVoiceIcon
        , android.widget.LinearLayout llVoiceTip
        , android.widget.TextView tvVoiceTip
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.tvContentTip = tvContentTip;
        this.tvSubtitle = tvSubtitle;
        this.ivVoiceIcon = ivVoiceIcon;
        this.llVoiceTip = llVoiceTip;
        this.tvVoiceTip = tvVoiceTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static GuideContainerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuideContainerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GuideContainerBindingBase>inflateInternal(inflater, R.layout.layout_control_guide_view, root, attachToRoot, component);
    }

    @NonNull
    public static GuideContainerBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuideContainerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GuideContainerBindingBase>inflateInternal(inflater, R.layout.layout_control_guide_view, null, false, component);
    }

    public static GuideContainerBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuideContainerBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (GuideContainerBindingBase)bind(component, view, R.layout.layout_control_guide_view);
    }

}
