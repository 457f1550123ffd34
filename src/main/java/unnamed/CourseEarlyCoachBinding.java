package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_course_early_coach, as the data-binding compiler writes the abstract class: the views with ids
 * that EarlyCoachDialogBinding maps, and its variables.
 */
public abstract class CourseEarlyCoachBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowLayout;

    @NonNull
    public final android.widget.LinearLayout llCoachChat;

    @NonNull
    public final com.sysato.taurus_common.widget.ConflictNestedScrollView nestedScrollView;

    @NonNull
    public final android.view.View rightArrow;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton taurusButton;

    @NonNull
    public final android.widget.TextView tvRecommendCourse;

    @NonNull
    public final android.view.View vLine;

    @NonNull
    public final androidx.databinding.ViewStubProxy otherReasonStub;

    @Nullable
    protected com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog early;

    protected CourseEarlyCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar,
            com.zhy.view.flowlayout.TagFlowLayout flowLayout,
            android.widget.LinearLayout llCoachChat,
            com.sysato.taurus_common.widget.ConflictNestedScrollView nestedScrollView,
            android.view.View rightArrow,
            com.sysato.taurus_common.widget.TaurusButton taurusButton,
            android.widget.TextView tvRecommendCourse,
            android.view.View vLine,
            androidx.databinding.ViewStubProxy otherReasonStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.flowLayout = flowLayout;
        this.llCoachChat = llCoachChat;
        this.nestedScrollView = nestedScrollView;
        this.rightArrow = rightArrow;
        this.taurusButton = taurusButton;
        this.tvRecommendCourse = tvRecommendCourse;
        this.vLine = vLine;
        this.otherReasonStub = otherReasonStub;
    }

    public abstract void setEarly(@Nullable com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog early);

    @Nullable
    public com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog getEarly() {
        return early;
    }

    @NonNull
    public static CourseEarlyCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CourseEarlyCoachBinding>inflateInternal(inflater, R.layout.dialog_course_early_coach, root, attachToRoot, null);
    }

    @NonNull
    public static CourseEarlyCoachBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CourseEarlyCoachBinding>inflateInternal(inflater, R.layout.dialog_course_early_coach, null, false, null);
    }

    public static CourseEarlyCoachBinding bind(@NonNull View view) {
        return (CourseEarlyCoachBinding) bind(null, view, R.layout.dialog_course_early_coach);
    }
}
