package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus.entity.PhoneStatusData;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Second step of changing the login phone: sends and checks the code of the new number, then
 * switches the account from the old number's token to the new one's.
 */
public class AuthPhoneNumViewModel extends BaseViewModel {

    private final MutableLiveData<Long> smsCodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mAuthCodeSuccess = new MutableLiveData<>();
    private final MutableLiveData<Boolean> modifyLiveData = new MutableLiveData<>();
    /**
     * True when the entered code was rejected, so the page clears it; false after a code request.
     */
    private final MutableLiveData<Boolean> authCodeFocusClearText = new MutableLiveData<>();

    /**
     * Result of the last accepted code; its target user is set when the new number already has an
     * account.
     */
    public PhoneStatusData authResult;

    /**
     * Token of the old number, from the first step.
     */
    private String token;
    private String phoneNum;
    private String countryCode;
    private Disposable timer;

    public AuthPhoneNumViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Long> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public LiveData<Boolean> getmAuthCodeSuccess() {
        return mAuthCodeSuccess;
    }

    public LiveData<Boolean> getModifyLiveData() {
        return modifyLiveData;
    }

    public LiveData<Boolean> getAuthCodeFocusClearText() {
        return authCodeFocusClearText;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void fetchVerificationCode() {
        TaurusRepository.getInstance().sendSmsCodeNewPhoneNum(phoneNum, countryCode, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                authCodeFocusClearText.setValue(false);
                countDownTime();
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                authCodeFocusClearText.setValue(false);
            }
        });
    }

    public void authNewPhoneNumber(String code) {
        TaurusRepository.getInstance().authSmsCodeNewPhoneNum(phoneNum, countryCode, code, new ApiCallback<PhoneStatusData>(this) {
            @Override
            public void onSuccess(PhoneStatusData data) {
                authResult = data;
                mAuthCodeSuccess.setValue(true);
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                authCodeFocusClearText.setValue(true);
            }
        });
    }

    public void doSwitch() {
        TaurusRepository.getInstance().deSwitchPhone(token, authResult.getToken(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                modifyLiveData.setValue(true);
            }
        });
    }

    public void disposeTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    /**
     * Counts 60 down to 0, one value a second, into smsCodeLiveData; a running countdown is
     * cancelled first.
     */
    public void countDownTime() {
        disposeTimer();
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60 + 1)
                .map(second -> 60 - second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(smsCodeLiveData::setValue, throwable -> smsCodeLiveData.setValue(0L));
    }
}
