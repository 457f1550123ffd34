/*
 * Serializable push payload parsed from notification extras; ttl is stored in seconds and getTtl
 * returns milliseconds, so 30 becomes 30000.
 */
package com.sysato.taurus.push.bean;

import java.io.Serializable;

public class PushMessage implements Serializable {
    public long id;
    public String t;//消息类型
    public String title;
    public String alert;//消息内容
    public String cnt;
    public long ttl;//消息有效期（秒）
    public long ts;//消息生成时间
    public boolean nb;//是否作为notification
    public long vc;//消息支持的最低版本

    public long getTtl() {
        return ttl * 1000L;
    }
}
