/*
 * Serializable volume payload: volume, fg and bg default to -1, adjustType is set to 0, 1 or -1 by
 * three setters, plus address and name.
 */
package com.sysato.taurus.socket.bean;

import java.io.Serializable;

public class Volume implements Serializable {
    public int volume = -1;
    public int fg = -1;
    public int bg = -1;
    public int adjustType = 0;// 0:不调整 1:调大 -1:调小

    public String address;
    public String name;

    public Volume() {
    }

    public void setAdjustDown() {
        this.adjustType = -1;
    }

    public void setAdjustNone() {
        this.adjustType = 0;
    }

    public void setAdjustUp() {
        this.adjustType = 1;
    }

    public Volume(int volume) {
        this.volume = volume;
    }
}
