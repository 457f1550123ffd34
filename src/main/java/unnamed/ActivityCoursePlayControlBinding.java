package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_play_control, written as the data-binding compiler writes it,
 * with the views that CoursePlayControlActivity reaches.
 */
public class ActivityCoursePlayControlBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_control, 1);
        sViewsWithIds.put(R.id.btn_exit_live, 2);
        sViewsWithIds.put(R.id.live_tag, 3);
        sViewsWithIds.put(R.id.notify_change, 4);
        sViewsWithIds.put(R.id.btn_stop_explain, 5);
        sViewsWithIds.put(R.id.btn_play_explain, 6);
        sViewsWithIds.put(R.id.reconnect_progress, 7);
        sViewsWithIds.put(R.id.reconnect_mask, 8);
        sViewsWithIds.put(R.id.tv_sub_section_name, 9);
        sViewsWithIds.put(R.id.tv_movement_name, 10);
        sViewsWithIds.put(R.id.layout_movement_info, 11);
        sViewsWithIds.put(R.id.layout_train_progress, 12);
        sViewsWithIds.put(R.id.btn_heart_rate, 13);
        sViewsWithIds.put(R.id.tv_remain_time, 14);
        sViewsWithIds.put(R.id.section_progress, 15);
        sViewsWithIds.put(R.id.explain_playing_anim, 16);
        sViewsWithIds.put(R.id.tv_explain_playing, 17);
        sViewsWithIds.put(R.id.tv_explain_tip, 18);
        sViewsWithIds.put(R.id.btn_prev, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
        sViewsWithIds.put(R.id.btn_volume, 21);
        sViewsWithIds.put(R.id.btn_brightness, 22);
        sViewsWithIds.put(R.id.btn_play, 23);
        sViewsWithIds.put(R.id.btn_end, 24);
        sViewsWithIds.put(R.id.tv_end_tip, 25);
        sViewsWithIds.put(R.id.btn_pause, 26);
        sViewsWithIds.put(R.id.layout_end, 27);
        sViewsWithIds.put(R.id.tv_pause_tip, 28);
        sViewsWithIds.put(R.id.tv_intensity, 29);
    }

    @NonNull
    public final android.view.View layoutBottomControl;

    @NonNull
    public final android.widget.Button btnExitLive;

    @NonNull
    public final android.view.View liveTag;

    @NonNull
    public final android.view.View notifyChange;

    @NonNull
    public final android.widget.Button btnStopExplain;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView btnPlayExplain;

    @NonNull
    public final android.view.View reconnectProgress;

    @NonNull
    public final android.view.View reconnectMask;

    @NonNull
    public final android.widget.TextView tvSubSectionName;

    @NonNull
    public final android.widget.TextView tvMovementName;

    @NonNull
    public final android.view.View layoutMovementInfo;

    @NonNull
    public final android.view.View layoutTrainProgress;

    @NonNull
    public final android.widget.Button btnHeartRate;

    @NonNull
    public final android.widget.TextView tvRemainTime;

    @NonNull
    public final com.sysato.taurus.widget.PlayProgressView sectionProgress;

    @NonNull
    public final android.view.View explainPlayingAnim;

    @NonNull
    public final android.widget.TextView tvExplainPlaying;

    @NonNull
    public final android.widget.TextView tvExplainTip;

    @NonNull
    public final android.widget.Button btnPrev;

    @NonNull
    public final android.widget.Button btnNext;

    @NonNull
    public final android.widget.Button btnVolume;

    @NonNull
    public final android.widget.Button btnBrightness;

    @NonNull
    public final android.widget.Button btnPlay;

    @NonNull
    public final android.widget.Button btnEnd;

    @NonNull
    public final android.widget.TextView tvEndTip;

    @NonNull
    public final android.widget.Button btnPause;

    @NonNull
    public final android.view.View layoutEnd;

    @NonNull
    public final android.widget.TextView tvPauseTip;

    @NonNull
    public final android.widget.TextView tvIntensity;

    private long mDirtyFlags = -1;

    public ActivityCoursePlayControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityCoursePlayControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutBottomControl = (android.view.View) bindings[1];
        this.btnExitLive = (android.widget.Button) bindings[2];
        this.liveTag = (android.view.View) bindings[3];
        this.notifyChange = (android.view.View) bindings[4];
        this.btnStopExplain = (android.widget.Button) bindings[5];
        this.btnPlayExplain = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.reconnectProgress = (android.view.View) bindings[7];
        this.reconnectMask = (android.view.View) bindings[8];
        this.tvSubSectionName = (android.widget.TextView) bindings[9];
        this.tvMovementName = (android.widget.TextView) bindings[10];
        this.layoutMovementInfo = (android.view.View) bindings[11];
        this.layoutTrainProgress = (android.view.View) bindings[12];
        this.btnHeartRate = (android.widget.Button) bindings[13];
        this.tvRemainTime = (android.widget.TextView) bindings[14];
        this.sectionProgress = (com.sysato.taurus.widget.PlayProgressView) bindings[15];
        this.explainPlayingAnim = (android.view.View) bindings[16];
        this.tvExplainPlaying = (android.widget.TextView) bindings[17];
        this.tvExplainTip = (android.widget.TextView) bindings[18];
        this.btnPrev = (android.widget.Button) bindings[19];
        this.btnNext = (android.widget.Button) bindings[20];
        this.btnVolume = (android.widget.Button) bindings[21];
        this.btnBrightness = (android.widget.Button) bindings[22];
        this.btnPlay = (android.widget.Button) bindings[23];
        this.btnEnd = (android.widget.Button) bindings[24];
        this.tvEndTip = (android.widget.TextView) bindings[25];
        this.btnPause = (android.widget.Button) bindings[26];
        this.layoutEnd = (android.view.View) bindings[27];
        this.tvPauseTip = (android.widget.TextView) bindings[28];
        this.tvIntensity = (android.widget.TextView) bindings[29];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
