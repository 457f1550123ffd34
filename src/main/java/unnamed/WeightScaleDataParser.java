/*
 * Turns hex-string frames from a weighing device into BodyFatMeasurement objects and hands them to
 * listener callbacks. decodeData drops a frame equal to the previous one. analyzeData then picks a
 * parser by frame length, device type and protocol type: 22/24-char frames are live readings,
 * 32/34-char frames carry body-composition fields, 36/40-char frames are history records, and F200
 * closes a history upload. handleConfigResponse and handleBmdjData decode two separate reply
 * streams by prefix or exact match. The parsers share cached weight and impedance values, running
 * weight and impedance values, and split-frame buffers. No callback fires until
 * setDeviceInterfaces supplies listeners, and many callbacks are posted to the main looper rather
 * than run inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPScaleDefine;
import com.norveto.ppscale.vo.PPUserModel;

/**
 * One instance keeps per-connection parsing state in its fields; resetCache(false) clears most of
 * it between sessions.
 */
public class WeightScaleDataParser {

    /**
     * Shared by decodeData and handleBmdjData, so a frame identical to the last one from either
     * path is ignored until a different frame arrives or resetCache clears it.
     */
    private String lastReceivedData = "";
    /**
     * Decoded text gathered across the numbered parts of 0A frames until the last part arrives.
     */
    private String ssidBuffer = "";
    /**
     * Same as ssidBuffer but for 0B frames; a separate buffer keeps interleaved SSID and password
     * parts from mixing.
     */
    private String passwordBuffer = "";
    /**
     * Second duplicate filter inside analyzeData, applied after trimming, so a 40-char frame that
     * trims to the previous 22-char frame is also dropped.
     */
    private String lastParsedData = "";

    /**
     * Runnables posted here run later on the main thread in posting order, so callbacks sent
     * through it always arrive after the current parse call has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used to stop config retries, to call connectDevice with the codes seen below, and to
     * disconnect after body-composition frames.
     */
    private DeviceConnector deviceConnector;
    private BindDeviceListener bindDeviceListener;
    private ProcessDataListener processDataListener;
    private LockDataListener lockDataListener;
    /**
     * Besides receiving history, its presence decides whether saveLastMeasurement keeps
     * lastWeightKg and lastImpedance at all.
     */
    private ScaleHistoryMonitor historyDataListener;
    private BmdjDataListener bmdjDataListener;
    private BmdjStatesListener bmdjStatesListener;
    private BmdjConnectMonitor bmdjConnectListener;
    private ConfigStateMonitor configWifiListener;
    private ConfigWifiInfoListener configWifiInfoListener;
    private ResetDeviceListener resetDeviceListener;
    private DeviceInfoListener deviceInfoListener;
    /**
     * Passed into every measurement; parseElectronicScale throws when it is null and
     * parseElectronicScaleExt returns without output.
     */
    private PPUserModel userModel;

    // Cache
    private double lastWeightKg = 0;
    /**
     * Together with lastWeightKg, holds the last lock measurement so the history paths can skip a
     * record that repeats it.
     */
    private int lastImpedance = 0;
    /**
     * First fragment of a split CC frame, waiting for its second fragment; empty when nothing is
     * pending.
     */
    private String partialData = "";

    // Latest non-zero weight and impedance seen during a measurement
    int myImpedance = 0;
    /**
     * Running values kept across live frames so a lock frame carrying zero weight or impedance
     * still reports the last non-zero value; parseCfCeFrame zeroes them after a finished
     * heart-rate lock.
     */
    double myWeightKg = 0.0;

    // ==========================================
    // Public API
    // ==========================================

    public BodyFatMeasurement decodeData(String reciveData, com.norveto.ppscale.vo.b scaleDevice) {
        // Content comparison; after a reset the cache is empty, so the first real frame always
        // passes.
        if (!lastReceivedData.equals(reciveData)) {
            ScaleLogger.debug("lastReciveData---------  " + lastReceivedData + " reciveData---------  " + reciveData);
            lastReceivedData = reciveData;
            // May still return null, because several frame kinds report only through listeners.
            return analyzeData(reciveData, scaleDevice);
        }
        return null;
    }

