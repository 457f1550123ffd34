/*
 * Handles the second login step: it takes the phone number from the first screen, shows it in a
 * hint and waits for a four-digit SMS code. Filling every code box triggers the login button,
 * which checks the length and passes the code to the view model's login. The view model's
 * countdown controls the resend button, which asks for a new code for the same number and restarts
 * the countdown. The click handlers read mLoginResponse, which initData sets.
 */
package com.sysato.taurus.ui.login;

import unnamed.KeyboardUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.VerificationCodeView;
import unnamed.StringUtils;

import unnamed.LoginCodeBinding;
import unnamed.ApiCallback;
import unnamed.StatusBarUtils;

public class LoginCodeActivity extends TBaseActivity<LoginCodeBinding, LoginViewModel> {
    /**
     * Set from the intent extras in initData. The screen finishes when this value is missing.
     */
    private LoginResponse mLoginResponse;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        mLoginResponse = (LoginResponse) getIntent().getSerializableExtra("KeyExtras");
        String toastMessage = getIntent().getStringExtra("ToastMessage");
        // The toast is shown before the null check, so it appears even if the screen then closes.
        if (!TextUtils.isEmpty(toastMessage)) {
            ToastTipsView.showToastOK(toastMessage);
        }
        if (mLoginResponse == null) {
            finish();
            return;
        }
        binding.phoneHintText.setText("已发送 4 位验证码至 " + mLoginResponse.phoneNumber);
        // Stores the number in the view model's login request so that login(code) can use it.
        viewModel.loginRequest.getPhone().set(mLoginResponse.phoneNumber);
        // Resend starts grey and disabled. The countdown started next keeps it that way until
        // finished turns true.
        binding.resendButton.setEnabled(false);
        binding.resendButton.setTextColor(getResources().getColor(R.color.fc_999999));
        viewModel.startCountTimer();
        // Focuses the first code box so typing starts there.
        KeyboardUtils.fouceOnEditView(this, binding.codeInputView.getChildAt(0));
    }

    @Override
    public void initViewObservable() {
        binding.resendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkPhoneNumber(mLoginResponse.phoneNumber);
            }
        });

        binding.codeInputView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // Enabling and clicking the login button reuses its length check, so a completed
                // code logs in without a tap.
                binding.loginButton.setEnabled(true);
                KeyboardUtils.hideOnEditView(LoginCodeActivity.this, binding.codeInputView);
                binding.loginButton.performClick();
            }
        });

        viewModel.countDownState.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.resendButton.setEnabled(false);
                binding.resendButton.setTextColor(getResources().getColor(R.color.fc_999999));
                // Shown in whole seconds. For example, 30000 ms reads 30.
                binding.resendButton.setText(String.format(LoginCodeActivity.this.getString(R.string.fetch_verification_code_count_down), viewModel.countDownState.remainingMillis.get() / 1000));
            }
        });

        viewModel.countDownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.countDownState.finished.get()) {
                    binding.resendButton.setEnabled(true);
                    binding.resendButton.setTextColor(getResources().getColor(R.color.white));
                    binding.resendButton.setText(LoginCodeActivity.this.getString(R.string.fetch_verification_code_again));
                }
            }
        });

        binding.loginButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String code = binding.codeInputView.getInputCode();
                // Rejects an empty code or one that is not four characters long with a toast. The
                // phone hint also promises four digits.
                if (StringUtils.isEmpty(code) || code.length() != 4) {
                    ToastTipsView.showToastError(LoginCodeActivity.this.getString(R.string.toast_input_sms_code));
                } else {
                    viewModel.login(code);
                }
            }
        });
    }

    private void checkPhoneNumber(final String phoneNumber) {
        DataManager.getInstance().fetchVerificationCode(phoneNumber, new ApiCallback(viewModel) {

            @Override
            public void onSuccess(Object result) {
                // Keeps resend disabled and restarts the countdown. Its ticks then set the grey
                // color and the seconds label.
                binding.resendButton.setEnabled(false);
                binding.resendButton.setTextColor(getResources().getColor(R.color.white));
                viewModel.startCountTimer();
            }

            @Override
            public void onError(String code, String message) {
                // On error the button is left as it was and the countdown is not restarted.
                super.onError(code, message);
                ToastTipsView.showToastError(message);
            }
        });
    }
}
