/*
 * Video profile with preset model, background, voice and a 1920 by 1080 frame; emotion stays null
 * and speed 0 unless set.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class VDCProfile implements Serializable {
    public String model = "yuhang_fullbody";
    public String background = "dynamic_1";
    public String voiceName = "yuhang";
    public String emotion;
    public int voiceSpeed;
    public int width = 1920;
    public int height = 1080;

}
