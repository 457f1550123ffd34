/*
 * Lazily created, process-wide holder of per-user boolean feature and privacy switches, all kept
 * in one SysatoLabSetting. If the user is logged in when the instance is built, updateUserSetting
 * sends three repository requests, and each reply callback passes its result to initSetting. The
 * first reply held becomes the setting, and later replies merge their settingMap into it. Getters
 * return false and setters do nothing while no setting is held. clearData drops both the setting
 * and the singleton, so the next getInstance builds a new instance and fetches again if the user
 * is logged in.
 */
package unnamed;

import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig;

import java.util.ArrayList;

/**
 * 可以通过feaure开关判断
 */
public class UserSettingsStore {
    /**
     * Null until a fetch reply arrives or setSysatoLabSetting is called; while null, every switch
     * reads as off.
     */
    private SysatoLabSetting setting;
    /**
     * Created by getInstance and reset to null by clearData.
     */
    private static UserSettingsStore instance;

    /**
     * When logged out nothing is fetched, and the setting stays null until updateUserSetting or
     * setSysatoLabSetting is called.
     */
    private UserSettingsStore() {
        if (!LogoutHelper.Companion.isUserLogin()) {
            setting = null;
        } else {
            //获取feature相关的开关
            updateUserSetting();
        }
    }

    /**
     * Only reached from initSetting's else branch, so this.setting is non-null here. putAll makes
     * duplicate keys take the incoming value: held aiControl false plus incoming true gives true.
     */
    private void addSetting(SysatoLabSetting setting) {
        setting.initSettingMap();
        this.setting.settingMap.putAll(setting.settingMap);
    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized UserSettingsStore getInstance() {
        if (instance == null) {
            instance = new UserSettingsStore();
        }
        return instance;
    }

    /**
     * The first reply is adopted as the setting and has its map built; any later reply is merged
     * into it.
     */
    private void initSetting(SysatoLabSetting setting) {
        if (this.setting == null)  {
            this.setting = setting;
            setting.initSettingMap();
        } else {
            addSetting(setting);
        }
    }

    /**
     * Callers still holding the old instance keep a cleared one, while getInstance returns a fresh
     * instance.
     */
    public void clearData() {
        this.setting = null;
        instance = null;
    }

    /**
     * Getters of this shape look up a fixed key in the held setting and return false when none is
     * held.
     */
    public boolean getAiModel() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("aiModel");
    }

