/*
 * Gives a developer screen that only dev builds keep open; other builds finish it in initData.
 * initData reads the saved network environment, device connection type and scan-list switch from
 * default MMKV storage and shows them. Switching the environment or connection type saves the new
 * value and restarts the whole app through restart. Other buttons send a raw action to the
 * connected device, make the device forget its Wi-Fi, start course playback for a typed content
 * id, or open other dev screens. mNowNetworkType and mNowVirgoConectChannel hold the dialog row
 * that is checked now and are updated by each choice.
 */
package com.sysato.taurus_login.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Process;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.CourseParam;
import unnamed.CommonDialog;
import com.sysato.taurus_common.listen.CoursePlayManager;
import com.sysato.taurus_login.R;
import com.tencent.mmkv.MMKV;

import unnamed.AccountCallbacks;
import unnamed.ActivityDevTestBinding;
import unnamed.AppManager;
import unnamed.BindingId;
import unnamed.DeviceConnectManager;
import unnamed.DialogMenuProvider;
import unnamed.EnvUtils;
import unnamed.SafeClickListener2;
import unnamed.SocketCallback;
import unnamed.DataSender;
import unnamed.StringUtils;
import unnamed.ThreadUtils;

@Route(path = "/taurusLogin/DevTestActivity")
public class DevTestActivity extends BaseActivity<ActivityDevTestBinding, BaseViewModel> {
    /**
     * Maps to the connection-type dialog rows: 0 default, 1 MQTT, 2 SOCKET, matching the items
     * array built in the click handler.
     */
    private int mNowVirgoConectChannel = 0;
    /**
     * 0 means DEV and 1 means QA, the two dialog rows; 2 is set for any other saved value.
     */
    private int mNowNetworkType = 0; // 网络
    /**
     * Milliseconds between killing the process and the alarm that relaunches the app.
     */
    private static final long TIME_DELAY = 2000;

    @Override
    public int initVariableId() {
        return BindingId.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_test;
    }