    /**
     * Reply kind is chosen by prefix: 06 config state, 0A SSID parts, 0B password parts,
     * F700/F800/F900 acknowledgements; any other prefix is ignored, and a null options or device
     * object returns at once.
     */
    public void handleConfigResponse(BleOptions bleOptions, byte[] values, com.norveto.ppscale.vo.b scaleDevice) {
        if (bleOptions == null || scaleDevice == null) return;

        // Text form of the reply bytes; the prefixes and substrings below index into it two
        // characters per byte.
        final String data = ByteUtils2.byteToString(values);

        if (data.startsWith("06")) {
            if (deviceConnector != null) {
                deviceConnector.stopRetryConfig();
            }
            // Everything after the two-char prefix is decoded from hex into text and sent to both
            // listeners.
            String configInfo = HexUtils.hexStringToString(data.substring(2));
            // The state callback is deferred through the main looper while monitorConfigSn below
            // runs inline, so the SN callback always runs first.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (configWifiListener != null) {
                        configWifiListener.monitorConfigState(configInfo, scaleDevice);
                    }
                }
            });
            if (configWifiInfoListener != null) {
                configWifiInfoListener.monitorConfigSn(configInfo, scaleDevice);
            }

        } else if (data.startsWith("0A")) {
            // Layout: chars 2-4 part index, chars 4-6 count byte, chars 6-8 not read, payload from
            // char 8 up to but not including the last two chars.
            final String ssidStr = data.substring(8, data.length() - 2);
            final String idx = data.substring(2, 4);
            final int totalIdx = HexUtils.hexToTen(data.substring(4, 6)) + 1;
            int currentIdx = HexUtils.hexToTen(idx);

            // The buffer is cleared on the first part or when the count byte is 00. Each later
            // part is appended to what the buffer already holds, and the value is reported when the index
            // equals the count. For example, count byte "01" gives totalIdx 2, so the report comes
            // on index 02.
            if (totalIdx <= 1 || currentIdx <= 1) ssidBuffer = "";
            ssidBuffer += HexUtils.hexStringToString(ssidStr);

            // A part whose index never reaches totalIdx leaves the text buffered with no callback.
            if (currentIdx == totalIdx) {
                if (configWifiInfoListener != null) {
                    configWifiInfoListener.monitorConfigSsid(ssidBuffer, scaleDevice);
                }
            }

        } else if (data.startsWith("0B")) {
            // Same layout and part counting as the SSID branch, gathered into passwordBuffer
            // instead.
            final String passwordStr = data.substring(8, data.length() - 2);
            final String idx = data.substring(2, 4);
            final int totalIdx = HexUtils.hexToTen(data.substring(4, 6)) + 1;
            int currentIdx = HexUtils.hexToTen(idx);

            // An index of 00 or 01 starts a new password, discarding any earlier unfinished one.
            if (totalIdx <= 1 || currentIdx <= 1) passwordBuffer = "";
            passwordBuffer += HexUtils.hexStringToString(passwordStr);

            if (currentIdx == totalIdx) {
                if (configWifiInfoListener != null) {
                    configWifiInfoListener.monitorConfigPassword(passwordBuffer, scaleDevice);
                }
            }
        } else if (data.startsWith("F700")) {
            //设置服务器IP
            if (configWifiInfoListener != null) {
                // Only the four-char prefix is checked; the rest of the reply is not inspected.
                configWifiInfoListener.monitorModifyServerIpSuccess();
            }
        } else if (data.startsWith("F800")) {
            //设置服务器DNS
            if (configWifiInfoListener != null) {
                configWifiInfoListener.monitorModifyServerDNSSuccess();
            }
        } else if (data.startsWith("F900")) {
            //恢复出厂设置
            if (resetDeviceListener != null) {
                resetDeviceListener.monitorResetStateSuccess();
            }
        }
    }

    /**
     * Forwards straight to the bind listener on the calling thread; nothing is parsed or cached.
     */
    public void onDeviceBound(com.norveto.ppscale.vo.b scaleDevice) {
        if (bindDeviceListener != null) {
            bindDeviceListener.onBindDevice(scaleDevice);
        }
    }

    /**
     * Forwards inline to the device-info listener; does nothing before setDeviceInterfaces
     * provides one.
     */
    public void onBatteryPower(com.norveto.ppscale.vo.b scaleDevice) {
        if (deviceInfoListener != null) {

            deviceInfoListener.batteryPower(scaleDevice);
        }
    }

    /**
     * Shares lastReceivedData with decodeData, so a BMDJ reply equal to the last scale frame is
     * dropped too. Each new reply goes to all four handlers, and each acts only on its own
     * pattern.
     */
    public void handleBmdjData(byte[] values) {
        String data = ByteUtils2.byteToString(values);
        if (!lastReceivedData.equals(data)) {
            lastReceivedData = data;
            ScaleLogger.debug("bmdj = " + data);
            // handleBmdjTiming reads its value on this thread before posting, while the other
            // three defer all their work to the main looper.
            handleBmdjConnect(data);
            handleBmdjExit(data);
            handleBmdjStart(data);
            handleBmdjTiming(data);
        }
    }

    // ==========================================
    // Setup
    // ==========================================

    public void setDeviceConnector(DeviceConnector connector) {
        this.deviceConnector = connector;
    }

    /**
     * With null callbacks nothing changes, not even userModel, so earlier listeners stay in place.
     */
    public void setDeviceInterfaces(DeviceCallbacks callbacks, PPUserModel userModel) {
        if (callbacks != null) {
            this.bindDeviceListener = callbacks.getBindDeviceInterface();
            this.processDataListener = callbacks.getProcessDateInterface();
            this.lockDataListener = callbacks.getLockDataInterface();
            this.historyDataListener = callbacks.getHistoryDataInterface();
            this.bmdjDataListener = callbacks.getBmdjDataInterface();
            this.bmdjStatesListener = callbacks.getBmdjStatesInterface();
            this.bmdjConnectListener = callbacks.getBmdjConnectInterface();
            this.configWifiListener = callbacks.getConfigWifiInterface();
            this.configWifiInfoListener = callbacks.getConfigWifiInfoInterface();
            this.resetDeviceListener = callbacks.getResetDeviceInterface();
            this.deviceInfoListener = callbacks.getDeviceInfoInterface();
            this.userModel = userModel;
        }
    }

    /**
     * Passing true keeps everything. Passing false clears the duplicate filters, the lock cache
     * and partialData, but not myWeightKg, myImpedance or the SSID and password buffers.
     */
    public void resetCache(boolean isNeedCacheData) {
        if (!isNeedCacheData) {
            ScaleLogger.debug("devx_  reset cache data");
            lastReceivedData = "";
            lastParsedData = "";
            lastWeightKg = 0;
            lastImpedance = 0;
            partialData = "";
        }
    }

    // ==========================================
    // Core Analysis Dispatcher
    // ==========================================

    private BodyFatMeasurement analyzeData(String reciveData, com.norveto.ppscale.vo.b scaleDevice) {
        // Dispatch rules, in order: trim 40-char non-CC frames, then 22/24-char live frames, then
        // the F200/F100 markers, then CC fragments or 32/34/36/40-char frames.
        ScaleLogger.debug("analyticalData () reciveData = " + reciveData);

        // 过滤冗余长度数据
        if (scaleDevice.f != PPScaleDefine.PPDeviceType.PPDeviceTypeCC && reciveData.length() == 40) {
            reciveData = trimPayload(reciveData);
        }

        // 分发解析逻辑
        if (reciveData.length() == 22 || reciveData.length() == 24) {
            // A repeated live frame returns null without reaching any parser.
            if (!lastParsedData.equals(reciveData)) {
                lastParsedData = reciveData;
                // PPDeviceProtocolTypeV2 devices use the cf/ce/ca frame heads; every other
                // protocol type, V3 included, falls to parseV1Data for live frames.
                if (scaleDevice.g == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeV2) {
                    return parseCfCeFrame(reciveData, scaleDevice);
                } else {
                    return parseV1Data(reciveData, scaleDevice);
                }
            }
            return null;
        } else if (reciveData.equals("F200")) {
            // History end marker; the end callback and the cache reset both happen later on the
            // main thread, and null is returned.
            onHistoryEnd(scaleDevice);
        } else if (reciveData.equals("F100")) {
            // Ignore
        } else {
            if (scaleDevice.f == PPScaleDefine.PPDeviceType.PPDeviceTypeCC) {
                return handleCarrierSpecificData(reciveData, scaleDevice);
            } else {
                // A 32/34-char frame reports only through a posted callback, so this path still
                // returns null; lengths not listed are ignored.
                switch (reciveData.length()) {
                    case 32:
                        parseElectronicScale(reciveData, scaleDevice);
                        break;
                    case 34:
                        parseElectronicScaleExt(reciveData, scaleDevice);
                        break;
                    case 36:
                    case 40:
                        return parseHistoryData(reciveData, scaleDevice);
                }
            }
        }
        return null;
    }

    // Handles CC devices, whose history frames may arrive split in two parts
    private BodyFatMeasurement handleCarrierSpecificData(String reciveData, com.norveto.ppscale.vo.b scaleDevice) {
        // Whole 36/40-char frames go straight to parseHistoryData. Any other length is a fragment:
        // the first is stored, the second is appended and partialData is cleared. For example, 20
        // chars plus 16 chars gives 36 and is parsed, while 20 plus 10 gives 30 and is dropped.
        switch (reciveData.length()) {
            case 36:
            case 40:
                return parseHistoryData(reciveData, scaleDevice);
            default:
                if (TextUtils.isEmpty(partialData)) {
                    partialData = reciveData;
                } else {
                    reciveData = partialData + reciveData;
                    partialData = "";
                }

                if (reciveData.length() == 36 || reciveData.length() == 40) {
                    return parseHistoryData(reciveData, scaleDevice);
                }
                // Reached after storing a first fragment or after a join of the wrong length; in
                // both cases nothing is reported.
                return null;
        }
    }

    // ==========================================
    // Specific Protocol Formatters (V1, V2, V3)
    // ==========================================

    private String trimPayload(String recive) {
        // Drop a repeated tail from a 40-char frame
        String temp = recive.substring(0, 18);
        // If the last 18 chars also appear inside the first 18, the tail is a repeat and the first
        // 22 chars are kept.
        if (temp.contains(recive.substring(22, 40))) {
            return recive.substring(0, 22);
        } else if (recive.substring(0, 4).contains(recive.substring(36, 40))) {
            return recive.substring(0, 36);
        }
        return recive;
    }

    private BodyFatMeasurement parseV1Data(String txData, com.norveto.ppscale.vo.b scaleDevice) {
        // Only the first 22 chars are read, so the extra byte of a 24-char frame is discarded.
        if (txData.length() > 22) {
            txData = txData.substring(0, 22);
        }
        String status = txData.substring(18, 20);
        double weightKg;
        String strHeartRate;

        // Status is at chars 18-20. Status 03 frames carry a heart-rate byte at chars 6-8, the low
        // weight byte elsewhere, so weight is taken as 0 instead of decoded.
        if (!status.equals("03")) {
            weightKg = parseWeight(txData);
            strHeartRate = "00";
        } else {
            strHeartRate = txData.substring(6, 8);
            weightKg = 0;
        }

        PPUnitType unitType = getUnitType(txData, scaleDevice);

        // Status 01 is a reading in progress: impedance 0, not locked, posted to the process
        // listener, and the running myWeightKg value is not updated.
        if (status.equals("01")) {
            BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg, 0, userModel, scaleDevice, unitType);
            measurement.setLockData(false);
            postProcessData(scaleDevice, measurement);
            return measurement;
        }

        PPScaleDefine.PPDeviceCalcuteType calcuteType = scaleDevice.h;
        int impedance = parseImpedance(txData);
        // The raw three-byte impedance is divided by 10 with integer division, except for the
        // Alternate calculation type; for example, 5237 becomes 523.
        if (calcuteType != PPScaleDefine.PPDeviceCalcuteType.PPDeviceCalcuteTypeAlternate) {
            impedance = impedance / 10;
        }

        // Zero values never overwrite the running ones, so a heart-rate frame with weight 0 still
        // reports the last non-zero weight.
        if (weightKg > 0) myWeightKg = weightKg;
        if (impedance > 0) myImpedance = impedance;

        BodyFatMeasurement measurement = new BodyFatMeasurement(myWeightKg, myImpedance, userModel, scaleDevice, unitType);
        measurement.setDeviceType(scaleDevice.f);

        // Status 00, 02, 03 and 04 go to the lock listener. For 04 the heart rate stays the string
        // "00" from above, so it is set to 0. Any other status returns the measurement with no
        // callback.
        switch (status) {
            case "00":
                return dispatchLockMeasurement(scaleDevice, measurement);
            case "02":
                measurement.setHeartRateEnd(false);
                return dispatchLockMeasurement(scaleDevice, measurement);
            case "03":
            case "04":
                measurement.setPpHeartRate(HexUtils.hexToTen(strHeartRate));
                return dispatchLockMeasurement(scaleDevice, measurement);
            default:
                return measurement;
        }
    }

    /**
     * Handles V2 live frames. The case-insensitive head selects the branch: cf frames carry
     * impedance and a heart-rate field, ce frames carry weight only, ca frames go to
     * handleCaFrame. Any other head returns null.
     */
    private BodyFatMeasurement parseCfCeFrame(String recive, final com.norveto.ppscale.vo.b scaleDevice) {
        PPUnitType unitType;
        if (recive.length() > 24) recive = recive.substring(0, 24);
        String frameHead = recive.substring(0, 2);
        // Only 24-char frames have a count byte at chars 20-22; 22-char frames report -1.
        int txDataNum = -1;
        if (recive.length() == 24) {
            txDataNum = HexUtils.hexToTen(recive.substring(20, 22));
        }
        unitType = getUnitType(recive, scaleDevice);
        double weightKg1 = parseWeight(recive);
        String status = recive.substring(18, 20);

        if (frameHead.equalsIgnoreCase("cf")) {
            int impedance = 0;
            // Devices whose name is in this list get impedance divided by 10, others keep the raw
            // three-byte value.
            if (DeviceNameConfig.WeightScaleNames.names.contains(scaleDevice.getDeviceName())) {
                impedance = parseImpedance(recive) / 10;
            } else {
                impedance = parseImpedance(recive);
            }
            int tempHeartRate = 0;
            String TempData = recive.substring(2, 4);
            String strHeartRate = recive.substring(4, 6);
            // Chars 4-6 are put before chars 2-4, so the two bytes are read high byte last. For
            // example, "48" then "C1" gives hex C148 = 49480, above the 12000 threshold used
            // below. Any value with the 0x80 bit set in chars 4-6 is at least 32768, so it always
            // passes that threshold.
            tempHeartRate = HexUtils.hexToTen(strHeartRate + TempData);
            ScaleLogger.debug("impedanceOrHeartRate = " + tempHeartRate + " heartRateHex = " + strHeartRate + TempData);
            // The process listener is called inline here, not posted as in the V1 path, before the
            // heart-rate check.
            if (status.equals("01")) {
                BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg1, 0, userModel, scaleDevice, unitType);
                measurement.setLockData(false);
                measurement.setDataNum(txDataNum);
                if (processDataListener != null) {
                    processDataListener.monitorProcessData(measurement, scaleDevice);
                }
                // Above the threshold, a second measurement built from the running values replaces
                // the process one as the return value.
                if (tempHeartRate > 12000) {
                    // Update latest weight
                    if (weightKg1 > 0) myWeightKg = weightKg1;
                    if (impedance > 0) myImpedance = impedance;

                    measurement = new BodyFatMeasurement(myWeightKg, myImpedance, userModel, scaleDevice, unitType);
                    measurement.setDataNum(txDataNum);
                    int heartRateInt = HexUtils.hexToTen(recive.substring(4, 6));
                    // With bit 0x80 of chars 4-6 set, the reading is also sent as a lock result
                    // with heart rate marked unfinished, and the cache is updated.
                    if ((heartRateInt & 0x80) == 0x80) {
                        measurement.setHeartRateEnd(false);
                        if (lockDataListener != null) {
                            saveLastMeasurement(measurement);
                            lockDataListener.monitorLockData(measurement, scaleDevice);
                        }
                    }
                }
                return measurement;
            } else if (status.equalsIgnoreCase("A0")) {
                // A0 goes straight to the plain lock result below
            } else {
                ScaleLogger.error("ppScale_ lockData weightKg = " + weightKg1 + " myWeightKg = " + myWeightKg);
                // Lock frames above the threshold take the heart-rate path. Both top bits set
                // (0xC0, as in C1) means finished: chars 2-4 give the heart rate and
                // connectDevice(4) is called. Only 0x80 set means still measuring, and the running
                // values are kept. Neither bit set means a plain final result. The first and last
                // cases then zero the running values.
                if (tempHeartRate > 12000) {
                    if (weightKg1 > 0) myWeightKg = weightKg1;
                    if (impedance > 0) myImpedance = impedance;
                    BodyFatMeasurement measurement1 = new BodyFatMeasurement(myWeightKg, myImpedance, userModel, scaleDevice, unitType);
                    measurement1.setDataNum(txDataNum);
                    int heartRateInt = HexUtils.hexToTen(recive.substring(4, 6));
                    if ((heartRateInt & 0xc0) == 0xc0) {
                        // With no running weight nothing is reported, but the running values are
                        // still cleared below.
                        if (myWeightKg > 0) {
                            measurement1.setHeartRateEnd(true);
                            measurement1.setPpHeartRate(HexUtils.hexToTen(recive.substring(2, 4)));
                            saveLastMeasurement(measurement1);
                            if (deviceConnector != null)
                                deviceConnector.connectDevice(4);
                            if (lockDataListener != null) lockDataListener.monitorLockData(measurement1, scaleDevice);
                        }
                        myWeightKg = 0;
                        myImpedance = 0;
                    } else if ((heartRateInt & 0x80) == 0x80) {
                        measurement1.setHeartRateEnd(false);
                        saveLastMeasurement(measurement1);
                        if (lockDataListener != null) lockDataListener.monitorLockData(measurement1, scaleDevice);
                    } else {
                        if (myWeightKg > 0) {
                            measurement1.setHeartRateEnd(true);
                            saveLastMeasurement(measurement1);
                            if (deviceConnector != null)
                                deviceConnector.connectDevice(4);
                            if (lockDataListener != null) lockDataListener.monitorLockData(measurement1, scaleDevice);
                        } else {
                            // Running weight is zero here, so the frame's own weight and impedance
                            // are reported instead.
                            measurement1 = new BodyFatMeasurement(weightKg1, impedance, userModel, scaleDevice, unitType);
                            measurement1.setDataNum(txDataNum);
                            measurement1.setHeartRateEnd(true);
                            saveLastMeasurement(measurement1);
                            if (deviceConnector != null)
                                deviceConnector.connectDevice(4);
                            if (lockDataListener != null) lockDataListener.monitorLockData(measurement1, scaleDevice);
                        }
                        myWeightKg = 0;
                        myImpedance = 0;
                    }
                    return measurement1;
                }
            }
            // Reached for A0 frames and for other non-01 cf frames at or below the threshold;
            // connectDevice(2) follows even when no lock listener is set.
            return buildLockMeasurement(weightKg1, impedance, scaleDevice, unitType, txDataNum);
        } else if (frameHead.equalsIgnoreCase("ce")) {
            // For ce frames, a missing listener means null is returned and nothing is reported.
            if (status.equals("01")) {
                if (processDataListener != null) {
                    BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg1, 0, userModel, scaleDevice, unitType);
                    measurement.setLockData(false);
                    processDataListener.monitorProcessData(measurement, scaleDevice);
                    return measurement;
                }
            } else {
                ScaleLogger.error("ppScale_ weight scale lockData weightKg = " + weightKg1);
                // connectDevice(1) is called before the lock listener check, so it happens even
                // with no listener.
                if (deviceConnector != null) deviceConnector.connectDevice(1);
                if (lockDataListener != null) {
                    BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg1, 0, userModel, scaleDevice, unitType);
                    saveLastMeasurement(measurement);
                    lockDataListener.monitorLockData(measurement, scaleDevice);
                    return measurement;
                }
            }
        } else if (frameHead.equalsIgnoreCase("ca")) {
            // The ca handler decides everything inside a posted runnable, so this path always
            // returns null.
            handleCaFrame(recive, scaleDevice);
        }
        return null;
    }

    /**
     * V3 history record. Chars 16-18 are read both as the unit code and as the heart rate, and the
     * heart rate is applied only for status 04. Impedance is always divided by 10 here.
     */
    private synchronized BodyFatMeasurement parseV3Data(String txData, com.norveto.ppscale.vo.b scaleDevice) {
        double weightKg = parseWeight(txData);
        String strHeartRate = txData.substring(16, 18);
        PPUnitType unitType = getUnitType(txData, scaleDevice);
        String status = txData.substring(18, 20);
        int impedance = parseImpedance(txData) / 10;
        final BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg, impedance, userModel, scaleDevice, unitType);
        measurement.setDeviceType(scaleDevice.f);
        if ("04".equals(status)) {
            measurement.setPpHeartRate(HexUtils.hexToTen(strHeartRate));
        }
        final String clock = formatDate(txData);
        // The duplicate check reads lastWeightKg and lastImpedance when the runnable runs, not
        // when the record was parsed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (historyDataListener != null) {
                    // A record equal to the last lock result is skipped only if the current time
                    // minus the parsed record clock is at most 8000, so a matching older record is
                    // still delivered. The weight comparison is exact double equality.
                    if (lastWeightKg == measurement.getPpWeightKg() && lastImpedance == measurement.getImpedance()) {
                        if (System.currentTimeMillis() - TimeUtils2.stringToLong(clock) <= 8000) {
                            ScaleLogger.debug(" currentTime = " + System.currentTimeMillis() + " history " + "clock 1 = " + TimeUtils2.stringToLong(clock));
                            return;
                        } else {
                            ScaleLogger.debug(" currentTime = " + System.currentTimeMillis() + " history clock = " + TimeUtils2.stringToLong(clock));
                        }
                    }
                    historyDataListener.monitorHistoryData(measurement, false, clock, scaleDevice);
                }
            }
        });
        return measurement;
    }

    private synchronized BodyFatMeasurement parseHistoryData(String txData, final com.norveto.ppscale.vo.b scaleDevice) {
        // The static pending flag is cleared before any checks, so even a rejected frame clears
        // it.
        DeviceConnector2.historyPending = false;
        if (scaleDevice.g == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeV3) {
            return parseV3Data(txData, scaleDevice);
        }
        String frameHead = txData.substring(0, 2);
        // Only cf, ce and cc heads, in any case, are accepted; any other head returns null without
        // a callback.
        if (!frameHead.equalsIgnoreCase("cf") && !frameHead.equalsIgnoreCase("ce") && !frameHead.equalsIgnoreCase("cc")) {
            return null;
        }
        PPUnitType unitType = getUnitType(txData, scaleDevice);
        double weightKg1 = parseWeight(txData);
        ScaleLogger.debug("ppScale_ historyData WeightKg = " + weightKg1);
        // Unlike the live parsers, history impedance is never divided by 10.
        int impedance = parseImpedance(txData);
        int tempHeartRate = 0;
        String TempData = txData.substring(2, 4);
        String strHeartRate = txData.substring(4, 6);
        // The two-char field can only start with "C0" by being exactly "C0" in upper case;
        // otherwise the heart rate stays 0.
        if (strHeartRate.startsWith("C0")) {
            tempHeartRate = HexUtils.hexToTen(TempData);
        }
        final String clock = formatDate(txData);
        final BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg1, impedance, userModel, scaleDevice, unitType);
        measurement.setPpHeartRate(tempHeartRate);

        // Same deferred duplicate filter as parseV3Data.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (historyDataListener != null) {
                    if (lastWeightKg == measurement.getPpWeightKg() && lastImpedance == measurement.getImpedance()) {
                        if (System.currentTimeMillis() - TimeUtils2.stringToLong(clock) <= 8000) {
                            ScaleLogger.debug(" currentTime = " + System.currentTimeMillis() + " history " + "clock 1 = " + TimeUtils2.stringToLong(clock));
                            return;
                        } else {
                            ScaleLogger.debug(" currentTime = " + System.currentTimeMillis() + " history clock = " + TimeUtils2.stringToLong(clock));
                        }
                    }
                    historyDataListener.monitorHistoryData(measurement, false, clock, scaleDevice);
                }
            }
        });
        return measurement;
    }

    /**
     * Accepts only a lower-case "cf" head on a 32-char frame. Fields are big-endian in tenths,
     * unlike parseWeight: weight chars 8-12 "02BC" is 700, so 70.0 kg, and with userHeight 175 the
     * BMI is 70 / 1.75² ≈ 22.86. Other heads produce nothing.
     */
    private void parseElectronicScale(String electronicScaleProtocol, final com.norveto.ppscale.vo.b ScaleDevice) {
        ScaleLogger.debug("electronicScaleProtocol ------- " + electronicScaleProtocol);
        // With no user model this throws, so analyzeData's caller receives the exception rather
        // than null.
        if (userModel == null) {
            ScaleLogger.error("error Please Bind UserModel, Try agin later");
            throw new NullPointerException("UserModel is null ,Please on BleOption.class to Bind UserModel, Try agin later");
        }
        String substring0 = electronicScaleProtocol.substring(0, 2);
        if (substring0.equals("cf")) {
            // weight
            String substring1 = electronicScaleProtocol.substring(8, 10);
            String substring2 = electronicScaleProtocol.substring(10, 12);
            double v1 = (1.0 * HexUtils.hexToTen(substring1 + substring2)) / 10;
            double ppBMI = (v1 / Math.pow((userModel.userHeight / 100.0), 2));
            String ppSfr = electronicScaleProtocol.substring(12, 14);
            String ppSfr2 = electronicScaleProtocol.substring(14, 16);
            String substring16 = electronicScaleProtocol.substring(16, 18);
            String substring18 = electronicScaleProtocol.substring(18, 20);
            final String substring20 = electronicScaleProtocol.substring(20, 22);
            String substring22 = electronicScaleProtocol.substring(22, 24);
            String substring24 = electronicScaleProtocol.substring(24, 26);
            String substring26 = electronicScaleProtocol.substring(26, 28);
            String substring30 = electronicScaleProtocol.substring(30, 32);
            // Four hex chars, 28-32, read as one integer for BMR, with no scaling.
            String substring28 = electronicScaleProtocol.substring(28, 30) + substring30;
            final double ppBodyfatPercentage = (1.0 * HexUtils.hexToTen(ppSfr + ppSfr2)) / 10;
            final double ppBoneKg = (1.0 * HexUtils.hexToTen(substring16)) / 10;
            final double ppMuscleKg = (1.0 * HexUtils.hexToTen(substring18 + substring20)) / 10;
            final int ppVisceralFat = HexUtils.hexToTen(substring22);
            final double ppWaterPercentage = (1.0 * HexUtils.hexToTen(substring24 + substring26)) / 10;
            final int ppBMR = HexUtils.hexToTen(substring28);
            // A zero weight stops here after all fields are parsed, so no callback and no
            // disconnect happen.
            if (v1 <= 0) return;

            final BodyFatMeasurement measurement = new BodyFatMeasurement(v1, 0, userModel, ScaleDevice, PPUnitType.Unit_KG);
            measurement.setPpBMI(ppBMI);
            measurement.setPpBodyfatPercentage(ppBodyfatPercentage);
            measurement.setPpBoneKg(ppBoneKg);
            measurement.setPpMuscleKg(ppMuscleKg);
            measurement.setPpVFAL(ppVisceralFat);
            measurement.setPpWaterPercentage(ppWaterPercentage);
            measurement.setPpBMR(ppBMR);
            //通知数据
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (lockDataListener != null) {
                        lockDataListener.monitorLockData(measurement, ScaleDevice);
                    }
                    if (deviceConnector != null) deviceConnector.disConnect();
                }
            });
        }
    }

    /**
     * Same layout as parseElectronicScale plus a body-age byte at chars 32-34. A missing user
     * model only logs and returns here.
     */
    private void parseElectronicScaleExt(String electronicScaleProtocol, final com.norveto.ppscale.vo.b ScaleDevice) {
        ScaleLogger.debug("electronicScaleProtocol ------- " + electronicScaleProtocol);
        if (userModel == null) {
            ScaleLogger.error("Please Bind UserModel, Try agin later");
            return;
        }
        String substring0 = electronicScaleProtocol.substring(0, 2);
        if (substring0.equals("cf")) {
            // weight
            String substring1 = electronicScaleProtocol.substring(8, 10);
            String substring2 = electronicScaleProtocol.substring(10, 12);
            double v1 = (1.0 * HexUtils.hexToTen(substring1 + substring2)) / 10;
            double ppBMI = (v1 / Math.pow((userModel.userHeight / 100.0), 2));
            String ppSfr = electronicScaleProtocol.substring(12, 14);
            String ppSfr2 = electronicScaleProtocol.substring(14, 16);
            String substring16 = electronicScaleProtocol.substring(16, 18);
            String substring18 = electronicScaleProtocol.substring(18, 20);
            final String substring20 = electronicScaleProtocol.substring(20, 22);
            String substring22 = electronicScaleProtocol.substring(22, 24);
            String substring24 = electronicScaleProtocol.substring(24, 26);
            String substring26 = electronicScaleProtocol.substring(26, 28);
            String substring30 = electronicScaleProtocol.substring(30, 32);
            String substring28 = electronicScaleProtocol.substring(28, 30) + substring30;
            String substring32 = electronicScaleProtocol.substring(32, 34);
            final double ppBodyfatPercentage = (1.0 * HexUtils.hexToTen(ppSfr + ppSfr2)) / 10;
            final double ppBoneKg = (1.0 * HexUtils.hexToTen(substring16)) / 10;
            final double ppMuscleKg = (1.0 * HexUtils.hexToTen(substring18 + substring20)) / 10;
            final int ppVisceralFat = HexUtils.hexToTen(substring22);
            final double ppWaterPercentage = (1.0 * HexUtils.hexToTen(substring24 + substring26)) / 10;
            final int ppBMR = HexUtils.hexToTen(substring28);
            final int ppBodyAge = HexUtils.hexToTen(substring32);
            if (v1 <= 0) return;

            final BodyFatMeasurement measurement = new BodyFatMeasurement(v1, 0, userModel, ScaleDevice, PPUnitType.Unit_KG);
            measurement.setPpBMI(ppBMI);
            measurement.setPpBodyfatPercentage(ppBodyfatPercentage);
            measurement.setPpBoneKg(ppBoneKg);
            measurement.setPpMuscleKg(ppMuscleKg);
            measurement.setPpVFAL(ppVisceralFat);
            measurement.setPpWaterPercentage(ppWaterPercentage);
            measurement.setPpBMR(ppBMR);// 基础代谢率
            // A body age of 0 is treated as absent and left unset.
            if (ppBodyAge > 0) {
                measurement.setPpBodyAge(ppBodyAge);
            }
            //电子秤通知数据
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (lockDataListener != null) {
                        lockDataListener.monitorLockData(measurement, ScaleDevice);
                    }
                    if (deviceConnector != null) deviceConnector.disConnect();
                }
            });
        }
    }

    // ==========================================
    // Utility Parsers
    // ==========================================

    private double parseWeight(String recive) {
        // Two bytes, little-endian, in hundredths: chars 6-8 "4C" and chars 8-10 "1B" give hex
        // 1B4C = 6988, so 69.88.
        int weightTen = HexUtils.hexToTen(recive.substring(8, 10) + recive.substring(6, 8));
        return weightTen / 100.0;
    }

    private int parseImpedance(String recive) {
        // Three bytes, little-endian, from chars 10-16: "E8", "03", "00" give hex 0003E8 = 1000;
        // callers choose whether to divide by 10.
        int impedanceTen = HexUtils.hexToTen(recive.substring(14, 16) + recive.substring(12, 14) + recive.substring(10, 12));
        return impedanceTen;
    }

    private PPUnitType getUnitType(String recive, com.norveto.ppscale.vo.b scaleDevice) {
        // The unit code at chars 16-18 is mapped together with the device name, so the same code
        // may give different units on different devices.
        PPUnitType unitType = UnitUtils.getUnitType(HexUtils.hexToTen(recive.substring(16, 18)), scaleDevice.getDeviceName());
        return unitType;
    }

    private String formatDate(String recive) {
        // Needs at least 36 chars. The year is two big-endian bytes and is not padded; month, day,
        // hour, minute and second get a leading zero below 10, so 3 becomes "03".
        int year = HexUtils.hexToTen(recive.substring(22, 24) + recive.substring(24, 26));
        int month = HexUtils.hexToTen(recive.substring(26, 28));
        int day = HexUtils.hexToTen(recive.substring(28, 30));
        int hour = HexUtils.hexToTen(recive.substring(30, 32));
        int minute = HexUtils.hexToTen(recive.substring(32, 34));
        int second = HexUtils.hexToTen(recive.substring(34, 36));

        String clock = year + "-";
        if (month < 10) clock += "0";
        clock += month + "-";
        if (day < 10) clock += "0";
        clock += day + " ";
        if (hour < 10) clock += "0";
        clock += hour + ":";
        if (minute < 10) clock += "0";
        clock += minute + ":";
        if (second < 10) clock += "0";
        clock += second;
        return clock;
    }

    // ==========================================
    // Complex Sub-Handlers (BMDJ & CA frames)
    // ==========================================

    private void handleBmdjExit(final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data.equals("1006110001")) {
                    if (bmdjStatesListener != null) bmdjStatesListener.monitorBMDJExitSuccess();
                }
                if (data.equals("1006110003")) {
                    if (bmdjStatesListener != null) bmdjStatesListener.monitorBMDJExittFail();
                }
            }
        });
    }

    /**
     * Logs every reply, and acts only on an exact match of the start frame.
     */
    private void handleBmdjStart(final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VerboseLogger.verbose(data);
                if (data.equals("10060F010100") && bmdjStatesListener != null) {
                    bmdjStatesListener.startTiming();
                }
            }
        });
    }

    /**
     * Success and failure are exact matches; any other reply is ignored.
     */
    private void handleBmdjConnect(final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data.equals("10060F0001")) {
                    if (bmdjConnectListener != null) bmdjConnectListener.monitorBMDJConnectSuccess();
                }
                if (data.equals("10060F0003")) {
                    if (bmdjConnectListener != null) bmdjConnectListener.monitorBMDJConnectFail();
                }
            }
        });
    }

    /**
     * The value is read little-endian from chars 8-12: "3C" then "00" gives hex 003C = 60. The
     * 12-char start frame "10060F010100" also passes the prefix test below, so it also sends
     * monitorBMDJStandTime(1).
     */
    private void handleBmdjTiming(final String data) {
        VerboseLogger.verbose(data);
        // Too short to carry a time value
        if (data.length() < 12) return;

        String temp = data.substring(8, 10);
        final int minten = HexUtils.hexToTen(data.substring(10, 12) + temp);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data.startsWith("10060F01")) {
                    if (bmdjDataListener != null) bmdjDataListener.monitorBMDJStandTime(minten);
                }
                if (data.startsWith("10060F02")) {
                    if (bmdjDataListener != null) bmdjDataListener.monitorBMDJMeasureEnd(minten);
                }
            }
        });
    }

    /**
     * Weight is two little-endian bytes used as a whole number with no division, so chars 6-8 "0A"
     * and 8-10 "00" give 10.0. Status 01 goes to the process listener and any other status to the
     * lock listener, both on the main thread.
     */
    private void handleCaFrame(String recive, final com.norveto.ppscale.vo.b scaleDevice) {
        final String status = recive.substring(18, 20);
        String weightHex = recive.substring(6, 8);
        final double weightKg = (1.0 * HexUtils.hexToTen(recive.substring(8, 10) + weightHex));
        final PPUnitType unitType = UnitUtils.getUnitType(HexUtils.hexToTen(recive.substring(16, 18)), scaleDevice.getDeviceName());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (status.equals("01")) {
                    if (processDataListener == null) return;
                    BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg, 0, userModel, scaleDevice, unitType);
                    measurement.setThanZero(1);
                    processDataListener.monitorProcessData(measurement, scaleDevice);
                } else {
                    ScaleLogger.error("ppScale_ weight scale lockData weightKg = " + weightKg);
                    if (deviceConnector != null) {
                        // connectDevice(32) runs before the lock listener check, so it happens
                        // even when no listener is set.
                        deviceConnector.connectDevice(32);
                    }
                    if (lockDataListener == null) return;

                    BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg, 0, userModel, scaleDevice, unitType);
                    measurement.setThanZero(1);
                    lockDataListener.monitorLockData(measurement, scaleDevice);
                }
            }
        });
    }

    // ==========================================
    // Dispatch helpers
    // ==========================================

    private BodyFatMeasurement dispatchLockMeasurement(
            final com.norveto.ppscale.vo.b scaleDevice, BodyFatMeasurement measurement) {
        // connectDevice(4) is called only when scaleDevice.n is true and the measurement is marked
        // heart-rate finished; this runs before the lock callback.
        if (scaleDevice.n && measurement.isHeartRateEnd()) {
            if (deviceConnector != null) deviceConnector.connectDevice(4);
        }

        // Dispatch to Callback
        if (lockDataListener != null) {
            // The lock result is cached only when a lock listener exists, and saveLastMeasurement
            // adds its own check on the history listener.
            saveLastMeasurement(measurement);
            lockDataListener.monitorLockData(measurement, scaleDevice);
        }

        return measurement;
    }

    /**
     * Caches and reports the lock result, then calls connectDevice(2) whether or not a lock
     * listener is set.
     */
    private BodyFatMeasurement buildLockMeasurement(
            double weightKg, int impedance, com.norveto.ppscale.vo.b scaleDevice, PPUnitType unitType, int txDataNum) {
        BodyFatMeasurement measurement = new BodyFatMeasurement(weightKg, impedance, userModel, scaleDevice, unitType);
        measurement.setDataNum(txDataNum);
        saveLastMeasurement(measurement);
        if (lockDataListener != null) lockDataListener.monitorLockData(measurement, scaleDevice);
        if (deviceConnector != null) deviceConnector.connectDevice(2);
        return measurement;
    }

    // Cache Helpers

    private void saveLastMeasurement(BodyFatMeasurement measurement) {
        // The cache is read only by the history duplicate filters, so it is kept only when a
        // history listener exists.
        if (historyDataListener != null) {
            lastWeightKg = measurement.getPpWeightKg();
            lastImpedance = measurement.getImpedance();
        }
    }

    /**
     * Sends the end-of-history callback with a null measurement, true and an empty clock. The
     * cache is cleared inside the same runnable, after the listener returns.
     */
    private void onHistoryEnd(final com.norveto.ppscale.vo.b scaleDevice) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (historyDataListener != null) {
                    historyDataListener.monitorHistoryData(null, true, "", scaleDevice);
                }
                resetMeasurementState();
            }
        });
    }

    /**
     * Leaves myWeightKg, myImpedance and the duplicate-filter strings untouched.
     */
    private void resetMeasurementState() {
        lastWeightKg = 0;
        lastImpedance = 0;
        partialData = "";
    }

    /**
     * Unlike the cf and ce branches, which call the process listener inline, this defers it to the
     * main looper.
     */
    private void postProcessData(final com.norveto.ppscale.vo.b scaleDevice, final com.norveto.ppscale.vo.a_2 measurement) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (processDataListener != null) {
                    processDataListener.monitorProcessData(measurement, scaleDevice);
                }
            }
        });
    }
}
