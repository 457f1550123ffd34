/*
 * Serializable holder for a UDP device scan's content and ac strings.
 */
package com.sysato.taurus.socket.bean;

import java.io.Serializable;

public class UdpDeviceScan implements Serializable {
    public String content;
    public String ac;
}
