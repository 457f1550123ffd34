package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus_base.base.BaseViewModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * First step of changing the login phone: sends and checks the code of the current number; the
 * token the check returns is posted for the next step.
 */
public class VerificationViewModel extends BaseViewModel {

    private final MutableLiveData<Long> smsCodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> modifyPhoneLiveData = new MutableLiveData<>();
    /**
     * True when the entered code was rejected, so the page clears it; false after a code request.
     */
    private final MutableLiveData<Boolean> authCodeFocusClearText = new MutableLiveData<>();

    private String phoneNum;
    private Disposable timer;

    public VerificationViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Long> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public LiveData<String> getModifyPhoneLiveData() {
        return modifyPhoneLiveData;
    }

    public LiveData<Boolean> getAuthCodeFocusClearText() {
        return authCodeFocusClearText;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void fetchVerificationCode() {
        TaurusRepository.getInstance().smsCodeOldPhoneNum(new ApiCallback<Void>(this) {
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

    public void authOldPhoneNumber(String code) {
        TaurusRepository.getInstance().authSmsCodeOldPhoneNum(code, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String token) {
                modifyPhoneLiveData.setValue(token);
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                authCodeFocusClearText.setValue(true);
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
