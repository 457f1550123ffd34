/*
 * Serializable holder for an adviser profile: identity, description, a tag list, avatar, poster
 * and QR code image URLs, chat account ids, a nickname and a free-form extraData string.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class MemberAdviser implements Serializable {
    public String id;
    public String name;
    public String description;
    public List<String> tags;
    public String avatarRoundUrl;
    public String avatarTransparentUrl;
    public String posterUrl;
    public String wechatQrCodeUrl;
    public String wechatId;
    public String workWechatId;
    public String extraData;
    public String nickname;
}
