/*
 * Abstract data-binding base for the activity_assessment_detail layout, exposing its title bar and
 * a BodyAssessmentViewModel variable. The short inflate and bind methods pass the default binding
 * component to their deprecated overloads, which inflate or bind that layout through
 * ViewDataBinding. The concrete subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class TitleBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TaurusTitleBar titleBar;

    /**
     * Backing field for getViewModel, left for the subclass's setViewModel to assign.
     */
    protected BodyAssessmentViewModel mViewModel;

    protected TitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable BodyAssessmentViewModel viewModel);

    @Nullable
    public BodyAssessmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; root may
        // be null when not attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleBarLayoutBinding>inflateInternal(inflater, R.layout.activity_assessment_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent's layout parameters are
        // applied.
        return ViewDataBinding.<TitleBarLayoutBinding>inflateInternal(inflater, R.layout.activity_assessment_detail, null, false, component);
    }

    @Deprecated
    public static TitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout is activity_assessment_detail, the layout ID
        // passed to bind.
        return (TitleBarLayoutBinding)bind(component, view, R.layout.activity_assessment_detail);
    }
}
