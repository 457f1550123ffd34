/*
 * Developer test screen that runs only when ChannelConfig.forDev() is true and otherwise closes in
 * initData. initData reads the stored network environment, device connection channel and scan-list
 * flag from MMKV into the two index fields and the labels. The click handlers write new choices
 * back to MMKV. Changing the environment or the channel schedules restart(), which exits the app's
 * activities, sets an alarm to relaunch it and kills the process. Other handlers send raw commands
 * to the connected device through DataSender, toggle stored flags, or open test screens, some with
 * an id typed into the page.
 */
package com.sysato.taurus.ui.login.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.sysato.taurus.ui.official.OfficialAppointmentDetailActivity;
import com.sysato.taurus.ui.official.OfficialPracticingDetailActivity;
import com.sysato.taurus.ui.stadium.StadiumFlutterContainerActivity;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.SafeClickListener2;
import com.tencent.mmkv.MMKV;

import unnamed.AppManager;
import unnamed.ButtonGridBinding;
import unnamed.ChannelConfig;
import unnamed.CommonDialog;
import unnamed.DataSender;
import unnamed.DeviceConnectHelper;
import unnamed.DialogMenuProvider;
import unnamed.FlutterBridgeCaller;
import unnamed.SocketResponseListener;
import unnamed.StringUtils3;
import unnamed.ThreadUtils3;

@Route(path = "/taurusLogin/DevTestActivity")
public class DevTestActivity extends BaseActivity<ButtonGridBinding, BaseViewModel> {
    /**
     * Milliseconds after the current wall-clock time at which the relaunch alarm fires. The
     * dialogs call restart only after a further 1000 ms UI delay, so the app comes back roughly 3
     * s after a choice is made.
     */
    private static final long TIME_DELAY = 2000;
    /**
     * Preselected index for the DEV/QA dialog. initData sets it from the stored "DEV_NETWORK"
     * value: 0 for DEV, 1 for QA and 2 for any other string.
     */
    private int mNowNetworkType = 0;
    /**
     * Preselected index into {"默认", "MQTT", "SOCKET"}. The values 0, 1 and 2 follow that array's
     * order, so the dialog's which can be stored and reused directly.
     */
    private int mNowVirgoConectChannel = 0;


    /**
     * The process is killed at the end, so nothing inside it can reopen the app. The relaunch
     * therefore comes from AlarmManager, which fires a PendingIntent for the package's launch
     * intent. The alarm must be set before killProcess, because no code after that call runs.
     */
    private void restart(Context context) {
        AppManager.getAppManager().appExit();

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // 创建Pending Intent
        PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // 创建闹钟
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses the same wall-clock base as System.currentTimeMillis(). As a non-wakeup alarm,
        // it fires once the device is awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + TIME_DELAY, restartIntent);

        // 结束当前进程
        Process.killProcess(Process.myPid());
    }

