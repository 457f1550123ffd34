/*
 * Runs a non-cancelable onboarding dialog that checks the connected mirror's software version and,
 * if it is below ONBORADING_VIRGO_VC, offers an install and shows its progress. mStatus holds the
 * current screen, and each show* method both redraws the views and sets mStatus. The single button
 * reads mStatus to choose between reconnecting, retrying the check, sending the install command or
 * closing. Socket requests through DataSender return through callbacks that move the dialog to the
 * next screen. A connection-status observer is registered in onCreate and removed in dismiss, so
 * the hosting code must call dismiss rather than drop the dialog.
 */
package com.sysato.taurus_login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.dialog.BaseDialog;
import com.sysato.taurus.socket.ConnectStatus;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_login.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import unnamed.ConnectStatusHolder;
import unnamed.DeviceConnectManager;
import unnamed.LoadingDialog;
import com.sysato.utils.Logger;
import unnamed.ParserProvider;
import unnamed.PhoneUtils;
import unnamed.ProgressManager;
import unnamed.SafeClickListener2;
import unnamed.SocketCallback;
import unnamed.DataSender;
import unnamed.StringUtils;

public class OnboardVirgoCheckDialog extends BaseDialog {

    /**
     * 检测最低的vc 小于这个值的魔镜需要升级才行
     */
    public static final int ONBORADING_VIRGO_VC = 1251;

    /**
     * 正在检测
     */
    public static final int STATUS_CHECKING = 0;
    /**
     * 检测失败
     */
    public static final int STATUS_CHECK_FAIL = 1;
    /**
     * 检测成功
     */
    public static final int STATUS_CHECK_SUCC = 2;
    /**
     * 发送升级命令成功
     */
    public static final int STATUS_SEND_CMD_SUCC = 3;
    /**
     * 魔镜已升到目标版本
     */
    public static final int STATUS_NOW_NEW = 4;

    /**
     * Cleared in dismiss, so it must not be used after the dialog is closed.
     */
    private Activity mActivity;
    /**
     * Notified only when the user confirms on the updating or already-new screen, just before the
     * dialog closes.
     */
    private DeviceUpdateListener mListener;
    /**
     * Decides what a button click does and whether a lost connection relabels the button; only the
     * constructor and the show* methods write it.
     */
    private int mStatus;

    private TextView mTvTitle;
    private View mLayoutUpdateInfo;
    private View mLayoutUpdateCheck;
    private TextView mTvVersion;
    private TextView mTvVersionContent;
    private View mImgCheckTag;
    private TextView mTvCheckTips;
    private View mDivide;
    private TaurusButtonContainer mBtn;
    private TextView mBtnText;
    private TextView mTvCheckFailTips;
    private View mViewRetry;
    private TextView mTvCheckFailPhone;

