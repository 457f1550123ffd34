package com.sysato.location;

/**
 * Stand-in for the maker's location module (com.sysato.location), which reads the device's
 * position; this host has no location device. A located place as its callers read it.
 */
public class LocateResult {
    public String province;
    public String city;
}
