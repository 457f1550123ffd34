package com.sysato.taurus_common.socket.bean;

import com.sysato.socket.bean.BaseReq;

import unnamed.SocketResponseListener;

/**
 * A request to the mirror as DataSender keeps it until its answer or its time-out: the wire
 * fields of BaseReq plus the destination app and user agent, and, kept off the wire, the
 * callback, the send time and the time-out in milliseconds.
 */
public class TBaseReq extends BaseReq {
    public String destApp;
    public String ua;
    public transient SocketResponseListener callBack;
    public transient long startTime;
    public transient long timeout;
}