    /**
     * Sends the "forget_wifi" action with no payload. The progress dialog is dismissed in both
     * callbacks, so it never stays up after a reply or an error.
     */
    private void sendForgetWifiCommand() {
        showDialog("请稍等...");
        DataSender.startSendData("forget_wifi", null, new SocketResponseListener() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissDialog();
                ToastUtils.showToast("virgo断开wifi失败 " + errorCode);
            }

            @Override
            public void onSucc(BaseRes res) {
                dismissDialog();
                // onSucc can still carry a failed result, so isSucc() decides between the success
                // and failure toasts.
                if (res.isSucc()) {
                    ToastUtils.showToast("virgo断开wifi成功");
                    // The link is dropped only after the device reports success; on a failed
                    // result it stays open.
                    DataSender.disconnect();
                } else {
                    ToastUtils.showToast("virgo断开wifi失败 " + res.errorMsg);
                }
            }
        });
    }

    /**
     * Both stored strings are compared case-insensitively. A stored "qa" gives index 1, and an
     * unknown value such as "PROD" falls through to index 2. The defaults "QA" and "DEFAULT" apply
     * when nothing is stored yet. MQTT and SOCKET show the stored text as it is; anything else
     * shows "默认".
     */
    @Override
    public void initData() {
        if(ChannelConfig.forDev()){
            String networkEnv = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA");
            if("DEV".equalsIgnoreCase(networkEnv)){
                mNowNetworkType = 0;
                binding.subtitleText.setText(2132018165);
            }else if("QA".equalsIgnoreCase(networkEnv)){
                mNowNetworkType = 1;
                binding.subtitleText.setText(2132019425);
            }else  {
                mNowNetworkType = 2;
                binding.subtitleText.setText(2132019417);
            }

            String virgoChannel = MMKV.defaultMMKV().decodeString("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", "DEFAULT");
            if("MQTT".equalsIgnoreCase(virgoChannel)){
                mNowVirgoConectChannel = 1;
                binding.titleText.setText(virgoChannel);
            } else if ("SOCKET".equalsIgnoreCase(virgoChannel)) {
                mNowVirgoConectChannel = 2;
                binding.titleText.setText(virgoChannel);
            } else  {
                mNowVirgoConectChannel = 0;
                binding.titleText.setText("默认");
            }
            binding.checkBox1.setChecked(MMKV.defaultMMKV().decodeBool("DEVICE_SCAN_LIST", false));
        }else{
            finish();
        }

    }

    @Override
    public void initViewObservable() {
        binding.actionButton1.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        // Items are written as items[which], so this dialog only ever stores "DEV" or "QA". It
        // logs out on both the native side and the Flutter side before the restart, so the new
        // environment does not start with the old session. The restart waits 1000 ms, which leaves
        // the toast time to appear.
        binding.rowLayout4.setOnClickListener(v->{
            String[] items = {"DEV", "QA"};
            new AlertDialog.Builder(this).
                    setTitle("请选择网络环境").
                    setSingleChoiceItems(items, mNowNetworkType, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mNowNetworkType = which;
                            MMKV.defaultMMKV().encode("DEV_NETWORK", items[which]);
                            binding.subtitleText.setText(String.format(getString(2132018321), items[which]));
                            LoginManager.getInstance().logout();
                            FlutterBridgeCaller.INSTANCE.didLogout();
                            ToastUtils.showToast("切换环境成功,即将重启App！");
                            ThreadUtils3.postToUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restart(DevTestActivity.this);
                                }
                            },1000);
                        }
                    }).create().show();
        });

        // Unlike the environment switch, changing the connection channel does not log the user
        // out.
        binding.rowLayout1.setOnClickListener(v->{
            String[] items = {"默认", "MQTT", "SOCKET"};
            new AlertDialog.Builder(this).
                    setTitle("选择连接virgo方式").
                    setSingleChoiceItems(items, mNowVirgoConectChannel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mNowVirgoConectChannel = which;
                            MMKV.defaultMMKV().encode("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", items[which]);
                            binding.titleText.setText(items[which]);
                            // Overwrites the cached connection entry before the restart, so the
                            // value cached under the previous channel is not kept.
                            MMKV.defaultMMKV().encode("virgo_connect_cache_key", "");
                            ToastUtils.showToast("切换环境成功,即将重启App！");
                            ThreadUtils3.postToUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restart(DevTestActivity.this);
                                }
                            },1000);
                        }
                    }).create().show();
        });

        // Whether a device is connected is checked when the user confirms, not when the dialog
        // opens.
        binding.rowLayout3.setOnClickListener(view->{
            new CommonDialog.CommonDialogBuilder(this)
                    .setTitle("是否确认让 Virgo 重置网络")
                    .setPositiveButton(R.string.ensure, new DialogMenuProvider.OnMenuClickListener() {
                        @Override
                        public void onClick(CommonDialog commonDialog) {
                            if(DeviceConnectHelper.getInstance().isConnected()){
                                sendForgetWifiCommand();
                            }else{
                                ToastUtils.showToast("请连接virgo后再使用此功能");
                            }
                        }
                    }).show();
        });

        // Sends the action from input1 with input2 as the payload and a 10 * 1000 = 10000 ms
        // timeout. An empty action is rejected before the connection check, but an empty payload
        // is still sent.
        binding.hintText.setOnClickListener(new SafeClickListener2() {

            @Override
            protected void onSafeClick() {
                String action = binding.input1.getText().toString();
                if(StringUtils3.isEmpty(action)){
                    ToastUtils.showToast("action不能为空");
                    return;
                }
                if(!DeviceConnectHelper.getInstance().isConnected()){
                    ToastUtils.showToast("当前未连接设备");
                    return;
                }
                DataSender.sendData(action, binding.input2.getText().toString(), 10 * 1000, new SocketResponseListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtils.showToast("发送失败, " + errorCode + " , " + errorMsg);
                    }

                    @Override
                    public void onSucc(BaseRes res) {
                        // A delivered reply can still report failure, so its errorCode and
                        // errorMsg are shown instead of content.
                        if (res.isSucc()) {
                            ToastUtils.showToast("发送成功, " + res.content);
                        } else {
                            ToastUtils.showToast("发送失败, " + res.errorCode + " , " + res.errorMsg);
                        }
                    }
                });
            }
        });

        binding.submitButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startActivity(DevTestRouteActivity.class);
            }
        });

        // Each toggle is saved at once under "DEVICE_SCAN_LIST", the key initData reads back.
        binding.checkBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MMKV.defaultMMKV().encode("DEVICE_SCAN_LIST", isChecked);
        });


        // The positive button gets a null listener and is bound again in the OnShowListener. This
        // works because the button exists only once the dialog is shown. An empty id then shows a
        // toast and keeps the dialog open, which a standard button handler would not do. A valid
        // id opens the stadium screen while the dialog stays up.
        binding.actionButton2.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                LinearLayout container = new LinearLayout(DevTestActivity.this);

                LinearLayout.LayoutParams  tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.setOrientation(LinearLayout.VERTICAL);

                final EditText etOnLineId = new EditText(DevTestActivity.this);
                etOnLineId.setHint("请输入contentId");
                // TYPE_CLASS_NUMBER limits the keyboard to digits.
                etOnLineId.setInputType(InputType.TYPE_CLASS_NUMBER);
                container.addView(etOnLineId, tvParams);

                AlertDialog alertDialog = new AlertDialog.Builder(DevTestActivity.this)
                        .setTitle("请务必输入对应的参数")
                        .setView(container)
                        .setPositiveButton("发送", null)
                        .create();
                alertDialog.setOnShowListener(dialogInterface->{
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setOnClickListener(view->{
                        // The text is trimmed, so input made only of whitespace is rejected as
                        // empty.
                        String id = etOnLineId.getText().toString().trim();
                        if(TextUtils.isEmpty(id)){
                            ToastUtils.showToast("参数不能为空");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        startActivity(StadiumFlutterContainerActivity.class, bundle);
                    });
                });
                alertDialog.show();
            }
        });

        binding.actionButton3.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startActivity(DesignDemoActivity.class);
            }
        });


        binding.actionButton4.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startActivity(DevMockTestActivity.class);
            }
        });

        binding.actionButton5.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startActivity(HostActivity.class);
            }
        });

        binding.actionButton6.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                Bundle bundle = new Bundle();
                // The id is a fixed String placed with putSerializable rather than taken from any
                // input.
                bundle.putSerializable("id","3785");
                startActivity(OfficialAppointmentDetailActivity.class,bundle);
            }
        });

        binding.actionButton7.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startActivity(DevFastCourseActivity.class);
            }
        });

        binding.actionButton8.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                startActivity(DevTestRoomMessageActivity.class);
            }
        });

        binding.actionButton9.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                // actionButton9 and confirmButton both read input3. Empty input is ignored without
                // any message.
                String id = binding.input3.getText().toString();
                if(StringUtils3.isEmpty(id)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id","" + id);
                startActivity(OfficialPracticingDetailActivity.class,bundle);
            }
        });

        binding.confirmButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                String id = binding.input3.getText().toString();
                if(StringUtils3.isEmpty(id)){
                    return;
                }
                // The room id goes through a static setter on the companion instead of the bundle.
                // It has to be set before startActivity so the target screen can read it.
                DevTestMagicGroupActivity.Companion.setRoomId(id);
                startActivity(DevTestMagicGroupActivity.class);
            }
        });



        // Defaults to true when the key is absent. The checked state is set before the listener is
        // attached, so loading it does not write it back.
        binding.checkBox2.setChecked(MMKV.defaultMMKV().decodeBool("SHOW_JANK_TOAST_KEY", true));
        binding.checkBox2.setOnCheckedChangeListener((v,checked)->{
            MMKV.defaultMMKV().encode("SHOW_JANK_TOAST_KEY", checked);
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_test;
    }

    @Override
    public int initVariableId() {
        return 81;
    }
}