    public boolean getBodyControl() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("bodyControl");
    }

    public boolean getBodyControlInCourse() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("bodyControlInCourse");
    }

    public boolean getBodySurveying() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("bodySurveying");
    }

    public boolean getEnableAiControl() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("aiControl");
    }

    /**
     * Needs both the user config's system flag and the workoutWithoutSlim switch; if the config is
     * null, the result is false even when the switch is true.
     */
    public boolean getEnableFreeSportModel() {
        UserSwitchConfig usc = UserConfigProvider.UserSwitchConfigStore.getUserConfig();
        if (usc == null || !usc.getSystemWorkoutWithoutSlim()) {
            return false;
        }
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("workoutWithoutSlim");
    }

    public boolean getEnableImage() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("workoutImageGather");
    }

    public boolean getEnablePushPoseData() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("pushPoseData");
    }

    public boolean getEnableShadowMode() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("shadowMode");
    }

    public boolean getEnableShadowUser() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("shadowUser");
    }

    public boolean getEnableShareMineTrain() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("othersViewMyTrainingRecords");
    }

    public boolean getEnableVoiceControl() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("voiceControl");
    }

    public boolean getSysatoLabEnable() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("mainsControl");
    }

    public boolean getNickNameSwitch() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("searchByNickname");
    }

    public boolean getPhoneSwitch() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("searchByPhoneNumber");
    }

    public boolean getPriVoiceControl() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("priVoiceControl");
    }

    /**
     * Generic form of the named getters, where the caller supplies the field key directly.
     */
    public boolean getSettingInfo(String repMethodName) {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue(repMethodName);

    }

    public boolean getUseTransducer() {
        if (setting == null) {
            return false;
        }
        return setting.getFiledValue("allowUseTransducer");
    }

    /**
     * Setters of this shape drop the value when no setting is held yet, for example before the
     * first fetch reply.
     */
    public void setAiControl(boolean enable) {
        if (setting != null) {
            setting.setFiledValue("aiControl", enable);
        }
    }

    public void setAllowUseTransducer(boolean open) {
        if (setting != null) {
            setting.setFiledValue("allowUseTransducer", open);
        }
    }

    public void setBodyControl(boolean enable) {
        if (setting != null) {
            setting.setFiledValue("bodyControl", enable);
        }
    }

    public void setBodyControlInCourse(boolean open) {
        if (setting != null) {
            setting.setFiledValue("bodyControlInCourse", open);
        }
    }

    public void setBodySurveying(boolean isOpen) {
        if (setting != null) {
            setting.setFiledValue("bodySurveying", isOpen);
        }
    }

    /**
     * Writes the same aiControl key as setAiControl.
     */
    public void setEnableAiControl(boolean open) {
        if (setting != null) {
            setting.setFiledValue("aiControl", open);
        }
    }

    public void setEnableFreeSportModel(boolean open) {
        if (setting != null) {
            // The change event is posted before the value is stored, and only when a setting is
            // held.
            RouterFacade.get("event_free_sport_change").post(open);
            setting.setFiledValue("workoutWithoutSlim", open);
        }
    }

    public void setEnableImage(boolean openFireBase) {
        if (setting != null) {
            setting.setFiledValue("workoutImageGather", openFireBase);
        }
    }

    public void setSysatoLabEnable(boolean isEnable) {
        if (setting != null) {
            setting.setFiledValue("mainsControl", isEnable);
        }
    }

    /**
     * Replaces the held setting outright instead of merging as initSetting does, and builds the
     * map first.
     */
    public void setSysatoLabSetting(SysatoLabSetting sysatoLabSetting) {
        sysatoLabSetting.initSettingMap();
        this.setting = sysatoLabSetting;
    }

    public void setNickNameSwitch(boolean nickNameSwitch) {
        if (setting != null) {
            setting.setFiledValue("searchByNickname", nickNameSwitch);
        }
    }

    public void setPhoneNumSwitch(boolean open) {
        if (setting != null) {
            setting.setFiledValue("searchByPhoneNumber", open);
        }
    }

    public void setPriVoiceControl(boolean enable) {
        if (setting != null) {
            setting.setFiledValue("priVoiceControl", enable);
        }
    }

    public void setPushPoseData(boolean isPush) {
        if (setting != null) {
            setting.setFiledValue("pushPoseData", isPush);
        }
    }

    public void setSettingInfo(String repMethodName, boolean enable) {
        if (setting != null) {
            setting.setFiledValue(repMethodName, enable);
        }
    }

    /**
     * Boxed parameters let a caller change one switch only: a null argument leaves that key
     * untouched.
     */
    public void setShadowModify(Boolean enableShadowMode, Boolean enableShadowUser) {
        if (setting != null) {
            if (enableShadowMode != null) {
                setting.setFiledValue("shadowMode", enableShadowMode);
            }
            if (enableShadowUser != null) {
                setting.setFiledValue("shadowUser", enableShadowUser);
            }
        }
    }

    public void setShareMineTrain(boolean open) {
        if (setting != null) {
            setting.setFiledValue("othersViewMyTrainingRecords", open);
        }
    }

    public void setVoice(boolean enable) {
        if (setting != null) {
            setting.setFiledValue("voiceControl", enable);
        }
    }

    /**
     * The three requests are independent, and results come back only through the callbacks, so the
     * setting may still be null right after this returns.
     */
    public void updateUserSetting() {
        ApiCallback<SysatoLabSetting> callback = new ApiCallback<SysatoLabSetting>() {
            @Override
            public void onSuccess(SysatoLabSetting sysatoLabSetting) {
                super.onSuccess(sysatoLabSetting);
                initSetting(sysatoLabSetting);
            }
        };
        CommonRepository.INSTANCE.getSysatoLabSetting(callback);
        ApiCallback<SysatoLabSetting> callback1 = new ApiCallback<SysatoLabSetting>() {
            @Override
            public void onSuccess(SysatoLabSetting privacySetting) {
                super.onSuccess(privacySetting);
                initSetting(privacySetting);
            }
        };
        CommonRepository.INSTANCE.getPrivacySetting(callback1);
        ApiCallback<SysatoLabSetting> callback3 = new ApiCallback<SysatoLabSetting>() {
            @Override
            public void onSuccess(SysatoLabSetting settingFromUC) {
                super.onSuccess(settingFromUC);
                // Only this reply is checked for null; the other two go to initSetting as
                // received.
                if (settingFromUC == null) {
                    return;
                }
                // anonymousMode arrives as its own field rather than as a list item, so it is
                // appended as a SettingItem to travel with the other settings into initSetting.
                if (settingFromUC.settings == null) {
                    settingFromUC.settings = new ArrayList<>();
                }
                SysatoLabSetting.SettingItem item = new SysatoLabSetting.SettingItem();
                item.field = "anonymousMode";
                item.value = settingFromUC.anonymousMode;
                settingFromUC.settings.add(item);
                initSetting(settingFromUC);
            }
        };
        CommonRepository.INSTANCE.getUserSettingFromUC(callback3);
    }
}
