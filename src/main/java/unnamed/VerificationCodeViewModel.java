package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus.entity.AddMemberSubRes;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.concurrent.TimeUnit;

/**
 * View model for sending an SMS code to a phone number and submitting it to add a child member
 * account. setCountryCode and setPhoneNum must be called first, because both repository calls read
 * those fields. A successful code request clears the input flag and starts a 60-second countdown
 * published through smsCodeLiveData. Submission posts the server result, or on error sets the flag
 * to true so the view can clear the code input. disposeTimer stops any running countdown.
 */
public class VerificationCodeViewModel extends BaseViewModel {

    private MutableLiveData<Long> smsCodeLiveData = new MutableLiveData<>();
    private MutableLiveData<AddMemberSubRes> modifyLiveData = new MutableLiveData<>();
    /**
     * Set to true after a failed submission and to false after any code request, successful or
     * not.
     */
    private MutableLiveData<Boolean> authCodeFocusClearText = new MutableLiveData<>();

    private String countryCode;
    private String phoneNum;
    /**
     * Holds the active countdown subscription so it can be replaced or stopped.
     */
    private Disposable timer;

    public VerificationCodeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Long> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public LiveData<Boolean> getAuthCodeFocusClearText() {
        return authCodeFocusClearText;
    }

    public LiveData<AddMemberSubRes> getModifyLiveData() {
        return modifyLiveData;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void addSubChildAccount(String code) {
        // Sends phoneNum before countryCode. The argument order differs from sendChildMemberCode.
        TaurusRepository.getInstance().addMemberSubAccount(phoneNum, countryCode, code, new ApiCallback<AddMemberSubRes>(this) {
            @Override
            public void onSuccess(AddMemberSubRes addMemberSubRes) {
                modifyLiveData.setValue(addMemberSubRes);
            }

            @Override
            public void onError(String code, String message) {
                // Calls the base handler first, so its shared error handling runs before the flag
                // is set.
                super.onError(code, message);
                authCodeFocusClearText.setValue(true);
            }
        });
    }

    public void fetchVerificationCode() {
        TaurusRepository.getInstance().sendChildMemberCode(countryCode, phoneNum, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String resp) {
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

    public void disposeTimer() {
        // Guards against a null timer and a second dispose.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    public void countDownTime() {
        // Stops any earlier countdown, so a repeated request does not leave two timers writing to
        // the same LiveData.
        disposeTimer();
        // With a zero initial delay, interval emits 0 immediately. take(61) keeps 0..60, and 60 -
        // n maps these to 60, 59, …, 0, so the last value 0 arrives 60 seconds in.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60 + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return  60 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long time) throws Exception {
                        smsCodeLiveData.setValue(time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the countdown is reported as finished by publishing 0.
                        smsCodeLiveData.setValue(0L);
                    }
                });
    }

}
