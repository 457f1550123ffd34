/*
 * Codes for the timing and measurement points a device reports, each pairing a numeric code string
 * with a readable name; RecordElapsedDistributionReq uses these constants as keys of its
 * distribution map, with Integer values. The 5xxx group covers directive receipt, VAD, TTS
 * decoding and overall durations, and the 6xxx group covers video TTS and TRTC room entry. A few
 * entries, such as VAD type (5013) and bitrate (6007), hold values that are not durations.
 */
package com.tencent.ai.tvs.core.report;

/**
 * 鉴于是有一些和时间相关的, 所以专门建立如下的key
 */
public enum ElapsedDistributionKey {
    //以下为指令接收
    EDK_DEVICE_RECEIVED_SPEECH_SYNTHESIZER_SPEAK("5001", "RECEIVED_SPEECH_SYNTHESIZER_SPEAK"),//端上收到语音合成回复
    EDK_DEVICE_RECEIVED_FIRST_DIALOG_RESPONSE("5002", "RECEIVED_FIRST_DIALOG_RESPONSE"),//端上收到第一个指令回复
    EDK_DEVICE_RECEIVED_TVS_USER_INTERFACE_ASR_SHOW_FINAL("5003", "RECEIVED_TVS_USER_INTERFACE_ASR_SHOW_FINAL"),//端上收到ASR的展示指令
    EDK_DEVICE_RECEIVED_SPEECH_RECOGNIZER_STOP_CAPTURE("5004", "RECEIVED_SPEECH_RECOGNIZER_STOP_CAPTURE"),//端上收到ASR VAD结束指令
    //以下为VAD相关
    EDK_DEVICE_VAD_SPEAK_END("5005", "VAD_SPEAK_END"),//VAD VAD判定说话者说完时刻
    //以下为TTS相关
    EDK_DEVICE_START_DECODE_TTS_AUDIO_DATA("5006", "START_DECODE_TTS_AUDIO_DATA"),//开始解码音频数据
    EDK_DEVICE_DECODED_FIRST_TTS_AUDIO_DATA("5007", "DECODED_FIRST_TTS_AUDIO_DATA"),//第一帧PCM已解码
    EDK_DEVICE_WROTE_FIRST_TTS_AUDIO_DATA_TO_AUDIO_TRACK("5008", "WROTE_FIRST_TTS_AUDIO_DATA_TO_AUDIO_TRACK"),//第一帧PCM写入AudioTrack
    //以下为TVSSmartDevice相关
    EDK_DEVICE_WAKE_UP_AUDIO_DURATION("5009", "WAKE_UP_AUDIO_DURATION"),//外部传入的唤醒词音频时长
    EDK_DEVICE_SPEAK_PAUSE_DURATION("5010", "SPEAK_PAUSE_DURATION"),//说话停顿时长
    //以下为VAD相关
    EDK_DEVICE_VAD_PREFIX_TIME("5011", "VAD_PREFIX_TIME"), //VAD前置时长
    EDK_DEVICE_VAD_START_TO_END("5012", "VAD_START_TO_END"),//VAD 开始时刻到 VAD结束时刻差值
    //其他
    EDK_DEVICE_VAD_TYPE("5013", "VAD_TYPE"),//VAD类型
    EDK_DEVICE_END_TO_END_ALL("5014", "END_TO_END_ALL"),//全流程耗时
    EDK_DEVICE_SKILL_ELAPSE("5015", "SKILL_ELAPSE"),//技能耗时
    EDK_DEVICE_TTS_ELAPSE("5016", "TTS_ELAPSE"),//TTS处理耗时

    // 以下为视频TTS相关
    EDK_DEVICE_VIDEO_TTS_FIRST_DATA("6001", "EDK_DEVICE_VIDEO_TTS_FIRST_DATA"), //视频TTS, 第一帧数据到达耗时
    EDK_DEVICE_VIDEO_TTS_BUFFERING("6002", "EDK_DEVICE_VIDEO_TTS_BUFFERING"), //视频TTS, 缓冲耗时
    EDK_DEVICE_VIDEO_TTS_FIRST_FRAME("6003", "EDK_DEVICE_VIDEO_TTS_FIRST_FRAME"), //视频TTS, 视频出第一帧耗时
    EDK_DEVICE_VIDEO_TTS_START_PLAY("6004", "EDK_DEVICE_VIDEO_TTS_START_PLAY"), //视频TTS, 开始播放耗时
    EDK_DEVICE_TRTC_ENTER_ROOM("6005", "EDK_DEVICE_TRTC_ENTER_ROOM"), //视频TTS, TRTC进房耗时
    EDK_DEVICE_TRTC_ENTER_ROOM_SUCC("6006", "EDK_DEVICE_TRTC_ENTER_ROOM_SUCC"), //视频TTS, TRTC进房成功耗时
    EDK_DEVICE_VIDEO_TTS_BITRATE("6007", "EDK_DEVICE_VIDEO_TTS_BITRATE"), //视频TTS, 码率

    /**
     * The lone semicolon closes the constant list; new keys go above it, with a code not yet used
     * in either group.
     */
    ;

    /**
     * Numeric code that toString returns; mName is the readable label, which for the 6xxx entries
     * repeats the full constant name.
     */
    public String mKey;
    public String mName;

    ElapsedDistributionKey(String key, String name) {
        mKey = key;
        mName = name;
    }

    @Override
    public String toString() {
        // Returning mKey means string concatenation or String.valueOf on a constant yields e.g.
        // "5001" rather than the constant name; name() still gives the name.
        return mKey;
    }
}
