package com.sysato.taurus_base.base.data;

import com.sysato.networklib.entity.Session;

import java.io.Serializable;

/**
 * The result of a login: the session it opened and the signed-in user.
 */
public class LoginResult implements Serializable {

    public Session authentication;
    public LoginResponse userInfo;
    public boolean usernameModified;
    public boolean avatarModified;
    public boolean loginSlim;
}
