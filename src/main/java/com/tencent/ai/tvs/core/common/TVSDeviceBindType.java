package com.tencent.ai.tvs.core.common;

/**
 * 设备绑定性质.
 */
@Deprecated
public enum TVSDeviceBindType {

    /**
     * 设备被APP绑定.
     */
    SDK_APP,

    /**
     * 设备被音箱绑定.
     */
    SDK_SPEAKER,

    /**
     * 设备被APP绑定.
     */
    TVS_APP,

    /**
     * 设备被音箱绑定.
     */
    TVS_SPEAKER
}
