/*
 * Manages one BLE connection to a scale. connect starts the link through the injected
 * BleConnector, and status callbacks report connects and disconnects to the listeners. Parsing the
 * GATT profile reports notify and writable characteristics, and notified bytes are decoded by the
 * shared ScaleDataManager on a single background thread. Once a writable characteristic is found,
 * or once notify is set up for BMDJ scales, a DeviceConnectBuilder is kept as sessionWriter. The
 * unit, Wi-Fi, measure and history commands go through it, and while it is null they either do
 * nothing or report an error result. setConnector and setOptions must be called first, since
 * connect, disConnect, onConnected and onGattProfile use connector or options without null checks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.vo.PPScaleDefine$PPDeviceType;
import com.norveto.ppscale.vo.PPScaleSendState;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScaleConnectManager extends ConnectStatusCallback implements BleCallbackListener, BleEventListener, DeviceConnector {
   /**
    * Injected through setConnector; every BLE operation here goes through it.
    */
   private BleConnector connector;
   public boolean connecting = false;
   private ScaleDataManager dataHandler;
   /**
    * Null until onWriteCharacteristicFound runs, or until onConnected runs for a BMDJ device;
    * command methods check it before sending.
    */
   private DeviceConnectBuilder sessionWriter;
   private com.norveto.ppscale.vo.b currentDevice;
   /**
    * Both fields are set together in connect, but only currentDevice is cleared on disconnect, so
    * pendingDevice lets status 16 restore the device that was requested.
    */
   private com.norveto.ppscale.vo.b pendingDevice;
   /**
    * A single thread decodes notified packets one at a time in arrival order, off the BLE callback
    * thread.
    */
   private final ExecutorService executor = Executors.newSingleThreadExecutor();
   /**
    * Connect and service discovery each allow 5 retries with a 7000 ms timeout.
    */
   private final BleConnectOptions connectOptions = (new BleConnectOptions.Builder()).setConnectRetry(5).setConnectTimeout(7000).setServiceDiscoverRetry(5).setServiceDiscoverTimeout(7000).build();
   private DeviceCallback resultCallback;
   private BluetoothStateListener workStateListener;
   BleOptions options;
   UUID serviceUuid;
   UUID characteristicUuid;
   ScaleController.ScaleCallback stateListener;
   Handler mainHandler = null;
   /**
    * While false, connectDevice overrides the device type in options.
    */
   private boolean typeLocked = false;
   private PPUserModel userModel;

   public ScaleConnectManager() {
      this.dataHandler = ScaleDataManager.getInstance();
      this.dataHandler.setCallback(this);
      // A Handler with no argument uses the calling thread's Looper, so the constructor must run
      // on a thread that has one.
      this.mainHandler = new Handler();
   }

   private boolean isConnected(String mac) {
      // Needs both a connector and a current device; only connect status 2 counts as connected,
      // checked for the given mac.
      return this.connector != null && this.currentDevice != null?this.connector.getConnectStatus(mac) == 2:false;
   }

   public void connect(final com.norveto.ppscale.vo.b device, ScaleController.ScaleCallback callback) {
      // Null devices, empty names and names in skipConnectNames are ignored without any callback.
      if(device != null && !TextUtils.isEmpty(device.getDeviceName()) && !ScaleConstants.WeightScaleNames.skipConnectNames.contains(device.getDeviceName())) {
         PPScaleLogger.debug("isConnecting = " + this.connecting);
         // connecting blocks overlapping attempts; status callbacks, profile results, writable
         // discovery or disConnect without a device clear it. A device already connected is left
         // as it is, since no callback would follow to clear connecting.
         if(!this.connecting && !this.isConnected(device.getDeviceMac())) {
            this.connecting = true;
            if(this.workStateListener != null) {
               (new Handler(Looper.getMainLooper())).post(new Runnable() {
                  @Override
                  public void run() {
                     ScaleConnectManager.this.workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnecting, device);
                  }
               });
            }

            boolean connected = this.isConnected(device.getDeviceMac());
            PPScaleLogger.debug("连接状态 " + connected);
            if(!connected) {
               this.currentDevice = device;
               this.pendingDevice = device;
               this.connector.connect(device.getDeviceMac(), this.connectOptions, this);
               // Unregistering before registering keeps the listener from being added twice when
               // the same mac is connected again.
               this.connector.unregisterConnectStatusListener(device.getDeviceMac(), this);
               this.connector.registerConnectStatusListener(device.getDeviceMac(), this);
            }
         }
      }
   }

   @Override
   public void connectDevice(int deviceType) {
      // Ignored when options is not set yet.
      if(!this.typeLocked && this.options != null) {
         this.options.setDeviceType(deviceType);
      }

   }

   public void stopDevice() {
      if(this.currentDevice != null && this.sessionWriter != null) {
         // The current resultCallback is attached again before stop, so the result reaches the
         // latest callback.
         this.sessionWriter.setEnabled(false).setCallback(this.resultCallback).stop();
      }
   }

   @Override
   public void deleteHistoryData() {
      if(this.currentDevice != null && this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).start();
      }
   }

   @Override
   public void disConnect() {
      if(this.currentDevice != null) {
         PPScaleLogger.debug("disconnect device start");
         // A forced BLE disconnect is used unless the device is in softDisconnectNames, is a
         // Wi-Fi-config type, is named Kitchen Scale or has type CC; those devices go to
         // disconnectWifi, which releases the session instead.
         if(!ScaleConstants.WeightScaleNames.softDisconnectNames.contains(this.currentDevice.getDeviceName()) && !ScaleTypeChecks.isConfigWifiScale(this.options.getDeviceType()) && !this.currentDevice.getDeviceName().equals("Kitchen Scale") && this.currentDevice.f != PPScaleDefine$PPDeviceType.PPDeviceTypeCC) {
            this.disConnectForced();
         } else {
            this.disconnectWifi();
         }
      } else {
         // With no device there is nothing to drop, so only the connecting guard is cleared, which
         // allows the next connect.
         this.connecting = false;
      }

   }

   @Override
   public void disConnectForced() {
      if(this.currentDevice != null) {
         (new Thread(new Runnable() {
            @Override
            public void run() {
               try {
                  // After the 300 ms wait, the device and connector are checked again, because a
                  // status callback may have cleared currentDevice in the meantime.
                  Thread.sleep(300L);
                  if(ScaleConnectManager.this.currentDevice != null && ScaleConnectManager.this.connector != null) {
                     ScaleConnectManager.this.connector.disconnect(ScaleConnectManager.this.currentDevice.getDeviceMac());
                  }
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }

            }
         })).start();
      } else {
         this.connecting = false;
      }
   }

   public void disableWifi() {
      if(this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).getConnector().disableWifi();
      }
   }

   public void disconnectWifi() {
      if(this.currentDevice != null && this.sessionWriter != null) {
         PPScaleLogger.debug("disconnect wifi device start");
         this.sessionWriter.setEnabled(true).release();
      }
   }

   public void enableWifi() {
      if(this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).getConnector().enableWifi();
      }
   }

   public void finishWifiConfig() {
      if(this.currentDevice != null && this.sessionWriter != null) {
         this.sessionWriter.setEnabled(true).pause();
      }
   }

   public boolean isBmdjDevice() {
      // Requires a non-null currentDevice. It is true only when the device's l value is a BMDJ
      // type and the options' features flag is FEATURES_BMDJ.
      return ScaleTypeChecks.isBMDJScale(this.currentDevice.l) && this.options.getFeaturesFlag() == BleOptions.ScaleFeatures.FEATURES_BMDJ;
   }

   public boolean isDeviceConnected() {
      boolean result = false;
      boolean connected;
      if(this.connector != null && this.currentDevice != null) {
         PPScaleLogger.debug(" address =  " + this.currentDevice.getDeviceMac() + "connect state " + this.connector.getConnectStatus(this.currentDevice.getDeviceMac()));
         // Status 2 is the only value treated as connected, the same rule isConnected uses.
         if(this.connector.getConnectStatus(this.currentDevice.getDeviceMac()) == 2) {
            connected = true;
         } else {
            connected = false;
         }

         result = connected;
      }

      return result;
   }

   @Override
   public void onCharacteristicChanged(UUID service, UUID character) {
      if(this.currentDevice != null) {
         // Reads the changed characteristic and turns its hex text into a number; only values
         // strictly between 0 and 100 are stored as the battery level and passed to
         // dataHandler.unbindDevice.
         this.connector.read(this.currentDevice.getDeviceMac(), service, character, new ReadResponse() {
            public void onRead(int code, byte[] data) {
               // Checked again because the read completes asynchronously and the device may be
               // gone by then.
               if(ScaleConnectManager.this.currentDevice != null) {
                  String hex = ByteUtils.byteToString(data);
                  PPScaleLogger.debug("batteryRead = " + hex);
                  int battery = HexUtils.hexToTen(hex);
                  if(battery > 0 && battery < 100) {
                     ScaleConnectManager.this.currentDevice.setBatteryPower(battery);
                     ScaleConnectManager.this.dataHandler.unbindDevice(ScaleConnectManager.this.currentDevice);
                  }
               }

            }

            @Override
            public void onResponse(int code, Object data) {
               this.onRead(code, (byte[])data);
            }
         });
      }

   }

   @Override
   public void onCharacteristicRead(UUID service, UUID character) {
   }

   @Override
   public void onConnected(UUID service, UUID character) {
      if(this.currentDevice != null) {
         // Notify setup means the connect attempt is over, so the guard is released here.
         this.connecting = false;
         this.connector.notify(this.currentDevice.getDeviceMac(), service, character, new NotifyListener() {
            @Override
            public void onNotify(UUID notifyService, UUID notifyCharacter, final byte[] value) {
               ScaleConnectManager.this.executor.execute(new Runnable() {
                  @Override
                  public void run() {
                     // Taking one local copy keeps the device fixed for the whole packet even if a
                     // disconnect clears the field.
                     com.norveto.ppscale.vo.b device = ScaleConnectManager.this.currentDevice;
                     if(device == null) {
                        return;
                     }
                     PPScaleLogger.debug("connected  mac = " + device.getDeviceMac() + " value = " + ByteUtils.byteToString(value));
                     // There are three decoding paths: raw bytes for BMDJ with the BMDJ feature
                     // flag, options plus bytes for CC devices, and a hex string for all others.
                     if(ScaleTypeChecks.isBMDJScale(device.l) && ScaleConnectManager.this.options.getFeaturesFlag() == BleOptions.ScaleFeatures.FEATURES_BMDJ) {
                        ScaleConnectManager.this.dataHandler.handleRawData(value);
                     } else if(device.f == PPScaleDefine$PPDeviceType.PPDeviceTypeCC) {
                        ScaleConnectManager.this.dataHandler.handleData(ScaleConnectManager.this.options, value, device);
                     } else {
                        String hex = ByteUtils.byteToString(value);
                        ScaleConnectManager.this.dataHandler.parseRawData(hex, device);
                     }

                  }
               });
            }

            @Override
            public void onResponse(int code) {
               PPScaleLogger.debug("reciveDataCode--------- " + code);
            }
         });
         if(this.isBmdjDevice()) {
            // For BMDJ devices the writer is built here from the notify UUIDs, without a user
            // model, and resumed at once.
            this.sessionWriter = (new DeviceConnectBuilder.Builder()).setDevice(this.currentDevice).setUserUuid(service).setDeviceUuid(character).setCallback(this.connector).setMode(this.options.getDeviceType()).build();
            this.serviceUuid = service;
            this.characteristicUuid = character;
            this.sessionWriter.setEnabled(false).resume();
         }
      }

   }

   @Override
   public void onConnectStatusChanged(String mac, int status) {
      // Status 16 is handled as connected and also stops scanning. Status 33 reports a disconnect
      // plus onFailure, and leaves connecting unchanged. Any other status clears connecting and
      // reports a disconnect without onFailure.
      if(status == 16) {
         this.currentDevice = this.pendingDevice;
         if(this.stateListener != null) {
            this.stateListener.onSuccess();
         }

         if(this.connector != null) {
            this.connector.stopSearch();
         }

         this.connecting = false;
         if(this.workStateListener != null) {
            PPScaleLogger.debug("connect device success");
            // Listeners receive a new device object built from the mac and name with -1, not
            // currentDevice itself.
            com.norveto.ppscale.vo.b device = new com.norveto.ppscale.vo.b(this.currentDevice.getDeviceMac(), this.currentDevice.getDeviceName(), -1);
            this.workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnected, device);
         }
      } else if(status != 33) {
         this.connecting = false;
         if(this.workStateListener != null) {
            PPScaleLogger.debug("disconnect device end status = " + status);
            if(this.currentDevice != null) {
               mac = this.currentDevice.getDeviceMac();
               String name = this.currentDevice.getDeviceName();
               com.norveto.ppscale.vo.b device = new com.norveto.ppscale.vo.b(mac, name, -1);
               this.workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateDisconnected, device);
               // This branch clears currentDevice only when a work-state listener is registered.
               this.currentDevice = null;
            }
         }
      } else if(this.workStateListener != null) {
         if(this.currentDevice != null) {
            PPScaleLogger.debug("disconnect device end status = " + status);
            com.norveto.ppscale.vo.b device = new com.norveto.ppscale.vo.b(this.currentDevice.getDeviceMac(), this.currentDevice.getDeviceName(), -1);
            this.workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateDisconnected, device);
            this.currentDevice = null;
         }

         if(this.stateListener != null) {
            this.stateListener.onFailure();
         }
      }

   }

   public void onGattProfile(int code, BleGattProfile profile) {
      PPScaleLogger.error("devx_ code = " + code);
      if(code == 0) {
         // The parser is chosen by the device type in options; results come back through
         // onConnected or onWriteCharacteristicFound.
         if(ScaleTypeChecks.isBMDJScale(this.options.getDeviceType())) {
            GattProfileParser.parseBmdj(profile, this);
         } else {
            GattProfileParser.parse(profile, this);
         }
      }

      // The guard is cleared whether or not the code is 0, so a failed profile read still allows a
      // new connect.
      this.connecting = false;
   }

   @Override
   public void onResponse(int code, Object data) {
      // The connector delivers the GATT profile as an Object, which is cast here.
      this.onGattProfile(code, (BleGattProfile)data);
   }

   @Override
   public void onWriteCharacteristicFound(UUID service, UUID character) {
      PPScaleLogger.debug("\u53d1\u73b0\u53ef\u5199\u7279\u5f81\u503c curentDevice " + (this.currentDevice == null ? " is null " : this.currentDevice.getDeviceMac()));
      if(this.currentDevice == null) {
         return;
      }

      this.serviceUuid = service;
      this.characteristicUuid = character;
      this.connecting = false;
      // The writer takes the userModel set at this moment; a later setUserModel call reaches only
      // the next writer that is built.
      this.sessionWriter = (new DeviceConnectBuilder.Builder()).setDevice(this.currentDevice).setUserUuid(service).setDeviceUuid(character).setCallback(this.connector).setUserModel(this.userModel).setMode(this.options.getDeviceType()).build();
      // Attaches the current callback; setResultCallback keeps the writer up to date after this.
      this.sessionWriter.setCallback(this.resultCallback);
      if(this.workStateListener != null) {
         this.workStateListener.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateWritable, this.currentDevice);
      }

      // The device is bound to the data manager only after listeners have been told it is
      // writable.
      this.dataHandler.bindDevice(this.currentDevice);
   }

   public void restartWifi() {
      if(this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).getConnector().restartWifi();
      }
   }

   public void resetWifi() {
      if(this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).getConnector().resetWifi();
      }
   }

   public void sendWifiCredentials(String ssid, String password) {
      // Credentials are sent only to CC devices with a non-empty SSID and a writer. In every other
      // case, if a callback is set, it receives PP_DEVICE_ERROR.
      if(this.currentDevice != null && this.currentDevice.f == PPScaleDefine$PPDeviceType.PPDeviceTypeCC && !TextUtils.isEmpty(ssid) && this.sessionWriter != null) {
         this.sessionWriter.putParam(ssid, password);
      } else if(this.resultCallback != null) {
         this.resultCallback.onResult(PPScaleSendState.PP_DEVICE_ERROR);
      }

   }

   public void setConnector(BleConnector connector) {
      this.connector = connector;
   }

   public void setDisplayUnit(PPUnitType unit) {
      if(this.currentDevice != null && this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).stopForUnit(unit);
      } else if(this.resultCallback != null) {
         // No current device or no writer yet: the request is answered with PP_DEVICE_NO_CONNECT
         // instead of being sent.
         this.resultCallback.onResult(PPScaleSendState.PP_DEVICE_NO_CONNECT);
      }

   }

   public void setOptions(BleOptions options) {
      this.options = options;
   }

   public void setResultCallback(DeviceCallback callback) {
      this.resultCallback = callback;
      // The live writer gets the new callback too, so replacing it takes effect without
      // rebuilding.
      if(this.sessionWriter != null) {
         this.sessionWriter.setCallback(callback);
      }

   }

   public void setScaleUnit(PPUnitType unit) {
      if(this.sessionWriter != null) {
         // Goes straight to the writer's connector and reports nothing when there is no writer.
         this.sessionWriter.setEnabled(false).getConnector().setUnit(unit);
      }

   }

   public void setStateListener(ScaleController.ScaleCallback listener) {
      this.stateListener = listener;
   }

   public void setUnit(PPUnitType unit) {
      // Sends the unit through startForUnit; setDisplayUnit uses stopForUnit for the same checks.
      if(this.currentDevice != null && this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).startForUnit(unit);
      } else if(this.resultCallback != null) {
         this.resultCallback.onResult(PPScaleSendState.PP_DEVICE_NO_CONNECT);
      }

   }

   public void setUserModel(PPUserModel userModel) {
      // Only stored; it is read when onWriteCharacteristicFound builds the writer.
      this.userModel = userModel;
   }

   public void setWifiPassword(String password) {
      if(this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).getConnector().setPassword(password);
      }

   }

   public void setWifiSsid(String ssid) {
      if(this.sessionWriter != null) {
         this.sessionWriter.setEnabled(false).getConnector().setSsid(ssid);
      }

   }

   public void setWorkStateListener(BluetoothStateListener listener) {
      this.workStateListener = listener;
   }

   public void startMeasure() {
      if(this.currentDevice != null && this.sessionWriter != null) {
         // Runs the writer's disconnect action with the writer disabled; with no device or writer,
         // the callback gets PP_DEVICE_NO_CONNECT.
         this.sessionWriter.setEnabled(false).disconnect();
      } else if(this.resultCallback != null) {
         this.resultCallback.onResult(PPScaleSendState.PP_DEVICE_NO_CONNECT);
      }

   }

   @Override
   public void stopRetryConfig() {
      if(this.stateListener != null) {
         // Forwarded to the state listener as onTimeout.
         this.stateListener.onTimeout();
      }

   }
}
