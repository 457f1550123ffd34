package com.norveto.ppscale.vo;

/**
 * Plain stand-in for the body-fat scale vendor SDK (com.norveto.ppscale), which no registry serves:
 * the device-description enums, with only the constants the app's code names.
 */
public class PPScaleDefine {

    public enum PPDeviceType {
        PPDeviceTypeCA, PPDeviceTypeCC
    }

    public enum PPDeviceProtocolType {
        PPDeviceProtocolTypeV2, PPDeviceProtocolTypeV3
    }

    public enum PPDeviceCalcuteType {
        PPDeviceCalcuteTypeUnknow, PPDeviceCalcuteTypeAlternate, PPDeviceCalcuteTypeDirect, PPDeviceCalcuteTypeNeedNot
    }

    public enum PPDeviceAccuracyType {
        PPDeviceAccuracyTypeUnknow, PPDeviceAccuracyTypePoint01, PPDeviceAccuracyTypePoint005
    }

    public enum PPDevicePowerType {
        PPDevicePowerTypeUnknow, PPDevicePowerTypeBattery, PPDevicePowerTypeSolar
    }

    public enum PPDeviceConnectType {
    }

    /** Bit flags: callers add them up and test them with &. */
    public enum PPDeviceFuncType {
        PPDeviceFuncTypeWeight(1), PPDeviceFuncTypeBMDJ(2), PPDeviceFuncTypeHeartRate(4), PPDeviceFuncTypeHistory(8), PPDeviceFuncTypeSafe(16);

        private final int type;

        PPDeviceFuncType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Bit flags: callers add them up into one unit mask. */
    public enum PPDeviceUnitType {
        PPDeviceUnitTypeKG(1), PPDeviceUnitTypeLB(2), PPDeviceUnitTypeST(4), PPDeviceUnitTypeJin(8), PPDeviceUnitTypeSTLB(16);

        private final int type;

        PPDeviceUnitType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
