/*
 * Serializable brightness payload; the no-arg constructor gives manual mode (auto false) at level
 * 237.
 */
package com.sysato.taurus.socket.bean;

import java.io.Serializable;

public class Brightness implements Serializable {

    public boolean auto = false;
    public int brightness = 237;

    public Brightness() {
    }

    public Brightness(boolean auto, int brightness) {
        this.auto = auto;
        this.brightness = brightness;
    }
}
