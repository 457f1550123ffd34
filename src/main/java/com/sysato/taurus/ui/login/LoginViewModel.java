/*
 * Drives the login screen: it runs a 60-second resend countdown exposed through observable state,
 * and it sends phone-code, third-party-code and phone-binding requests through DataManager. Each
 * non-null result of those requests goes to loginOpearte. loginOpearte clears the answer caches,
 * then either stores the session and opens home (plus the nickname or device page when needed) or
 * hands the authentication data to BindPhoneActivity. The login(String, ApiCallback) overload
 * skips loginOpearte and leaves the result to its caller.
 */
package com.sysato.taurus.ui.login;

import unnamed.SlimDeviceChecker;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;


import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.ui.device.DeviceConfirmActivity;
import com.sysato.taurus.ui.home.HomeActivity;
import com.sysato.taurus.ui.planindividuation.PlanAnswerManager;
import com.sysato.taurus.ui.planindividuation.SportsAnswerCache;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.PhoneInputState;
import unnamed.WechatAuthHelper;

public class LoginViewModel extends BaseViewModel {

    /**
     * Holds the typed phone number; each login overload reads it at call time, so it must be
     * filled before the request is sent, while bindWechatPhone takes its phone as a parameter.
     */
    public PhoneInputState loginRequest = new PhoneInputState();
    public unnamed.LoginViewModel.CountdownState countDownState = new unnamed.LoginViewModel.CountdownState();
    private CountDownTimer countDownTimer;
    public final String smsTemplate = "SMS_100000";

    public LoginViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }

    public void startCountTimer() {
        // Counts down 60 000 ms in 1 000 ms steps, so the view sees roughly 59 000, 58 000 and so
        // on before onFinish sets 0.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownState.remainingMillis.set(millisUntilFinished);
                // finished is reset on every tick, so a restarted timer reads as running again.
                countDownState.finished.set(false);
            }

            @Override
            public void onFinish() {
                countDownState.remainingMillis.set(0);
                countDownState.finished.set(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * CountDownTimer.cancel does not invoke onFinish, so onFinish is called by hand to set
     * remainingMillis to 0 and finished to true, letting the view offer a new code at once.
     */
    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only cancels here, without onFinish, so ticks stop writing to the countdown state once
        // the ViewModel is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void loginByWx() {
        // An empty or null authorization code makes no request, and the screen stays as it is.
        WechatAuthHelper.getInstance().startWxAuth(new WechatAuthHelper.AuthCallback() {
            @Override
            public void onAuthResult(String code) {
                if (!StringUtils.isEmpty(code)) {
                    startWxAuth(code);
                }
            }
        });
    }

    private void startWxAuth(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("code", code);
        map.put("registerChannel", "TAURUS");

        // A null body on success is dropped; errors run the base handling before the message is
        // toasted.
        DataManager.getInstance().wechatAuth(map, new ApiCallback<LoginResult>(this) {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null) {
                    loginOpearte(loginResult, false);
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                ToastTipsView.showToastError(message);
            }
        });
    }

    /**
     * accessToken and openId are added only when non-empty, so a plain phone login sends just
     * phone, code and channel; newUser false leaves the route to resultType.
     */
    public void login(String code, String accessToken, String openId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", loginRequest.getPhone().get());
        map.put("code", code);
        map.put("registerChannel", "TAURUS");
        if (!StringUtils.isEmpty(accessToken)) {
            map.put("accessToken", accessToken);
        }
        if (!StringUtils.isEmpty(openId)) {
            map.put("openId", openId);
        }
        DataManager.getInstance().login(map, new ApiCallback<LoginResult>(this) {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null) {
                    loginOpearte(loginResult, false);
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                ToastTipsView.showToastError(message);
            }
        });
    }

    /**
     * Same request without tokens, but newUser is true, so loginOpearte takes the home path
     * whatever resultType the server returns.
     */
    public void login(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", loginRequest.getPhone().get());
        map.put("code", code);
        map.put("registerChannel", "TAURUS");
        DataManager.getInstance().login(map, new ApiCallback<LoginResult>(this) {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null) {
                    loginOpearte(loginResult, true);
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                ToastTipsView.showToastError(message);
            }
        });
    }

    /**
     * The caller's callback gets the raw result, so no caches are cleared and no navigation
     * happens here.
     */
    public void login(String code, ApiCallback apiCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", loginRequest.getPhone().get());
        map.put("code", code);
        map.put("registerChannel", "TAURUS");
        DataManager.getInstance().login(map, apiCallback);
    }

    /**
     * All four values are put even when null or empty, unlike the three-argument login.
     */
    public void bindWechatPhone(String phone, String code, String accessToken, String openId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phone);
        map.put("code", code);
        map.put("accessToken", accessToken);
        map.put("openId", openId);
        map.put("registerChannel", "TAURUS");
        DataManager.getInstance().bindWechatPhone(map, new ApiCallback<LoginResult>(this) {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null) {
                    loginOpearte(loginResult, false);
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                ToastTipsView.showToastError(message);
            }
        });
    }

    /**
     * Example: newUser false with BIND_PHONE_NUMBER opens BindPhoneActivity and keeps this screen
     * open; newUser false with any type other than DIRECT_HOME only clears the caches.
     */
    public void loginOpearte(LoginResult loginResult, boolean newUser) {
        //登录时清空计划答案缓存
        PlanAnswerManager.getInstance().clearMemoryCache();
        SportsAnswerCache.getInstance().clearMemoryCache();
        if (newUser || "DIRECT_HOME".equals(loginResult.authentication.getResultType())) {
            // Account info and session are saved before any screen is started below.
            LoginManager.getInstance().saveAccountInfo(loginResult);
            LoginManager.getInstance().saveSession(loginResult);
            SensorsDataAPI.sharedInstance().login(String.valueOf(loginResult.authentication.getAccountId()));
            SlimDeviceChecker.getInstance().updateSlim(loginResult.loginSlim);
            HomeActivity.startHomeActivity(getApplication());
            // At most one follow-up page opens: the nickname page when the name was never changed,
            // otherwise the device page when loginSlim is false; with both flags true only home
            // opens.
            if (!loginResult.usernameModified) {
                startActivity(UserNamePictureActivity.class);
            } else if (!loginResult.loginSlim) {
                startActivity(DeviceConfirmActivity.class);
            }
            finish();
        } else if ("BIND_PHONE_NUMBER".equals(loginResult.authentication.getResultType())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyExtras", loginResult.authentication);
            startActivity(BindPhoneActivity.class, bundle);
        }
    }
}
