/*
 * Per-account on/off settings keyed by string field names, with constants for the known keys. Call
 * initSettingMap first to index the settings list into settingMap, because getFiledValue and
 * setFiledValue dereference that map. Unknown fields read as false.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysatoLabSetting implements Serializable {
    /**
     * 设置ID
     */
    // 个人资料--隐私
    public final static String BODYCONTROL="bodyControl";
    public final static String VOICECONTROL="voiceControl";
    public final static String AICONTROL="aiControl";
    public final static String AIMODEL="aiModel";
    public final static String WORKOUTIMAGEGATHER="workoutImageGather";
    public final static String OTHERS_VIEW_MY_TRAINING_RECORDS = "othersViewMyTrainingRecords";

    // 实验室
    public final static String BODYCONTROLINCOURSE="bodyControlInCourse";
    public final static String WORKOUTWITHOUTSLIM="workoutWithoutSlim";
    public final static String BODYSURVEYING="bodySurveying";
    public final static String PRIVOICECONTROL="priVoiceControl";
    public final static String MAINSCONTROL="mainsControl";

    // 个人信息
    /**隐藏记录*/
    public final static String ANONYMOUS_MODE="anonymousMode";

    public final static String ALLOW_USE_TRANSDUCER = "allowUseTransducer";

    public final static String SHADOWMODE="shadowMode";
    //推送姿态数据
    public final static String PUSHPOSEDATA="pushPoseData";
    public final static String SHADOWUSER="shadowUser";
    public final static String ACTIVITY_SHARE="shadowMode";

    public final static String HEART_SHARE="shareHeartRate";
    public final static String SHAREAIMAPPING="shareAIMapping";
    public final static String NICKNAME = "searchByNickname";
    public final static String SHARE_AI_FOR_MULTIPLAYER = "shareAiForMultiplayer";
    public final static String PHONENUMBER = "searchByPhoneNumber";


    public long accountId;
    public List<SettingItem> settings;
    public boolean anonymousMode;
    public Map<String, SettingItem> settingMap;

    /**
     * A missing key reads as false.
     */
    public boolean getFiledValue(String field) {
        SettingItem settingItem = settingMap.get(field);
        return settingItem != null ? settingItem.value : false;
    }

    /**
     * Rebuilds the map from scratch. If settings holds duplicate fields the later item wins, and a
     * null list leaves an empty map.
     */
    public void initSettingMap() {
        settingMap = new HashMap<>();
        if (settings != null) {
            for (SettingItem item : settings) {
                settingMap.put(item.field, item);
            }
        }
    }

    /**
     * Creates and registers an item for an unknown field. The new item lives only in settingMap,
     * so the settings list is unchanged and a later initSettingMap call drops it.
     */
    public void setFiledValue(String field, boolean value) {
        SettingItem settingItem = settingMap.get(field);
        if (settingItem == null) {
            settingItem = new SettingItem();
            settingItem.field = field;
            settingMap.put(field, settingItem);
        }
        settingItem.value = value;
    }

    /**
     * One setting: its field name and its boolean value.
     */
    public static class SettingItem implements Serializable {
        public String field;
        public boolean value;
    }
}
