/*
 * Serializable audio device record whose connection state lives in the status string. Each helper
 * compares status to its own value ignoring case, so a null or unknown status makes all three
 * return false.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioDevice implements Serializable {
    public String name;
    public String address;
    public String status;
    public boolean bonded;
    public ArrayList<String> services;

    public static final String CONNECTED = "connected";
    public static final String CONNECT_FAIL = "connect_fail";

    public boolean isSelect = false;
    public boolean isMockDevice = false;

    public boolean connected(){
        return CONNECTED.equalsIgnoreCase(status);
    }

    public boolean connecting() {
        return "connecting".equalsIgnoreCase(status);
    }

    public boolean connectFail() {
        return CONNECT_FAIL.equalsIgnoreCase(status);
    }

}
