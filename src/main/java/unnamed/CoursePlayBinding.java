package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel;

/**
 * Binding for layout activity_course_play, as the data-binding compiler writes the abstract class:
 * the views with ids that CoursePlayBindingImpl maps and CoursePlayActivity reaches, and the
 * viewModel variable.
 */
public abstract class CoursePlayBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.AIActionView aiActionView;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView aniTime;

    @NonNull
    public final com.sysato.taurus.widget.ControllerBottomTabView bottomTabView;

    @NonNull
    public final com.sysato.taurus.widget.CoursePlayContainer coursePlayContainer;

    @NonNull
    public final android.widget.FrameLayout flRecorder;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.FrameLayout ivExit;

    @NonNull
    public final android.widget.ImageView ivRecord;

    @NonNull
    public final android.widget.ImageView ivStopRecord;

    @NonNull
    public final android.widget.ImageView ivLearnMode;

    @NonNull
    public final android.widget.LinearLayout llSensorException;

    @NonNull
    public final android.widget.LinearLayout llTime;

    @NonNull
    public final com.sysato.taurus.widget.SectionGroup sectionGroup;

    @NonNull
    public final com.sysato.taurus.widget.SectionProgressBar sectionProgressBar;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvCurrentTime;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvStadiumTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvReconnectVirgo;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvRecordCountDown;

    @NonNull
    public final android.widget.TextView tvSensorException;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvSumTime;

    @NonNull
    public final com.sysato.taurus.widget.ControllerView controllerView;

    @NonNull
    public final android.widget.TextView vLiveIng;

    @NonNull
    public final android.view.View viewConnectError;

    @NonNull
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView animationView;

    @NonNull
    public final android.view.View livingMarkView;

    @NonNull
    public final android.view.View livingTipView;

    @NonNull
    public final android.widget.TextView tvCourseLabel;

    @NonNull
    public final android.widget.TextView tvCourseName;

    @NonNull
    public final android.widget.TextView tvRoomName;

    @NonNull
    public final android.widget.TextView tvRoundName;

    @NonNull
    public final android.widget.TextView tvSensorStatus;

    @Nullable
    protected CoursePlayViewModel mViewModel;

    protected CoursePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.AIActionView aiActionView,
            com.sysato.taurus_base.widget.SafeLottieAnimationView aniTime,
            com.sysato.taurus.widget.ControllerBottomTabView bottomTabView,
            com.sysato.taurus.widget.CoursePlayContainer coursePlayContainer,
            android.widget.FrameLayout flRecorder,
            android.widget.ImageView ivBack,
            android.widget.FrameLayout ivExit,
            android.widget.ImageView ivRecord,
            android.widget.ImageView ivStopRecord,
            android.widget.ImageView ivLearnMode,
            android.widget.LinearLayout llSensorException,
            android.widget.LinearLayout llTime,
            com.sysato.taurus.widget.SectionGroup sectionGroup,
            com.sysato.taurus.widget.SectionProgressBar sectionProgressBar,
            com.sysato.taurus_common.widget.TaurusTextView tvCurrentTime,
            com.sysato.taurus_common.widget.TaurusTextView tvStadiumTime,
            android.widget.TextView tvTitle,
            android.widget.TextView tvReconnectVirgo,
            com.sysato.taurus_common.widget.TaurusTextView tvRecordCountDown,
            android.widget.TextView tvSensorException,
            com.sysato.taurus_common.widget.TaurusTextView tvSumTime,
            com.sysato.taurus.widget.ControllerView controllerView,
            android.widget.TextView vLiveIng,
            android.view.View viewConnectError,
            com.sysato.taurus_base.widget.SafeLottieAnimationView animationView,
            android.view.View livingMarkView,
            android.view.View livingTipView,
            android.widget.TextView tvCourseLabel,
            android.widget.TextView tvCourseName,
            android.widget.TextView tvRoomName,
            android.widget.TextView tvRoundName,
            android.widget.TextView tvSensorStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiActionView = aiActionView;
        this.aniTime = aniTime;
        this.bottomTabView = bottomTabView;
        this.coursePlayContainer = coursePlayContainer;
        this.flRecorder = flRecorder;
        this.ivBack = ivBack;
        this.ivExit = ivExit;
        this.ivRecord = ivRecord;
        this.ivStopRecord = ivStopRecord;
        this.ivLearnMode = ivLearnMode;
        this.llSensorException = llSensorException;
        this.llTime = llTime;
        this.sectionGroup = sectionGroup;
        this.sectionProgressBar = sectionProgressBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvStadiumTime = tvStadiumTime;
        this.tvTitle = tvTitle;
        this.tvReconnectVirgo = tvReconnectVirgo;
        this.tvRecordCountDown = tvRecordCountDown;
        this.tvSensorException = tvSensorException;
        this.tvSumTime = tvSumTime;
        this.controllerView = controllerView;
        this.vLiveIng = vLiveIng;
        this.viewConnectError = viewConnectError;
        this.animationView = animationView;
        this.livingMarkView = livingMarkView;
        this.livingTipView = livingTipView;
        this.tvCourseLabel = tvCourseLabel;
        this.tvCourseName = tvCourseName;
        this.tvRoomName = tvRoomName;
        this.tvRoundName = tvRoundName;
        this.tvSensorStatus = tvSensorStatus;
    }

    public abstract void setViewModel(@Nullable CoursePlayViewModel viewModel);

    @Nullable
    public CoursePlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CoursePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CoursePlayBinding>inflateInternal(inflater, R.layout.activity_course_play, root, attachToRoot, null);
    }
}
