package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus_base.base.BaseViewModel;

/**
 * View model of the page that adds a child account (layout activity_member_add_account). It
 * requests the code that binds a child account to the given phone number and posts the result
 * once the request is handled: true when the code was sent, so the next page starts the resend
 * countdown; false when it failed, so that page offers to send it again.
 */
public class TaurusTitleBarViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> smsCodeLiveData = new MutableLiveData<>();

    public TaurusTitleBarViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public void fetchVerificationCode(String phoneNumber, String countryCode) {
        TaurusRepository.getInstance().sendChildMemberCode(countryCode, phoneNumber, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String resp) {
                smsCodeLiveData.setValue(true);
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                smsCodeLiveData.setValue(false);
            }
        });
    }
}
