/*
 * Second step of SMS login, where the user enters the code sent to a phone number. initData takes
 * a LoginResponse from the "KeyExtras" extra and closes the screen if it is missing. Otherwise it
 * copies the phone and country code into the view model and starts its countdown. Countdown ticks
 * keep the resend button disabled and show the remaining seconds; only the finished flag
 * re-enables it. A four-character code is passed to viewModel.login, and the view model's
 * authCodeFocusClearText signal tells the screen when to clear the field and refocus it.
 */
package com.sysato.taurus.ui.login.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.ApiCallback;
import unnamed.AuthApi;
import unnamed.LoginCodeBinding;
import unnamed.LoginViewModel;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;

/**
 * 描述：输入短信验证码登录
 */
public class LoginCodeActivity extends BaseActivity<LoginCodeBinding, LoginViewModel> {

    /**
     * Set only in initData. checkPhoneNumber reads its fields, which relies on initData having
     * finished the screen when it was null.
     */
    private LoginResponse mLoginResponse;

    /**
     * Requests a new code for the stored phone and country code. Only on success is the resend
     * button disabled and the countdown restarted. The keyboard is reopened on both outcomes, and
     * super.onError keeps ApiCallback's own error handling.
     */
    private void checkPhoneNumber() {
        AuthApi.INSTANCE.fetchVerificationCode(mLoginResponse.phoneNumber, mLoginResponse.countryCode, new ApiCallback<Void>(viewModel) {
            @Override
            public void onSuccess(Void resp) {
                binding.resendButton.setEnabled(false);
                binding.resendButton.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, 2131099755));
                viewModel.startCountTimer();

                binding.codeInputView.showEditKeyBoard();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                binding.codeInputView.showEditKeyBoard();
            }
        });
    }

    @Override
    public void initData() {
        mLoginResponse = (LoginResponse) getIntent().getSerializableExtra("KeyExtras");
        // The optional message is shown before the null check, so it appears even when the screen
        // closes at once.
        String tipString = getIntent().getStringExtra("ToastMessage");
        if (!TextUtils.isEmpty(tipString)) {
            ToastUtils.showToast(tipString);
        }

        if (mLoginResponse == null) {
            finish();
            return;
        }

        binding.phoneHintText.setText(String.format(getString(2132019689), mLoginResponse.phoneNumber));
        viewModel.phoneInput.getPhone().set(mLoginResponse.phoneNumber);
        viewModel.phoneInput.getCountryCode().set(mLoginResponse.countryCode);
        binding.resendButton.setEnabled(false);
        binding.resendButton.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, 2131099755));
        viewModel.startCountTimer();
    }

    @Override
    public void initStatusBarColor() {
        //初始化状态栏
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initViewObservable() {
        binding.resendButton.setOnClickListener(v -> {
            checkPhoneNumber();
        });

        binding.codeInputView.setOnCodeFinishListener(code -> {
            // The code is read from the view rather than from the listener argument. Only exactly
            // four characters continue; "123", for example, shows the toast and does not call
            // login.
            String _code = binding.codeInputView.getInputCode();
            if (StringUtils2.isEmpty(_code) || _code.length() != 4) {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, 2132019949);
                return;
            }

            viewModel.login(_code);
        });

        // Every change re-disables the button and converts remainingMillis to seconds by dividing
        // by 1000 for the label.
        viewModel.countdownState.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.resendButton.setEnabled(false);
                binding.resendButton.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, 2131099755));
                binding.resendButton.setText(String.format(getString(2132018446), viewModel.countdownState.remainingMillis.get() / 1000));
            }
        });

        viewModel.countdownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A change to false is ignored; only a finished countdown re-enables resend and
                // restores its colour and text.
                if (viewModel.countdownState.finished.get()) {
                    binding.resendButton.setEnabled(true);
                    binding.resendButton.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, 2131099751));
                    binding.resendButton.setText(getString(2132018445));
                }
            }
        });

        viewModel.getAuthCodeFocusClearText().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean clear) {
                // The field is cleared only when the value is true, but the keyboard is reopened
                // either way.
                if (clear) {
                    binding.codeInputView.clearInput();
                }
                binding.codeInputView.showEditKeyBoard();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁时清除定时器
        if (viewModel != null) {
            // Cancelling the timer stops countdown callbacks from updating views of a destroyed
            // screen.
            viewModel.cancelCountDownTimer();
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the keyboard every time the screen returns to the foreground.
        binding.codeInputView.showEditKeyBoard();
    }

    @Override
    public String pageName() {
        return "sms_code_confirmation";
    }
}