    /**
     * Used only by onCreate when the dialog opens with STATUS_CHECK_SUCC; it must be non-null in
     * that case because showUpdateInfo reads its fields.
     */
    private final VirgoUpdateInfo mUpdateInfo;
    /**
     * Set after a failed install request so the next attempt is logged as a retry; nothing but the
     * constructor sets it back to false.
     */
    private boolean mIsRetrySendUpdate;
    /**
     * Only the button label changes here, not mStatus. A later click still follows the current
     * state, and that path checks the connection itself.
     */
    private final ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus status) {
            // Skipped once the install command has been accepted, because the mirror is expected
            // to drop off while it installs and restarts.
            if (status == ConnectStatus.NO_CONNECT && mStatus < STATUS_SEND_CMD_SUCC) {
                mBtnText.setText("去连接魔镜");
            }
        }
    });

    public OnboardVirgoCheckDialog(Activity activity, int status, VirgoUpdateInfo updateInfo) {
        super(activity);
        mActivity = activity;
        mUpdateInfo = updateInfo;
        mStatus = status;
        mIsRetrySendUpdate = false;
    }

    private void initListener() {
        mBtn.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                switch (mStatus) {
                    case STATUS_CHECK_FAIL:
                        // With no device connection, the click opens the device manager instead of
                        // retrying; the check restarts through onDeviceConnectSucc once a
                        // connection is made.
                        if (!DeviceConnectManager.getInstance().isConnected()) {
                            AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "click", map -> {
                                map.put("element_name", "setup_virgo_connection");
                                map.put("modal_name", "onbd_virgo_detect_failure");
                                return null;
                            });
                            DeviceConnectManager.getInstance().startDeviceManager(mActivity, true);
                            return;
                        } else {
                            startCheck();
                            AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "click", map -> {
                                map.put("element_name", "retry_virgo_detect_version");
                                map.put("modal_name", "onbd_virgo_detect_failure");
                                return null;
                            });
                        }
                        break;
                    case STATUS_CHECK_SUCC:
                        sendUpdateCmd();
                        break;
                    // Falls through on purpose: after the updating-screen event is logged, it
                    // shares the notify-and-close steps with STATUS_NOW_NEW.
                    case STATUS_SEND_CMD_SUCC:
                        AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "click", map -> {
                            map.put("element_name", "confirm_button");
                            map.put("modal_name", "onbd_virgo_upgrading");
                            return null;
                        });
                    case STATUS_NOW_NEW:
                        if (mListener != null) {
                            mListener.onDeviceUpdated();
                        }
                        dismiss();
                        break;
                    // STATUS_CHECKING needs no case because showChecking disables the button while
                    // a check is running.
                    default:
                        break;
                }
            }
        });
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_update_title);
        mLayoutUpdateInfo = findViewById(R.id.layout_update_info);
        mLayoutUpdateCheck = findViewById(R.id.layout_update_check);
        mTvVersion = findViewById(R.id.tv_version);
        mTvVersionContent = findViewById(R.id.tv_update_content);
        mImgCheckTag = findViewById(R.id.img_check_tag);
        mTvCheckTips = findViewById(R.id.tv_check_tips);
        mDivide = findViewById(R.id.divide);
        mBtn = findViewById(R.id.btn_next);
        mBtnText = findViewById(R.id.tv_btn_texts);
        mViewRetry = findViewById(R.id.view_retry);
        mTvCheckFailTips = findViewById(R.id.tv_check_fail_tips);
        mTvCheckFailPhone = findViewById(R.id.tv_check_fail_phone);
        // Both the failure tip and the phone text start the same phone call, so either can be
        // tapped.
        mTvCheckFailTips.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                PhoneUtils.callPhone(mActivity, "400-000-0000");
            }
        });
        mTvCheckFailPhone.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                PhoneUtils.callPhone(mActivity, "400-000-0000");
            }
        });
    }

    /**
     * Drops the first two characters of the "vn" value and parses the rest as hexadecimal. For
     * example, a remainder of "4E3" gives 4*256 + 14*16 + 3 = 1251, which passes, while "4E2"
     * gives 1250, which fails. A missing map, a missing entry, a one-character value, an empty
     * remainder, non-hex text or a number beyond int range all leave vc at -1, so the result is
     * false.
     */
    private boolean isOnBroadingVirgoVersion(Map<String, String> extrInfoMap) {

        long vc = -1L;
        if (extrInfoMap != null) {
            String versionStr = extrInfoMap.get("vn");
            if (versionStr != null && versionStr.length() > 1) {
                versionStr = versionStr.substring(2);
                try {
                    vc = Integer.parseInt(versionStr, 16);
                } catch (NumberFormatException e) {
                    vc = -1L;
                }
            }
            Logger.i("OnboardVirgoCheckDialog virgo vc = " + vc);
        }
        return vc >= ONBORADING_VIRGO_VC;
    }

    private void sendUpdateCmd() {
        // Without a connection, no command is sent; the user is sent to connect the device first.
        if (!DeviceConnectManager.getInstance().isConnected()) {
            DeviceConnectManager.getInstance().startDeviceManager(mActivity, true);
            AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "click", map -> {
                map.put("element_name", "setup_virgo_connection");
                map.put("modal_name", "onbd_virgo_upgrade");
                return null;
            });
            return;
        }
        if (mIsRetrySendUpdate) {
            AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "click", map -> {
                map.put("element_name", "retry_virgo_detect_version");
                map.put("modal_name", "onbd_virgo_detect_failure");
                return null;
            });
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("updateStartAt", 0);
            jsonObject.put("updateEndAt", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Blocks the dialog until the install request answers; both callbacks dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(mActivity, "");
        loadingDialog.show();
        DataSender.startSendData("update/install", jsonObject.toString(), new SocketCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                loadingDialog.dismiss();
                mIsRetrySendUpdate = true;
                ToastUtils.showToast(errorCode);
                mBtnText.setText("去连接魔镜");
                mTvTitle.setText("魔镜更新失败，请重试");
                DeviceConnectManager.getInstance().setConnected(false);
            }

            @Override
            public void onSucc(BaseRes res) {
                loadingDialog.dismiss();
                // Fails only when the version is still too old and the response also reports
                // failure; either a new-enough version or a successful response moves on to the
                // updating screen.
                if (!isOnBroadingVirgoVersion(res.extraInfo) && !res.isSucc()) {
                    mIsRetrySendUpdate = true;
                    mTvTitle.setText("魔镜更新失败，请重试");
                    ToastUtils.showToast(res.errorMsg);
                    return;
                } else {
                    // Marks the device as disconnected on acceptance, since the install restarts
                    // the mirror.
                    DeviceConnectManager.getInstance().setConnected(false);
                }
                showUpdating();
            }
        });
        AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "click", map -> {
            map.put("element_name", "upgrade_virgo_now");
            map.put("modal_name", "onbd_virgo_upgrade");
            return null;
        });
    }

    /**
     * Chooses the button label from the live connection state, which matches the two branches the
     * click handler takes in STATUS_CHECK_FAIL.
     */
    private void showCheckFail() {
        mStatus = STATUS_CHECK_FAIL;
        mTvTitle.setText("魔镜检测失败");
        mImgCheckTag.setBackgroundResource(R.mipmap.ic_update_failed);
        mDivide.setVisibility(View.GONE);
        mBtn.setEnabled(true);
        if (DeviceConnectManager.getInstance().isConnected()) {
            mBtnText.setText("重试");
        } else {
            mBtnText.setText("去连接魔镜");
        }
        mViewRetry.setVisibility(View.VISIBLE);
        mTvCheckFailTips.setVisibility(View.VISIBLE);
        mTvCheckFailPhone.setVisibility(View.VISIBLE);
        mTvCheckTips.setVisibility(View.GONE);
        AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "display", map -> {
            map.put("element_name", "popover");
            map.put("modal_name", "onbd_virgo_detect_failure");
            return null;
        });
    }

    /**
     * Disables the button so a second check or install cannot start while a request is in flight.
     */
    private void showChecking() {
        mStatus = STATUS_CHECKING;
        mTvTitle.setText("魔镜检测新版本");
        mImgCheckTag.setBackgroundResource(R.mipmap.ic_update_cheking);
        mDivide.setVisibility(View.GONE);
        mBtn.setEnabled(false);
        mBtnText.setText("检测中...");
        mViewRetry.setVisibility(View.GONE);
        mTvCheckFailTips.setVisibility(View.GONE);
        mTvCheckFailPhone.setVisibility(View.GONE);
        mTvCheckTips.setVisibility(View.GONE);
    }


    /**
     * Switches from the check layout to the version-info layout and fills it from updateInfo,
     * which must not be null.
     */
    private void showUpdateInfo(VirgoUpdateInfo updateInfo) {
        mStatus = STATUS_CHECK_SUCC;
        mTvTitle.setText("魔镜发现新版本");
        mLayoutUpdateInfo.setVisibility(View.VISIBLE);
        mLayoutUpdateCheck.setVisibility(View.GONE);
        mDivide.setVisibility(View.VISIBLE);
        mBtn.setEnabled(true);
        mBtnText.setText("开始更新");
        mViewRetry.setVisibility(View.GONE);
        mTvCheckFailTips.setVisibility(View.GONE);
        mTvCheckFailPhone.setVisibility(View.GONE);
        mTvCheckTips.setVisibility(View.GONE);
        mTvVersion.setText(String.format("V %s ", updateInfo.versionName));
        mTvVersionContent.setText(updateInfo.releaseLog);
    }

    /**
     * Keeps the button enabled so the user can confirm and close while the mirror installs; the
     * dialog does not wait for the install to finish.
     */
    private void showUpdating() {
        mStatus = STATUS_SEND_CMD_SUCC;
        mTvTitle.setText("魔镜更新中");
        mLayoutUpdateInfo.setVisibility(View.GONE);
        mLayoutUpdateCheck.setVisibility(View.VISIBLE);
        mDivide.setVisibility(View.GONE);
        mBtn.setEnabled(true);
        mBtnText.setText("确定");
        mViewRetry.setVisibility(View.GONE);
        mTvCheckFailTips.setVisibility(View.GONE);
        mTvCheckFailPhone.setVisibility(View.GONE);
        mImgCheckTag.setBackgroundResource(R.mipmap.ic_update_refresh);
        mTvCheckTips.setVisibility(View.VISIBLE);
        mTvCheckTips.setText("更新完成后魔镜将自动重启，请勿切断魔镜网络连接及电源。约需 4-8 分钟，请耐心等待。");
        AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "display", map -> {
            map.put("element_name", "popover");
            map.put("modal_name", "onbd_virgo_upgrading");
            return null;
        });
    }

    /**
     * Shown when the device already meets ONBORADING_VIRGO_VC; its confirm button closes the
     * dialog the same way as on the updating screen.
     */
    private void showVirgoUpdated() {
        mStatus = STATUS_NOW_NEW;
        mLayoutUpdateInfo.setVisibility(View.GONE);
        mLayoutUpdateCheck.setVisibility(View.VISIBLE);
        mTvTitle.setText("魔镜检测新版本");
        mImgCheckTag.setBackgroundResource(R.mipmap.ic_update_new);
        mDivide.setVisibility(View.GONE);
        mBtn.setEnabled(true);
        mBtnText.setText("确定");
        mViewRetry.setVisibility(View.GONE);
        mTvCheckFailTips.setVisibility(View.GONE);
        mTvCheckFailPhone.setVisibility(View.GONE);
        mTvCheckTips.setVisibility(View.VISIBLE);
        mTvCheckTips.setText("你的魔镜已是最新版本");
    }

    /**
     * Always shows the checking screen first, then moves to exactly one of the failure,
     * already-new or update-info screens, depending on the connection and the reply.
     */
    private void startCheck() {
        Logger.i("OnboardVirgoCheckDialog startCheck");
        showChecking();
        if (DeviceConnectManager.getInstance().isConnected()) {
            Logger.i("OnboardVirgoCheckDialog start");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("check", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Uses the DataSender overload that takes the extra 30000L argument, unlike the
            // install request in sendUpdateCmd.
            DataSender.startSendData("update/get_info", jsonObject.toString(), 30000L, new SocketCallback() {
                @Override
                public void onError(String errorCode, String errorMsg) {
                    Logger.i("OnboardVirgoCheckDialog onError " + errorCode);
                    ToastUtils.showToast(errorCode);
                    mBtnText.setText("去连接魔镜");
                    // showCheckFail runs after the connection flag is cleared, so it labels the
                    // button for reconnecting and the next click opens the device manager.
                    DeviceConnectManager.getInstance().setConnected(false);
                    showCheckFail();
                }

                @Override
                public void onSucc(BaseRes res) {
                    try {
                        Logger.i("OnboardVirgoCheckDialog onSucc " + res.content);
                        if (res.isSucc()) {
                            // Marked ready on any successful reply, before the version is judged,
                            // so it is set on the already-new, update-info and empty-content paths
                            // alike.
                            ProgressManager.getInstance().setProgressReady(true);
                            if (isOnBroadingVirgoVersion(res.extraInfo)) {
                                showVirgoUpdated();
                            } else {
                                // A successful reply with an old version but no update content
                                // cannot offer an install, so it is treated as a failed check.
                                if (StringUtils.isEmpty(res.content)) {
                                    ToastUtils.showToast("没有最新的魔镜版本，请升级");
                                    showCheckFail();
                                    return;
                                } else {
                                    VirgoUpdateInfo virgoUpdateInfo = ParserProvider.getParser().fromJson(res.content, VirgoUpdateInfo.class);
                                    // If the content cannot be parsed, the dialog shows the
                                    // failure screen.
                                    if (virgoUpdateInfo == null) {
                                        showCheckFail();
                                        return;
                                    }
                                    showUpdateInfo(virgoUpdateInfo);
                                }
                            }
                        } else {
                            showCheckFail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showCheckFail();
                    }
                }
            });
        } else {
            showCheckFail();
        }
    }

    /**
     * Unregisters the observer so later connection changes no longer touch this dialog's views.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
        mActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, the early return skips the content, views, listeners and observer
        // registration alike.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Not cancelable, so only the button's confirm paths close it through dismiss.
        setCancelable(false);
        setContentView(R.layout.dialog_onboarding_virgo_check);
        // Views must be bound before the listener and observer are attached, because both write to
        // mBtnText and read the other views.
        initView();
        initListener();
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
        switch (mStatus) {
            case STATUS_CHECK_SUCC:
                showUpdateInfo(mUpdateInfo);
                break;
            case STATUS_CHECK_FAIL:
                showCheckFail();
                break;
            case STATUS_SEND_CMD_SUCC:
                showUpdating();
                break;
            // STATUS_CHECKING and STATUS_NOW_NEW draw nothing here; the layout's initial state
            // stays until startCheck runs.
            default:
                break;
        }
    }

    /**
     * Called by the host once a device connection succeeds; it reruns the whole version check.
     */
    public void onDeviceConnectSucc() {
        startCheck();
    }

    public void setListener(DeviceUpdateListener listener) {
        mListener = listener;
    }

    public interface DeviceUpdateListener {
        void onDeviceUpdated();
    }

}
