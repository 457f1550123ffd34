/*
 * Builds a serializable AiConfig payload: playbackControl comes from the argument, while aPR and
 * shadowMode are copied from the UserSettingsStore singleton at construction time.
 */
package com.sysato.taurus.socket.bean;

import com.sysato.taurus_common.socket.bean.AiConfig;

import java.io.Serializable;

import unnamed.UserSettingsStore;

public class DeviceSettingCommand implements Serializable {

    public AiConfig aiConfig;

    public DeviceSettingCommand(boolean open) {
        aiConfig = new AiConfig();
        aiConfig.playbackControl = open;
        aiConfig.aPR = UserSettingsStore.getInstance().getEnablePushPoseData();
        aiConfig.shadowMode = UserSettingsStore.getInstance().getEnableShadowMode();
    }
}
