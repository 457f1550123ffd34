/*
 * Second step of binding a phone: the user types the SMS code. The screen reads phone, area code,
 * message and the "KeyExtras" code from the intent and shows the message as a toast. It then
 * starts a countdown during which the resend text is disabled and grey. A 4-character entry calls
 * bindWechatPhone on the view model. Resend fetches a new code and restarts the countdown. The
 * view model's clear-text LiveData can wipe the input and reopens the keyboard.
 */
package com.sysato.taurus.ui.login.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.ApiCallback;
import unnamed.AuthApi;
import unnamed.LoginViewModel;
import unnamed.StringUtils2;
import unnamed.VerificationCodeBinding;

public class BindPhoneCodeActivity extends BaseActivity<VerificationCodeBinding, LoginViewModel> {

    private String mPhone;
    private String mWxCode;
    private String mAreaCode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone_code;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {

        // Phone and the "KeyExtras" code are read as Serializable, matching how BindPhoneActivity
        // stored them.
        mPhone = (String) getIntent().getSerializableExtra("KeyExtrasData");
        mWxCode = (String) getIntent().getSerializableExtra("KeyExtras");
        mAreaCode = getIntent().getStringExtra("KeyExtrasMsg");
        String msg = getIntent().getStringExtra("ToastMessage");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }

        binding.thirdText.setText(String.format(getString(R.string.verification_code_hint), mPhone));

        // Resend starts disabled and grey because the countdown starts right away below.
        binding.firstText.setEnabled(false);
        binding.firstText.setTextColor(ContextCompat.getColor(this, R.color.color_8A999F));
        viewModel.startCountTimer();
    }

    @Override
    public void initViewObservable() {
        binding.firstText.setOnClickListener(v -> checkPhoneNumber());
        binding.codeInput.setOnCodeFinishListener(finishedCode -> {
            String code = binding.codeInput.getInputCode();
            // Only exactly 4 characters are sent; "123", for example, shows an error toast
            // instead.
            if (!StringUtils2.isEmpty(code) && code.length() == 4) {
                viewModel.bindWechatPhone(mPhone, mAreaCode, code, mWxCode);
            } else {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.verification_code_error2);
            }
        });

        viewModel.countdownState.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the whole seconds left, so 30000 ms shows as 30.
                binding.firstText.setText(String.format(getString(R.string.login_countdown),
                        viewModel.countdownState.remainingMillis.get() / 1000));
            }
        });
        viewModel.countdownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the change to true re-enables resend, in green, with the not-received
                // label.
                if (viewModel.countdownState.finished.get()) {

                    binding.firstText.setEnabled(true);
                    binding.firstText.setTextColor(ContextCompat.getColor(BindPhoneCodeActivity.this, R.color.green_30C577));

                    binding.firstText.setText(getString(R.string.verification_code_notreceived));
                }
            }
        });
        // A true value clears the entered digits first; the keyboard is shown in either case.
        viewModel.getAuthCodeFocusClearText().observe(this, isNotify -> {
            if (isNotify) {
                binding.codeInput.clearInput();
            }
            binding.codeInput.showEditKeyBoard();
        });
    }

    /**
     * Resend: on success the text is disabled again and the countdown restarts; on error it stays
     * enabled. The keyboard is reopened in both cases.
     */
    private void checkPhoneNumber() {
        AuthApi.INSTANCE.fetchVerificationCode(mPhone, mAreaCode, new ApiCallback<Void>(viewModel) {

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                binding.codeInput.showEditKeyBoard();
            }

            @Override
            public void onSuccess(Void unused) {
                binding.firstText.setEnabled(false);
                binding.firstText.setTextColor(ContextCompat.getColor(BindPhoneCodeActivity.this, R.color.color_8A999F));
                viewModel.startCountTimer();
                binding.codeInput.showEditKeyBoard();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed; the null check covers a view model
        // that was never set.
        if (viewModel != null) {
            viewModel.cancelCountDownTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the keyboard every time the screen comes back to the foreground.
        binding.codeInput.showEditKeyBoard();
    }
}
