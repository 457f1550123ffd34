/*
 * Data binding holder for the fragment_course_ability layout, exposing its radar chart and the
 * NewCourseDetailViewModel bound to it. The model is handed in through setViewModel, which a
 * generated subclass implements, and read back through getViewModel. Inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;
import com.sysato.taurus.ui.planindividuation.CourseAbilityRadarChart;

public abstract class FragmentCourseAbilityBinding extends ViewDataBinding {
    public final CourseAbilityRadarChart radarChart;
    /**
     * Read by getViewModel; it is null until the subclass stores a model in it.
     */
    protected NewCourseDetailViewModel viewModel;

    protected FragmentCourseAbilityBinding(Object _bindingComponent, View _root, int _localFieldCount, CourseAbilityRadarChart radarChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radarChart = radarChart;
    }

    /**
     * Abstract so the generated subclass decides how a new model, or null, reaches the bound
     * views.
     */
    public abstract void setViewModel(@Nullable NewCourseDetailViewModel viewModel);

    @Nullable
    public NewCourseDetailViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentCourseAbilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default component on each call before forwarding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseAbilityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseAbilityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
     *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static FragmentCourseAbilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_course_ability and builds the binding through the
        // given component.
        return ViewDataBinding.<FragmentCourseAbilityBinding>inflateInternal(inflater, R.layout.fragment_course_ability, root, attachToRoot, component);
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
     *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static FragmentCourseAbilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseAbilityBinding>inflateInternal(inflater, R.layout.fragment_course_ability, null, false, component);
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static FragmentCourseAbilityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to hold.
        return (FragmentCourseAbilityBinding) ViewDataBinding.bind(component, view, R.layout.fragment_course_ability);
    }
}
