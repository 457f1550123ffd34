/*
 * Plain envelope with public fields for a socket message. String constants name message types
 * (TYPE_) and destination kinds (DST_), and a protocol version number is kept beside them. It
 * holds no logic; senders and receivers fill and read the fields directly.
 */
package com.sysato.socket.v3;

import androidx.annotation.Keep;

/**
 * Keep tells the Android code shrinker to preserve this class, so its public fields are not
 * stripped or renamed.
 */
@Keep
public class BaseMsg {

    public static final int PROTOCOL_VERSION = 2;

    public static final String TYPE_HI = "HI";
    public static final String TYPE_MSG = "MSG";
    public static final String TYPE_ACK = "ACK";
    public static final String TYPE_HB = "HB";
    public static final String TYPE_EVENT = "EVENT";
    public static final String TYPE_CLOSE = "CLOSE";
    public static final String TYPE_FIN = "FIN";
    public static final String TYPE_RESET = "RESET";
    public static final String TYPE_NOTFOUND = "NOTFOUND";

    public static final String DST_WECHAT_MP = "WECHAT_MP";
    public static final String DST_SLIM = "SLIM";
    public static final String DST_USER = "USER";
    public static final String DST_SESSION = "SESSION";
    public static final String DST_TOPIC = "TOPIC";

    public int v;
    public String msgType;
    public String msgId;
    public String tag;
    public String ext;
    public String srcApp;
    public String destApp;
    public String destType;
    public String destId;
    public String sessionId;
    public int ack;
    public long ts;
    public String payload;
    public String bizMark;
    public String bizIdentifier;
}
