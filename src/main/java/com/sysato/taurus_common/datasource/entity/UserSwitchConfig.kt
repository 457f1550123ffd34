package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * Description: 权益-用户开关配置
 */
class UserSwitchConfig : Serializable{
    /**
     * 计步
     */
    var systemBodyControlSwitch: Boolean = false
    /**
     * 酷狗
     */
    var systemKugouSwitch: Boolean = false
    /**
     * 语音开启隐私模式
     */
    var systemPrivacyVoiceControlSwitch: Boolean = false
    /**
     * 语音控制音乐
     */
    var systemVoiceMusicSwitch: Boolean = false
    /**
     * 跳过免费课程提醒
     */
    var systemVoiceRemind4LifeSwitch: Boolean = false
    /**
     * 语音搜索课程
     */
    var systemVoiceSearchCourseSwitch: Boolean = false
    /**
     * 不用塑形
     */
    var systemWorkoutWithoutSlim: Boolean = false
    /**
     * 体重
     */
    var userWeightSwitch: Boolean = false
    /**
     * 商店商品
     */
    var internalStoreModel: Boolean = false
}
