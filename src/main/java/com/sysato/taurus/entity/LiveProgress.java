/*
 * Serializable status and message pair, plus a flag for showing the provider-switch popup.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class LiveProgress implements Serializable {

    public String status;
    public String msg;
    public boolean isShowProviderChangePop;//是否展示服务商切换窗口
}
