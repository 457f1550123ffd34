/*
 * Exposes user-session operations to web pages under the "user" namespace of a JavaScript bridge.
 * A host calls one of the onCreate overloads to bind a DWebView, an X5WebView or both, and calls
 * onDestroy to clear them. Error reports and the unfreeze result are sent to whichever views are
 * bound. Page scripts call getSessionInfo and get its result back directly. They call logout,
 * unfreeze and update with a completion handler, and those methods hand the work to shared
 * singletons.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.sysato.networklib.interceptor.HeaderInterceptor;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.UserProfile;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.websupport.x5.X5WebView;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.LogoutDialogHelper;
import unnamed.ObjectUtils;
import unnamed.LogoutHelper;
import unnamed.UserManager;
import unnamed.AppLog;
import wendu.dsbridge.CompletionHandler;
import unnamed.AppReportLogger;
import unnamed.UnFreezeHelper;
import unnamed.UserSettingsStore;
import unnamed.AppManager;

import wendu.dsbridge.DWebView;

/**
 * The class holds no state beyond the two view references, and either one may be null depending on
 * which onCreate overload ran.
 */
public class UserApi implements BaseApi {

    private static final String TAG = "UserApi";

    /**
     * Value of the update argument that triggers a settings refresh through updateUserInfo.
     */
    private static final String USER_INFO = "USER_INFO";

    /**
     * Value of the update argument that reloads personal info and the user profile through
     * refreshPersonalInfo.
     */
    private static final String MEMBER_INFO = "MEMBER_INFO";

    private DWebView mDWebView;

    private X5WebView mX5WebView;

