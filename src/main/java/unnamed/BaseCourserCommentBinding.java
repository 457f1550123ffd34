package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_course_comment, as the data-binding compiler writes the abstract class: the views with ids
 * that CourserCommentBinding maps, and its variables.
 */
public abstract class BaseCourserCommentBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.ui.course.view.CourserCommentView commentView;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected BaseCourserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.ui.course.view.CourserCommentView commentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentView = commentView;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseCourserCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseCourserCommentBinding>inflateInternal(inflater, R.layout.fragment_course_comment, root, attachToRoot, null);
    }

    @NonNull
    public static BaseCourserCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseCourserCommentBinding>inflateInternal(inflater, R.layout.fragment_course_comment, null, false, null);
    }

    public static BaseCourserCommentBinding bind(@NonNull View view) {
        return (BaseCourserCommentBinding) bind(null, view, R.layout.fragment_course_comment);
    }
}
