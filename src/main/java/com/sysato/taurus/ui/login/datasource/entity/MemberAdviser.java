/*
 * Serializable holder for a member's adviser: names, description, image URLs, WeChat ids and QR
 * code URL, tags and an extra data string, with fields only.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 客户专属顾问
 */
public class MemberAdviser implements Serializable {
    public String id;
    public String name;
    public String nickname;
    public String description;
    public String posterUrl;
    public String avatarRoundUrl;
    public String avatarTransparentUrl;
    public String workWechatId;
    public String wechatId;
    public String wechatQrCodeUrl;
    public List<String> tags;
    public String extraData;
}
