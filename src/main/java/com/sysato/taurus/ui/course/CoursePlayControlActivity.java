/*
 * Runs the phone-side control screen for a course that plays on a remote device over a socket. It
 * reads a CourseDetailInfo from the intent, registers a progress listener with CoursePlaySync, and
 * sends "playback_control" commands through DataSender for play, pause, prev/next, explain and
 * stop. Each progress push refreshes the movement, time and explain views and stamps
 * mLastVirgoSyncTime. A background watchdog thread wakes every 3000 ms; while the screen is
 * visible and no reconnect is in flight, a silent device leads it to ask for the latest state with
 * "request_sync_lately_data", and repeated failures escalate to a network dialog. The fields
 * mIsRunVirgoCheck, mIsReConnecting, mIsScreenOn and mLastVirgoSyncTime are shared between that
 * thread and the UI and socket callbacks.
 */
package com.sysato.taurus.ui.course;

import unnamed.MapBuilder;

import unnamed.DeviceConnectHelper;

import unnamed.JsonParserHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.databinding.Observable;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.Coach;
import com.sysato.taurus.entity.CourseDetailInfo;
import com.sysato.taurus.entity.CourseExplain;
import com.sysato.taurus.entity.CoursePlayProgress;
import com.sysato.taurus.entity.MeasureCourseRecord;
import com.sysato.taurus.entity.Movement;
import com.sysato.taurus.entity.SubSection;
import com.sysato.taurus.entity.SummaryResponse;
import com.sysato.taurus.entity.TrainRecordItem;
import unnamed.DataSender;
import com.sysato.taurus.socket.bean.Brightness;
import com.sysato.taurus_common.socket.bean.CoursePlayCommand;
import com.sysato.taurus.socket.bean.Volume;
import com.sysato.taurus.ui.course.dialog.BrightnessControllerDialog;
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog;
import com.sysato.taurus.ui.course.dialog.VolumeControllerDialog;
import com.sysato.taurus.ui.planindividuation.AssessmentRecordActivity;
import com.sysato.taurus.ui.presale.product.OrderCancelDialog;
import com.sysato.taurus.ui.summary.TrainingSummaryActivity;
import com.sysato.taurus.widget.ControlButtonEndView;
import com.sysato.taurus_base.widget.DefaultFontLottieAnimationView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.AppContext;
import com.sysato.utils.Logger;
import unnamed.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityCoursePlayControlBinding;
import unnamed.ApiCallback;
import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.AnimUtils;
import unnamed.CoursePlaySync;
import unnamed.NumberFormatUtils;
import unnamed.DisplayUtils;
import unnamed.JsonUtils;
import unnamed.ObjectUtils;
import unnamed.SocketCallback;
import unnamed.ThreadUtils;
import unnamed.TimeFormatUtils;

public class CoursePlayControlActivity extends TBaseActivity<ActivityCoursePlayControlBinding, CoursePlayControlViewModel> {
    /**
     * Used in three places, in milliseconds: as the watchdog's sleep between checks, as the
     * silence threshold in checkVirgoNetError, and as the request timeout in retryAutoConnect.
     */
    private static final int WAIT_VIRGO_SYNC_TIME_OUT = 3000;
    /**
     * showReConnectErrorTips compares with a strict greater-than. Counts 0 to 3 are absorbed as
     * increments, so the fifth consecutive auto-reconnect failure (count 4) is the first one that
     * shows the network dialog.
     */
    private static final int MAX_RETRY_TIMES = 3;


