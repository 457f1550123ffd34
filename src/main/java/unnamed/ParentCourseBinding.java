package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_course_tools_prepare, as the data-binding compiler writes the abstract class: the views with ids
 * that CourseDetailSearchBinding maps, and its variables.
 */
public abstract class ParentCourseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout searchAll;

    @NonNull
    public final android.widget.HorizontalScrollView searchTitle;

    @NonNull
    public final android.widget.HorizontalScrollView searchBar;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout tagContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout searchPreferredParts;

    @NonNull
    public final android.widget.TextView searchPreferredTitle;

    @Nullable
    protected com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel mViewModel;

    protected ParentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout searchAll,
            android.widget.HorizontalScrollView searchTitle,
            android.widget.HorizontalScrollView searchBar,
            com.sysato.taurus_common.widget.WarpTagFlowLayout tagContainer,
            com.sysato.taurus_common.widget.WarpTagFlowLayout searchPreferredParts,
            android.widget.TextView searchPreferredTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchAll = searchAll;
        this.searchTitle = searchTitle;
        this.searchBar = searchBar;
        this.tagContainer = tagContainer;
        this.searchPreferredParts = searchPreferredParts;
        this.searchPreferredTitle = searchPreferredTitle;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel viewModel);

    @Nullable
    public com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ParentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ParentCourseBinding>inflateInternal(inflater, R.layout.fragment_course_tools_prepare, root, attachToRoot, null);
    }

    @NonNull
    public static ParentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ParentCourseBinding>inflateInternal(inflater, R.layout.fragment_course_tools_prepare, null, false, null);
    }

    public static ParentCourseBinding bind(@NonNull View view) {
        return (ParentCourseBinding) bind(null, view, R.layout.fragment_course_tools_prepare);
    }
}
