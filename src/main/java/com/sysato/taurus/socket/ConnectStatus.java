/*
 * Names three connection states: not connected, connecting, and connected.
 */
package com.sysato.taurus.socket;

public enum  ConnectStatus {

    /**
     * 未连接
     */
    NO_CONNECT,

    /**
     * 连接中
     */
    CONNECTING,

    /**
     * 已经连接
     */
    CONNECTED;



}
