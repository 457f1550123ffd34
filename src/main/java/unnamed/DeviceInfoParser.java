/*
 * Decodes a scale's advertised hex string into capability settings on a PPDeviceModel.
 * parseDeviceInfo cuts two two-character fields out of the string and passes them, with the
 * device, to one helper per setting. Each helper branches first on device.deviceType and then
 * looks the field up in the static code lists or in inline comparisons. The results are written
 * back onto the device only after every helper has run.
 */
package unnamed;

import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPScaleDefine;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceAccuracyType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceCalcuteType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceFuncType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDevicePowerType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceType;

import java.util.Arrays;
import java.util.List;

public class DeviceInfoParser {

   /**
    * CF codes whose calculation type is Direct; alternateCalcCodes lists those that are Alternate,
    * and any code in neither list is Unknow.
    */
   static List<String> directCalcCodes=Arrays.asList("01","02","20","21","40");
   static List<String> alternateCalcCodes=Arrays.asList("03","04","05","06","07","22","23","24","25","26","27","41");

   /**
    * Accuracy lists for CF devices: point01Codes maps to Point01 and point005Codes to Point005.
    */
   static List<String> point01Codes=Arrays.asList("01","02","03","04","05","06","07");
   static List<String> point005Codes=Arrays.asList("20","21","22","23","24","25","26","27","40","41");

   /**
    * CF codes that add the History flag; safeCodes lists those that add the Safe flag.
    */
   static List<String> historyCodes=Arrays.asList("02","04","05","07","21","23","24","26");
   static List<String> safeCodes=Arrays.asList("06","07","25","26");

   /**
    * Unit codes that start the unit value at KG; lbUnitCodes lists those that add LB on top.
    */
   static List<String> kgUnitCodes=Arrays.asList("01","02","03","04","05","06");
   static List<String> lbUnitCodes=Arrays.asList("02","04","05","06");

    /**
     * data must be non-null and at least 6 characters long, or substring throws. device.deviceType
     * must already be set, because every helper branches on it.
     */
    public static void parseDeviceInfo(String data, PPDeviceModel device) {
        // Takes characters 2 and 3, which form the second two-hex-digit field, as the manufacture
        // code.
        String manufactureCode = data.substring(0 + 2, 2 + 2);
        // 计算方式
        PPDeviceCalcuteType calcuteType = calcuteTypeOf(device, manufactureCode);
        // 精度方式
        PPDeviceAccuracyType accuracyType = accuracyTypeOf(device, manufactureCode);
        // 电源类型
        PPDevicePowerType powerType = powerTypeOf(device, manufactureCode);
        // 功能
        int deviceFuncType = funcFlags(device, manufactureCode);
        //单位
        int deviceUnitType = unitFlags(device, data.substring(4, 6));
        device.deviceCalcuteType  = calcuteType;
        device.deviceAccuracyType  = accuracyType;
        device.devicePowerType      = powerType;
        device.deviceFuncType = deviceFuncType;
        device.deviceUnitType = deviceUnitType;
    }

