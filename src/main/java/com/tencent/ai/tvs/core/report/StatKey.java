/*
 * Codes for events counted in a recognition round: how it started (wakeup, manual, multi-turn),
 * why it was cancelled or failed, and milestones such as VAD end, final ASR text, directives, TTS,
 * finish and silent timeout. They key the stats map of RecordElapsedDistributionReq.
 */
package com.tencent.ai.tvs.core.report;

/**
 * 统计事件的key
 */
public enum StatKey {
    //唤醒词起识别
    SK_RECOGNIZE_START_WAKEUP("9001", "RECOGNIZE_START_WAKEUP"),
    //手动起识别
    SK_RECOGNIZE_START_MANUAL("9002", "RECOGNIZE_START_MANUAL"),
    //复轮对
    SK_RECOGNIZE_START_MORE_SPEEECH("9003", "RECOGNIZE_START_MORE_SPEEECH"),

    //取消识别: 唤醒词引起
    SK_RECOGNIZE_CANCEL_WAKEUP("9004", "RECOGNIZE_CANCEL_WAKEUP"),
    //取消识别: 手动引起
    SK_RECOGNIZE_CANCEL_MANUAL("9005", "RECOGNIZE_CANCEL_MANUAL"),
    //取消识别: 外界原因(包括主动取消引起)引起
    SK_RECOGNIZE_CANCEL_APP("9006", "RECOGNIZE_CANCEL_APP"),
    //识别错误: 网络原因引起
    SK_RECOGNIZE_ERROR_NETWORK("9007", "RECOGNIZE_ERROR_NETWORK"),
    //识别错误: 服务器原因引起
    SK_RECOGNIZE_ERROR_SERVER("9008", "RECOGNIZE_ERROR_SERVER"),
    //识别错误: 辅助器原因引起
    SK_RECOGNIZE_ERROR_APLPROCESSOR("9009", "RECOGNIZE_ERROR_APLPROCESSOR"),

    //说话停顿, 这时语音请求已结束送入
    SK_VAD_SPEAK_END("9010", "VAD_SPEAK_END"),

    //ASR, 在收到asr text final时回复
    SK_GET_ASR_TEXT_FINAL("9011", "GET_ASR_TEXT_FINAL"),

    //收到指令
    SK_GET_DIRECTIVES("9012", "GET_DIRECTIVES"),

    //收到TTS
    SK_GET_TTS("9013", "GET_TTS"),

    //识别结束
    SK_RECOGNIZATION_FINISH("9014", "RECOGNIZATION_FINISH"),

    //静默超时
    SK_SILENT_TIMEOUT("9015", "SILENT_TIMEOUT"),

    /**
     * Closes the list; codes run from 9001 to 9015 with none repeated, so a new event takes the
     * next free code.
     */
    ;

    public String mKey;
    public String mName;

    StatKey(String key, String name) {
        mKey = key;
        mName = name;
    }

    @Override
    public String toString() {
        // Gives the code string, e.g. "9007" for a network error.
        return mKey;
    }
}
