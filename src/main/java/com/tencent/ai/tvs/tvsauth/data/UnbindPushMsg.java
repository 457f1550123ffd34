/*
 * Serializable holder for the command, title and unbind time of a push.
 */
package com.tencent.ai.tvs.tvsauth.data;

import java.io.Serializable;

/**
 * 解绑用户推送消息实体类
 */

public class UnbindPushMsg implements Serializable {

    public  String cmd;
    public  String title;
    public long unbind_time;

}
