package com.sysato.taurus_base.base.data;

import java.io.Serializable;
import java.util.List;

/**
 * The account's user as returned at login.
 */
public class LoginResponse implements Serializable {

    public String accountId;
    public String username;
    public String avatarUrl;
    public String phoneNumber;
    public String countryCode;
    public String openId;
    public String wechatUnionId;
    public String sessionToken;
    public List<String> roles;
    public Long registerTime;
}
