/*
 * Bridges account operations to JavaScript under the "user" namespace. These operations return the
 * encrypted session and client strings with account details, run logout behind a dialog, refresh
 * cached user data and unfreeze a membership. The web view captured in onCreate is used only to
 * push the unfreeze result back to the page, and onDestroy clears it.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.sysato.networklib.interceptor.SessionInterceptor;
import com.sysato.taurus.R;
import unnamed.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import unnamed.ActivityUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import unnamed.UserManager;
import com.sysato.taurus_common.datasource.data.UserSettingManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import unnamed.DialogMenuProvider;
import com.sysato.taurus_common.dialog.DialogType;
import unnamed.CommonDialog;
import com.sysato.taurus_common.utils.AccountUtils;
import unnamed.ApiCallback;
import com.sysato.taurus_common.utils.MemberHelper;
import unnamed.LogUtils;
import com.sysato.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 用户信息管理
 */
public class UserApi implements BaseApi {
    /**
     * MEMBER_INFO and USER_INFO are the string arguments update accepts, and each selects which
     * cached data to refresh.
     */
    private static final String MEMBER_INFO = "MEMBER_INFO";
    //更新个人信息
    private static final String USER_INFO = "USER_INFO";
    private static final String TAG = "UserApi";

    /**
     * Set by either onCreate overload and cleared in onDestroy; unfreeze checks it for null before
     * calling back.
     */
    private DWebView mWebView;

    /**
     * 获取会话数据
     */
    @JavascriptInterface
    public JSONObject getSessionInfo(Object arg) throws JSONException {
        // Both encrypted strings come from SessionInterceptor; an empty session string is treated
        // as logged out before any account lookup.
        SessionInterceptor interceptor = new SessionInterceptor();
        String sessionObj = interceptor.getSessionEncryptString();
        if (TextUtils.isEmpty(sessionObj)) {
            Logger.log(TAG, "getSessionInfo - error, sessionObj is empty");
            return Resp.error("user not login").toJSONObject();
        }
        String appClientObj = interceptor.getClientDataEncryptString();
        JSONObject jsonObject = new JSONObject().put("sessionObj", sessionObj).put("appClientObj", appClientObj);
        // A missing account, a missing userInfo and an empty session all return the same "user not
        // login" error.
        LoginResult loginResult = LoginManager.getInstance()
                .getAccountInfo();
        if (loginResult == null) {
            Logger.log(TAG, "getSessionInfo - error, accountInfo is null");
            return Resp.error("user not login").toJSONObject();
        }

        LoginResponse response = loginResult.userInfo;
        if (response == null) {
            Logger.log(TAG, "getSessionInfo - error, userInfo is null");
            return Resp.error("user not login").toJSONObject();
        }

        // A blank accountId only logs a warning; the reply still succeeds and carries that value.
        if (TextUtils.isEmpty(response.accountId)) {
            Logger.log(TAG, "getSessionInfo - warn, accountId is empty");
        }
        jsonObject.put("accountId", response.accountId);
        jsonObject.put("userName", response.username);
        jsonObject.put("phoneNumber", response.phoneNumber);
        Logger.log(TAG, "getSessionInfo - success, id: " + response.accountId + ", un: " + response.username + ", pn: " + response.phoneNumber);
        return Resp.success(jsonObject).toJSONObject();
    }

    /**
     * 用户退出登录
     */
    @JavascriptInterface
    public void logout(Object arg, CompletionHandler<JSONObject> handler) {
        LogUtils.i(TAG, "logout start");
        // A null or non-JSON arg, or a missing errorMsg key, falls back to the default re-login
        // text set in the catch.
        String errorMsg = null;
        try {
            JSONObject jsonObj = (JSONObject) arg;
            LogUtils.i(TAG, "logout jsonObject : " + jsonObj.toString());
            errorMsg = jsonObj.getString("errorMsg");
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg = "请重新登录";
        }
        try {
            // With a live current Activity the user sees a single-button dialog and logout waits
            // for the tap; otherwise logout runs immediately.
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (ActivityUtils.isNotNull(currentActivity)) {
                // Copied into an effectively final local so the UI-thread lambda can capture it.
                String finalErrorMsg = errorMsg;
                currentActivity.runOnUiThread(() -> {
                    new CommonDialog.Builder(currentActivity)
                            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                            .setTitle(R.string.common_tips)
                            .setContent(finalErrorMsg)
                            .setPositiveButton(R.string.login, new DialogMenuProvider.OnMenuClickListener() {
                                @Override
                                public void onClick(CommonDialog dialog) {
                                    AccountUtils.Companion.handleLogout();
                                }
                            }).show();
                });
            } else {
                AccountUtils.Companion.handleLogout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is replied at once, whether the dialog was shown, confirmed or skipped, and even
        // if an exception was caught above.
        handler.complete(Resp.success(null).toJSONObject());
        LogUtils.i(TAG, "logout end");
    }

    /**
     * 更新用户信息
     */
    @JavascriptInterface
    public void update(Object arg, CompletionHandler<JSONObject> handler) {
        // arg must be a String; a string that matches neither constant refreshes nothing but still
        // replies success.
        String memberInfo = (String) arg;
        if (MEMBER_INFO.equals(memberInfo)) {
            refreshPersonalInfo();
        } else if (USER_INFO.equals(memberInfo)) {
            updateUserInfo();
        }
        handler.complete(Resp.success(null).toJSONObject());
    }

    /**
     * 解冻会员
     */
    @JavascriptInterface
    public void unfreeze(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            String callback = jsonObject.optString("callback");
            // No CompletionHandler reply is sent; instead the page handler named by callback is
            // called with true, whatever the result value.
            MemberHelper.unFreezeMember(result -> {
                try {
                    if (mWebView != null) {
                        mWebView.callHandler(callback, new Object[]{true});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUserInfo() {
        UserSettingManager.getInstance().updateUserSetting();
    }

    /**
     * 通知native刷新个人信息
     */
    private void refreshPersonalInfo() {
        // Fetches the user page info asynchronously and stores a non-null result in UserManager;
        // errors are left to the base ApiCallback handling.
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                super.onSuccess(info);
                if (info != null) {
                    UserManager.getInstance().setPersonalInfo(info);
                }
            }

            @Override
            public void onError(String errorType, String errorMsg) {
                super.onError(errorType, errorMsg);
            }
        });
    }

    @Override
    public void onCreate(Activity activity) {
        // Looks the web view up by R.id.webView in the host layout; the other overload takes the
        // web view directly.
        mWebView = activity.findViewById(R.id.webView);
    }

    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        mWebView = dWebView;
    }

    @Override
    public void onDestroy() {
        mWebView = null;
    }

    @Override
    public String getNamespace() {
        // Namespace used for registration, so the page calls methods such as user.logout.
        return "user";
    }
}
