package com.sysato.taurus.socket.bean;

import com.sysato.taurus_common.socket.bean.AiConfig;

import java.io.Serializable;

import unnamed.LabSettingManager;

public class DeviceSettingCommand implements Serializable {

    public AiConfig aiConfig;

    public DeviceSettingCommand(boolean open) {
        aiConfig = new AiConfig();
        aiConfig.playbackControl = open;
        aiConfig.aPR = LabSettingManager.getInstance().getEnablePushPoseData();
        aiConfig.shadowMode = LabSettingManager.getInstance().getEnableShadowMode();
    }
}
