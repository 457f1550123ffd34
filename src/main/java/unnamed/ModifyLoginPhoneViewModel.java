/*
 * Requests an SMS verification code for a new login phone number and signals success to observers
 * through a LiveData flag. It records an analytics status event on both success and failure. The
 * token field is only stored and returned here.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus_base.base.BaseViewModel;

import java.util.Map;

public class ModifyLoginPhoneViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> smsCodeLiveData = new MutableLiveData<>();

    private String token;

    public ModifyLoginPhoneViewModel(Application application) {
        super(application);
    }

    public void fetchVerificationCode(String phoneNum, String area) {
        // The callback is built with this view model and asks for a dialog to be shown while the
        // request runs.
        TaurusRepository.getInstance().smsCodeNewPhoneNum(phoneNum, area, new ApiCallback<Void>(this) {
            @Override
            public boolean isShowDialog() {
                return true;
            }

            @Override
            public void onSuccess(Void o) {
                // Only true is ever set, so observers see no change on failure. setValue must run
                // on the main thread.
                smsCodeLiveData.setValue(true);
                Analytics.buriedPoint("account_and_security", "status", map -> {
                    map.put("mobile_update_success", "1");
                    return null;
                });
            }

            @Override
            public void onError(String code, String message) {
                // Base error handling runs first, then status 0 is recorded; the LiveData is left
                // untouched.
                super.onError(code, message);
                Analytics.buriedPoint("account_and_security", "status", map -> {
                    map.put("mobile_update_success", "0");
                    return null;
                });
            }
        });
    }

    public LiveData<Boolean> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
