/*
 * Abstract data binding for the layout_new_course_detail_challenge_friend layout, holding one
 * NewCourseDetailViewModel variable. The static bind and inflate overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those overloads call ViewDataBinding.bind or inflateInternal with that layout id and cast the
 * result to this type. A concrete subclass supplies setViewModel and the actual view updates.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;

public abstract class NewCourseDetailBinding extends ViewDataBinding {

    // variables
    protected NewCourseDetailViewModel viewModel;

    protected NewCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static NewCourseDetailBinding bind(View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
    }
    public static NewCourseDetailBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NewCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public NewCourseDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract; the concrete binding decides whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(NewCourseDetailViewModel viewModel);

    @Deprecated
    public static NewCourseDetailBinding bind(View root,
                                              Object component) {
        // The cast holds only if the root was inflated from this layout, since the returned
        // binding class comes from the layout id.
        return (NewCourseDetailBinding)ViewDataBinding.bind(component, root, R.layout.layout_new_course_detail_challenge_friend);
    }

    @Deprecated
    public static NewCourseDetailBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root,
                                                 boolean attachToRoot,
                                                 Object component) {
        return (NewCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_course_detail_challenge_friend,
                     root, attachToRoot, component);
    }

    @Deprecated
    public static NewCourseDetailBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add to a parent.
        return (NewCourseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_course_detail_challenge_friend,
                null, false, component);
    }
}
