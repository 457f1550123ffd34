/*
 * Runs the in-progress screen of a challenge on the connected "virgo" device and keeps it matched
 * to the state that device pushes back. initData loads the ChallengeDetail, fetching the full
 * record when only a partial one came in, and then initWithDetail registers a progress listener,
 * loads the volume and starts a watchdog thread. Each pushed progress stamps mLastVirgoSyncTime
 * and updates mState and mRecordId; a finish state loads the record and opens
 * ChallengeShareActivity. The watchdog wakes every 3000 ms, and when pushes have stopped it tears
 * down and re-requests the latest sync data, falling back to the net-tip dialog. Stop, restart and
 * the reconnect paths all send socket commands through DataSender, and their callbacks change the
 * same flags that the watchdog thread reads.
 */
package com.sysato.taurus.ui.challenge;

import unnamed.AnimUtils;

import unnamed.CoursePlaySync;

import unnamed.MapBuilder;

import unnamed.DeviceConnectHelper;

import unnamed.JsonParserHolder;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.ChallengeDetail;
import com.sysato.taurus.entity.ChallengeRecord;
import com.sysato.taurus.entity.CoursePlayProgress;
import unnamed.DataSender;
import com.sysato.taurus.socket.bean.Brightness;
import com.sysato.taurus_common.socket.bean.CoursePlayCommand;
import com.sysato.taurus.socket.bean.Volume;
import com.sysato.taurus.ui.course.dialog.BrightnessControllerDialog;
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog;
import com.sysato.taurus.ui.course.CourseAlertDialog;
import com.sysato.taurus.ui.course.dialog.VolumeControllerDialog;
import com.sysato.taurus.ui.presale.product.OrderCancelDialog;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.AppContext;
import com.sysato.utils.Logger;
import unnamed.StringUtils;
import com.sensorsdata.analytics.android.sdk.AppStateManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ApiCallback;
import unnamed.ChallengeProgressBinding;
import unnamed.DisplayUtils;
import unnamed.JsonUtils;
import unnamed.ObjectUtils;
import unnamed.SocketCallback;
import unnamed.ThreadUtils;

public class ChallengeProgressActivity extends TBaseActivity<ChallengeProgressBinding, ChallengeProgressViewModel> {

    //等待virgo 同步状态时间
    private static final int WAIT_VIRGO_SYNC_TIME_OUT = 3000;

    /**
     * These are the values of CoursePlayProgress.state that the UI switches on. The listener
     * compares them case-sensitively, while the stop command and reconnect paths ignore case.
     */
    private static final String STATE_PREPARATION = "preparation";
    private static final String STATE_CHALLENGING = "challenging";
    private static final String STATE_FINISH = "finish";

    private ChallengeDetail mChallengeDetail;
    private Volume mNowVolume;
    private Brightness mNowBrightness;

    private VolumeControllerDialog mVolumeControlDialog;
    private BrightnessControllerDialog mBrightnessControlDialog;
    private HrmControllerDialog mHrmControlDialog;

    /**
     * Starts at -1, so the first check runs before any push and counts as stale. For example, with
     * elapsedRealtime at 50000 the gap is 50001, which is at least 3000.
     */
    private long mLastVirgoSyncTime = -1;
    /**
     * Cleared by every close path, by notifyUserPlayError and by a successful stop. A running
     * watchdog exits at its next loop test after its current sleep.
     */
    private boolean mIsRunVirgoCheck = true;
    /**
     * Each startVirgoCheck bumps this and its thread keeps only its own value. If a restart moves
     * it from 1 to 2, thread 1 sees 1 != 2 after its sleep and ends, so only one watchdog keeps
     * polling.
     */
    private volatile int mVirgoCheckGeneration = 0;
    /**
     * True while a reconnect request is in flight. The watchdog skips its retry then, so two
     * teardowns cannot overlap.
     */
    private boolean mIsReConnecting = false;
    /**
     * Created once in initViewObservable. It is set to null only by the close paths, and only if
     * it was showing.
     */
    private CourseAlertDialog mVirgoNetTipDialog = null;

    /**
     * Null until the first push. A stop sent before then neither animates the buttons nor closes
     * the screen on success.
     */
    private String mState = null;
    private String mRecordId;

