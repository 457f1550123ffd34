/*
 * Static checks on scale codes: one bit of a connection type, the BMDJ bit of a function type, and
 * a device name against a known list.
 */
package unnamed;

import com.norveto.ppscale.vo.PPScaleDefine;

public class ScaleTypeChecks {

    /**
     * 是否是联网体脂秤
     *
     * @param connectType 连接方式
     */
    public static boolean isConfigWifiScale(int connectType) {
        // Both sides are bit 64, so 0x41 gives true and 0x01 false.
        return (connectType & 0x40) == 64;
    }

    /**
     * 判断是否支持 BMDJ 功能
     * @param funcType 功能类型
     */
    public static boolean isBMDJScale(int funcType) {
        return (funcType & PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeBMDJ.getType()) == PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeBMDJ.getType();

    }

    public static boolean isWeightScale(String deviceName) {
        return ScaleDeviceTypes.WeightScaleNames.names.contains(deviceName);

    }

}
