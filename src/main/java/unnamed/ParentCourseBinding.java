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
    public final android.widget.LinearLayout llToolsPrepare;

    @NonNull
    public final android.widget.HorizontalScrollView scrollBodyPart;

    @NonNull
    public final android.widget.HorizontalScrollView scrollToolPrepare;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout tagFlowLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout trainingPartsFlowLayout;

    @NonNull
    public final android.widget.TextView tvBodyPart;

    @Nullable
    protected com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel mViewModel;

    protected ParentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llToolsPrepare,
            android.widget.HorizontalScrollView scrollBodyPart,
            android.widget.HorizontalScrollView scrollToolPrepare,
            com.sysato.taurus_common.widget.WarpTagFlowLayout tagFlowLayout,
            com.sysato.taurus_common.widget.WarpTagFlowLayout trainingPartsFlowLayout,
            android.widget.TextView tvBodyPart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llToolsPrepare = llToolsPrepare;
        this.scrollBodyPart = scrollBodyPart;
        this.scrollToolPrepare = scrollToolPrepare;
        this.tagFlowLayout = tagFlowLayout;
        this.trainingPartsFlowLayout = trainingPartsFlowLayout;
        this.tvBodyPart = tvBodyPart;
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
