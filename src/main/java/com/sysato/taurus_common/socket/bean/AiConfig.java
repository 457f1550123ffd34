package com.sysato.taurus_common.socket.bean;

import java.io.Serializable;

/**
 * The AI settings sent to the mirror with a course or settings command: AI control, playback
 * control by body, pushing pose data (aPR) and shadow mode.
 */
public class AiConfig implements Serializable {
    public boolean enableAiControl;
    public boolean playbackControl;
    public boolean aPR;
    public boolean shadowMode;
}
