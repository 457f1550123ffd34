/*
 * Serializable adviser contact card: nickname, WeChat id, QR code image URL and poster URL.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MemberAdviser implements Serializable {
    public String nickname;
    public String wechatId;
    public String wechatQRCodeUrl;
    public String posterUrl;
}
