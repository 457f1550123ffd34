package com.sysato.location;

/**
 * Stand-in for the maker's location module (com.sysato.location), which reads the device's
 * position; this host has no location device. Receives the outcome of a location request.
 */
public interface LocateListener {
    void onLocateSucc(LocateResult locateResult);

    void onLocateError(int errorCode, String error);
}
