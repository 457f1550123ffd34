/*
 * A lazily created, process-wide entry point that forwards scale data, binding, connection and
 * user setup to the one WeightScaleDataParser it owns. Before decoding a raw hex frame, it checks
 * the frame's XOR check byte.
 */
package unnamed;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

public class ScaleDataManager {


    private final WeightScaleDataParser parser;
    private int defaultFlag = 0xff;
    /**
     * volatile is needed for the double-checked locking below, so that other threads never see a
     * partly constructed instance.
     */
    private static volatile ScaleDataManager instance;

    /**
     * The lock is taken only while no instance exists yet; the second null check stops two racing
     * threads from each creating one.
     */
    public static ScaleDataManager getInstance() {
        if (instance == null) {
            synchronized (ScaleDataManager.class) {
                if (instance == null) {
                    instance = new ScaleDataManager();
                }
            }
        }
        return instance;
    }

    private ScaleDataManager() {
        // Each call below delegates to this single parser, so any state it keeps is shared by all
        // callers of the singleton.
        parser = new WeightScaleDataParser();
    }

    //有有效数据
    public PPBodyfatCalculator parseRawData(String hexStr, PPDeviceModel device) {
        return parser.decodeData(hexStr,device);
    }

    public void parseConfigData(BleOptions ble, byte[] data,PPDeviceModel device) {
        parser.handleConfigResponse(ble,data,device);
    }

    //绑定设备
    public void bindDevice(PPDeviceModel scaleDevice) {
        parser.onDeviceBound(scaleDevice);
    }
    //连接
    public void setConnectCallback(DeviceConnector scaleBlueToothCallback) {
         parser.setDeviceConnector(scaleBlueToothCallback);
    }


    public void setScaleBlueToothUser(DeviceCallbacks presenter, PPUserModel scaleUser) {
        parser.setDeviceInterfaces(presenter,scaleUser);
    }
    public void setFlag(boolean isSupport) {
        parser.resetCache(isSupport);
    }

    public void parseBmdjData(byte[] data) {
        parser.handleBmdjData(data);
    }

    //考校
    public PPBodyfatCalculator decodeVerfiedData(String decodeRawData, PPDeviceModel device) {
        // Frames of 24 or more characters are checked on their first 22 characters against
        // characters 22–23. Frames of 22–23 characters are checked on the first 20 against
        // characters 20–21. Any extra characters are not verified but are still passed whole to
        // parseRawData.
        boolean pass = false;
        if (decodeRawData.length() >= 24) {
            // The prefix is compared as uppercase "CE" or "CF", so a lowercase frame fails
            // verification.
            if (decodeRawData.startsWith("ce".toUpperCase()) || decodeRawData.startsWith("cf".toUpperCase())) {
                String verifyData = decodeRawData.substring(0, 22);
                String verifyCode = decodeRawData.substring(22, 24);
                pass = HexUtils.isXorValue(verifyData, verifyCode);
                if (pass) {
                    PPScaleLogger.debug("analysisSearchfinalData ------- " + decodeRawData);
                    return parseRawData(decodeRawData, device);
                }
            }
        } else if (decodeRawData.length() >= 22) {
            if (decodeRawData.startsWith("ce".toUpperCase()) || decodeRawData.startsWith("cf".toUpperCase())) {
                String verifyData = decodeRawData.substring(0, 20);
                String verifyCode = decodeRawData.substring(20, 22);
                pass = HexUtils.isXorValue(verifyData, verifyCode);
                if (pass) {
                    PPScaleLogger.debug("analysisSearchfinalData ------- " + decodeRawData);
                    return parseRawData(decodeRawData, device);
                }
            }
        }
        // Reached by short frames, wrong prefixes and failed checks alike; callers get null and
        // must handle it.
        PPScaleLogger.error("data is Verification failed");
        return null;
    }

    //离线关闭
    public void closeBluetoothOffLine(PPDeviceModel scaleDevice) {
        parser.onBatteryPower(scaleDevice);
    }

}
