/*
 * Abstract base binding for the course status fragment layout, exposing its tag container and two
 * text views as public final fields. Every static inflate and bind helper targets
 * R.layout.fragment_course_status. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CourseStatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCommonTagLayout;
    @NonNull
    public final TextView sendNameText;
    @NonNull
    public final TextView contentText;

    /**
     * Called by a concrete subclass with views it has already found; _localFieldCount tells the
     * base class how many observable fields to track.
     */
    protected CourseStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCommonTagLayout, TextView sendNameText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommonTagLayout = llCommonTagLayout;
        this.sendNameText = sendNameText;
        this.contentText = contentText;
    }

    @NonNull
    public static CourseStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CourseStatusBinding)ViewDataBinding.<CourseStatusBinding>inflateInternal(inflater, R.layout.fragment_course_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CourseStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseStatusBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent the view is inflated detached, so the caller must add the binding's root
        // to a container itself.
        return (CourseStatusBinding)ViewDataBinding.<CourseStatusBinding>inflateInternal(inflater, R.layout.fragment_course_status, null, false, bindingComponent);
    }

    public static CourseStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseStatusBinding bind(View view, Object bindingComponent) {
        return (CourseStatusBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_course_status);
    }
}
