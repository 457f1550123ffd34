/*
 * Serializable request bean carrying ac, msgId, content and a long number.
 */
package com.sysato.socket.bean;

import java.io.Serializable;

public class BaseReq implements Serializable {
    public String ac;
    public String msgId;
    public String content;
    public long number;

}
