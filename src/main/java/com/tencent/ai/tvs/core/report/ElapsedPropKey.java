/*
 * Codes for properties of a report that are not timings, grouped as 1xxx skill info, 2xxx audio
 * format and 3xxx versions; they key the props map of RecordElapsedDistributionReq.
 */
package com.tencent.ai.tvs.core.report;

/**
 * 鉴于是有一些和时间无关的属性
 */
public enum ElapsedPropKey {
    //以下业务属性
    EPK_APP_KEY("1001", "EPK_APP_KEY"),//技能(APPKey)
    EPK_DOMAIN("1002", "EPK_DOMAIN"),//技能(领域标识)
    EPK_INTENT("1003", "EPK_INTENT"),//技能(意图)
    EPK_DM_QUERY("1004", "EPK_DM_QUERY"),//DM查询
    //以下为音频格式
    EPK_AUDIO_FORMAT("2001", "EPK_AUDIO_FORMAT"),//音频格式
    //以下为版本通知
    EPK_SDK_VERSION("3001", "EPK_SDK_VERSION"),//版本
    EPK_APP_VERSION_CODE("3002", "EPK_APP_VERSION_CODE"),//版本
    EPK_APP_VERSION_NAME("3003", "EPK_APP_VERSION_NAME"),//版本
    ;
    public String mKey;
    public String mName;

    ElapsedPropKey(String key, String name) {
        mKey = key;
        mName = name;
    }

    @Override
    public String toString() {
        // Yields the numeric code, e.g. "1002" for EPK_DOMAIN.
        return mKey;
    }
}
