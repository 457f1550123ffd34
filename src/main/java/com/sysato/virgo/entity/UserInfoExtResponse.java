/*
 * Extended user settings: voice-related switches and the user's level. Each of the two enable
 * checks needs the privacy voice-control switch as well as its own switch.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;
import java.util.Map;

public class UserInfoExtResponse implements Serializable {

    public boolean systemPrivacyVoiceControlSwitch;
    public boolean systemVoiceSearchCourseSwitch;
    public boolean systemVoiceRemind4LifeSwitch;
    public boolean systemVoiceAwakenSwitch;
    public boolean systemVoiceMusicSwitch;
    public UserLevel userLevel;

    public boolean isVoiceSearchEnable() {
        return systemPrivacyVoiceControlSwitch && systemVoiceSearchCourseSwitch;
    }

    public boolean isVoiceWeatherOrAlarmEnable() {
        return systemPrivacyVoiceControlSwitch && systemVoiceRemind4LifeSwitch;
    }

    public static class UserLevel implements Serializable {
        public String levelCode;
        public CurrentLevel currentLevel;
    }

    public static class CurrentLevel implements Serializable {
        public static final String KEY_RESOURCES = "levelImg4virgo";
        public Map<String, String> resources;

        /**
         * Looks up the "levelImg4virgo" entry; resources must be non-null, and a missing key gives
         * null.
         */
        public String getLevelIconUrl() {
            return resources.get(KEY_RESOURCES);
        }
    }
}
