/*
 * Drives the login screen: it fetches privacy protocols, runs an SMS resend countdown, and logs in
 * with a phone code or a WeChat auth code, reporting failures through authCodeFocusClearText.
 * Every successful login goes through loginOperate, which saves account and session data, reports
 * the account id, refreshes config and page hook data, then fetches onboarding info. The
 * onboarding result decides between opening the main screen and resuming onboarding, after which
 * this screen and LoginActivity are finished. A WeChat account without a bound phone is sent to
 * BindPhoneActivity with the auth code.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.sysato.networklib.enums.ErrorCode;
import com.sysato.taurus.ui.login.ui.BindPhoneActivity;
import com.sysato.taurus.ui.login.ui.LoginActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.OnboardingInfo;
import com.sysato.taurus_common.datasource.entity.ProtocolsBean;
import com.sysato.taurus_common.dialog.wndialog.manager.WNDialogManager;
import com.sysato.ulogreport.ULRDataApi;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    /**
     * Emits the fetched protocol list, or null when the request fails.
     */
    public final EventLiveData<List<ProtocolsBean>> protocolsLiveData = new EventLiveData<>();

    /**
     * Observable countdown state that layouts can bind to; finished becomes true when the timer
     * ends or is cancelled.
     */
    public static class CountdownState {
        public final ObservableLong remainingMillis = new ObservableLong();
        public final ObservableBoolean finished = new ObservableBoolean();
    }

    public final PhoneInputState phoneInput = new PhoneInputState();
    public final CountdownState countdownState = new CountdownState();

    /**
     * Holds the timer from the latest startCountTimer call, which is the one cancelCountDownTimer
     * stops.
     */
    public CountDownTimer countDownTimer;

    /**
     * Set to true whenever a login, bind or onboarding request fails, or when onboarding info
     * comes back null; exposed read-only through getAuthCodeFocusClearText.
     */
    private final MutableLiveData<Boolean> authCodeFocusClearText = new MutableLiveData<>();

    /**
     * The last protocol list received; a later failed fetch leaves it unchanged.
     */
    public List<ProtocolsBean> protocols;


    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * 获取隐私协议
     */
    public void getProtocols(boolean showToast) {
        // showToast controls only the success toast below; the callback's own isShowToast is
        // overridden to return false.
        CommonRepository.INSTANCE.getProtocols(new ApiCallback<List<ProtocolsBean>>(){
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onSuccess(List<ProtocolsBean> protocolsBeans) {
                super.onSuccess(protocolsBeans);
                // The list is cached before it is published, so the protocols field holds the same
                // data that observers receive.
                protocols = protocolsBeans;
                protocolsLiveData.setValue(protocolsBeans);
                if (showToast) {
                    ToastUtils.showToast(R.string.tv_load_success);
                }
                // tlog
                logGetProtocols(true, null);
            }

            @Override
            public void onError(String errorCode, String message) {
                super.onError(errorCode, message);
                protocolsLiveData.setValue(null);
                logGetProtocols(false, message);
            }
        });
    }

    /**
     * Reports the protocol fetch with a result of 1 or 0; the failure message is added only when
     * result is false.
     */
    private void logGetProtocols(boolean result, String reson) {
        BuriedPointTracker.buriedPointV2("app_login", "get_protocols", map -> {
            map.put("key_protocols_result", result ? "1" : "0");
            if (!result) {
                map.put("key_protocols_reson", reson);
            }
            return null;
        });
    }

    /**
     * Exchanges a WeChat auth code for a login. A USER_ACCOUNT_NOT_FOUND code, compared
     * case-insensitively, opens BindPhoneActivity with the code under KeyExtras instead of
     * reporting an error. The dialog is dismissed on every outcome.
     */
    private void startWxAuth(final String appCode) {
        HashMap<String, String> body = new HashMap<>();
        body.put("appCode", appCode);
        AuthApi.INSTANCE.wechatAuth(body, new ApiCallback<LoginResult>(this){
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null result skips login, but the dialog is still dismissed.
                if (loginResult != null) {
                    loginOperate(loginResult);
                }
                dismissDialog();
            }

            @Override
            public void onError(String errorCode, String message) {
                // 未绑定手机的code
                if (ErrorCode.USER_ACCOUNT_NOT_FOUND.getCode().equalsIgnoreCase(errorCode)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KeyExtras", appCode);
                    startActivity(BindPhoneActivity.class, bundle);
                } else {
                    super.onError(errorCode, message);
                }
                dismissDialog();
            }
        });
    }

    /**
     * 微信绑定手机号
     */
    public void bindWechatPhone(String phone, String countryCode, String smsCode, final String appCode) {
        Map<String, String> body = new HashMap<>();
        body.put("phoneNumber", phone);
        body.put("appCode", appCode);
        body.put("countryCode", countryCode);
        body.put("code", smsCode);
        // registerChannel is fixed to TAURUS, the same value login sends.
        body.put("registerChannel", "TAURUS");
        AuthApi.INSTANCE.bindWechatPhone(body, new ApiCallback<LoginResult>(this) {
            @Override
            public void onError(String errorCode, String message) {
                // 手机号未注册
                if (ErrorCode.USER_ACCOUNT_NOT_FOUND.getCode().equalsIgnoreCase(errorCode)) {
                    startActivity(BindPhoneActivity.class);
                }
                else {
                    super.onError(errorCode, message);
                    authCodeFocusClearText.setValue(true);
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null) {
                    loginOperate(loginResult);
                }

            }
        });

    }

    public void startCountTimer() {
        // Counts 60 seconds in 1-second ticks; remainingMillis holds raw milliseconds remaining,
        // e.g. 59000 after the first tick, not seconds.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // finished is set back to false on every tick, so a restarted countdown clears the
                // true left by the previous run.
                countdownState.remainingMillis.set(millisUntilFinished);
                countdownState.finished.set(false);
            }

            @Override
            public void onFinish() {
                countdownState.remainingMillis.set(0);
                countdownState.finished.set(true);
            }
        };

        countDownTimer.start();
    }

    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // CountDownTimer.cancel stops ticking without calling onFinish, so onFinish is called
            // directly to set remainingMillis to 0 and finished to true.
            countDownTimer.onFinish();
        }
    }

    public LiveData<Boolean> getAuthCodeFocusClearText() {
        return authCodeFocusClearText;
    }

    public void loginByWx() {
        // When StringUtils2 reports the code as empty, only the dialog is dismissed; otherwise the
        // code goes to startWxAuth.
        WechatAuthHelper.getInstance().startWxAuth(code -> {
            if (!StringUtils2.isEmpty(code)) {
                startWxAuth(code);
            } else {
                dismissDialog();
            }
        });
    }

    public void login(String authCode) {
        Map<String, String> body = new HashMap<>();
        // Phone number and country code are read from phoneInput, so both must be filled in before
        // login is called.
        body.put("phoneNumber", phoneInput.getPhone().get());
        body.put("countryCode", phoneInput.getCountryCode().get());
        body.put("code", authCode);
        body.put("registerChannel", "TAURUS");

        AuthApi.INSTANCE.login(body, new ApiCallback<LoginResult>(this) {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The success event is tracked only when a non-null result has gone through
                // loginOperate.
                if (loginResult != null) {
                    loginOperate(loginResult);

                    BuriedPointTracker.buriedPoint("sms_code_confirmation", "trigger", e -> {
                        e.put("element_name", "login_success");
                        return null;
                    });
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                super.onError(errorCode, message);
                authCodeFocusClearText.setValue(true);
            }
        });
    }

    /**
     * 登录操作
     */
    public void loginOperate(LoginResult loginResult) {
        // Account info and session are saved before the config, hook-data and onboarding requests
        // below are issued. Requires loginResult.authentication to be non-null.
        LoginManager.getInstance().saveAccountInfo(loginResult);
        LoginManager.getInstance().saveSession(loginResult);
        ULRDataApi.AccountSession.login(loginResult.authentication.getAccountId());
        setBuglyUserId();

        CommonConfigManager.getInstance().getTaurusCommonConfig(false, false, null);

        // 更新页面hook数据
        WNDialogManager.INSTANCE.getPageHookData();

        // 获取引导信息
        getOnboardingInfo();
    }

    // 设置bugly 用户Id
    public void setBuglyUserId() {
        // Makes BuglyHelper's declared no-argument setBuglyUserId accessible and invokes it by
        // reflection, passing the class object as receiver. Any exception is printed and
        // swallowed, so login continues.
        try  {
            BuglyHelper.Companion companion = BuglyHelper.Companion;
            Method method = BuglyHelper.class.getDeclaredMethod("setBuglyUserId");
            method.setAccessible(true);
            method.invoke(BuglyHelper.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取引导信息
    public void getOnboardingInfo() {
        AuthApi.INSTANCE.getOnboardingInfo(new ApiCallback<OnboardingInfo>(this) {

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(OnboardingInfo onboardingInfo) {
                // Null onboarding info shows a toast, sets authCodeFocusClearText and returns,
                // leaving this screen open.
                if (onboardingInfo == null) {
                    ToastUtils.showToast(2132018802);
                    authCodeFocusClearText.setValue(true);
                    return;
                }

                // Stores the info as JSON under OnboardingInfo in the default MMKV store before
                // navigating.
                MMKV kv = MMKV.defaultMMKV();
                kv.encode("OnboardingInfo", JSON.toJSONString(onboardingInfo));

                // complete() picks the destination: the main activity, or the next onboarding step
                // launched from the current activity.
                if (onboardingInfo.complete()) {
                    Router.getInstance().build("/taurusMain/MainActivity").navigation();
                } else {
                    OnboardingNavigator.connitueOnboardStep(AppManager.getAppManager().currentActivity(), onboardingInfo);
                }
                // Whichever path was taken, finish is called and LoginActivity is also closed
                // through AppManager.
                finish();
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            }

            @Override
            public void onError(String errorCode, String message) {
                super.onError(errorCode, message);
                authCodeFocusClearText.setValue(true);
            }
        });
    }

    public void finishActivity() {
        finish();
    }

}
