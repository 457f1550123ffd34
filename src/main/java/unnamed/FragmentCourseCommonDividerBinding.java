/*
 * Abstract data-binding class for the fragment_course_common_divider layout, which exposes no view
 * fields and carries one bindable NewCourseDetailViewModel. Static bind and inflate overloads that
 * take no component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads do the work through ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;

public abstract class FragmentCourseCommonDividerBinding extends ViewDataBinding {

    /**
     * Holds whatever the subclass's setViewModel stored; it is null until then, which is why the
     * getter is nullable.
     */
    @Bindable
    protected NewCourseDetailViewModel mViewModel;

    protected FragmentCourseCommonDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {

        // No view references are kept here; only the component, root and observable count reach
        // the base class.
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static FragmentCourseCommonDividerBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static FragmentCourseCommonDividerBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static FragmentCourseCommonDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static FragmentCourseCommonDividerBinding bind(@NonNull View view, @Nullable Object component) {

        return (FragmentCourseCommonDividerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_course_common_divider);

    }

    @Nullable
    public NewCourseDetailViewModel getViewModel() {

        return mViewModel;

    }

    @Deprecated
    @NonNull
    public static FragmentCourseCommonDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // With attachToRoot true the inflated view is added to root. An explicit component
        // replaces the default one, and null is allowed.
        return (FragmentCourseCommonDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_common_divider, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static FragmentCourseCommonDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return (FragmentCourseCommonDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_common_divider, null, false, component);

    }

    /**
     * Each concrete subclass decides how the model is stored and when views refresh.
     */
    public abstract void setViewModel(@Nullable NewCourseDetailViewModel mViewModel);

}
