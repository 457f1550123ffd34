/*
 * Drives account actions for a screen: requesting an SMS code, logging out, and reloading the
 * user's profile, each through a repository or API call with an ApiCallback bound to this view
 * model. Results reach observers through two Boolean LiveData flags: one is set when the code has
 * been sent, the other after the profile refresh. Logging out runs three steps in order: it
 * unregisters the push registration ID, disconnects a connected device, then calls the logout
 * endpoint.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.jpush.android.api.JPushInterface;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_common.datasource.entity.AccountInfo;

public class AccountViewModel extends BaseViewModel {
    /**
     * Public but never set here; refreshPersonalData reads the stored result from LoginManager
     * instead.
     */
    public LoginResult loginResult;
    private MutableLiveData<Boolean> personalDataRefreshed = new MutableLiveData();
    private MutableLiveData<Boolean> smsCodeSentLiveData = new MutableLiveData();

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取短信验证码
     */
    public void fetchVerificationCode() {
        // Only onSuccess is overridden to deliver a result, so a failed request leaves
        // smsCodeSentLiveData unchanged.
        TaurusRepository.getInstance().smsCodeOldPhoneNum(new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                smsCodeSentLiveData.setValue(true);
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }


    public MutableLiveData<Boolean> getRefreshPersonalData(){
        return personalDataRefreshed;
    }

    public LiveData<Boolean> getSmsCodeLiveData(){
        return smsCodeSentLiveData;
    }

    public void logout() {
        String id = JPushInterface.getRegistrationID(AppContext.getContext());
        // With no push registration ID there is nothing to unregister, so the push logout call is
        // skipped and logout goes on.
        if (!StringUtils2.isEmpty(id)) {
            TaurusRepository.getInstance().logoutPush(id, new ApiCallback<Object>(this) {
                @Override
                public boolean isShowDialog() {
                    return false;
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }
            });
        }

        //在退出登录前，判断手表是否连接 断开连接
        if (DeviceConnectHelper.getInstance().isConnected()) {
            // The connected flag is cleared locally as soon as the disconnect send call returns,
            // without waiting for any reply.
            DataSender.startSendData("disconnect", null, null);
            DeviceConnectHelper.getInstance().setConnected(false);
        }
        // handleLogout runs on both success and error, so the local logout happens even if the
        // server call fails.
        TaurusRepository.getInstance().logout(new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                LogoutHelper.Companion.handleLogout();
            }

            @Override
            public void onError(String message, String cause) {
                LogoutHelper.Companion.handleLogout();
            }
        });

    }

    public void refreshPersonalData() {
        AuthApi.INSTANCE.getMyUserPageInfo(new ApiCallback<AccountInfo>(this) {
            @Override
            public void onSuccess(AccountInfo data) {
                // A null body or a missing stored login skips the merge, but the refreshed flag is
                // still set below, so observers hear back after every successful call.
                if (data != null) {
                    LoginResult result = LoginManager.getInstance().getAccountInfo();
                    if (result != null) {
                        LoginResponse loginResponse = result.userInfo;
                        loginResponse.wechatUnionId = data.wechatUnionId;
                        loginResponse.phoneNumber = data.phoneNumber;
                        LoginManager.getInstance().saveAccountInfo(result);
                    }
                }
                personalDataRefreshed.setValue(true);
            }
        });

    }
}
