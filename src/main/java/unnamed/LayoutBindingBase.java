package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_explosive, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CourseSummaryExplosiveBinding sets.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView layoutSummaryLine;

    @NonNull
    public final com.sysato.taurus.ui.challenge.PowerLineView summaryTitle;

    @Nullable
    protected com.sysato.taurus.entity.TrainingRecord.ChallengeResultChart mChallengeResultChart;

    public abstract void setChallengeResultChart(@Nullable com.sysato.taurus.entity.TrainingRecord.ChallengeResultChart challengeResultChart);

    protected LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus.ui.challenge.PowerLineView summaryTitle
        , android.widget.TextView layoutSummaryLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryTitle = summaryTitle;
        this.layoutSummaryLine = layoutSummaryLine;
    }

    @NonNull
    public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_explosive, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_explosive, null, false, component);
    }

    public static LayoutBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBindingBase)bind(component, view, R.layout.layout_course_summary_explosive);
    }

}
