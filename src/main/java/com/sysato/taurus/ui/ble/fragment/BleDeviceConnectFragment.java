/*
 * Drives one device-connection attempt for the setup flow, either over Bluetooth LE or straight
 * over the local network, and finishes the host activity once it succeeds. On the BLE path,
 * startBleConnect connects, the listener writes a start_setup command once services are found, and
 * a confirmed write hands off to a Wi-Fi fragment through startWifi. On the network path,
 * startWifiConnect makes sure an IP and session are known, resolving them through NSD when needed,
 * and connectSocket then sends the connect request. Both paths share mChoiceDevice and the BLE
 * retry counter, and failures on either path end in showRetryTips or in closing the screen.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.WifiConnect;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.DeviceConnectHelper;
import unnamed.DataSender;
import unnamed.FindDeviceTracker;
import unnamed.BleDeviceUtils;
import unnamed.ObjectUtils;
import unnamed.BuriedPointTracker;
import unnamed.SocketResponseListener;
import unnamed.CollectionUtils;
import unnamed.WifiUtils;
import io.reactivex.schedulers.Schedulers;
import com.sysato.taurus.ui.ble.fragment.BleViewModel;
import io.reactivex.ObservableEmitter;
import unnamed.TrainingConstants;
import unnamed.JsonParserHolder;
import unnamed.DeviceScanCallback;
import unnamed.ThreadUtils3;
import unnamed.LogReportBridge;
import unnamed.AppLog;
import unnamed.MqttSocketClientManager;
import unnamed.BleScanner;
import unnamed.CommonDialog;
import io.reactivex.functions.Consumer;
import unnamed.ScanListConfig;
import unnamed.BleClient;
import unnamed.StringUtils2;
import unnamed.ConnectInfoProvider;
import unnamed.AppContext;
import unnamed.BleEventReporter;
import unnamed.ActivityViewModelBinding;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableOnSubscribe;
import unnamed.MapBuilder;
import unnamed.DialogMenuProvider;

public class BleDeviceConnectFragment extends BaseFragment<ActivityViewModelBinding, BleViewModel> {
   private static final int MAX_BLE_RETRY_TIME = 2;
   /**
    * Device read from the "KeyExtras" argument in initData; NSD resolution and a successful rescan
    * write new values into it, so later steps read those updated values.
    */
   private BleScanDevice mChoiceDevice;
   /**
    * Current network-connect pipeline, replaced on each startWifiConnect call; the NSD callbacks
    * check it to drop results that arrive after it was disposed.
    */
   private Disposable mWifiConnectDisposable;
   private WifiManager mWifiManager;
   /**
    * BLE attempts beyond the first: retryConnect raises it 0→1→2 and then stops, and a
    * retry-button tap raises it past 2, after which the next failure closes the screen.
    */
   private int mNowRetryBleConnectTime = 0;
   /**
    * Set by the rescan when the chosen device is seen again, and read when the scan completes to
    * decide whether to show the retry tips.
    */
   private boolean mRetryNotFound;
   /**
    * Lazily created reporter used only by the two sendConnectEvent overloads; each BLE connect
    * attempt gets its own listener instance instead.
    */
   private BleDeviceConnectFragment.BleConnectEventListener mConnectEventListener;

   /**
    * Last step of NSD resolution: copies the resolved IP, id and session onto the chosen device's
    * Wi-Fi record and emits the device, or errors if there is no record to fill.
    */
   private void checkNsdInfo(ObservableEmitter<BleScanDevice> emitter, String deviceIp, String deviceId, String sessionId) {
      if (this.mChoiceDevice == null) {
         emitter.onError(new Throwable("nsd deviceIp error: mChoiceDevice is null"));
      } else if (this.mChoiceDevice.wifiDevice == null) {
         emitter.onError(new Throwable("nsd deviceIp error: wifiDevice is null"));
      } else {
         this.mChoiceDevice.wifiDevice.deviceIp = deviceIp;
         this.mChoiceDevice.wifiDevice.deviceId = deviceId;
         // The serial is cleared here, so handleWifiConnectSucc falls back to the "serial" field
         // of the connect response.
         this.mChoiceDevice.wifiDevice.deviceSN = null;
         this.mChoiceDevice.wifiDevice.sessionId = sessionId;
         this.sendConnectEvent("onServiceResolved", "Succ " + JsonParserHolder.getParser().toJson(this.mChoiceDevice.wifiDevice));
         emitter.onNext(this.mChoiceDevice);
         emitter.onComplete();
      }
   }

   // True when the resolved address is not one of this phone's own addresses.
   private boolean checkNsdResolvedResult(String resolvedIp) {
      String dhcpIp = WifiUtils.getDhcpInfoIpAddress(this.mWifiManager);
      String wifiIp = WifiUtils.getWifiInfoIpAddress(this.mWifiManager);
      this.sendConnectEvent("Ip compare: ", "resolvedService ip: " + resolvedIp + " ipAddressDhcp: " + dhcpIp + " ipAddressWifi: " + wifiIp);
      // A null local address counts as not matching, so if both lookups return null the resolved
      // address is accepted.
      if ((dhcpIp == null || !dhcpIp.equalsIgnoreCase(resolvedIp)) && (wifiIp == null || !wifiIp.equalsIgnoreCase(resolvedIp))) {
         return true;
      }

      return false;
   }

   /**
    * Sends the connect request to the device's IP, with connect info built from isForce, and
    * routes the outcome to handleWifiConnectSucc or to the error handling below.
    */
   private void connectSocket(boolean isForce) {
      this.sendConnectEvent("WifiStartConnect", "force " + isForce + " , ip " + this.mChoiceDevice.wifiDevice.deviceIp);
      AppLog.info("connectSocket start");

      String deviceId = this.mChoiceDevice.wifiDevice.deviceId;
      String sessionId = this.mChoiceDevice.wifiDevice.sessionId;
      String deviceSN = this.mChoiceDevice.wifiDevice.deviceSN;
      DataSender.startSendConnect(deviceId, this.mChoiceDevice.wifiDevice.deviceIp, sessionId, deviceSN, "request_connect", JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(isForce)), "direct_connect", new SocketResponseListener() {
         @Override
         public void onError(String errorMsg, String errorCode) {
            BleDeviceConnectFragment.this.sendConnectEvent("WifiStartConnectError", "errorMsg:" + errorMsg + " ip " + BleDeviceConnectFragment.this.mChoiceDevice.wifiDevice.deviceIp);
            ThreadUtils3.postToUiThread(() -> {
               if (ObjectUtils.isNull(BleDeviceConnectFragment.this.getActivity())) {
                  return;
               }

               // The retry count is raised before needRetry is asked, so each failure counts
               // toward the limit that the manager applies to this device and session.
               MqttSocketClientManager.getInstance().addRetryTime(deviceId);
               // The device is already held by another connection, so the user is asked whether to
               // take it over instead of retrying.
               if ("already_connected".equals(errorCode)) {
                  BleDeviceConnectFragment.this.showForceConnectDialog();
               } else if (MqttSocketClientManager.getInstance().needRetry(deviceId, sessionId)) {
                  // Retries with the same isForce value, so a forced takeover stays forced across
                  // retries.
                  BleDeviceConnectFragment.this.connectSocket(isForce);
               } else {
                  FindDeviceTracker.connectV2Fail(errorMsg, errorCode, "connect");
                  BleDeviceConnectFragment.this.showRetryTips(true);
                  FindDeviceTracker.trackConnectEnd(false, errorMsg);
                  if (StringUtils2.isEmpty(errorMsg)) {
                     ToastUtils.showToast(2132019944);
                  } else {
                     ToastUtils.showToast(errorMsg);
                  }
               }

            });
         }

         @Override
         public void onSucc(BaseRes res) {
            AppLog.info("connectSocket succ");
            BleDeviceConnectFragment.this.handleWifiConnectSucc(res);
         }
      });
   }

   private void disposeWifiConnect() {
      if (this.mWifiConnectDisposable != null && !this.mWifiConnectDisposable.isDisposed()) {
         this.mWifiConnectDisposable.dispose();
      }

   }

   /**
    * Handles the device's reply to the connect request. A successful reply records the device as
    * connected, stores its details, and plays the success animation. A failed reply shows the
    * retry tips and a toast. Both outcomes are reported to monitoring and tracking.
    */
   private void handleWifiConnectSucc(BaseRes res) {
      LogReportBridge.monitor(res.isSucc() ? "success_connect" : "fail_connect", (new MapBuilder<String, String>()).put("type", "wifi").put("session_id", BleSetupContentActivity.sessionId).build());
      this.sendConnectEvent("WifiStartConnectRes", JsonParserHolder.getParser().toJson(res));
      if (res.isSucc()) {
         DeviceConnectHelper.getInstance().setConnected(true);
         DeviceListInfo info = new DeviceListInfo();
         info.deviceId = this.mChoiceDevice.wifiDevice.deviceId;
         info.deviceIp = this.mChoiceDevice.wifiDevice.deviceIp;
         info.deviceWifi = this.mChoiceDevice.wifiDevice.deviceWifi;
         info.deviceName = this.mChoiceDevice.wifiDevice.deviceName;
         info.deviceSN = this.mChoiceDevice.wifiDevice.deviceSN;
         info.sessionId = this.mChoiceDevice.wifiDevice.sessionId;
         // If the serial is still empty, it is taken from the response JSON. A parse failure is
         // only printed, which leaves the serial empty.
         if (TextUtils.isEmpty(info.deviceSN)) {
            try {
               info.deviceSN = (new JSONObject(res.content)).optString("serial", "");
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         DeviceConnectHelper.getInstance().setConnectedDevice(info);
         this.showSuccessAnimation();
         FindDeviceTracker.trackConnectEnd(true, (String)null);
         FindDeviceTracker.connectV2Succ();
      } else {
         // Only the retry tips are posted to the UI thread here; the toast and the tracking calls
         // run on the calling thread.
         ThreadUtils3.runOnUiThread(() -> {
            if (ObjectUtils.isNotNull(this.getActivity())) {
               this.showRetryTips(true);
            }
         });
         if (StringUtils2.isEmpty(res.errorMsg)) {
            ToastUtils.showToast(2132019944);
         } else {
            ToastUtils.showToast(res.errorMsg);
         }

         FindDeviceTracker.trackConnectEnd(false, res.errorMsg);
         FindDeviceTracker.connectV2Fail(res.errorMsg, res.errorCode, "business");
      }

   }

   /**
    * Scans again for the chosen BLE device after a retry tap. If an advertiser with the same id
    * hash is seen, the scan stops and it connects to the fresh device; otherwise the retry tips
    * return when the scan completes. The second startScan argument, 10000L, is the scan limit
    * passed to the scanner.
    */
   private void reScanAndConnect() {
      AppLog.debug4("reScanAndConnect start");
      this.sendConnectEvent("reScanAndConnect", "start");
      // Reset before scanning so a match from an earlier scan cannot suppress the retry tips.
      this.mRetryNotFound = false;
      BleScanner.getInstance().startScan(new DeviceScanCallback() {
         @Override
         public void onCompleted(List<BleScanDevice> list) {
            BleScanner.getInstance().stopScan();
            int size;
            if (CollectionUtils.isEmpty(list)) {
               size = 0;
            } else {
               size = list.size();
            }

            AppLog.debug4("reScanAndConnect onCompleted startBleConnect size=" + size);
            // The device never matched during this scan, so the user gets the retry button back.
            if (!BleDeviceConnectFragment.this.mRetryNotFound) {
               BleDeviceConnectFragment.this.showRetryTips(true);
            }

            BleDeviceConnectFragment.this.sendConnectEvent("reScanAndConnect", "onCompleted size=" + size);
         }

         @Override
         public void onDeviceFound(BleScanDevice device) {
            BleDevice bleDevice = device.bleDevice;
            if (bleDevice != null) {
               ScanResult scanResult = bleDevice.scanResult;
               if (scanResult != null && BleDeviceUtils.isVirgoDevice(scanResult.getScanRecord())) {
                  int hashCode = BleDeviceUtils.getVirgoDeviceHashCod(bleDevice);
                  BleDeviceConnectFragment.this.sendConnectEvent("reScanAndConnect", BleDeviceConnectFragment.this.mChoiceDevice.getDeviceName());
                  AppLog.debug4("reScanAndConnect onDeviceFound succ " + BleDeviceConnectFragment.this.mChoiceDevice.getDeviceName());
                  // Matches on the id hash, not the address, so the same device is found even if
                  // its advertised address has changed since the first scan.
                  if ((long)hashCode == BleDeviceConnectFragment.this.mChoiceDevice.deviceIdHash) {
                     BleDeviceConnectFragment.this.mRetryNotFound = true;
                     BleDeviceConnectFragment.this.mChoiceDevice.bleDevice = bleDevice;
                     BleDeviceConnectFragment.this.mChoiceDevice.deviceIdHash = (long)hashCode;
                     AppLog.debug4("reScanAndConnect onDeviceFound startBleConnect");
                     BleScanner.getInstance().stopScan();
                     BleDeviceConnectFragment.this.startBleConnect(BleDeviceConnectFragment.this.mChoiceDevice.bleDevice.device);
                  }
               }
            }

         }
      }, 10000L);
   }

   /**
    * Checks the resolved NSD record. It needs a host and an "id" attribute; "addr" is optional and
    * is used as the session id. The address must not be the phone's own. Each failed check ends
    * the stream with an error.
    */
   private void resolveNsdServiceResult(NsdServiceInfo info, ObservableEmitter<BleScanDevice> emitter) {
      if (info != null && info.getHost() != null && info.getAttributes() != null && info.getAttributes().get("id") != null) {
         String hostAddress = info.getHost().getHostAddress();
         String address;
         if (info.getAttributes().get("addr") != null) {
            // TXT attribute values are raw bytes and are turned into text with the platform
            // default charset.
            address = new String((byte[])info.getAttributes().get("addr"));
         } else {
            address = null;
         }

         String deviceId = new String((byte[])info.getAttributes().get("id"));
         this.sendConnectEvent("onServiceResolved", "resolvedService ip: " + hostAddress + " resolvedService deviceId: " + deviceId);
         if (!StringUtils2.isEmpty(hostAddress) && !StringUtils2.isEmpty(deviceId)) {
            if (this.checkNsdResolvedResult(hostAddress)) {
               this.checkNsdInfo(emitter, hostAddress, deviceId, address);
            } else {
               this.sendConnectEvent("nsd deviceIp is same as local machine error");
               emitter.onError(new Throwable("nsd deviceIp is same as local machine error"));
            }
         } else {
            emitter.onError(new Throwable("nsd deviceIp error: deviceIp: " + hostAddress + " deviceId: " + deviceId));
         }
      } else {
         this.sendConnectEvent("NsdServiceInfo is null");
         emitter.onError(new Throwable("NsdServiceInfo is null"));
      }
   }

   /**
    * Called on every BLE failure callback. It stops the current connection and reconnects to the
    * same device while fewer than two retries have been made. After that it shows the failure
    * state, giving three attempts in all from the initial one.
    */
   private void retryConnect() {
      ThreadUtils3.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            if (ObjectUtils.isNull(BleDeviceConnectFragment.this.getActivity())) {
               return;
            }

            BleClient.getInstance().stopConnect();
            // Example: a counter of 0 or 1 reconnects and raises it to 1 or 2; at 2, or with no
            // device, the retry tips appear instead.
            if (BleDeviceConnectFragment.this.mNowRetryBleConnectTime < 2 && BleDeviceConnectFragment.this.mChoiceDevice.bleDevice.device != null) {
               ++BleDeviceConnectFragment.this.mNowRetryBleConnectTime;
               BleDeviceConnectFragment.this.startBleConnect(BleDeviceConnectFragment.this.mChoiceDevice.bleDevice.device);
            } else {
               BleDeviceConnectFragment.this.showRetryTips(true);
            }

         }
      });
   }

   /**
    * Single-argument form of the event report; it shares the lazily created reporter with the
    * two-argument form further down.
    */
   private void sendConnectEvent(String event) {
      if (this.mConnectEventListener == null) {
         this.mConnectEventListener = new BleDeviceConnectFragment.BleConnectEventListener();
      }

      this.mConnectEventListener.onEvent(event);
   }

   /**
    * Shown when the device reports it is already connected elsewhere. Confirming restarts the
    * network connect with force set, and cancelling ends the flow through the view model. Both the
    * display and the takeover click are tracked.
    */
   private void showForceConnectDialog() {
      if (ObjectUtils.isNull(getActivity())) {
         return;
      }

      BuriedPointTracker.buriedPoint("device_discovery", "display", (map) -> {
         map.put("element_name", "popover");
         map.put("modal_name", "device_occupied");
         return null;
      });
      (new CommonDialog.CommonDialogBuilder(this.getContext())).setTitle(2132018478).setContentImg(R.mipmap.dialog_break_connect).setPositiveButton("确定", new DialogMenuProvider.OnMenuClickListener() {
         @Override
         public void onClick(CommonDialog dialog) {
            // Runs the whole startWifiConnect pipeline again, including the IP and session checks,
            // with isForce true this time.
            BleDeviceConnectFragment.this.startWifiConnect(true);
            BuriedPointTracker.buriedPoint("device_discovery", "click", (map) -> {
               map.put("element_name", "takeover_device");
               map.put("modal_name", "device_occupied");
               return null;
            });
         }
      }).setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel, new DialogMenuProvider.OnMenuClickListener() {
         @Override
         public void onClick(CommonDialog dialog) {
            FindDeviceTracker.connectV2Cancel();
            ((BleViewModel)BleDeviceConnectFragment.this.viewModel).backFinish();
         }
      }).show();
   }

   /**
    * Switches between the connecting state (failed false) and the failed state with a retry button
    * (failed true), and sets texts for BLE or network mode.
    */
   private void showRetryTips(boolean failed) {
      // Example: after two automatic retries the counter is 2, so the failed state is shown; a
      // retry tap makes it 3, and the next failure calls backFinish instead.
      if (this.mNowRetryBleConnectTime > 2 && failed) {
         ((BleViewModel)this.viewModel).backFinish();
      } else {
         ((ActivityViewModelBinding)this.binding).lottieAnimation2.setVisibility(View.GONE);
         ((ActivityViewModelBinding)this.binding).buttonContainer.setVisibility(failed ? View.VISIBLE : View.GONE);
         // The failure animation is reset to progress 0 with repeat count 0, so it plays through
         // once each time it is shown.
         if (failed) {
            ((ActivityViewModelBinding)this.binding).lottieAnimation.pauseAnimation();
            ((ActivityViewModelBinding)this.binding).lottieAnimation.setVisibility(View.GONE);
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.setVisibility(View.VISIBLE);
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.setRepeatCount(0);
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.setProgress(0.0F);
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.setVisibility(View.VISIBLE);
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.playAnimation();
         } else {
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.playAnimation();
            ((ActivityViewModelBinding)this.binding).lottieAnimation2.setVisibility(View.GONE);
            ((ActivityViewModelBinding)this.binding).lottieAnimation.setVisibility(View.VISIBLE);
            ((ActivityViewModelBinding)this.binding).lottieAnimation.playAnimation();
         }

         // Title and subtitle come from mChoiceDevice.isBle(), not from how the attempt was
         // actually made.
         if (this.mChoiceDevice.isBle()) {
            ((ActivityViewModelBinding)this.binding).subtitleText.setText(failed ? 2132019666 : 2132019667);
            ((ActivityViewModelBinding)this.binding).titleText.setText(2132019520);
         } else {
            ((ActivityViewModelBinding)this.binding).subtitleText.setText(failed ? 2132019682 : 2132019683);
            ((ActivityViewModelBinding)this.binding).titleText.setText(2132017614);
         }

      }
   }

   /**
    * Plays the success animation once on the UI thread. When it ends, the activity returns a
    * result and closes, so nothing after this runs on this screen.
    */
   private void showSuccessAnimation() {
      ThreadUtils3.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            if (ObjectUtils.isNull(BleDeviceConnectFragment.this.getActivity())) {
               return;
            }

            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation2.setVisibility(View.GONE);
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation3.setRepeatCount(0);
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation3.setProgress(0.0F);
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation3.addAnimatorListener(new Animator.AnimatorListener() {
               @Override
               public void onAnimationCancel(Animator animator) {
               }

               @Override
               public void onAnimationEnd(Animator animator) {
                  // -1 is Activity.RESULT_OK; the result carries a new, empty WifiConnect under
                  // "KeyExtras" rather than the connected device.
                  Activity activity = BleDeviceConnectFragment.this.getActivity();
                  Intent intent = new Intent();
                  if (activity != null) {
                     intent.putExtra("KeyExtras", new WifiConnect());
                     activity.setResult(-1, intent);
                     activity.finish();
                  }

               }

               @Override
               public void onAnimationRepeat(Animator animator) {
               }

               @Override
               public void onAnimationStart(Animator animator) {
               }
            });
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation3.setVisibility(View.VISIBLE);
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation3.playAnimation();
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).lottieAnimation.setVisibility(View.GONE);
            ((ActivityViewModelBinding)BleDeviceConnectFragment.this.binding).subtitleText.setText(2132017920);
         }
      });
   }

   /**
    * Starts a BLE connection with the three characteristic constants and a fresh event listener,
    * and logs the current retry count. If Bluetooth is off, it stops any connection and opens the
    * Bluetooth-enable fragment. A null context or device does nothing.
    */
   private void startBleConnect(BluetoothDevice device) {
      LogReportBridge.monitor("start_connect", (new MapBuilder<String, String>()).put("type", "ble").put("session_id", BleSetupContentActivity.sessionId).put("retry_count", String.valueOf(this.mNowRetryBleConnectTime)).build());
      Context context = this.getContext();
      if (context != null) {
         if (BleDeviceUtils.isOpenBluetooth(context)) {
            if (device != null) {
               BleClient.getInstance().connect(device, TrainingConstants.CHARACTERISTIC_2A2B, TrainingConstants.CHARACTERISTIC_3A0E, TrainingConstants.CHARACTERISTIC_3A2B, new BleDeviceConnectFragment.BleConnectEventListener());
               AppLog.debug4("startBleConnect start ");
            }
         } else {
            BleClient.getInstance().stopConnect();
            this.openFragment(new BleOpenFragment(), (Bundle)null);
         }
      }

   }

   /**
    * Leaves the BLE step once start_setup was written. It passes the chosen device under
    * "KeyExtras" to the Wi-Fi list fragment, or to the Wi-Fi-enable fragment when Wi-Fi is still
    * off.
    */
   private void startWifi() {
      if (!this.mWifiManager.isWifiEnabled()) {
         this.mWifiManager.setWifiEnabled(true);
      }

      Bundle bundle = new Bundle();
      bundle.putParcelable("KeyExtras", this.mChoiceDevice);
      // Detaches the BLE client's event listener and disposes its timers before the next fragment
      // takes over.
      BleClient.getInstance().setBleClientEventListener(null);
      BleClient.getInstance().disposableAllTimer();
      // The enable request above may not take effect, or may not be allowed, so the state is read
      // again to choose the next screen.
      if (this.mWifiManager.isWifiEnabled()) {
         this.openFragment(new BleWifiListFragment(), bundle);
      } else {
         this.openFragment(new BleWifiOpenFragment(), bundle);
      }

   }

   /**
    * Builds a stream that emits the chosen device once an IP (and, for non-"WIFI" types, a
    * session) is known, resolving through NSD when they are missing. The stream is subscribed on
    * the io scheduler with a 10-second timeout. A value leads to connectSocket on an io thread; an
    * error leads to the retry tips on the UI thread.
    */
   private void startWifiConnect(final boolean isForce) {
      LogReportBridge.monitor("start_connect", (new MapBuilder<String, String>()).put("type", "wifi").put("session_id", BleSetupContentActivity.sessionId).put("retry_count", "0").put("is_force", String.valueOf(isForce)).build());
      this.disposeWifiConnect();
      this.mWifiConnectDisposable = Observable.create(new ObservableOnSubscribe<BleScanDevice>() {
         @Override
         public void subscribe(ObservableEmitter<BleScanDevice> emitter) {
            String sessionId = BleDeviceConnectFragment.this.mChoiceDevice.wifiDevice.sessionId;
            String deviceIp = BleDeviceConnectFragment.this.mChoiceDevice.wifiDevice.deviceIp;
            // For devices typed "WIFI" (any case), the IP alone is enough and no NSD lookup is
            // attempted.
            if ("WIFI".equalsIgnoreCase(BleDeviceConnectFragment.this.mChoiceDevice.type)) {
               if (TextUtils.isEmpty(deviceIp)) {
                  emitter.onError(new Throwable("UDP ip is null error"));
               } else {
                  emitter.onNext(BleDeviceConnectFragment.this.mChoiceDevice);
                  emitter.onComplete();
               }
            } else if (!TextUtils.isEmpty(deviceIp) && !TextUtils.isEmpty(sessionId)) {
               // Both IP and session are already known, so the connect goes ahead without
               // resolving.
               emitter.onNext(BleDeviceConnectFragment.this.mChoiceDevice);
               emitter.onComplete();
            } else if (BleDeviceConnectFragment.this.mChoiceDevice.nsdInfo != null) {
               // Address or session is missing, so resolve them through NSD first.
               BleDeviceConnectFragment.this.sendConnectEvent("resolveNsdDevice", "name: " + BleDeviceConnectFragment.this.mChoiceDevice.wifiDevice.deviceName);
               NsdManager nsdManager = (NsdManager)AppContext.getContext().getSystemService("servicediscovery");
               if (nsdManager != null) {
                  nsdManager.resolveService(BleDeviceConnectFragment.this.mChoiceDevice.nsdInfo, new NsdManager.ResolveListener() {
                     @Override
                     public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                        // Late callbacks after dispose, or after the activity is gone, are dropped
                        // instead of being emitted.
                        if (BleDeviceConnectFragment.this.mWifiConnectDisposable != null && !BleDeviceConnectFragment.this.mWifiConnectDisposable.isDisposed() && ObjectUtils.isNotNull(BleDeviceConnectFragment.this.getActivity())) {
                           BleDeviceConnectFragment.this.sendConnectEvent("onResolveFailed", "errorCode: " + errorCode);
                           emitter.onError(new Throwable("errorCode=" + errorCode));
                        }

                     }

                     @Override
                     public void onServiceResolved(NsdServiceInfo info) {
                        if (BleDeviceConnectFragment.this.mWifiConnectDisposable != null && !BleDeviceConnectFragment.this.mWifiConnectDisposable.isDisposed() && ObjectUtils.isNotNull(BleDeviceConnectFragment.this.getActivity())) {
                           BleDeviceConnectFragment.this.resolveNsdServiceResult(info, emitter);
                        }

                     }
                  });
               } else {
                  emitter.onError(new Throwable("NsdManager error: NsdManager is null"));
               }
            } else {
               emitter.onError(new Throwable("NsdManager error: nsdInfo is null"));
            }

         }
      }).subscribeOn(Schedulers.io()).timeout(10L, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(new Consumer<BleScanDevice>() {
         @Override
         public void accept(BleScanDevice device) throws Exception {
            FindDeviceTracker.connectV2Start("scan_list");
            FindDeviceTracker.trackConnectStart();
            // Runs on an io thread because of observeOn, so connectSocket and its listener start
            // off the main thread.
            BleDeviceConnectFragment.this.connectSocket(isForce);
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(final Throwable error) throws Exception {
            ThreadUtils3.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // The event is reported before the activity check, so failures are logged even
                  // after the screen has gone.
                  BleDeviceConnectFragment.this.sendConnectEvent("onResolveFailed", error.getLocalizedMessage());
                  if (ObjectUtils.isNull(BleDeviceConnectFragment.this.getActivity())) {
                     return;
                  }

                  BleDeviceConnectFragment.this.showRetryTips(true);
                  // A generic toast is shown only when the error has a message; its text is a
                  // fixed resource, not the message itself.
                  if (!StringUtils2.isEmpty(error.getMessage())) {
                     ToastUtils.showToast(2132019960);
                  }

               }
            });
         }
      });
   }

   /**
    * Entry point: with a context, arguments and a device under "KeyExtras", it fetches the
    * WifiManager, sets the connecting subtitle and starts either a BLE connect or a non-forced
    * network connect.
    */
   @Override
   public void initData() {
      Context context = this.getContext();
      Bundle arguments = this.getArguments();
      if (context != null && arguments != null) {
         // With no device here, mChoiceDevice stays null, no connect starts, and later methods
         // that read it are never reached from this call.
         this.mChoiceDevice = (BleScanDevice)arguments.getParcelable("KeyExtras");
         if (this.mChoiceDevice != null) {
            this.mWifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
            TextView subtitleView;
            if (this.mChoiceDevice.isBle()) {
               subtitleView = ((ActivityViewModelBinding)this.binding).subtitleText;
               subtitleView.setText(2132019667);
               this.sendConnectEvent("BleStartConnect");
               this.startBleConnect(this.mChoiceDevice.bleDevice.device);
               FindDeviceTracker.trackSetupStart();
               FindDeviceTracker.setupStart();
            } else {
               subtitleView = ((ActivityViewModelBinding)this.binding).subtitleText;
               subtitleView.setText(2132019683);
               this.startWifiConnect(false);
            }
         }
      }

   }

   /**
    * Wires the retry button. In network mode it returns to the scan list or scan fragment, chosen
    * by ScanListConfig. In BLE mode it counts one more attempt, shows the connecting state and
    * rescans.
    */
   @Override
   public void initViewObservable() {
      ((ActivityViewModelBinding)this.binding).buttonContainer.setOnClickListener(new SafeClickListener() {
         @Override
         protected void onSafeClick() {
            BuriedPointTracker.buriedPoint("wifi_info_setting", "click", (map) -> {
               map.put("element_name", "retry_init_button");
               return null;
            });
            if (!BleDeviceConnectFragment.this.mChoiceDevice.isBle()) {
               BleClient.getInstance().stopConnect();
               if (ScanListConfig.displayScanList()) {
                  BleDeviceConnectFragment.this.openFragment(new BleScanListFragment(), (Bundle)null);
               } else {
                  BleDeviceConnectFragment.this.openFragment(new BleScanFragment(), (Bundle)null);
               }
            } else {
               // The counter is raised before showRetryTips, so a failure after this retry sees a
               // value above 2 and closes the screen.
               BleDeviceConnectFragment.this.mNowRetryBleConnectTime++;
               BleDeviceConnectFragment.this.showRetryTips(false);
               if (BleDeviceConnectFragment.this.mChoiceDevice.isBle()) {
                  BleDeviceConnectFragment.this.reScanAndConnect();
               } else {
                  BleDeviceConnectFragment.this.startWifiConnect(false);
               }
            }

         }
      });
   }

   /**
    * Clears pending posts and disposes the network pipeline before the view goes away, so the NSD
    * callbacks' disposed check drops late results.
    */
   @Override
   public void onDestroyView() {
      ThreadUtils3.clearMsgAndCallback();
      this.disposeWifiConnect();
      super.onDestroyView();
   }

   /**
    * Two-argument form; creates the shared reporter on first use, like the one-argument form.
    */
   private void sendConnectEvent(String event, String detail) {
      if (this.mConnectEventListener == null) {
         this.mConnectEventListener = new BleDeviceConnectFragment.BleConnectEventListener();
      }

      this.mConnectEventListener.onEvent(event, detail);
   }

   @Override
   public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return R.layout.fragment_ble_device_connecting;
   }

   @Override
   public int initVariableId() {
      return 81;
   }

   /**
    * BLE callback listener that reports through BleEventReporter and adds this screen's reactions.
    * Connect failure, timeout, service-discovery failure, write failure and a rejected start_setup
    * write all route to retryConnect; a successful write moves on to startWifi.
    */
   class BleConnectEventListener extends BleEventReporter {
      @Override
      public void onBleConnectFailed() {
         super.onBleConnectFailed();
         BleDeviceConnectFragment.this.retryConnect();
      }

      @Override
      public void onBleConnectTimeOut() {
         super.onBleConnectTimeOut();
         BleDeviceConnectFragment.this.retryConnect();
      }

      @Override
      public void onDiscoverServerFailed() {
         super.onDiscoverServerFailed();
         BleDeviceConnectFragment.this.retryConnect();
      }

      /**
       * Read failures are only passed to the reporter and do not trigger a retry.
       */
      @Override
      public void onReadFailed(String errorCode, String errorMsg) {
         super.onReadFailed(errorCode, errorMsg);
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
         super.onServicesDiscovered(gatt, status);
         if (ObjectUtils.isNull(BleDeviceConnectFragment.this.getActivity())) {
            return;
         }

         // Once services are known, the start_setup command is written. A false return means the
         // write did not start, and it counts as a failure, as a write-failed callback would.
         boolean written = BleClient.getInstance().write("{\"ac\":\"start_setup\"}");
         if (!written) {
            BleDeviceConnectFragment.this.retryConnect();
         }

      }

      @Override
      public void onWriteFailed(String errorCode, String errorMsg) {
         super.onWriteFailed(errorCode, errorMsg);
         AppLog.info("onConnectStateChanged onWriteFailed errorCode=" + errorCode + ",errorMsg=" + errorMsg);
         BleDeviceConnectFragment.this.retryConnect();
      }

      @Override
      public void onWriteSuccess(String data) {
         super.onWriteSuccess(data);
         // startWifi opens fragments, so it is posted to the UI thread and skipped if the activity
         // is gone.
         ThreadUtils3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               if (ObjectUtils.isNull(BleDeviceConnectFragment.this.getActivity())) {
                  return;
               }

               BleDeviceConnectFragment.this.startWifi();
            }
         });
      }
   }
}
