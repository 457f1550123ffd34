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
 * Base binding for layout dialog_course_evaluation, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that DialogCourseEvaluationBinding sets.
 */
public abstract class CourseEvaluationBindingBase extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.ConflictNestedScrollView scrollView;

    @NonNull
    public final com.sysato.taurus.widget.SummaryAppraiseView appraiseView;

    @NonNull
    public final com.sysato.taurus.widget.SummaryPushClassView pushClassView;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.FrameLayout flSubmit;

    @NonNull
    public final android.widget.TextView tvSubmit;

    @NonNull
    public final android.view.View keyboardPlaceholder;

    @Bindable
    protected unnamed.AppraisalLabelViewModel viewModel;

    protected CourseEvaluationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus.widget.SummaryAppraiseView appraiseView
        , android.widget.FrameLayout flSubmit
        , com.sysato.taurus_common.widget.ConflictNestedScrollView scrollView
        , com.sysato.taurus.widget.SummaryPushClassView pushClassView
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar
        , android.widget.TextView tvSubmit
        , android.view.View keyboardPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appraiseView = appraiseView;
        this.flSubmit = flSubmit;
        this.scrollView = scrollView;
        this.pushClassView = pushClassView;
        this.titleBar = titleBar;
        this.tvSubmit = tvSubmit;
        this.keyboardPlaceholder = keyboardPlaceholder;
    }

    public abstract void setViewModel(@Nullable unnamed.AppraisalLabelViewModel ViewModel);

    @Nullable
    public unnamed.AppraisalLabelViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CourseEvaluationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseEvaluationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseEvaluationBindingBase>inflateInternal(inflater, R.layout.dialog_course_evaluation, root, attachToRoot, component);
    }

    @NonNull
    public static CourseEvaluationBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseEvaluationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseEvaluationBindingBase>inflateInternal(inflater, R.layout.dialog_course_evaluation, null, false, component);
    }

    public static CourseEvaluationBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseEvaluationBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CourseEvaluationBindingBase)bind(component, view, R.layout.dialog_course_evaluation);
    }

}