    /**
     * Binds both views, so error reports and the unfreeze callback can reach either page.
     */
    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView x5WebView) {

        mDWebView = dWebView;
        mX5WebView = x5WebView;
    }

    /**
     * Clears the X5 reference, so callbacks target only the DWebView.
     */
    @Override
    public void onCreate(Activity activity, DWebView dWebView) {

        mDWebView = dWebView;
        mX5WebView = null;
    }

    /**
     * Clears the DWebView reference, so callbacks target only the X5 view.
     */
    @Override
    public void onCreate(Activity activity, X5WebView x5WebView) {

        mDWebView = null;
        mX5WebView = x5WebView;
    }

    /**
     * After this, the unfreeze callback skips both views, since it checks each one for null before
     * calling it.
     */
    @Override
    public void onDestroy() {

        mDWebView = null;
        mX5WebView = null;
    }

    @Override
    public String getNamespace() {

        return "user";
    }

    /**
     * The returned JSON goes straight back to the page. It is null when arg is null or an
     * exception is caught, and it is a Resp error "user not login" when the session string,
     * account info or user info is missing.
     */
    @JavascriptInterface
    public JSONObject getSessionInfo(Object arg) {

        if (arg == null) {

            ApiHelper.callBackErrorWithTrackLog("getSessionInfo", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "arg is null");
            return null;
        }

        // A fresh interceptor is created here only to read the current encrypted session and
        // client-data strings.
        HeaderInterceptor interceptor = new HeaderInterceptor();

        String sessionEncryptString = interceptor.getSessionEncryptString();
        if (TextUtils.isEmpty(sessionEncryptString)) {

            ApiHelper.callBackErrorWithTrackLog("getSessionInfo", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "sessionObj is empty");
            AppReportLogger.log(TAG, "getSessionInfo - error, sessionObj is empty");
            return Resp.error("user not login").toJSONObject();
        }

        String clientDataEncryptString = interceptor.getClientDataEncryptString();

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sessionObj", sessionEncryptString);
            jsonObject.put("appClientObj", clientDataEncryptString);

            LoginResult accountInfo = LoginManager.getInstance().getAccountInfo();
            if (accountInfo == null) {

                ApiHelper.callBackErrorWithTrackLog("getSessionInfo", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "accountInfo is null");
                AppReportLogger.log(TAG, "getSessionInfo - error, accountInfo is null");
                return Resp.error("user not login").toJSONObject();
            }

            LoginResponse userInfo = accountInfo.userInfo;
            if (userInfo == null) {

                ApiHelper.callBackErrorWithTrackLog("getSessionInfo", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "userInfo is null");
                AppReportLogger.log(TAG, "getSessionInfo - error, userInfo is null");
                return Resp.error("user not login").toJSONObject();
            }

            // An empty accountId is reported but does not stop the call: the empty value is still
            // put into the result and success is returned.
            if (TextUtils.isEmpty(userInfo.accountId)) {

                ApiHelper.callBackErrorWithTrackLog("getSessionInfo", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "accountId is empty");
                AppReportLogger.log(TAG, "getSessionInfo - warn, accountId is empty");
            }

            jsonObject.put("accountId", userInfo.accountId);
            jsonObject.put("userName", userInfo.username);
            jsonObject.put("phoneNumber", userInfo.phoneNumber);
            jsonObject.put("avatarUrl", userInfo.avatarUrl);
            AppReportLogger.log(TAG, "getSessionInfo - success, id: " + userInfo.accountId + ", un: " + userInfo.username + ", pn: " + userInfo.phoneNumber);
            return Resp.success(jsonObject).toJSONObject();
        } catch (Exception e) {

            ApiHelper.callBackErrorWithTrackLog("getSessionInfo", "JSON_ERROR", null, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public void logout(Object arg, CompletionHandler<JSONObject> op) {

        if (arg == null) {

            ApiHelper.callBackErrorWithTrackLog("logout", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        AppLog.info(TAG, "logout start");

        String errMsg;
        try {

            // arg must be a JSONObject with a string errorMsg. A wrong type or a missing key goes
            // to the catch, which reports a JSON_ERROR and uses a fixed default message instead.
            JSONObject jsonObject = (JSONObject) arg;
            AppLog.info(TAG, "logout jsonObject : " + jsonObject.toString());

            errMsg = jsonObject.getString("errorMsg");
        } catch (Exception e) {

            ApiHelper.callBackErrorWithTrackLog("logout", "JSON_ERROR", null, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
            errMsg = "请重新登录";
        }

        try {

            // Bridge methods are not invoked on the main thread, so a foreground activity shows
            // the dialog through runOnUiThread. With no activity, logout is handled directly
            // without a dialog.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNotNull(activity)) {

                // Copied into an effectively final local because errMsg is assigned on two paths
                // and so cannot be captured by the lambda.
                String message = errMsg;
                activity.runOnUiThread(() -> LogoutDialogHelper.INSTANCE.logoutDialog(activity, message));
            } else {

                LogoutHelper.Companion.handleLogout();
            }
        } catch (Exception e) {

            ApiHelper.callBackErrorWithTrackLog("logout", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
        // The page receives success once the dialog is posted or the logout is triggered, even if
        // that step threw. A null arg returns earlier without completing op.
        op.complete(Resp.success(null).toJSONObject());

        AppLog.info(TAG, "logout end");
    }

    @JavascriptInterface
    public void unfreeze(Object arg, CompletionHandler<JSONObject> op) {

        if (arg == null) {

            // Unlike logout and update, a null arg here passes op along with the error report.
            ApiHelper.callBackErrorWithTrackLog("unfreeze", "BUSINESS_ERROR", op, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        try {

            JSONObject jsonObject = (JSONObject) arg;
            // Name of the page-side handler that receives the unfreeze result.
            String callback = jsonObject.optString("callback");

            // The result arrives later through the page handler named by callback, not through op.
            // It is sent as the single argument true to each bound view.
            UnFreezeHelper.unFreezeMember((unfrozen) -> {

                try {

                    if (mDWebView != null) {

                        mDWebView.callHandler(callback, new Object[]{true});
                    }

                    if (mX5WebView != null) {

                        mX5WebView.callHandler(callback, new Object[]{true});
                    }
                } catch (Exception e) {

                    ApiHelper.callBackErrorWithTrackLog("unfreeze", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, e.getMessage());
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {

            ApiHelper.callBackErrorWithTrackLog("unfreeze", "JSON_ERROR", op, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void update(Object arg, CompletionHandler<JSONObject> op) {

        if (arg == null) {

            ApiHelper.callBackErrorWithTrackLog("update", "BUSINESS_ERROR", null, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }

        // arg is expected to be one of the two update codes as a String. Any other code does
        // nothing, yet the call still completes with success.
        String updateCodeStr = (String) arg;

        if (MEMBER_INFO.equals(updateCodeStr)) {
            refreshPersonalInfo();
        } else if (USER_INFO.equals(updateCodeStr)) {
            updateUserInfo();
        }

        op.complete(Resp.success(null).toJSONObject());
    }

    /**
     * Starts two independent repository requests without waiting, so update may complete before
     * either finishes. Each success callback stores its non-null result in the UserManager
     * singleton, and errors get only the base handling.
     */
    private void refreshPersonalInfo() {

        CommonRepository h5Repository = CommonRepository.INSTANCE;
        h5Repository.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {

            @Override
            public void onError(String errorCode, String errorMsg) {

                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(PersonalInfo personalInfo) {

                super.onSuccess(personalInfo);

                if (personalInfo != null) {

                    UserManager.getInstance().setPersonalInfo(personalInfo);
                }
            }
        });

        h5Repository.getUserProfileData(new ApiCallback<UserProfile>() {

            @Override
            public void onSuccess(UserProfile userProfile) {

                super.onSuccess(userProfile);

                if (userProfile != null) {

                    UserManager.getInstance().setUserProfile(userProfile);
                }
            }
        });
    }

    /**
     * Delegates the refresh to the settings store singleton, which decides what gets updated.
     */
    private void updateUserInfo() {

        UserSettingsStore.getInstance().updateUserSetting();
    }
}
