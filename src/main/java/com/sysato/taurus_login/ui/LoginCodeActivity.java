/*
 * Runs the SMS code step of login. initData takes the LoginResponse passed in the intent, shows
 * any toast message that came with it, copies the phone number and country code into the view
 * model's form and starts the resend countdown. Countdown callbacks keep the resend button
 * disabled with the seconds left, then enable it when resending is allowed. A finished 4-digit
 * code goes to viewModel.login. Pressing resend asks AccountService for a new code and restarts
 * the countdown. The timer is cancelled on destroy.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_login.R;

import unnamed.AccountService;
import unnamed.ActivityLoginCodeBinding;
import unnamed.ApiCallback;
import unnamed.BindingId;
import unnamed.LoginViewModel;
import unnamed.StatusBarUtils;
import unnamed.StrUtils;

public class LoginCodeActivity extends BaseActivity<ActivityLoginCodeBinding, LoginViewModel> {
    private LoginResponse mLoginResponse;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public int initVariableId() {
        return BindingId.viewModel;
    }

    @Override
    public String pageName() {
        return "sms_code_confirmation";
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initData() {
        // The screen needs the LoginResponse under this extra; without it the screen closes after
        // showing any toast message.
        mLoginResponse = (LoginResponse) getIntent().getSerializableExtra("KeyExtras");
        String mesg = getIntent().getStringExtra("ToastMessage");
        if (!TextUtils.isEmpty(mesg)) {
            ToastUtils.showToast(mesg);
        }
        if (mLoginResponse == null) {
            finish();
            return;
        }

        binding.tvSmsCodeSend.setText(String.format(getString(R.string.sms_code_send), mLoginResponse.phoneNumber));
        viewModel.loginForm.getPhone().set(mLoginResponse.phoneNumber);
        viewModel.loginForm.getCountryCode().set(mLoginResponse.countryCode);
        // Starts in the disabled grey state to match the countdown that begins on the next line.
        binding.btnFetchCode.setEnabled(false);
        binding.btnFetchCode.setTextColor(ContextCompat.getColor(this, R.color.color_777777));
        viewModel.startCountTimer();
    }

    @Override
    public void initViewObservable() {
        binding.btnFetchCode.setOnClickListener(v -> {
            checkPhoneNumber();
        });
        binding.codeInput.setOnCodeFinishListener(input -> {
            String code = binding.codeInput.getInputCode();
            // Only a non-empty code of exactly 4 characters triggers login; anything else shows
            // the prompt to enter the code.
            if (!StrUtils.isEmpty(code) && code.length() == 4) {
                viewModel.login(code);
            } else {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.toast_input_sms_code);
            }
        });

        viewModel.countDown.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.btnFetchCode.setEnabled(false);
                binding.btnFetchCode.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, R.color.color_777777));
                // remainingMillis is divided by 1000 with integer division, so 59500 ms shows as
                // 59 seconds.
                binding.btnFetchCode.setText(String.format(getString(R.string.fetch_verification_code_count_down), viewModel.countDown.remainingMillis.get() / 1000));
            }
        });
        viewModel.countDown.canResend.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Reacts only when resending becomes allowed; a change to false leaves the button
                // as the countdown callback set it.
                if (viewModel.countDown.canResend.get()) {
                    binding.btnFetchCode.setEnabled(true);
                    binding.btnFetchCode.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, R.color.color_374D9D));
                    binding.btnFetchCode.setText(getString(R.string.fetch_verification_code_again));
                }
            }
        });
        // The view model decides whether the entered digits are cleared, but the keyboard is shown
        // again either way.
        viewModel.getAuthCodeFocusClearText().observe(this, clearText -> {
            if (clearText) {
                binding.codeInput.clearInput();
            }
            binding.codeInput.showEditKeyBoard();
        });
    }

    /**
     * Requests a new SMS code for the stored phone and country code; on success it disables resend
     * and restarts the countdown, and both outcomes reopen the keyboard.
     */
    private void checkPhoneNumber() {
        AccountService.INSTANCE.fetchVerificationCode(mLoginResponse.phoneNumber, mLoginResponse.countryCode, new ApiCallback<Void>(viewModel) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                binding.codeInput.showEditKeyBoard();
            }

            @Override
            public void onSuccess(Void bean) {
                binding.btnFetchCode.setEnabled(false);
                binding.btnFetchCode.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, R.color.color_777777));
                viewModel.startCountTimer();
                binding.codeInput.showEditKeyBoard();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the keyboard each time the screen returns to the foreground.
        binding.codeInput.showEditKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the countdown so its callbacks stop updating the button after the screen is
        // destroyed.
        if(viewModel != null) {
            viewModel.cancelCountDownTimer();
        }
    }
}