    /**
     * For CF the lists decide the result, for CE and CB only the codes 01 and 02 (Point01) and 20,
     * 21 and 40 (Point005) count, and every other case is Unknow.
     */
    private static PPDeviceAccuracyType accuracyTypeOf(PPDeviceModel device, String manufactureCode){
        PPDeviceAccuracyType accuracyType;
        if (device.deviceType == PPDeviceType.PPDeviceTypeCF) {
            if (DeviceInfoParser.point01Codes.contains(manufactureCode)) {
                device.setDeviceName(device.getDeviceName());
                accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypePoint01;
            } else if (DeviceInfoParser.point005Codes.contains(manufactureCode)) {
                device.setDeviceName(device.getDeviceName());
                accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypePoint005;
            } else {
                accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypeUnknow;
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCE || device.deviceType == PPDeviceType.PPDeviceTypeCB) {
            if (manufactureCode.equals("01") || manufactureCode.equals("02")) {
                device.setDeviceName(device.getDeviceName());
                accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypePoint01;
            } else if (manufactureCode.equals("20") || manufactureCode.equals("21") || manufactureCode.equals("40")) {
                device.setDeviceName(device.getDeviceName());
                accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypePoint005;
            } else {
                accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypeUnknow;
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCA) {
            accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypeUnknow;
        } else {
            accuracyType = PPDeviceAccuracyType.PPDeviceAccuracyTypeUnknow;
        }
        return accuracyType;
    }

    /**
     * For CF, code "05" gives Alternate and "40" gives Direct. CE and CB always get NeedNot,
     * whatever the code, and all other types get Unknow.
     */
    private static PPDeviceCalcuteType calcuteTypeOf(PPDeviceModel device, String manufactureCode){
        PPDeviceCalcuteType calcuteType;
        if (device.deviceType == PPDeviceType.PPDeviceTypeCF) {

            if (DeviceInfoParser.directCalcCodes.contains(manufactureCode)) {
                calcuteType = PPDeviceCalcuteType.PPDeviceCalcuteTypeDirect;
            } else if (DeviceInfoParser.alternateCalcCodes.contains(manufactureCode)) {
                calcuteType = PPDeviceCalcuteType.PPDeviceCalcuteTypeAlternate;
            } else {
                calcuteType = PPDeviceCalcuteType.PPDeviceCalcuteTypeUnknow;
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCE || device.deviceType == PPDeviceType.PPDeviceTypeCB) {
            calcuteType = PPDeviceCalcuteType.PPDeviceCalcuteTypeNeedNot;
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCA) {
            calcuteType = PPDeviceCalcuteType.PPDeviceCalcuteTypeUnknow;
        } else {
            calcuteType = PPDeviceCalcuteType.PPDeviceCalcuteTypeUnknow;
        }
        return calcuteType;
    }

    /**
     * Solar is chosen for CF codes 40 and 41 and for CE/CB code 40, and every other CF, CE or CB
     * code means Battery. CA and unrecognised types get Unknow.
     */
    private static PPDevicePowerType powerTypeOf(PPDeviceModel device, String manufactureCode){
        // 电源类型
        PPDevicePowerType powerType;
        if (device.deviceType == PPDeviceType.PPDeviceTypeCF) {

            if (manufactureCode.equals("40") || manufactureCode.equals("41")) {
                powerType = PPDevicePowerType.PPDevicePowerTypeSolar;
            } else {
                powerType = PPDevicePowerType.PPDevicePowerTypeBattery;
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCE || device.deviceType == PPDeviceType.PPDeviceTypeCB) {

            if (manufactureCode.equals("40")) {
                powerType = PPDevicePowerType.PPDevicePowerTypeSolar;
            } else {
                powerType = PPDevicePowerType.PPDevicePowerTypeBattery;
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCA) {

            powerType = PPDevicePowerType.PPDevicePowerTypeUnknow;
        } else {
            powerType = PPDevicePowerType.PPDevicePowerTypeUnknow;
        }
        return powerType;
    }

    /**
     * Sums the getType() values of the matching PPDeviceFuncType constants. For example, CF code
     * "05" gives Weight + HeartRate + History, because "05" is in historyCodes but not in
     * safeCodes.
     */
    private static int funcFlags(PPDeviceModel device, String manufactureCode){
        // 功能
        int deviceFuncType;
        if (device.deviceType == PPDeviceType.PPDeviceTypeCF) {
            deviceFuncType = PPDeviceFuncType.PPDeviceFuncTypeWeight.getType();
            if (manufactureCode.equals("05") || manufactureCode.equals("24") || manufactureCode.equals("27") || manufactureCode.equals("41")) {

                deviceFuncType += PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType();
            }
            if (DeviceInfoParser.historyCodes.contains(manufactureCode)) {

                deviceFuncType += PPDeviceFuncType.PPDeviceFuncTypeHistory.getType();
            }
            if (DeviceInfoParser.safeCodes.contains(manufactureCode)) {

                deviceFuncType += PPDeviceFuncType.PPDeviceFuncTypeSafe.getType();
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCE || device.deviceType == PPDeviceType.PPDeviceTypeCB) {

            deviceFuncType = PPDeviceFuncType.PPDeviceFuncTypeWeight.getType();

            if (manufactureCode.equals("02") || manufactureCode.equals("21")) {
                deviceFuncType += PPDeviceFuncType.PPDeviceFuncTypeHistory.getType();
            }
        } else if (device.deviceType == PPDeviceType.PPDeviceTypeCA) {

            // CA and unrecognised types report no functions, so the result is 0.
            deviceFuncType = 0;
        } else {
            deviceFuncType = 0;
        }
        return deviceFuncType;
    }

    /**
     * Only CA is excluded, so an unrecognised device type still gets unit flags. The value starts
     * at 0, so a code in none of the lists yields 0.
     */
    private static int unitFlags(PPDeviceModel device, String manufactureCode){
        int deviceUnitType = 0;
        // 单位
        if (device.deviceType != PPScaleDefine.PPDeviceType.PPDeviceTypeCA) {
            if (DeviceInfoParser.kgUnitCodes.contains(manufactureCode)) {
                deviceUnitType = PPScaleDefine.PPDeviceUnitType.PPDeviceUnitTypeKG.getType();
            }
            // Uses += so that LB is added to KG for shared codes. For example, "06" sums KG + LB +
            // Jin + STLB, and "04" sums KG + LB + ST.
            if (DeviceInfoParser.lbUnitCodes.contains(manufactureCode)) {
                deviceUnitType += PPScaleDefine.PPDeviceUnitType.PPDeviceUnitTypeLB.getType();
            }
            if (manufactureCode.equals("04")) {

                deviceUnitType += PPScaleDefine.PPDeviceUnitType.PPDeviceUnitTypeST.getType();

            }
            if (manufactureCode.equals("03") || manufactureCode.equals("06")) {
                deviceUnitType += PPScaleDefine.PPDeviceUnitType.PPDeviceUnitTypeJin.getType();
            }
            if (manufactureCode.equals("05") || manufactureCode.equals("06")) {
                deviceUnitType += PPScaleDefine.PPDeviceUnitType.PPDeviceUnitTypeSTLB.getType();
            }
        }
        return deviceUnitType;
    }
}
