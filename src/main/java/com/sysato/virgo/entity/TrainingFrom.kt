/*
 * Enum of training sources, each pairing a code string with a fromVirgo flag.
 */
package com.sysato.virgo.entity

/**
 * fromVirgo defaults to false, so only entries that pass true explicitly are flagged.
 */
enum class TrainingFrom(val code: String, val fromVirgo: Boolean = false) {
    COMPLETE_RECOMMEND("complete_recommend", true),  //训练完成推荐
    SPLASH_HANDS_UP("splash_hands_up", true),  //开机后手动点击播放
    SPLASH_SPEECH("splash_speech", true),  //开机后语音点击播放
    SPEECH_SEARCH("speech_search", true),
    VIRGO("virgo", true), //对应virgo训练课表里播放
    VIRGO_TEST("virgo_test", true),
    COMPLETE_AUTO_PLAY("complete_auto_play", true),  //自动播放 训练完成后
    LAUNCHER("launcher", true),  //手动点击桌面按钮播放
    UPGRADE_HANDS_UP("upgrade_hands_up", true),  //个性化升级
    STADIUM_SEGMENT("stadium_segment", true),
    PROMOTION_ACTIVITY("promotion_activity", true),
    FREE_PLAY("free_play", true),  //自由播放播放
    CLAP_PLAY("clap_play", true),  //拍手播放
    SHU_REN("shu_ren", true), //数人搏击导入开屏的training会话数据
    /**
     * Its code uses hyphens, unlike the underscores of its neighbours, so a lookup by code must
     * match it exactly.
     */
    SHU_REN_COMPLETE("shu-ren-complete", true), //数人搏击在训练结束时，record导入training会话数据
    FACE_DETECT("face_detect", true),
    /**
     * From this entry to the end fromVirgo is false.
     */
    TAURUS_ANDROID("taurus_android"),
    TAURUS_IOS("taurus_ios"),
    WECHAT_MP("wechat_mp"),
    CMCC_HJQ("CMCC-HJQ"),
    WECHAT_APPLET("WECHAT_APPLET"),//微信小程序
    WECHAT_APPLET_TOB("WECHAT_APPLET_TOB"); //微信小程序
}