    /**
     * True between onResume and onStop. The watchdog only reconnects while the screen is visible.
     */
    private boolean mIsScreenOn = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_challenge_progress;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {

        // Without the "KeyExtras" detail the screen closes at once, before any listener, watchdog
        // or button handler is set up.
        mChallengeDetail = (ChallengeDetail) getIntent().getSerializableExtra("KeyExtras");
        if (mChallengeDetail == null) {
            finishThisActivity();
            return;
        }

        // An empty name is treated as a partial detail, and the full one is fetched by id.
        // initWithDetail runs only after that succeeds, so no sync listener or watchdog exists
        // while the fetch is pending. A null result or an error closes the screen.
        if (StringUtils.isEmpty(mChallengeDetail.name)) {

            DataManager.getInstance().challengeDetail(mChallengeDetail.id, new ApiCallback<ChallengeDetail>(viewModel) {
                @Override
                public void onSuccess(ChallengeDetail data) {
                    if (data != null) {
                        mChallengeDetail = data;
                        binding.setCDetail(mChallengeDetail);
                        initWithDetail();
                    } else {
                        ToastTipsView.showToastError(getString(R.string.toast_get_challenge_info_failed));
                        finishThisActivity();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    super.onError(code, message);
                    finishThisActivity();
                }
            });

        } else {

            binding.setCDetail(mChallengeDetail);
            initWithDetail();
        }


        // Both branches end in btnStop.performClick, so the reconnect-mask guard and stop tracking
        // in btnStop's listener apply to this button too.
        binding.btnControl.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                if (STATE_CHALLENGING.equals(mState)) {
                    //如果当前状态是挑战中，需要点两次，有提示
                    OrderCancelDialog dialog =
                            new OrderCancelDialog(ChallengeProgressActivity.this,
                                    "", AppContext.getContext().getString(R.string.exit_challenge_tip));
                    final OrderCancelDialog finalDialog = dialog;
                    dialog.setListenerCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });

                    dialog.setListenerSure(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // If the reconnect mask is visible, btnStop's listener returns early,
                            // and confirming here sends nothing.
                            binding.btnStop.performClick();
                            finalDialog.dismiss();
                        }
                    });
                    dialog.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else {

                    //如果当前状态是其他的，则直接发退出命令
                    binding.btnStop.performClick();
                }
            }
        });
    }

    /**
     * 根据挑战详情页面加载后续的数据
     */
    private void initWithDetail() {

        // Every push refreshes mLastVirgoSyncTime, which is the only thing that keeps the watchdog
        // quiet. It also removes the reconnect mask and the "connecting" loading dialog opened
        // below.
        CoursePlaySync.getInstance().setSyncPlayProgress(new CoursePlaySync.ProgressSyncListener() {
            @Override
            public void syncProgress(CoursePlayProgress coursePlayProgress) {


                mLastVirgoSyncTime = SystemClock.elapsedRealtime();
                if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {

                    mVirgoNetTipDialog.dismiss();
                }

                mState = coursePlayProgress.state;
                binding.reconnectLoading.setVisibility(View.GONE);
                binding.reconnectMask.setVisibility(View.GONE);
                dismissDialog();

                mRecordId = coursePlayProgress.recordId;

                binding.btnHeartRate.setBackgroundResource(coursePlayProgress.hasHrb ? R.mipmap.ic_play_heart_online : R.mipmap.ic_play_heart_offline);
                if (STATE_CHALLENGING.equals(coursePlayProgress.state)) {

                    binding.btnControl.setBackgroundResource(R.mipmap.btn_course_stop);
                    binding.tvTips.setText(R.string.challenge_progressing);
                    binding.btnStop.setVisibility(View.INVISIBLE);

                } else if (STATE_PREPARATION.equals(coursePlayProgress.state)) {

                    binding.btnControl.setBackgroundResource(R.mipmap.btn_course_exit);
                    // In preparation the tip text comes from the device's own tips field, and the
                    // stop button is shown so the user can leave before starting.
                    binding.tvTips.setText(coursePlayProgress.tips);
                    binding.btnStop.setVisibility(View.VISIBLE);

                } else if (STATE_FINISH.equals(coursePlayProgress.state)) {

                    Analytics.track("event_challenge_auto_end", getTrackParams());
                    binding.btnStop.setVisibility(View.INVISIBLE);
                    // A finish without a record id just closes. With one, the listener is
                    // unregistered first so later finish pushes cannot start a second record
                    // lookup. The rank is then wrapped in the literal, so "3" becomes "第3名".
                    if (StringUtils.isEmpty(coursePlayProgress.recordId)) {
                        finishThisActivity();
                    } else {
                        CoursePlaySync.getInstance().setSyncPlayProgress(null);
                        coursePlayProgress.rank = "第" + coursePlayProgress.rank + "名";
                        dealWithFinish(coursePlayProgress.recordId, coursePlayProgress.rank);
                    }
                }
            }
        });
        CoursePlaySync.getInstance().setSendStartCmd(false);
        // This loading dialog stays up until the first progress push dismisses it, or until
        // showNetErrorDialog replaces it.
        viewModel.showDialog(getString(R.string.connecting_virgo));

        getVirgoVolume();
        startVirgoCheck();
    }

    private void startVirgoCheck() {
        // The generation is captured before the thread starts, so this thread can tell when a
        // newer watchdog has replaced it.
        final int generation = ++mVirgoCheckGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.d("startVirgoCheck start");
                while (isRunVirgoCheck() && generation == mVirgoCheckGeneration) {
                    try {
                        // It sleeps before checking, so the first check comes 3000 ms after start
                        // and gives the first push time to arrive.
                        Thread.sleep(WAIT_VIRGO_SYNC_TIME_OUT);
                        Logger.d("startVirgoCheck IsReConnect = " + mIsReConnecting + ",screenOn=" + mIsScreenOn);
                        // A reconnect runs only when none is in flight, the screen is visible, the
                        // last sync is stale and the tip dialog exists and is not already showing.
                        // A dialog on screen therefore pauses further retries.
                        if (!mIsReConnecting && mIsScreenOn && checkVirgoNetError() && mVirgoNetTipDialog != null && !mVirgoNetTipDialog.isShowing() && ObjectUtils.isNotNull(ChallengeProgressActivity.this)) {
                            Logger.d("startVirgoCheck start show dialog");
                            retryAutoConnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Logger.d("startVirgoCheck finish");
            }
        }).start();
    }

    /**
     * Called from the watchdog thread. It drops queued requests, marks the device disconnected and
     * disconnects, and then asks for the latest sync data. Every failure branch ends in the
     * net-tip dialog.
     */
    private void retryAutoConnect() {
        //重连开始
        mIsReConnecting = true;
        DataSender.clearAllRequestTask();
        DeviceConnectHelper.getInstance().setConnected(false);
        DataSender.disconnect();
        DataSender.startSendData("request_sync_lately_data", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes res) {
                mIsReConnecting = false;
                if (res.isSucc() && !StringUtils.isEmpty(res.content)) {
                    try {
                        JSONObject jsonObject = new JSONObject(res.content);
                        String cid = jsonObject.optString("cid", null);
                        // A null or different cid fails this equals and shows the net dialog. A
                        // matching cid marks the device connected again, even after routing a
                        // finish to the result page or a "stopped" state to closing.
                        if (mChallengeDetail.id.equals(cid)) {
                            String state = jsonObject.optString("state", null);
                            String recordId = jsonObject.optString("recordId", null);
                            String rank = jsonObject.optString("rank", null);
                            if (STATE_FINISH.equalsIgnoreCase(state) && !StringUtils.isEmpty(recordId)) {
                                dealWithFinish(recordId, rank);
                            } else if ("stopped".equalsIgnoreCase(state)) {
                                finishActivity();
                            }
                            DeviceConnectHelper.getInstance().setConnected(true);
                        } else {
                            showNetErrorDialog();
                        }
                    } catch (Exception e) {
                        showNetErrorDialog();
                    }
                } else if ("当前未进行课程训练或挑战".equalsIgnoreCase(res.errorMsg) && !StringUtils.isEmpty(mRecordId)) {
                    queryRecord();
                } else {
                    showNetErrorDialog();
                }
            }

            @Override
            public void onError(String message, String code) {
                mIsReConnecting = false;
                showNetErrorDialog();
            }
        });
    }

    private void showNetErrorDialog() {

        // It is posted to the UI thread because its callers include socket callbacks. The loading
        // dialog is dismissed first, and the tip dialog is not shown twice.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                if (mVirgoNetTipDialog != null && !mVirgoNetTipDialog.isShowing() && ObjectUtils.isNotNull(ChallengeProgressActivity.this)) {
                    mVirgoNetTipDialog.show();
                }
            }
        });
    }

    private boolean isRunVirgoCheck() {
        return mIsRunVirgoCheck && ObjectUtils.isNotNull(ChallengeProgressActivity.this);
    }

    /**
     * Stale means at least 3000 ms since the last push. With the last push at 10000, a time of
     * 12500 gives 2500, which is fresh, and 13000 gives 3000, which is stale.
     */
    private boolean checkVirgoNetError() {
        return Math.abs(SystemClock.elapsedRealtime() - mLastVirgoSyncTime) >= WAIT_VIRGO_SYNC_TIME_OUT;
    }

    /**
     * The dialog is built once and reused, and it is refreshed with mNowVolume each time it is
     * shown, which may be null if the preload failed.
     */
    private void showVolumeDialog() {
        if (mVolumeControlDialog == null) {
            mVolumeControlDialog = new VolumeControllerDialog(this, null, null);
            mVolumeControlDialog.create();
            mVolumeControlDialog.updateVolume(mNowVolume);
        } else {
            mVolumeControlDialog.updateVolume(mNowVolume);
        }
        mVolumeControlDialog.show();
    }

    /**
     * Stops the watchdog and dismisses only the dialogs that are showing; only those are set to
     * null. Then it finishes.
     */
    private void finishActivity() {

        mIsRunVirgoCheck = false;

        if (mVolumeControlDialog != null && mVolumeControlDialog.isShowing()) {
            mVolumeControlDialog.dismiss();
            mVolumeControlDialog = null;
        }

        if (mHrmControlDialog != null && mHrmControlDialog.isShow()) {
            mHrmControlDialog.dismiss();
            mHrmControlDialog = null;
        }

        if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {
            mVirgoNetTipDialog.dismiss();
            mVirgoNetTipDialog = null;
        }

        if (mBrightnessControlDialog != null && mBrightnessControlDialog.isShowing()) {
            mBrightnessControlDialog.dismiss();
            mBrightnessControlDialog = null;
        }

        dismissDialog();
        finish();
    }

    /**
     * Preloads the volume so the volume button can open at once. On failure mNowVolume stays null,
     * and beforeShowVolumeDialog fetches it again on the next click.
     */
    private void getVirgoVolume() {
        DataSender.startSendData("get_volume", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes res) {

                if (res.isSucc()) {
                    mNowVolume = JsonParserHolder.getParser().fromJson(res.content, Volume.class);
                }
                if (mNowVolume == null) {
                    ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                }
            }

            @Override
            public void onError(String message, String code) {
                ToastTipsView.showToastError(getString(R.string.get_volume_fail));
            }
        });
    }

    /**
     * A null record is ignored and the screen stays as it is. Errors go to ApiCallback's own
     * handling with the view model.
     */
    private void dealWithFinish(final String recordId, final String rank) {

        //获取挑战记录
        DataManager.getInstance().challengeRecordDetail(recordId, new ApiCallback<ChallengeRecord>(viewModel) {
            @Override
            public void onSuccess(ChallengeRecord data) {
                if (data != null) {

                    goRecordPage(recordId, rank, data);
                }
            }
        });
    }

    /**
     * 跳转到结束页面
     */
    private void goRecordPage(String recordId, String rank, ChallengeRecord data) {

        // It navigates only while the app is in the foreground. Otherwise nothing happens and the
        // screen stays open.
        if (!AppStateManager.getInstance().isInBackground()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyExtras", data);
            // The record id and rank are set on the record passed to the share page, and the flag
            // tells that page to show the rank.
            data.trainingRecordId = recordId;
            data.rankString = rank;
            bundle.putBoolean(ChallengeShareActivity.KEY_EXTRA_NEED_SHOW_RANK, true);
            bundle.putString("prev_page", "page_challenge_progress");
            startActivity(ChallengeShareActivity.class, bundle);
            finishThisActivity();
        }
    }

    /**
     * Sends a "stop" command with count 0. The state is captured at send time, so the callback
     * acts on the state the user saw, not on one a later push may have set.
     */
    private void sendVirgoCommad() {

        CoursePlayCommand coursePlayCommand = new CoursePlayCommand(mChallengeDetail.id, "stop", 0);

        final String state = mState;
        if (STATE_CHALLENGING.equalsIgnoreCase(state)) {
            // While challenging, the control button is replaced by restart and exit buttons slid
            // 65 dp to either side. The screen stays open after the stop, so the user can choose
            // either one.
            int width = DisplayUtils.dp2px(this, 65);
            binding.btnControl.setVisibility(View.GONE);
            AnimUtils.slide(binding.btnRestart, -width);
            AnimUtils.slide(binding.btnExit, width);
            binding.tvTips.setText(R.string.challenge_finished);
        }

        DataSender.startSendData("challenge_control", JsonParserHolder.getParser().toJson(coursePlayCommand), new SocketCallback() {
            @Override
            public void onSucc(BaseRes res) {
                binding.tvTips.setText(R.string.challenge_finished);
                // A failed response with error code "not_in_train" turns the tip dialog into its
                // error form, and any other failure shows the message and closes. On success the
                // watchdog stops, and only a stop during preparation closes the screen.
                if (!res.isSucc()) {

                    if ("not_in_train".equalsIgnoreCase(res.errorCode)) {
                        notifyUserPlayError();
                    } else {
                        ToastTipsView.showToastError(res.errorMsg);
                        finishThisActivity();
                    }

                } else {
                    mIsRunVirgoCheck = false;
                    if (STATE_PREPARATION.equalsIgnoreCase(state)) {
                        finishThisActivity();
                    }
                }
            }

            @Override
            public void onError(String message, String code) {
                binding.tvTips.setText(R.string.challenge_finished);
                // A transport error with code "not_in_challenge" also turns the tip dialog into
                // its error form instead of closing the screen.
                if ("not_in_challenge".equalsIgnoreCase(code)) {
                    notifyUserPlayError();
                } else {
                    ToastTipsView.showToastError(message);
                    finishThisActivity();
                }
            }
        });
    }

    /**
     * Most exit paths use this one. It stops the watchdog, dismisses any dialog that is showing
     * and finishes.
     */
    private void finishThisActivity() {

        mIsRunVirgoCheck = false;

        if (mVolumeControlDialog != null && mVolumeControlDialog.isShowing()) {
            mVolumeControlDialog.dismiss();
            mVolumeControlDialog = null;
        }

        if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {
            mVirgoNetTipDialog.dismiss();
            mVirgoNetTipDialog = null;
        }

        if (mHrmControlDialog != null && mHrmControlDialog.isShow()) {
            mHrmControlDialog.dismiss();
            mHrmControlDialog = null;
        }

        if (mBrightnessControlDialog != null && mBrightnessControlDialog.isShowing()) {
            mBrightnessControlDialog.dismiss();
            mBrightnessControlDialog = null;
        }

        dismissDialog();
        finish();
    }

    private Map<String, String> getTrackParams() {

        // A contentId of 0 is sent as null, and the record id stays null until the first push
        // carries one.
        return new MapBuilder<String, String>()
                .put("content_id", mChallengeDetail.contentId == 0 ? null : String.valueOf(mChallengeDetail.contentId))
                .put("record_id", mRecordId)
                .build();
    }

    @Override
    public void initViewObservable() {

        binding.btnStop.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The stop, volume, brightness and heart-rate buttons are all ignored while the
                // reconnect mask is shown. Exit and restart have no such guard.
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_control_challenge_stop", getTrackParams());
                sendVirgoCommad();
            }
        });


        binding.btnVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_volume_device", new MapBuilder().put("page", "page_challenge_progress").build());
                beforeShowVolumeDialog();
            }
        });

        binding.btnBrightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                beforeShowBrightnessDialog();
            }
        });

        // "Keep waiting" marks a reconnect as in flight, so the watchdog holds off. It then starts
        // the reconnect and covers the controls with the mask until a matching cid clears it.
        // "Exit" marks the device disconnected and closes.
        mVirgoNetTipDialog = new CourseAlertDialog(this, new CourseAlertDialog.Listener() {
            @Override
            public void keepWait(Dialog dialog) {
                mVirgoNetTipDialog.dismiss();
                mIsReConnecting = true;
                startReConnectVirgo();
                binding.reconnectMask.setVisibility(View.VISIBLE);
                binding.reconnectLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void exitTrain(Dialog dialog) {
                DeviceConnectHelper.getInstance().setConnected(false);
                finishThisActivity();
            }
        });
        mVirgoNetTipDialog.create();


        binding.btnHeartRate.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (binding.reconnectMask.getVisibility() == View.VISIBLE) {
                    return;
                }
                Analytics.track("click_heart_rate_monitor", new MapBuilder().put("page", "page_challenge_progress").build());
                showHrmDialog();
            }
        });

        binding.btnExit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_control_challenge_exit", getTrackParams());
                finishThisActivity();
            }
        });
        binding.btnRestart.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.track("click_control_challenge_restart", getTrackParams());
                reStartChallenge();
            }
        });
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

    /**
     * Sends "start_directly" with count 0 for the same challenge. On success the screen returns to
     * its running layout; on error it closes.
     */
    private void reStartChallenge() {
        showDialog("");
        CoursePlayCommand coursePlayCommand = new CoursePlayCommand(mChallengeDetail.id, "start_directly", 0);
        DataSender.startSendData("challenge_control", JsonParserHolder.getParser().toJson(coursePlayCommand), new SocketCallback() {
            @Override
            public void onSucc(BaseRes res) {
                dismissDialog();
                if (!res.isSucc()) {
                    ToastTipsView.showToastError(res.errorMsg);
                } else {
                    binding.btnControl.setVisibility(View.VISIBLE);
                    binding.btnExit.setVisibility(View.GONE);
                    binding.btnRestart.setVisibility(View.GONE);
                    // The old watchdog thread ends when the stop clears the flag or a newer one
                    // starts, so a new one is started.
                    mIsRunVirgoCheck = true;
                    startVirgoCheck();
                }
            }

            @Override
            public void onError(String message, String code) {
                ToastTipsView.showToastError(message);
                finishThisActivity();
            }
        });
    }

    private void showHrmDialog() {
        HrmControllerDialog.Companion.create(this, null, false, null, false, false, "", "");
    }

    /**
     * Opens the result page for the record id from the last push, with no rank. If the lookup
     * fails, the tip dialog switches to its error form.
     */
    private void queryRecord() {
        DataManager.getInstance().challengeRecordDetail(mRecordId, new ApiCallback<ChallengeRecord>(viewModel) {
            @Override
            public void onSuccess(ChallengeRecord data) {
                if (data != null) {
                    goRecordPage(mRecordId, null, data);
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                notifyUserPlayError();
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    /**
     * Started from the tip dialog. Unlike retryAutoConnect, a finish with a record id is handled
     * before the cid check, and a mismatched cid ends in the error form instead of the net dialog.
     */
    private void startReConnectVirgo() {
        DataSender.clearAllRequestTask();

        DeviceConnectHelper.getInstance().setConnected(false);
        DataSender.disconnect();

        DataSender.startSendData("request_sync_lately_data", null, new SocketCallback() {
            @Override
            public void onSucc(BaseRes res) {
                mIsReConnecting = false;
                if (res.isSucc() && !StringUtils.isEmpty(res.content)) {
                    try {
                        JSONObject jsonObject = new JSONObject(res.content);
                        String cid = jsonObject.optString("cid", null);
                        String state = jsonObject.optString("state", null);
                        String recordId = jsonObject.optString("recordId", null);
                        if (STATE_FINISH.equalsIgnoreCase(state) && !StringUtils.isEmpty(recordId)) {
                            // getString throws if "rank" is missing. The catch below only prints
                            // it, so the mask stays up and no result page opens.
                            dealWithFinish(recordId, jsonObject.getString("rank"));
                            return;
                        }

                        if (mChallengeDetail.id.equals(cid)) {
                            DeviceConnectHelper.getInstance().setConnected(true);
                            binding.reconnectMask.setVisibility(View.GONE);
                            binding.reconnectLoading.setVisibility(View.GONE);
                        } else {
                            notifyUserPlayError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("当前未进行课程训练或挑战".equalsIgnoreCase(res.errorMsg) && !StringUtils.isEmpty(mRecordId)) {
                    queryRecord();
                } else {
                    ToastTipsView.showToastError(res.errorMsg);
                    notifyUserPlayError();
                }
            }

            @Override
            public void onError(String message, String code) {
                // Only the in-flight flag is cleared, and the mask stays. With the dialog
                // dismissed, the next stale watchdog tick runs retryAutoConnect again.
                mIsReConnecting = false;
            }
        });
    }

    /**
     * Stops the watchdog for good and switches the tip dialog into its error form, so polling
     * cannot reopen it.
     */
    private void notifyUserPlayError() {
        mIsRunVirgoCheck = false;
        if (mVirgoNetTipDialog != null) {
            mVirgoNetTipDialog.dismiss();
            mVirgoNetTipDialog.showError();
        }
    }

    /**
     * Fetches the volume only when no earlier fetch succeeded, and opens the dialog only once a
     * non-empty result is parsed.
     */
    private void beforeShowVolumeDialog() {
        if (mNowVolume == null) {
            DataSender.startSendData("get_volume", null, new SocketCallback() {
                @Override
                public void onSucc(BaseRes res) {
                    if (res.isSucc() && !StringUtils.isEmpty(res.content)) {
                        mNowVolume = JsonParserHolder.getParser().fromJson(res.content, Volume.class);
                        showVolumeDialog();
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                    }
                }

                @Override
                public void onError(String message, String code) {
                    ToastTipsView.showToastError(getString(R.string.get_volume_fail));
                }
            });
        } else {
            showVolumeDialog();
        }
    }

    /**
     * Follows the same pattern as the volume, using the "brightness/get" command. A cached value
     * is reused without asking again.
     */
    private void beforeShowBrightnessDialog() {

        if(mNowBrightness == null){
            DataSender.startSendData("brightness/get", null, new SocketCallback() {
                @Override
                public void onSucc(BaseRes res) {

                    if(res.isSucc() && !StringUtils.isEmpty(res.content)){
                        mNowBrightness = JsonParserHolder.getParser().fromJson(res.content, Brightness.class);
                        showBrightnessDialog();
                    } else {
                        ToastTipsView.showToastError(getString(R.string.get_brightness_fail));
                    }
                }

                @Override
                public void onError(String message, String code) {
                    ToastTipsView.showToastError(getString(R.string.get_brightness_fail));
                }
            });
        } else {
            showBrightnessDialog();
        }
    }

    private void showBrightnessDialog() {

        // The first time, the brightness goes into the constructor; later, the same dialog gets
        // updateBrightness.
        if(mBrightnessControlDialog == null){
            mBrightnessControlDialog = new BrightnessControllerDialog(this, mNowBrightness, null, null);
            mBrightnessControlDialog.create();
        } else {
            mBrightnessControlDialog.updateBrightness(mNowBrightness);
        }
        mBrightnessControlDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back sends the stop command instead of finishing directly, so the screen closes only
        // through that command's callbacks.
        sendVirgoCommad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsRunVirgoCheck = false;
        if (mVolumeControlDialog != null && mVolumeControlDialog.isShowing()) {
            mVolumeControlDialog.dismiss();
            mVolumeControlDialog = null;
        }

        if (mVirgoNetTipDialog != null && mVirgoNetTipDialog.isShowing()) {
            mVirgoNetTipDialog.dismiss();
            mVirgoNetTipDialog = null;
        }
        dismissDialog();

        // Unregistering the listener keeps later progress pushes from reaching this destroyed
        // screen.
        CoursePlaySync.getInstance().setSendStartCmd(false);
        CoursePlaySync.getInstance().setSyncPlayProgress(null);
    }
}
