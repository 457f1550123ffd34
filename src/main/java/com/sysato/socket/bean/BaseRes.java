/*
 * Serializable response bean. When built for a request, it copies that request's ac and number;
 * with no request, number is stamped with the current time in milliseconds. It counts as
 * successful only when status equals SUCC. Each instance snapshots the shared static EXTRA_INFO
 * map into its own extraInfo at construction, so later changes to EXTRA_INFO do not reach
 * responses that already exist.
 */
package com.sysato.socket.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseRes implements Serializable {
    public static final String STATUS_OK = "SUCC";
    public static final String STATUS_ERROR = "Error";
    public String ac;
    public String content;
    public String status;
    public long number;

    public String errorCode;
    public String errorMsg;

    /**
     * Marked transient, so Java serialization of the response leaves the request out.
     */
    public transient BaseReq baseReq;

    public static final Map<String, String> EXTRA_INFO = new ConcurrentHashMap<>();

    public final Map<String, String> extraInfo;

    public boolean isSucc() {
        return STATUS_OK.equals(status);
    }

    public BaseRes() {
        this(null, null);
    }

    public BaseRes(String status) {
        this(null, status);
    }

    public BaseRes(BaseReq baseReq) {
        this(baseReq, null);
    }

    public BaseRes(BaseReq baseReq, String status) {
        super();
        this.baseReq = baseReq;
        this.status = status;
        if (baseReq == null) {
            number = System.currentTimeMillis();
        } else {
            ac = baseReq.ac;
            number = baseReq.number;
        }
        extraInfo = new HashMap<>();
        extraInfo.putAll(EXTRA_INFO);
    }
}
