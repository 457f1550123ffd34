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
    public final android.widget.ImageView flGuideContent;

    @NonNull
    public final android.widget.TextView guideAction;

    @NonNull
    public final android.widget.TextView guideAction1;

    @NonNull
    public final android.widget.TextView guideActionLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonGuideContainer guideContainer;

    @NonNull
    public final android.widget.LinearLayout guideTitle;

    @NonNull
    public final android.widget.TextView guideTitle1;

    protected GuideContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.CommonGuideContainer guideContainer
        , android.widget.TextView guideAction1
        , android.widget.TextView guideAction
        , android.widget.ImageView flGuideContent
        , android.widget.LinearLayout guideTitle
        , android.widget.TextView guideActionLayout
        , android.widget.TextView guideTitle1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideContainer = guideContainer;
        this.guideAction1 = guideAction1;
        this.guideAction = guideAction;
        this.flGuideContent = flGuideContent;
        this.guideTitle = guideTitle;
        this.guideActionLayout = guideActionLayout;
        this.guideTitle1 = guideTitle1;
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