    @Override
    public void initData() {
        // In a non-dev build nothing is read or shown and the screen closes at once.
        if (EnvUtils.forDev()) {
            // Falls back to QA when nothing is saved, so a fresh install shows the QA label and
            // preselects the second row.
            String netType = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA");
            if ("DEV".equalsIgnoreCase(netType)) {
                binding.tvEnvironment.setText(R.string.dev_environment);
                mNowNetworkType = 0;
            } else if ("QA".equalsIgnoreCase(netType)) {
                binding.tvEnvironment.setText(R.string.qa_environment);
                mNowNetworkType = 1;
            } else {
                binding.tvEnvironment.setText(R.string.production_environment);
                mNowNetworkType = 2;
            }

            // Any saved value other than MQTT or SOCKET, including the DEFAULT fallback, shows the
            // default label and checks row 0.
            String type = MMKV.defaultMMKV().decodeString("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", "DEFAULT");
            if ("MQTT".equalsIgnoreCase(type)) {
                mNowVirgoConectChannel = 1;
                binding.tvVirgoConnectType.setText(type);
            } else if ("SOCKET".equalsIgnoreCase(type)) {
                mNowVirgoConectChannel = 2;
                binding.tvVirgoConnectType.setText(type);
            } else {
                mNowVirgoConectChannel = 0;
                binding.tvVirgoConnectType.setText("默认");
            }
            // Restores the switch before initViewObservable attaches its listener, so setting this
            // initial state writes nothing back.
            binding.switchDeviceScanList.setChecked(MMKV.defaultMMKV().decodeBool("DEVICE_SCAN_LIST", false));
        } else {
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        // A new choice saves the environment key and then logs the user out, because the session
        // belongs to the old environment.
        binding.btnNetwork.setOnClickListener((v) -> {
            String[] items = new String[] { "DEV", "QA" };
            new AlertDialog.Builder(this).setTitle("请选择网络环境").setSingleChoiceItems(items, mNowNetworkType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mNowNetworkType = which;
                    // The saved string is the row text, so only DEV or QA is ever written from
                    // here, although initData also handles other values.
                    MMKV.defaultMMKV().encode("DEV_NETWORK", items[which]);
                    binding.tvEnvironment.setText(String.format(getString(R.string.environment), items[which]));
                    LoginManager.getInstance().logout();
                    AccountCallbacks.INSTANCE.didLogout();
                    ToastUtils.showToast("切换环境成功,即将重启App！");
                    // Waits 1000 ms so the toast can be seen before restart kills the process.
                    ThreadUtils.postToUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restart(DevTestActivity.this);
                        }
                    }, 1 * 1000);
                }
            }).create().show();
        });

        // Each choice restarts the app so that the new connection type is read when the app starts
        // again.
        binding.btnVirgoConnect.setOnClickListener((v) -> {
            String[] items = new String[] { "默认", "MQTT", "SOCKET" };
            new AlertDialog.Builder(this).setTitle("选择连接virgo方式").setSingleChoiceItems(items, mNowVirgoConectChannel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mNowVirgoConectChannel = which;
                    MMKV.defaultMMKV().encode("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", items[which]);
                    binding.tvVirgoConnectType.setText(items[which]);

                    // Clears the value stored under the cached connection key before the restart.
                    MMKV.defaultMMKV().encode("virgo_connect_cache_key", "");
                    ToastUtils.showToast("切换环境成功,即将重启App！");
                    ThreadUtils.postToUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restart(DevTestActivity.this);
                        }
                    }, 1 * 1000);
                }
            }).create().show();
        });

        binding.btnResetVirgoNetwork.setOnClickListener((v) -> {
            new CommonDialog.Builder(DevTestActivity.this).setTitle("是否确认让 Virgo 重置网络").setPositiveButton(R.string.ensure, new DialogMenuProvider.OnMenuClickListener() {
                @Override
                public void onClick(CommonDialog dialog) {
                    // The forget-Wi-Fi command is only sent over a live device connection;
                    // otherwise a toast asks the user to connect first.
                    if (DeviceConnectManager.getInstance().isConnected()) {
                        sendForgetWifiCommand();
                    } else {
                        ToastUtils.showToast("请连接virgo后再使用此功能");
                    }
                }
            }).show();
        });

        // Checks order matters: an empty action is rejected before the connection is checked, and
        // nothing is sent unless both pass.
        binding.btnSendAction.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                String action = binding.etAction.getText().toString();
                if (StringUtils.isEmpty(action)) {
                    ToastUtils.showToast("action不能为空");
                    return;
                }

                if (!DeviceConnectManager.getInstance().isConnected()) {
                    ToastUtils.showToast("当前未连接设备");
                    return;
                }

                // Passes the typed content as the payload with a 10000 ms argument; failures and
                // error replies both end in a failure toast.
                DataSender.sendData(action, binding.etContent.getText().toString(), 10000L, new SocketCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtils.showToast("发送失败, " + errorCode + " , " + errorMsg);
                    }

                    @Override
                    public void onSucc(BaseRes res) {
                        // A reply that arrives can still carry an error, so its success flag
                        // decides which toast is shown.
                        if (res.isSucc()) {
                            ToastUtils.showToast("发送成功, " + res.content);
                        } else {
                            ToastUtils.showToast("发送失败, " + res.errorCode + " , " + res.errorMsg);
                        }
                    }
                });
            }
        });

        binding.btnRoute.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                startActivity(DevTestRouteActivity.class);
            }
        });

        // Saves every toggle right away; initData reads the same key on the next visit.
        binding.switchDeviceScanList.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MMKV.defaultMMKV().encode("DEVICE_SCAN_LIST", isChecked);
        });

        binding.btnCoursePlay.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                // Builds the input view in code: a vertical layout holding one digits-only field
                // that fills the width.
                LinearLayout mLayout = new LinearLayout(DevTestActivity.this);
                LinearLayout.LayoutParams mlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mLayout.setOrientation(LinearLayout.VERTICAL);
                EditText mEditText = new EditText(DevTestActivity.this);
                mEditText.setHint("请输入contentId");
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                mLayout.addView(mEditText, mlayoutParams);

                // The positive button gets a null listener here, and its real listener is set in
                // onShow below, once the button exists.
                AlertDialog alertDialog = new AlertDialog.Builder(DevTestActivity.this).setTitle("请务必输入对应的参数").setView(mLayout).setPositiveButton("发送", null).create();
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Replacing the button's click listener stops the dialog from closing on
                        // its own, so an empty or invalid entry keeps it open for another try.
                        Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(view -> {
                            String coursePlanId = mEditText.getText().toString().trim();
                            if (TextUtils.isEmpty(coursePlanId)) {
                                ToastUtils.showToast("参数不能为空");
                                return;
                            }
                            // With no device connected, the device manager is started and the
                            // typed id is not used; the user must press send again once connected.
                            if (!DeviceConnectManager.getInstance().isConnected()) {
                                DeviceConnectManager.getInstance().startDeviceManager(DevTestActivity.this, true);
                            } else {
                                // The input type allows digits only, but parseLong still throws on
                                // a value beyond the long range.
                                long contentId;
                                try {
                                    contentId = Long.parseLong(coursePlanId);
                                } catch (NumberFormatException e) {
                                    ToastUtils.showToast("参数无效");
                                    return;
                                }
                                CoursePlayManager.Companion.getInstance().intoCoursePlay(new CourseParam(contentId));
                            }
                        });
                    }
                });
                alertDialog.show();
            }
        });

        binding.btnDesignDemo.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                startActivity(DesignDemoActivity.class);
            }
        });
    }

    // Schedules a relaunch of the app, then kills the current process.
    private void restart(Context context) {
        // Closes the app's activities before scheduling the relaunch and killing the process.
        AppManager.getAppManager().appExit();
        // The launch intent for this package restarts the app at its launcher activity;
        // FLAG_IMMUTABLE meets the mutability flag that Android 12 and later require on
        // PendingIntents.
        PendingIntent intent = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device, so the relaunch happens about
        // 2000 ms after this call.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + TIME_DELAY, intent);
        Process.killProcess(Process.myPid());
    }

    private void sendForgetWifiCommand() {
        // A progress dialog stays up until either callback dismisses it, which both do first.
        showDialog("请稍等...");
        DataSender.startSendData("forget_wifi", null, new SocketCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissDialog();
                ToastUtils.showToast("virgo断开wifi失败 " + errorCode);
            }

            @Override
            public void onSucc(BaseRes res) {
                dismissDialog();
                if (res.isSucc()) {
                    ToastUtils.showToast("virgo断开wifi成功");
                    // Once the device confirms that it forgot its Wi-Fi, the connection to it is
                    // closed.
                    DataSender.disconnect();
                } else {
                    ToastUtils.showToast("virgo断开wifi失败 " + res.errorMsg);
                }
            }
        });
    }
}