    /**
     * Section index in mCourseDetailInfo.sections, set by updateMovementInfo from each in-range
     * progress push. Prev and explain commands send it minus one, next sends it plus one, and
     * pause sends it unchanged.
     */
    private int mNowMovementIndex = 0;
    /**
     * Null until the first progress push that is not a cancel. The null state makes the first
     * playing or paused push always set the pause layout, and onBackPressed pauses only when this
     * is true.
     */
    private Boolean mIsPlaying;
    /**
     * Filled once by "brightness/get"; later brightness dialogs reuse the cached object without
     * asking the device again.
     */
    private Brightness mNowBrightness;
    /**
     * True from initData until the first progress push, which dismisses the "connecting" dialog
     * shown at start.
     */
    private boolean mIsFirstSyncFromVirgo = false;
    private VolumeControllerDialog mVolumeControlDialog;
    private HrmControllerDialog mHrmDialog;
    private CourseDetailInfo mCourseDetailInfo;
    private Volume mNowVolume;
    /**
     * elapsedRealtime of the last progress push. The initial -1 makes checkVirgoNetError report a
     * gap on the first watchdog pass if no push has arrived yet.
     */
    private long mLastVirgoSyncTime = -1;
    /**
     * Loop condition of the watchdog thread. It is cleared by finishActivity, notifyUserPlayError
     * and onDestroy, and the thread exits after its current sleep.
     */
    private boolean mIsRunVirgoCheck = true;
    /**
     * True while a "request_sync_lately_data" request is in flight, so the watchdog does not start
     * a second one.
     */
    private boolean mIsReConnecting = false;
    private CourseAlertDialog mVirgoNetTipDialog = null;
    private CourseAlertDialog mReportFailDialog = null;
    /**
     * Consecutive failed auto-reconnect attempts. Every progress push resets it, and so does
     * showNetErrorDialog just before it shows the dialog.
     */
    private int mNowRetryTimes = 0;
    /**
     * Time of the last playButtonAni call that passed its 500 ms debounce.
     */
    private long mLastTime = 0;
    /**
     * Last state animated by playButtonAni: true means the pause button has shrunk and the play
     * and end controls have slid apart, which is the paused layout.
     */
    private Boolean mIsSlideOpen = false;
    private BrightnessControllerDialog mBrightnessControlDialog;
    /**
     * Record id taken from the latest progress push. It feeds the analytics parameters and lets
     * the reconnect paths query the settled result once the device no longer reports a training.
     */
    private String mRecordId;
    //用户主动停止训练
    private boolean mIsUserStop;
    /**
     * True between onResume and onStop; the watchdog acts only while the screen is visible.
     */
    private boolean mIsScreenOn = false;
    //是否是直播课
    private boolean mIsLiveCourse = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_play_control;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        CourseDetailInfo courseDetailInfo = (CourseDetailInfo) getIntent().getSerializableExtra("KeyExtras");
        // Without a view model, a course extra and at least one section the screen finishes at
        // once, because everything below indexes into sections.
        if (viewModel != null && courseDetailInfo != null && !CollectionUtils.isEmpty(courseDetailInfo.sections)) {
            mIsLiveCourse = getIntent().getBooleanExtra("LiveCourse", false);

            // Live courses swap the bottom play controls for the exit-live button and show the
            // live tag.
            if (mIsLiveCourse) {
                //直播课不显示底部按钮
                binding.layoutBottomControl.setVisibility(View.INVISIBLE);
                binding.btnExitLive.setVisibility(View.VISIBLE);
                binding.liveTag.setVisibility(View.VISIBLE);
                viewModel.playText.set(getString(R.string.exit_live));
            } else {
                binding.liveTag.setVisibility(View.GONE);
                viewModel.playText.set(getString(R.string.exit_course));
            }

            mCourseDetailInfo = courseDetailInfo;
            binding.setCourseDetail(courseDetailInfo);
            binding.notifyChange();

            binding.btnStopExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPlayControlToVirgo("stop_explain", mNowMovementIndex - 1);
                }
            });
            binding.btnPlayExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPlayControlToVirgo("play_explain", mNowMovementIndex - 1);
                }
            });
            // Every push counts as proof the device is alive. The handler stamps the sync time,
            // closes the network tip, clears the reconnect mask and resets the retry counter
            // before dispatching on the progress state.
            CoursePlaySync.getInstance().setSyncPlayProgress(new CoursePlaySync.ProgressSyncListener() {
                @Override
                public void syncProgress(CoursePlayProgress progress) {
                    mLastVirgoSyncTime = SystemClock.elapsedRealtime();
                    if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {
                        mVirgoNetTipDialog.dismiss();
                    }
                    if (mIsFirstSyncFromVirgo) {
                        mIsFirstSyncFromVirgo = false;
                        dismissDialog();
                    }
                    DeviceConnectHelper.getInstance().setConnected(true);
                    binding.reconnectProgress.setVisibility(View.GONE);
                    binding.reconnectMask.setVisibility(View.GONE);
                    mNowRetryTimes = 0;
                    if (!mIsLiveCourse){
                        binding.btnExitLive.setVisibility(View.GONE);
                    }
                    mRecordId = progress.recordId;
                    // Dispatch by state: completed goes to the summary, playing or paused updates
                    // the views, reporting shows a blocking dialog, report failure offers retry,
                    // loading updates progress only, and cancel finishes the screen.
                    if (progress.isCompleted()) {
                        // The auto-end event is tracked only when the end was not started by the
                        // long press, which sets mIsUserStop.
                        if (!mIsUserStop) {
                            Analytics.track("event_course_auto_end", getTrackParams());
                        }
                        completeTrain(progress);
                    } else if (progress.isPlaying() || progress.isPaused()) {
                        viewModel.dismissDialog();
                        // While the device is preparing and sends tips, the tips text takes the
                        // movement-name slot and progress and controls are hidden; the exit-live
                        // button stays available so the user can leave.
                        if (progress.preparing && !StringUtils.isEmpty(progress.tips)) {
                            binding.tvSubSectionName.setText("");
                            binding.tvMovementName.setText(progress.tips);
                            binding.layoutMovementInfo.setVisibility(View.INVISIBLE);
                            binding.layoutTrainProgress.setVisibility(View.INVISIBLE);
                            binding.layoutBottomControl.setVisibility(View.INVISIBLE);
                            binding.btnExitLive.setVisibility(View.VISIBLE);
                        } else {
                            // The animation runs when the state is unknown, when it changed, or
                            // when the slide is out of step with it. mIsSlideOpen true means the
                            // paused layout, so a playing push with mIsSlideOpen true calls
                            // setLayoutPauseVisiable(false) to close it.
                            if (mIsPlaying == null || progress.isPlaying() != mIsPlaying || progress.isPlaying() == mIsSlideOpen) {
                                setLayoutPauseVisiable(!progress.isPlaying());
                            }
                            binding.layoutMovementInfo.setVisibility(View.VISIBLE);
                            binding.layoutTrainProgress.setVisibility(View.VISIBLE);
                            updateTrainProgress(progress);
                        }
                    } else if (progress.isReporting()) {
                        viewModel.showDialog(getString(R.string.report_train_data));
                    } else if (progress.isReporteFail()) {
                        viewModel.dismissDialog();
                        showReportFailDialog();
                    } else if (progress.isLoading()) {
                        updateTrainProgress(progress);
                    } else if (progress.isCancel()) {
                        // The early return skips the mIsPlaying and heart-icon updates on a screen
                        // that is finishing.
                        finishActivity();
                        return;
                    }
                    // Stored after the dispatch so the next push compares against this one in the
                    // condition above.
                    mIsPlaying = progress.isPlaying();
                    // The heart-rate button shows whether the push reports a heart-rate band as
                    // present.
                    binding.btnHeartRate.setBackgroundResource(progress.hasHrb ? R.mipmap.ic_play_heart_online : R.mipmap.ic_play_heart_offline);
                }
            });
            // The start-command flag is cleared once this screen takes the progress, as on the
            // challenge progress screen, and the first-sync state is set before the watchdog
            // starts, so the first pass treats a silent device as a lost sync.
            CoursePlaySync.getInstance().setSendStartCmd(false);
            mIsFirstSyncFromVirgo = true;
            // Start order: the blocking connecting dialog, a volume prefetch for the hardware
            // volume keys, then the watchdog, whose first check comes about 3000 ms later.
            viewModel.showDialog(getString(R.string.connecting_virgo));
            getVirgoVolume();
            startVirgoCheck();
        } else {
            finish();
        }
    }


    /**
     * The progress listener is cleared first so that late pushes cannot run a second completion.
     * Measure results open AssessmentRecordActivity with the record id; other courses build a
     * TrainRecordItem for TrainingSummaryActivity. Both get "prev_page".
     */
    private void completeTrain(CoursePlayProgress progress) {
        viewModel.dismissDialog();
        //训练结束，丢弃后期可能的播放数据
        CoursePlaySync.getInstance().setSyncPlayProgress(null);
        Bundle extras = new Bundle();
        extras.putString("prev_page", "page_course_play");
        if (progress.isMeasure()) {
            extras.putString("id", progress.recordId);
            startActivity(AssessmentRecordActivity.class, extras);
        } else {
            TrainRecordItem recordItem = new TrainRecordItem();
            recordItem.trainingRecordId = progress.recordId;
            // Defaults to COURSE_MODE and is overridden to LIVING_MODE for live courses just
            // below.
            recordItem.trainingType = "COURSE_MODE";
            recordItem.contentType = mCourseDetailInfo.getCourseType();
            recordItem.rankName = progress.rankName;
            if (mIsLiveCourse) {
                recordItem.trainingType = "LIVING_MODE";
            }
            extras.putSerializable("KeyExtras", recordItem);
            extras.putSerializable("KeyExtrasData", true);
            List<Coach> coachList = mCourseDetailInfo.coaches;
            // Passes the first coach's name, or an empty string when the course lists no coaches.
            if (!CollectionUtils.isEmpty(coachList)) {
                extras.putSerializable("CoachName", coachList.get(0).name);
            } else {
                extras.putSerializable("CoachName", "");
            }
            startActivity(TrainingSummaryActivity.class, extras);
        }
        // Also stops the watchdog and dismisses any open dialogs before finishing.
        finishActivity();
    }

    private void updateTrainProgress(CoursePlayProgress progress) {
        // Pushes whose segmentIndex is outside the section list are ignored entirely, including
        // the explain handling.
        if (mCourseDetailInfo.sections != null && progress.segmentIndex < mCourseDetailInfo.sections.size() && progress.segmentIndex >= 0) {
            updateMovementInfo(progress.segmentIndex, progress.childSegmentIndex);
            // Remaining time is the section duration minus the pushed progress, clamped at zero.
            // For example, duration 300 with progress 320 shows 0.
            long remainingTime = mCourseDetailInfo.sections.get(progress.segmentIndex).duration - progress.segmentProgress;
            if (remainingTime < 0) {
                remainingTime = 0;
            }
            binding.tvRemainTime.setText(TimeFormatUtils.formatToHourMinForPlay(remainingTime));
            long duration = mCourseDetailInfo.sections.get(progress.segmentIndex).duration;
            // Fraction of the section done. For example, 150 of 300 gives 0.5, which the bar draws
            // together with the section's subsections.
            float progressFloat = progress.segmentProgress * 1.0f / duration;
            binding.sectionProgress.setProgress(progressFloat, mCourseDetailInfo.sections.get(progress.segmentIndex).subSections);

            handleExplain(progress);
        }
    }

    /**
     * 处理是否正在播放讲解
     */
    private void handleExplain(CoursePlayProgress progress) {
        // Handles three cases: an explanation is playing, one is available but not playing, or
        // none exists. The progress bar is paused or resumed only on visibility transitions, so
        // repeated pushes in the same state do not restart it.
        CourseExplain explain = progress.explain;
        DefaultFontLottieAnimationView lv = binding.explainPlayingAnim;
        if (explain != null) {
            // Playing: the animation and stop button are shown and the bottom bar is hidden. The
            // bar is paused only at the moment the animation first becomes visible.
            if (explain.playing) {
                if (lv.getVisibility() != View.VISIBLE) {
                    lv.setVisibility(View.VISIBLE);
                    binding.sectionProgress.setProgressPause();
                }
                binding.btnStopExplain.setVisibility(View.VISIBLE);
                binding.tvExplainPlaying.setVisibility(View.VISIBLE);
                binding.layoutBottomControl.setVisibility(View.INVISIBLE);
                binding.btnPlayExplain.setVisibility(View.GONE);
                binding.tvExplainTip.setVisibility(View.GONE);
            } else {
                lv.setVisibility(View.GONE);
                // The play-explain button is revealed and animated only when it was GONE, so its
                // animation starts once per transition and the progress bar resumes at the same
                // moment.
                if (binding.btnPlayExplain.getVisibility() == View.GONE) {
                    binding.btnPlayExplain.setVisibility(View.VISIBLE);
                    binding.btnPlayExplain.playAnimation();
                    binding.sectionProgress.setProgressStart();
                }
                // Live courses keep the bottom bar INVISIBLE and show exit-live instead.
                binding.layoutBottomControl.setVisibility(mIsLiveCourse ? View.INVISIBLE : View.VISIBLE);
                binding.btnExitLive.setVisibility(mIsLiveCourse ? View.VISIBLE : View.GONE);
                binding.btnStopExplain.setVisibility(View.GONE);
                binding.tvExplainPlaying.setVisibility(View.GONE);
                binding.tvExplainTip.setVisibility(View.VISIBLE);
            }
        } else {
            // No explanation: the bar is resumed only if the playing animation was still visible
            // from before.
            if (lv.getVisibility() != View.GONE) {
                lv.setVisibility(View.GONE);
                binding.sectionProgress.setProgressStart();
            }
            binding.btnPlayExplain.setVisibility(View.GONE);
            binding.tvExplainTip.setVisibility(View.GONE);
            binding.layoutBottomControl.setVisibility(mIsLiveCourse ? View.INVISIBLE : View.VISIBLE);
            binding.btnExitLive.setVisibility(mIsLiveCourse ? View.VISIBLE : View.GONE);
            binding.tvExplainPlaying.setVisibility(View.GONE);
            binding.btnStopExplain.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the watchdog flag first so the thread stops. It then dismisses and drops each dialog
     * that is currently showing, closes the view model's dialog and finishes.
     */
    private void finishActivity() {
        mIsRunVirgoCheck = false;
        if (mVolumeControlDialog != null && mVolumeControlDialog.isShowing()) {
            mVolumeControlDialog.dismiss();
            mVolumeControlDialog = null;
        }
        if (mHrmDialog != null && mHrmDialog.isShow()) {
            mHrmDialog.dismiss();
            mHrmDialog = null;
        }
        if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {
            mVirgoNetTipDialog.dismiss();
            mVirgoNetTipDialog = null;
        }
        if (mReportFailDialog != null && mReportFailDialog.isShowing()) {
            mReportFailDialog.dismiss();
            mReportFailDialog = null;
        }
        dismissDialog();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsScreenOn = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsScreenOn = false;
    }

    @Override
    public void initViewObservable() {
        // The view model raises playEvent to ask for a pause. It is reset to false after sending;
        // that reset fires this callback again, but get() is then false so nothing more is sent.
        // Events are ignored while the reconnect mask is up.
        viewModel.uiEvents.playEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (viewModel.uiEvents.playEvent.get()) {
                    sendPlayControlCommand();
                    viewModel.uiEvents.playEvent.set(false);
                }
            }
        });

        // Every control button here returns early while the reconnect mask is visible, so no
        // commands go out during a reconnect.
        binding.btnPrev.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_control_course_prev_section", getTrackParams());
                sendPlayControlToVirgo("prev", mNowMovementIndex - 1);
            }
        });

        binding.btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_control_course_next_section", getTrackParams());
                sendPlayControlToVirgo("next", mNowMovementIndex + 1);
            }
        });
        binding.btnVolume.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_volume_device", new MapBuilder().put("page", "page_course_play").build());
                beforeShowVolumeDialog();
            }
        });
        binding.btnHeartRate.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_heart_rate_monitor", new MapBuilder().put("page", "page_course_play").build());
                showHrmDialog();
            }
        });
        binding.btnBrightness.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                beforeShowBrightnessDialog();
            }
        });

        // Created once here and reused. "Keep waiting" shows the reconnect mask and starts a
        // disconnect-and-resync; "exit" sends stop_train and finishes whatever the reply.
        mVirgoNetTipDialog = new CourseAlertDialog(this, new CourseAlertDialog.Listener() {
            @Override
            public void keepWait(Dialog dialog) {
                mVirgoNetTipDialog.dismiss();
                binding.reconnectMask.setVisibility(View.VISIBLE);
                binding.reconnectProgress.setVisibility(View.VISIBLE);
                startReConnectVirgo();
            }

            @Override
            public void exitTrain(Dialog dialog) {
                stopTrainNoTips();
            }
        });
        mVirgoNetTipDialog.create();

        binding.btnPlay.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_control_course_start", getTrackParams());
                // Play resumes with index 0. On success the slide closes; a not_in_train error
                // moves to the terminal error state in notifyUserPlayError.
                CoursePlayCommand cmdBean = new CoursePlayCommand(mCourseDetailInfo.id, "play", 0, mCourseDetailInfo.ai, mIsLiveCourse);
                DataSender.startSendData("playback_control", JsonParserHolder.getParser().toJson(cmdBean), new SocketCallback() {
                    @Override
                    public void onSucc(BaseRes entity) {
                        if (!entity.isSucc()) {
                            if ("not_in_train".equalsIgnoreCase(entity.errorCode)) {
                                notifyUserPlayError();
                            } else {
                                ToastTipsView.showToastError(entity.errorMsg);
                            }
                        } else {
                            playButtonAni(false);
                        }
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        ToastTipsView.showToastError(errorMsg);
                    }
                });

            }
        });
        binding.btnEnd.setOnClickListener(new ControlButtonEndView.OnClickListener() {
            @Override
            public void onClick() {
                // A tap flashes the hint: fadeIn makes it visible, so the fadeOut that follows
                // right away passes its visibility check and starts the fade-out.
                fadeIn(binding.tvEndTip);
                fadeOut(binding.tvEndTip);
            }
        });
        binding.btnEnd.setOnLongClickListener(new ControlButtonEndView.OnLongClickListener() {
            @Override
            public void onLongClick() {
                fadeIn(binding.tvEndTip);
            }

            @Override
            public void finishFail() {
                fadeOut(binding.tvEndTip);
            }

            @Override
            public void finishSuccess() {
                // finishSuccess fires when the long press completes. It marks the stop as
                // user-initiated, which suppresses the auto-end analytics in the progress
                // listener, and then sends stop_train.
                fadeOut(binding.tvEndTip);
                mIsUserStop = true;
                Analytics.track("click_control_course_stop", getTrackParams());
                stopTrain();
            }
        });
        binding.btnExitLive.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Confirmation before leaving a live course; confirming sends stop_train and
                // finishes through stopTrainNoTips.
                OrderCancelDialog cancelDialog = new OrderCancelDialog(CoursePlayControlActivity.this,
                        "",
                        AppContext.getContext().getString(R.string.exit_live_tip));
                cancelDialog.setListenerCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                });
                cancelDialog.setListenerSure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopTrainNoTips();
                        cancelDialog.dismiss();
                    }
                });
                cancelDialog.create();
                cancelDialog.setCanceledOnTouchOutside(true);
                cancelDialog.show();
            }
        });


    }

    private Map<String, String> getTrackParams() {
        // record_id is null here until the first progress push has arrived.
        return new MapBuilder<String, String>().
                put("content_type", mCourseDetailInfo.type).
                put("content_id", String.valueOf(mCourseDetailInfo.contentId)).
                put("record_id", mRecordId).
                build();
    }

    //较为暴力的直接关掉训练
    private void stopTrainNoTips() {
        // Both outcomes finish the screen; a transport error also marks the device as disconnected
        // first.
        CoursePlayCommand cmdBean = new CoursePlayCommand(mCourseDetailInfo.id, "stop_train", 0, mCourseDetailInfo.ai, mIsLiveCourse);
        DataSender.startSendData("playback_control", JsonParserHolder.getParser().toJson(cmdBean), new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                finishActivity();

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                DeviceConnectHelper.getInstance().setConnected(false);
                finishActivity();
            }
        });
    }

    private void stopTrain() {
        // On success only measure courses finish here; for other courses the screen is left to
        // later progress pushes. A not_in_train reply goes to notifyUserPlayError.
        CoursePlayCommand cmdBean = new CoursePlayCommand(mCourseDetailInfo.id, "stop_train", 0, mCourseDetailInfo.ai, mIsLiveCourse);
        DataSender.startSendData("playback_control", JsonParserHolder.getParser().toJson(cmdBean), new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                if (!entity.isSucc()) {
                    if ("not_in_train".equalsIgnoreCase(entity.errorCode)) {
                        notifyUserPlayError();
                    } else {
                        ToastTipsView.showToastError(entity.errorMsg);
                    }
                } else {
                    if (mCourseDetailInfo.isMeasure()) {
                        finishActivity();
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                ToastTipsView.showToastError(errorMsg);
            }
        });
    }

    /**
     * Fade in view.
     *
     * @param view     the view
     * @param startVal the start val
     * @param endVal   the end val
     * @param duration the duration (ms)
     */
    private void fadeIn(View view, float startVal, float endVal, long duration) {
        int visible = View.VISIBLE;
        // Returns early when the view is already visible, so repeated calls do not restart the
        // fade-in.
        if (view.getVisibility() == visible) {
            return;
        }
        view.setVisibility(visible);
        AlphaAnimation alpha = new AlphaAnimation(startVal, endVal);
        alpha.setDuration(duration);
        view.startAnimation(alpha);
    }

    /**
     * Fade in view.
     */
    private void fadeIn(View view) {
        // Fades from 0 to 1 over 400 ms and re-enables the view, which fadeOut disabled.
        fadeIn(view, 0f, 1f, 400L);
        view.setEnabled(true);
    }

    /**
     * Fade out view.
     */
    private void fadeOut(View view) {
        // Only a visible view is faded. It is disabled and marked INVISIBLE right after the 600 ms
        // animation starts, so it ends hidden.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(600);
        view.startAnimation(alpha);
        view.setVisibility(View.INVISIBLE);
    }

    private void setLayoutPauseVisiable(boolean isPause) {
        // On pause, the current section index is saved into the course detail before the controls
        // animate.
        if (isPause) {
            mCourseDetailInfo.nowMovmentIndex = mNowMovementIndex;
        }
        playButtonAni(isPause);
    }

    private void playButtonAni(boolean isSlideOpen) {
        // Calls within 500 ms of the last accepted one are dropped. mLastTime is updated before
        // the same-state check, so even a call that changes nothing blocks the next 500 ms: calls
        // at 1000 and 1300 ms drop the second even if it asks for the other state.
        if (Math.abs(SystemClock.elapsedRealtime() - mLastTime) < 500) {
            return;
        }
        mLastTime = SystemClock.elapsedRealtime();
        Logger.i("playButtonAni isSlideOpen= " + isSlideOpen);
        if (mIsSlideOpen != null && mIsSlideOpen == isSlideOpen) {
            return;
        } else {
            mIsSlideOpen = isSlideOpen;
        }
        // Open: the pause button shrinks, then the play button slides 45 dp left and the end group
        // 45 dp right, and the pause tip hides. Close: both slide back, and once the end group
        // finishes the tip reappears and the pause button grows.
        int offset = DisplayUtils.dp2px(CoursePlayControlActivity.this, 45);
        if (isSlideOpen) {
            AnimUtils.scaleControlSmall(binding.btnPause, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    AnimUtils.slide(binding.btnPlay, -offset);
                    AnimUtils.slide(binding.layoutEnd, offset);
                    binding.tvPauseTip.setVisibility(View.GONE);
                }
            });
        } else {
            AnimUtils.EndListener endListener = new AnimUtils.EndListener() {
                @Override
                public void onEnd() {
                    binding.tvPauseTip.setVisibility(View.VISIBLE);
                    AnimUtils.scaleControlBig(binding.btnPause, null);
                }
            };
            AnimUtils.slideEnd(binding.btnPlay, -offset, null);
            AnimUtils.slideEnd(binding.layoutEnd, offset, endListener);
        }
    }

    /**
     * 根据训练记录查询结算结果
     */
    private void queryRecord(String recordId) {
        // Measure courses look up the measure record by the id parsed as a long. A non-null record
        // becomes a synthetic measure progress passed to completeTrain.
        if (mCourseDetailInfo.isMeasure()) {
            DataManager.getInstance().measureCourseRecord(Long.parseLong(recordId), new ApiCallback<MeasureCourseRecord>(viewModel) {
                @Override
                public void onSuccess(MeasureCourseRecord record) {
                    super.onSuccess(record);
                    if (record != null) {
                        CoursePlayProgress progress = new CoursePlayProgress();
                        progress.recordId = recordId;
                        progress.setMeasure();
                        completeTrain(progress);
                    } else {
                        notifyUserPlayError();
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    notifyUserPlayError();
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }
            });
        } else {
            String courseType = mCourseDetailInfo.getCourseType();
            // Toasts are suppressed here. Any error or null response moves to the error state, and
            // a response leads to completeTrain with only the record id set.
            ApiCallback summaryCallback = new ApiCallback<SummaryResponse>(viewModel) {
                @Override
                public void onSuccess(SummaryResponse response) {
                    super.onSuccess(response);
                    if (response != null) {
                        CoursePlayProgress progress = new CoursePlayProgress();
                        progress.recordId = recordId;
                        completeTrain(progress);
                    } else {
                        notifyUserPlayError();
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    notifyUserPlayError();
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }
            };
            // The summary endpoint depends on the course type; types other than these three send
            // no request, and the callback never runs.
            if ("ACTION".equals(courseType)) {
                DataManager.getInstance().getSummaryTrainingTeam(recordId, summaryCallback);
            } else if ("MODELESS".equals(courseType)) {
                DataManager.getInstance().getSummaryTrainingBase(recordId, summaryCallback);
            } else if ("KEYFRAME".equals(courseType)) {
                DataManager.getInstance().getSummaryTrainingClass(recordId, summaryCallback);
            }
        }
    }

    /**
     * 启动Virgo状态同步监测
     */
    private void startVirgoCheck() {
        // The thread sleeps 3000 ms before each check. Exceptions, including an interrupt during
        // the sleep, are only printed and the loop continues until isRunVirgoCheck turns false.
        mIsFirstSyncFromVirgo = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.d("startVirgoCheck start");
                while (isRunVirgoCheck()) {
                    try {
                        Thread.sleep(WAIT_VIRGO_SYNC_TIME_OUT);
                        Analytics.log("startVirgoCheck re" + mIsReConnecting + "," +
                                "sOn=" + mIsScreenOn);
                        Logger.d("startVirgoCheck IsReConnect = " + mIsReConnecting + ",screenOn=" + mIsScreenOn);
                        // An auto-reconnect runs only when no request is in flight, the screen is
                        // visible, pushes have been silent for 3000 ms, and the network dialog is
                        // not already showing. It is started from this worker thread.
                        if (!mIsReConnecting && mIsScreenOn && checkVirgoNetError()) {
                            if (mVirgoNetTipDialog != null && !mVirgoNetTipDialog.isShowing() && ObjectUtils.isNotNull(CoursePlayControlActivity.this)) {
                                Logger.d("startVirgoCheck start show dialog");
                                retryAutoConnect();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Logger.d("startVirgoCheck finish");
            }
        }).start();
    }

    private void showReportFailDialog() {
        // Built once and reused. "Retry" (keepWait) sends stop_train through stopCoursePlay and
        // "exit" finishes directly. It is shown only if not already showing.
        if (mReportFailDialog == null) {
            mReportFailDialog = new CourseAlertDialog(this, R.string.slim_report_fail, R.string.retry, R.string.exit_training, new CourseAlertDialog.Listener() {
                @Override
                public void keepWait(Dialog dialog) {
                    dialog.dismiss();
                    stopCoursePlay();
                }

                @Override
                public void exitTrain(Dialog dialog) {
                    dialog.dismiss();
                    finishActivity();
                }
            });
            mReportFailDialog.create();
        }
        if (mReportFailDialog != null && !mReportFailDialog.isShowing()) {
            mReportFailDialog.show();
        }
    }

    private void showNetErrorDialog() {
        // Posted to the UI thread because socket callbacks and the watchdog reach it. It closes
        // the slide, resets the retry counter and shows the dialog; if show throws, the dialog is
        // dropped so later calls skip it.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                viewModel.dismissDialog();
                if (mVirgoNetTipDialog != null && !mVirgoNetTipDialog.isShowing() && ObjectUtils.isNotNull(CoursePlayControlActivity.this)) {
                    Logger.i("showNetErrorDialog start show");
                    setLayoutPauseVisiable(false);
                    try {
                        mNowRetryTimes = 0;
                        mVirgoNetTipDialog.show();
                    } catch (Exception e) {
                        mVirgoNetTipDialog = null;
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    private boolean isRunVirgoCheck() {
        // Loop condition for the watchdog thread, checked once per 3000 ms cycle.
        return mIsRunVirgoCheck && ObjectUtils.isNotNull(CoursePlayControlActivity.this);
    }


    private boolean checkVirgoNetError() {
        // True when the last push is at least 3000 ms old. For example, a push at 10000 with now
        // at 13500 gives a gap of 3500, so the check reports an error.
        return Math.abs(SystemClock.elapsedRealtime() - mLastVirgoSyncTime) >= WAIT_VIRGO_SYNC_TIME_OUT;
    }

    private void showReConnectErrorTips() {
        Logger.d("showReConnectErrorTips mNowRetryTimes=" + mNowRetryTimes);
        // Counts failures until the count is past MAX_RETRY_TIMES, then hands off to the network
        // dialog instead of incrementing further.
        if (mNowRetryTimes > MAX_RETRY_TIMES) {
            showNetErrorDialog();
        } else {
            mNowRetryTimes++;
        }
    }

    /**
     * 模拟器断联无提示功能，无需手动重连
     * 连接恢复后，直接根据回馈数据 继续课程
     */
    private void retryAutoConnect() {
        // The in-flight flag is set before sending, with a 3000 ms timeout, so the watchdog cannot
        // overlap requests. The mask is shown on the UI thread and is cleared by the next progress
        // push.
        Analytics.log("retryAutoConnect start");
        mIsReConnecting = true;
        DataSender.startSendData("request_sync_lately_data", null, WAIT_VIRGO_SYNC_TIME_OUT, new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                Analytics.log("retryAutoConnect onSucc");
                mIsReConnecting = false;
                // A matching course id with state training_completed finishes, and report_failed
                // shows the retry dialog; any other matching state only marks the device
                // connected. A mismatched id or unparsable content goes straight to the network
                // dialog.
                if (entity.isSucc() && !StringUtils.isEmpty(entity.content)) {
                    try {
                        JSONObject json = new JSONObject(entity.content);
                        String cid = json.optString("cid", null);
                        if (mCourseDetailInfo.id.equals(cid)) {
                            String recoveryType = json.optString("state", null);
                            if ("training_completed".equalsIgnoreCase(recoveryType)) {
                                finishActivity();
                            } else if ("report_failed".equalsIgnoreCase(recoveryType)) {
                                showReportFailDialog();
                            }
                            DeviceConnectHelper.getInstance().setConnected(true);
                        } else {
                            showNetErrorDialog();
                        }
                    } catch (Exception ex) {
                        showNetErrorDialog();
                    }
                } else if ("\u5f53\u524d\u672a\u8fdb\u884c\u8bfe\u7a0b\u8bad\u7ec3\u6216\u6311\u6218".equalsIgnoreCase(entity.errorMsg)
                        && !StringUtils.isEmpty(mRecordId)) {
                    //直接查询结算记录
                    queryRecord(mRecordId);
                } else {
                    // Any other unsuccessful reply counts as one failed attempt toward the network
                    // dialog.
                    showReConnectErrorTips();
                }
                Logger.d("retryAutoConnect onSucc");
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                Analytics.log("retryAutoConnect onError");
                Logger.d("retryAutoConnect onError errorMsg=" + errorMsg + ", errorCode=" + errorCode);
                mIsReConnecting = false;
                showReConnectErrorTips();
            }
        });
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                binding.reconnectMask.setVisibility(View.VISIBLE);
                binding.reconnectProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 断开连接后重新请求同步数据
     */
    private void startReConnectVirgo() {
        // Drops the socket before asking for state again. Unlike retryAutoConnect, this path
        // clears the mask itself on a match, and its failures end in notifyUserPlayError instead
        // of being counted.
        DataSender.disconnect();
        mIsReConnecting = true;
        DataSender.startSendData("request_sync_lately_data", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                mIsReConnecting = false;
                if (entity.isSucc() && !StringUtils.isEmpty(entity.content)) {
                    try {
                        JSONObject json = new JSONObject(entity.content);
                        String cid = json.optString("cid", null);
                        if (mCourseDetailInfo.id.equals(cid)) {
                            String recoveryType = json.optString("state", null);
                            if ("training_completed".equalsIgnoreCase(recoveryType)) {
                                finishActivity();
                            } else if ("report_failed".equalsIgnoreCase(recoveryType)) {
                                showReportFailDialog();
                            }
                            DeviceConnectHelper.getInstance().setConnected(true);
                            binding.reconnectMask.setVisibility(View.GONE);
                            binding.reconnectProgress.setVisibility(View.GONE);
                        } else {
                            notifyUserPlayError();
                        }
                    } catch (Exception ex) {
                        notifyUserPlayError();
                    }
                } else if ("\u5f53\u524d\u672a\u8fdb\u884c\u8bfe\u7a0b\u8bad\u7ec3\u6216\u6311\u6218".equalsIgnoreCase(entity.errorMsg)
                        && !StringUtils.isEmpty(mRecordId)) {
                    //直接查询结算记录
                    queryRecord(mRecordId);
                } else {
                    ToastTipsView.showToastError(entity.errorMsg);
                    notifyUserPlayError();
                }

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                // A transport error only clears the in-flight flag, so if pushes are still missing
                // the watchdog's next pass tries retryAutoConnect.
                mIsReConnecting = false;
            }
        });
    }

    private void notifyUserPlayError() {
        // Terminal error path: the watchdog stops and the network dialog switches to its error
        // form. If that throws, the screen finishes instead.
        try {
            mIsRunVirgoCheck = false;
            if (mVirgoNetTipDialog != null) {
                mVirgoNetTipDialog.dismiss();
                mVirgoNetTipDialog.showError();
            }
        } catch (Exception e) {
            mVirgoNetTipDialog = null;
            finishActivity();
            e.printStackTrace();
        }
    }

    private void stopCoursePlay() {
        // Shows a blocking dialog while stop_train is sent; the screen finishes only when the
        // reply is successful.
        viewModel.showDialog();
        CoursePlayCommand cmdBean = new CoursePlayCommand(mCourseDetailInfo.id, "stop_train", 0, mCourseDetailInfo.ai, mIsLiveCourse);
        DataSender.startSendData("playback_control", JsonParserHolder.getParser().toJson(cmdBean), new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                viewModel.dismissDialog();
                if (!entity.isSucc()) {
                    ToastTipsView.showToastError(entity.errorMsg);
                } else {
                    finishActivity();
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                viewModel.dismissDialog();
                ToastTipsView.showToastError(errorMsg);
            }
        });
    }

    /**
     * 弹出音量对话框
     */
    private void beforeShowVolumeDialog() {
        // The volume is fetched from the device only when no cached value exists, usually the
        // prefetch from initData. A failed fetch shows a toast and no dialog.
        if (mNowVolume == null) {
            DataSender.startSendData("get_volume", null, new SocketCallback() {
                @Override
                public void onSucc(BaseRes entity) {
                    if (entity.isSucc() && !StringUtils.isEmpty(entity.content)) {
                        mNowVolume = JsonParserHolder.getParser().fromJson(entity.content, Volume.class);
                        showVolumeDialog(mIsLiveCourse);
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                }
            });
        } else {
            showVolumeDialog(mIsLiveCourse);
        }
    }


    /**
     * 弹出亮度对话框
     */
    private void beforeShowBrightnessDialog() {
        // Same lazy fetch-then-show pattern as volume, using the "brightness/get" command and the
        // cached mNowBrightness.
        if (mNowBrightness == null) {
            DataSender.startSendData("brightness/get", null, new SocketCallback() {
                @Override
                public void onSucc(BaseRes entity) {
                    if (entity.isSucc() && !StringUtils.isEmpty(entity.content)) {
                        mNowBrightness = JsonParserHolder.getParser().fromJson(entity.content, Brightness.class);
                        showBrightnessDialog();
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_brightness_fail));
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    ToastTipsView.showToastError(getString(R.string.get_brightness_fail));
                }
            });
        } else {
            showBrightnessDialog();
        }
    }

    private void showVolumeDialog(boolean isLiveCourse) {
        // The dialog is created once and reused; each show pushes the current cached volume into
        // it first.
        if (mVolumeControlDialog == null) {
            mVolumeControlDialog = new VolumeControllerDialog(CoursePlayControlActivity.this, null, null);
            mVolumeControlDialog.create();
            mVolumeControlDialog.updateVolume(mNowVolume);
        } else {
            mVolumeControlDialog.updateVolume(mNowVolume);
        }
        mVolumeControlDialog.show();
    }

    private void showBrightnessDialog() {
        // A new dialog takes the brightness in its constructor; a reused one is refreshed through
        // updateBrightness.
        if (mBrightnessControlDialog == null) {
            mBrightnessControlDialog = new BrightnessControllerDialog(CoursePlayControlActivity.this, mNowBrightness, null, null);
            mBrightnessControlDialog.create();
        } else {
            mBrightnessControlDialog.updateBrightness(mNowBrightness);
        }
        mBrightnessControlDialog.show();
    }

    /**
     * 心率带
     */
    private void showHrmDialog() {
        HrmControllerDialog.Companion.create(this, null, false, null, false, false, "", "");
    }

    /**
     * 暂停播放并通知Virgo
     */
    private void sendPlayControlCommand() {
        // The slide opens at once, before the pause command is sent, rather than waiting for the
        // device's next push.
        playButtonAni(true);
        Analytics.track("click_control_course_pause", getTrackParams());
        sendPlayControlToVirgo("pause", mNowMovementIndex);
    }


    /**
     * 更新动作训练/有氧训练的View
     *
     * @param segmentIndex 课程所属段落的index
     */
    private void updateMovementInfo(int segmentIndex, int childSegmentIndex) {
        // Records the section index used by the prev, next and pause commands.
        mNowMovementIndex = segmentIndex;
        Movement section = mCourseDetailInfo.sections.get(segmentIndex);
        binding.tvMovementName.setText(section.name);

        binding.tvIntensity.setText(NumberFormatUtils.getSegmentLevel(section.intensity));
        String prevLabel = "";
        int maxIndex = -1;
        // The subsection label is shown only when the child index is in range and that subsection
        // is flagged for display; otherwise maxIndex stays -1 and the label is empty.
        if (section.subSections != null && childSegmentIndex >= 0 && childSegmentIndex < section.subSections.size()) {
            maxIndex = section.subSections.size() - 1;
            SubSection subSection = section.subSections.get(childSegmentIndex);
            if (subSection.display) {
                prevLabel = subSection.displayName;
            }
        }
        binding.tvSubSectionName.setText(prevLabel);

        //第一确定本节的第一个子节
        binding.btnPrev.setVisibility(mNowMovementIndex == 0 && (childSegmentIndex == 0 || childSegmentIndex == -1) ? View.GONE : View.VISIBLE);
        //第二，确定本节是最后一节
        binding.btnNext.setVisibility(mNowMovementIndex == mCourseDetailInfo.sections.size() - 1 && (childSegmentIndex == -1 || childSegmentIndex == maxIndex) ? View.GONE : View.VISIBLE);

    }

    private void sendPlayControlToVirgo(String commandId, int finalIndex) {
        // A transport error toasts and finishes the screen. A not_in_train reply moves to the
        // error state, and other failures only toast.
        CoursePlayCommand cmdBean = new CoursePlayCommand(mCourseDetailInfo.id, commandId, finalIndex, mCourseDetailInfo.ai, mIsLiveCourse);
        DataSender.startSendData("playback_control", JsonParserHolder.getParser().toJson(cmdBean), new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                if (!entity.isSucc()) {
                    if ("not_in_train".equalsIgnoreCase(entity.errorCode)) {
                        notifyUserPlayError();
                    } else {
                        ToastTipsView.showToastError(entity.errorMsg);
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                ToastTipsView.showToastError(errorMsg);
                finishActivity();
            }
        });
    }


    /**
     * 从Virgo获取当前音量
     */
    private void getVirgoVolume() {
        DataSender.startSendData("get_volume", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                if (entity.isSucc()) {
                    // Stores whatever was parsed; a null result is reported and leaves the volume
                    // keys to their default handling in onKeyDown.
                    mNowVolume = JsonParserHolder.getParser().fromJson(entity.content, Volume.class);
                    if (mNowVolume == null) {
                        ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                ToastTipsView.showToastError(getString(R.string.get_volume_fail));
            }
        });
    }

    private void setVirgoVolume(final int level) {
        Volume entity = new Volume(level);
        DataSender.startSendData("set_volume", JsonParserHolder.getParser().toJson(entity), new SocketCallback() {
            @Override
            public void onSucc(BaseRes entity) {
                // The cached volume is set to the sent level only on success; onKeyDown has
                // already changed the cached value before calling here.
                if (entity.isSucc()) {
                    mNowVolume.volume = level;
                    ToastTipsView.showToastOK(String.format(getString(R.string.set_volume_succ), level));
                } else {
                    ToastTipsView.showToastError(getString(R.string.set_volume_fail));
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                ToastTipsView.showToastError(getString(R.string.set_volume_fail));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves this screen. While playing it pauses instead,
        // and otherwise it does nothing.
        if (mIsPlaying != null && mIsPlaying) {
            sendPlayControlCommand();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are taken over only once the device volume is known. Each press moves it by
        // 10 within 0 to 100: 95 plus 10 gives 100, and 5 minus 10 gives 0.
        if (mNowVolume != null) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mNowVolume.volume -= 10;
                if (mNowVolume.volume < 0) {
                    mNowVolume.volume = 0;
                }
                setVirgoVolume(mNowVolume.volume);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                mNowVolume.volume += 10;
                if (mNowVolume.volume > 100) {
                    mNowVolume.volume = 100;
                }
                setVirgoVolume(mNowVolume.volume);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVolumeControlDialog != null && mVolumeControlDialog.isShowing()) {
            mVolumeControlDialog.dismiss();
            mVolumeControlDialog = null;
        }
        if (mHrmDialog != null && mHrmDialog.isShow()) {
            mHrmDialog.dismiss();
            mHrmDialog = null;
        }
        if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {
            mVirgoNetTipDialog.dismiss();
            mVirgoNetTipDialog = null;
        }
        if (mBrightnessControlDialog != null && mBrightnessControlDialog.isShowing()) {
            mBrightnessControlDialog.dismiss();
            mBrightnessControlDialog = null;
        }
        // Stops the watchdog and detaches the progress listener so that later pushes do not reach
        // a destroyed screen.
        mIsRunVirgoCheck = false;
        CoursePlaySync.getInstance().setSyncPlayProgress(null);
    }
}
