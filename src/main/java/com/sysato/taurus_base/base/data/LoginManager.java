package com.sysato.taurus_base.base.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import unnamed.AesGzipCipher;
import unnamed.SessionManager;

/**
 * The signed-in account, kept encrypted in MMKV like the session and the profile.
 */
public final class LoginManager {

    private static final String KEY_ACCOUNT_INFO = "key_account_info";
    private static final String KEY_ADD_FAV = "key_add_fav_";

    public static final LoginManager instance = new LoginManager();

    private LoginResult accountInfo;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * The stored account, or null when no one is signed in.
     */
    public synchronized LoginResult getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = loadAccountInfo();
        }
        return accountInfo;
    }

    public synchronized void saveAccountInfo(LoginResult loginResult) {
        accountInfo = loginResult;
        if (loginResult == null) {
            MMKV.defaultMMKV().remove(KEY_ACCOUNT_INFO);
            return;
        }
        String encrypted = null;
        try {
            encrypted = new AesGzipCipher().encrypt(new Gson().toJson(loginResult));
        } catch (Exception e) {
            // A failed encryption stores null, which leaves no usable account stored.
            e.printStackTrace();
        }
        MMKV.defaultMMKV().encode(KEY_ACCOUNT_INFO, encrypted);
    }

    /**
     * Keeps the session the login opened, so requests are sent with it.
     */
    public void saveSession(LoginResult loginResult) {
        if (loginResult != null) {
            SessionManager.INSTANCE.setSession(loginResult.authentication);
        }
    }

    public String getAccountId() {
        final LoginResult result = getAccountInfo();
        if (result == null) {
            return null;
        }
        if (result.userInfo != null && !TextUtils.isEmpty(result.userInfo.accountId)) {
            return result.userInfo.accountId;
        }
        return result.authentication == null ? null : result.authentication.getAccountId();
    }

    public String getUserName() {
        final LoginResult result = getAccountInfo();
        return result == null || result.userInfo == null ? null : result.userInfo.username;
    }

    public synchronized void setUserName(String userName) {
        final LoginResult result = getAccountInfo();
        if (result != null && result.userInfo != null) {
            result.userInfo.username = userName;
            saveAccountInfo(result);
        }
    }

    public String getToken() {
        return SessionManager.INSTANCE.getSession().getSessionToken();
    }

    /**
     * True until the signed-in account has added its first favorite.
     */
    public boolean isFirstAddFav() {
        return !MMKV.defaultMMKV().decodeBool(KEY_ADD_FAV + getAccountId(), false);
    }

    public void addFav() {
        MMKV.defaultMMKV().encode(KEY_ADD_FAV + getAccountId(), true);
    }

    /**
     * Forgets the stored account.
     */
    public synchronized void logout() {
        saveAccountInfo(null);
    }

    private LoginResult loadAccountInfo() {
        final String stored = MMKV.defaultMMKV().decodeString(KEY_ACCOUNT_INFO);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            return new Gson().fromJson(new AesGzipCipher().decrypt(stored), LoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
