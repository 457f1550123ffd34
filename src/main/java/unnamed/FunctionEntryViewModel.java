/*
 * View model behind an account and settings screen. getLoginStatus loads the user's page info into
 * UserManager, and getRecommendSetting turns the RECOMMEND settings into a status label. Each open
 * method first passes through preClickHandle, which checks login and throttles taps. It then
 * records a tracking event whether or not navigation happened.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.sysato.taurus.entity.Setting;
import com.sysato.taurus.entity.UserSettings;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus.ui.personal.AccountSecurityActivity;
import com.sysato.taurus.ui.personal.MirrorRecommendSettingActivity;
import com.sysato.taurus.ui.personal.PrivacyRightsActivity;
import com.sysato.taurus.ui.personal.PushNotificationActivity;
import com.sysato.taurus.ui.personal.SettingActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionEntryViewModel extends BaseViewModel {
    /**
     * Rejects rapid repeat taps; preClickHandle refuses the click while invalid() returns true.
     */
    private ThrottleTimer clickLimiter = new ThrottleTimer();
    /**
     * One-shot guard for getLoginStatus. The first call clears it, and only setShouldRequest can
     * arm it again, so a failed request is not retried on its own.
     */
    private boolean shouldRequest = true;
    /**
     * Status label for the recommendation setting; it is the empty string when the value is
     * unknown or the request failed.
     */
    public ObservableField<String> recommendStatus = new ObservableField<>("");

    public FunctionEntryViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }
    public void getLoginStatus() {
        if(shouldRequest){
            shouldRequest = false;
            // The callback suppresses its loading dialog. On success it only stores the result in
            // UserManager, which preClickHandle later reads.
            CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo data) {
                    UserManager.getInstance().setPersonalInfo(data);
                }

                @Override
                public boolean isShowDialog() {
                    return false;
                }
            });
        }

    }

    public void getRecommendSetting(){
        Map<String,Object> param = new HashMap<>();
        param.put("bizCode","RECOMMEND");
        TaurusRepository.getInstance().getUserSettings(param, new ApiCallback<UserSettings>() {
            @Override
            public void onError(String errorCode, String message) {
                super.onError(errorCode, message);
                recommendStatus.set("");
            }

            @Override
            public void onSuccess(UserSettings data) {
                super.onSuccess(data);
                // Only the courseRecommendInSlim entry is used, and if several match, the last one
                // wins. A non-empty list without that entry leaves the previous label unchanged,
                // while a null or empty list clears it.
                if(data != null && data.getSettings() != null && !data.getSettings().isEmpty()){
                    List<Setting> settingList =  data.getSettings();
                    for(Setting setting:settingList){
                        if("courseRecommendInSlim".equals(setting.getField())){
                            if(setting.getValue() == null){
                                recommendStatus.set("");
                            }else{
                                // The value must be a Boolean; any other type fails the cast with
                                // ClassCastException.
                                boolean isOpen = (boolean) setting.getValue();
                                recommendStatus.set(isOpen ? "已开启" : "已关闭");
                            }
                        }
                    }
                }else{
                    recommendStatus.set("");
                }
            }
        });
    }

    public void openPrivacyRights() {
        if (preClickHandle()) {
            startActivity(PrivacyRightsActivity.class);
        }
        // The event is recorded even when preClickHandle refused the click.
        BuriedPointTracker.buriedPoint("account_and_service", "click", map -> {
            map.put("element_name", "privacy_setting_button");
            return null;
        });
    }

    public void openAboutUs() {
        if (preClickHandle()) {
            startActivity(AboutUsActivity.class);
        }
        BuriedPointTracker.buriedPoint("account_and_service", "click", map -> {
            map.put("element_name", "about_sysato_button");
            return null;
        });
    }

    public void openPushNotification() {
        if (preClickHandle()) {
            startActivity(PushNotificationActivity.class);
        }
        BuriedPointTracker.buriedPoint("account_and_service", "click", map -> {
            map.put("element_name", "push_notification_button");
            return null;
        });
    }

    public void openAccountSecurity() {
        if (preClickHandle()) {
            startActivity(AccountSecurityActivity.class);
        }
        BuriedPointTracker.buriedPoint("account_and_service", "click", map -> {
            map.put("element_name", "account_and_security_button");
            return null;
        });
    }


    public void openMirrorRecommendSetting(){
        if (preClickHandle()) {
            startActivity(MirrorRecommendSettingActivity.class);
        }
        // This button reports through buriedPointV2, unlike the other open methods.
        BuriedPointTracker.buriedPointV2("account_and_service", "click", map -> {
            map.put("element_name", "virgo_recommend_course_settings_button");
            return null;
        });
    }

    /**
     * 点击前的判断处理
     */
    public boolean preClickHandle() {
        // Without a user or username, the click is refused only if a current activity exists. On
        // SettingActivity this view model finishes; elsewhere a login-expired toast is shown. With
        // no current activity, the code falls through to the throttle check.
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        if (personalInfo==null|| StringUtils2.isEmpty(personalInfo.username)) {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNotNull(activity)) {
                if (activity.getClass().getName().equalsIgnoreCase(
                        SettingActivity.class.getName())) {
                    finish();
                } else {
                    ToastUtils.showToast(R.string.str_login_expired);
                }
                return false;
            }

        }
        // The throttle is checked only after the login check passes, so refused login clicks do
        // not consume it.
        if (clickLimiter.invalid()) {
            return false;
        }
        return true;
    }

    public void setShouldRequest(boolean shouldRequest) {
        this.shouldRequest = shouldRequest;
    }
}
