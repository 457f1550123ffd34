/*
 * Drives the phone-unbinding screen. sendUnbindSmsCode asks the repository for an SMS code and, on
 * success, starts a 60-second countdown published through smsCodeLiveData. authUnbindPhoneSmsCode
 * submits the code the user entered and logs out on success. authCodeFocusClearText tells the view
 * whether to clear the code field: true after a failed verification, false after each send
 * attempt. The timer disposable is shared between countDownTime and disposeTimer.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus_base.base.BaseViewModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UnbindPhoneViewModel extends BaseViewModel {

    private MutableLiveData<Long> smsCodeLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> authCodeFocusClearText = new MutableLiveData<>();
    private Disposable timerDisposable;

    public UnbindPhoneViewModel(Application application) {
        super(application);
    }


    public LiveData<Long> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public LiveData<Boolean> getAuthCodeFocusClearText() {
        return authCodeFocusClearText;
    }

    //验证手机短信验证码
    public void authUnbindPhoneSmsCode(String authCode) {
        TaurusRepository.getInstance().authUnbindPhoneSmsCode(authCode, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void result) {
                LogoutHelper.Companion.handleLogout();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                authCodeFocusClearText.setValue(true);
            }
        });
    }


    public void sendUnbindSmsCode() {
        TaurusRepository.getInstance().sendUnbindSmsCode(new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void result) {
                authCodeFocusClearText.setValue(false);
                countDownTime();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                authCodeFocusClearText.setValue(false);
            }
        });
    }

    public void countDownTime() {
        // Disposing first keeps a repeated send from running two countdowns that would both write
        // to smsCodeLiveData.
        disposeTimer();
        // interval fires at once, and take(61) yields ticks 0 to 60, mapped to 60 - tick. The view
        // therefore receives 60, 59, ... 0 about one second apart, and then the stream completes.
        timerDisposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L).map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // observeOn delivers each value on the main thread, which setValue
                        // requires.
                        smsCodeLiveData.setValue(aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the countdown by publishing 0.
                        smsCodeLiveData.setValue(0L);
                    }
                });
    }


    /**
     * Does nothing when no timer has started or when it has already finished or been disposed.
     */
    public void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

}
