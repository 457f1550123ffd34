package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseDetailInfo;
import com.sysato.taurus.ui.course.CoursePlayControlViewModel;

/**
 * Binding for layout activity_play_control, written as the data-binding compiler writes it,
 * with the views that CoursePlayControlActivity reaches: the pause button calls the view
 * model's playControl, the end tip shows its playText; the course is held for the page.
 */
public class ActivityCoursePlayControlBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_tag, 1);
        sViewsWithIds.put(R.id.layout_movement_info, 2);
        sViewsWithIds.put(R.id.tv_movement_name, 3);
        sViewsWithIds.put(R.id.tv_sub_section_name, 4);
        sViewsWithIds.put(R.id.tv_intensity, 5);
        sViewsWithIds.put(R.id.layout_train_progress, 6);
        sViewsWithIds.put(R.id.section_progress, 7);
        sViewsWithIds.put(R.id.tv_remain_time, 8);
        sViewsWithIds.put(R.id.explain_playing_anim, 9);
        sViewsWithIds.put(R.id.tv_explain_playing, 10);
        sViewsWithIds.put(R.id.tv_explain_tip, 11);
        sViewsWithIds.put(R.id.btn_play_explain, 12);
        sViewsWithIds.put(R.id.btn_stop_explain, 13);
        sViewsWithIds.put(R.id.btn_volume, 14);
        sViewsWithIds.put(R.id.btn_brightness, 15);
        sViewsWithIds.put(R.id.btn_heart_rate, 16);
        sViewsWithIds.put(R.id.layout_bottom_control, 17);
        sViewsWithIds.put(R.id.btn_prev, 18);
        sViewsWithIds.put(R.id.btn_play, 19);
        sViewsWithIds.put(R.id.layout_end, 20);
        sViewsWithIds.put(R.id.btn_end, 21);
        sViewsWithIds.put(R.id.tv_end_tip, 22);
        sViewsWithIds.put(R.id.btn_pause, 23);
        sViewsWithIds.put(R.id.tv_pause_tip, 24);
        sViewsWithIds.put(R.id.btn_next, 25);
        sViewsWithIds.put(R.id.btn_exit_live, 26);
        sViewsWithIds.put(R.id.reconnect_mask, 27);
        sViewsWithIds.put(R.id.reconnect_progress, 28);
    }

    @NonNull
    public final android.widget.TextView liveTag;

    @NonNull
    public final android.widget.LinearLayout layoutMovementInfo;

    @NonNull
    public final android.widget.TextView tvMovementName;

    @NonNull
    public final android.widget.TextView tvSubSectionName;

    @NonNull
    public final android.widget.TextView tvIntensity;

    @NonNull
    public final android.widget.LinearLayout layoutTrainProgress;

    @NonNull
    public final com.sysato.taurus.widget.PlayProgressView sectionProgress;

    @NonNull
    public final android.widget.TextView tvRemainTime;

    @NonNull
    public final com.sysato.taurus_base.widget.DefaultFontLottieAnimationView explainPlayingAnim;

    @NonNull
    public final android.widget.TextView tvExplainPlaying;

    @NonNull
    public final android.widget.TextView tvExplainTip;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView btnPlayExplain;

    @NonNull
    public final android.widget.Button btnStopExplain;

    @NonNull
    public final android.widget.Button btnVolume;

    @NonNull
    public final android.widget.Button btnBrightness;

    @NonNull
    public final android.widget.Button btnHeartRate;

    @NonNull
    public final android.widget.FrameLayout layoutBottomControl;

    @NonNull
    public final android.widget.Button btnPrev;

    @NonNull
    public final android.widget.Button btnPlay;

    @NonNull
    public final android.widget.LinearLayout layoutEnd;

    @NonNull
    public final com.sysato.taurus.widget.ControlButtonEndView btnEnd;

    @NonNull
    public final android.widget.TextView tvEndTip;

    @NonNull
    public final android.widget.Button btnPause;

    @NonNull
    public final android.widget.TextView tvPauseTip;

    @NonNull
    public final android.widget.Button btnNext;

    @NonNull
    public final android.widget.Button btnExitLive;

    @NonNull
    public final android.view.View reconnectMask;

    @NonNull
    public final android.widget.ProgressBar reconnectProgress;

    @Nullable
    protected CoursePlayControlViewModel mActivityViewModel;
    @Nullable
    protected CourseDetailInfo mCourseDetail;

    private long mDirtyFlags = -1;

    public ActivityCoursePlayControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityCoursePlayControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.liveTag = (android.widget.TextView) bindings[1];
        this.layoutMovementInfo = (android.widget.LinearLayout) bindings[2];
        this.tvMovementName = (android.widget.TextView) bindings[3];
        this.tvSubSectionName = (android.widget.TextView) bindings[4];
        this.tvIntensity = (android.widget.TextView) bindings[5];
        this.layoutTrainProgress = (android.widget.LinearLayout) bindings[6];
        this.sectionProgress = (com.sysato.taurus.widget.PlayProgressView) bindings[7];
        this.tvRemainTime = (android.widget.TextView) bindings[8];
        this.explainPlayingAnim = (com.sysato.taurus_base.widget.DefaultFontLottieAnimationView) bindings[9];
        this.tvExplainPlaying = (android.widget.TextView) bindings[10];
        this.tvExplainTip = (android.widget.TextView) bindings[11];
        this.btnPlayExplain = (com.airbnb.lottie.LottieAnimationView) bindings[12];
        this.btnStopExplain = (android.widget.Button) bindings[13];
        this.btnVolume = (android.widget.Button) bindings[14];
        this.btnBrightness = (android.widget.Button) bindings[15];
        this.btnHeartRate = (android.widget.Button) bindings[16];
        this.layoutBottomControl = (android.widget.FrameLayout) bindings[17];
        this.btnPrev = (android.widget.Button) bindings[18];
        this.btnPlay = (android.widget.Button) bindings[19];
        this.layoutEnd = (android.widget.LinearLayout) bindings[20];
        this.btnEnd = (com.sysato.taurus.widget.ControlButtonEndView) bindings[21];
        this.tvEndTip = (android.widget.TextView) bindings[22];
        this.btnPause = (android.widget.Button) bindings[23];
        this.tvPauseTip = (android.widget.TextView) bindings[24];
        this.btnNext = (android.widget.Button) bindings[25];
        this.btnExitLive = (android.widget.Button) bindings[26];
        this.reconnectMask = (android.view.View) bindings[27];
        this.reconnectProgress = (android.widget.ProgressBar) bindings[28];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activityViewModel == variableId) {
            setActivityViewModel((CoursePlayControlViewModel) variable);
        } else if (BR.courseDetail == variableId) {
            setCourseDetail((CourseDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivityViewModel(@Nullable CoursePlayControlViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activityViewModel);
        super.requestRebind();
    }

    public void setCourseDetail(@Nullable CourseDetailInfo CourseDetail) {
        this.mCourseDetail = CourseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.courseDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoursePlayControlViewModel activityViewModel = mActivityViewModel;
        ObservableField<String> playText = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (activityViewModel != null) {
                playText = activityViewModel.playText;
            }
            updateRegistration(0, playText);
            this.tvEndTip.setText(playText != null ? playText.get() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnPause.setOnClickListener(activityViewModel != null ? activityViewModel::playControl : null);
        }
    }
}
