/*
 * Receives the phone, area code, WeChat code and optional toast text that BindPhoneActivity sends.
 * It waits for a 4-character SMS code and passes all four values to the view model's
 * bindWechatPhone. The resend button stays disabled and gray while the view model's countdown
 * runs, showing the seconds left. It turns blue and becomes enabled once canResend becomes true.
 * The code input's keyboard reopens on resume, after each resend result and whenever
 * getAuthCodeFocusClearText emits.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_login.R;

import unnamed.AccountService;
import unnamed.ApiCallback;
import unnamed.BindPhoneCodeBinding;
import unnamed.LoginBR;
import unnamed.LoginViewModel;
import unnamed.StringUtils;

public class BindPhoneCodeActivity extends BaseActivity<BindPhoneCodeBinding, LoginViewModel> {
    private String mPhone;

    private String mAreaCode;

    private String mWxCode;

    /**
     * On success the button is disabled and grayed again and a new countdown starts. On error only
     * the keyboard reopens, and the button stays enabled.
     */
    private void checkPhoneNumber() {
        // 请求短信验证码
        AccountService.INSTANCE
                .fetchVerificationCode(mPhone, mAreaCode,
                        new ApiCallback<Void>(viewModel) {
                            @Override
                            public void onError(String errorNo, String message) {
                                super.onError(errorNo, message);
                                binding.codeInput.showEditKeyBoard();
                            }

                            @Override
                            public void onSuccess(Void data) {
                                // 显示短信成功
                                binding.resendButton.setEnabled(false);
                                binding.resendButton.setTextColor(
                                        ContextCompat.getColor(BindPhoneCodeActivity.this,
                                                R.color.color_777777));
                                viewModel.startCountTimer();
                                binding.codeInput.showEditKeyBoard();
                            }
                        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone_code;
    }

    @Override
    public int initVariableId() {
        return LoginBR.viewModel;
    }

    @Override
    public void initData() {
        // The keys mirror BindPhoneActivity.handleSuccessFetchCode; the phone and WeChat code were
        // stored as Serializable and are cast back to String.
        mPhone = (String) getIntent().getSerializableExtra("KeyExtrasData");
        mWxCode = (String) getIntent().getSerializableExtra("KeyExtras");
        mAreaCode = getIntent().getStringExtra("KeyExtrasMsg");
        String toastText = getIntent().getStringExtra("ToastMessage");
        // Non-empty only when BindPhoneActivity forwarded the server message from an SMS_100000
        // response.
        if (!TextUtils.isEmpty(toastText)) {
            ToastUtils.showToast(toastText);
        }
        binding.hintText.setText(String.format(getString(R.string.sms_code_send), mPhone));
        // The first code was requested on the previous screen, so resend starts disabled and the
        // countdown begins at once.
        binding.resendButton.setEnabled(false);
        binding.resendButton.setTextColor(
                ContextCompat.getColor(this, R.color.color_777777));
        viewModel.startCountTimer();
    }

    @Override
    public void initViewObservable() {
        binding.resendButton.setOnClickListener(view -> checkPhoneNumber());
        binding.codeInput.setOnCodeFinishListener((editable) -> {
            String code = binding.codeInput.getInputCode();
            // Exactly four characters are required; shorter or longer input shows a toast and
            // sends nothing.
            if (StringUtils.isEmpty(code) || code.length() != 4) {
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.toast_input_sms_code);
                return;
            }
            viewModel.bindWechatPhone(mPhone, mAreaCode, code, mWxCode);
        });

        // 倒计时中
        viewModel.countDown.millisLeft.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Seconds are millisLeft / 1000 rounded down, e.g. 4500 ms shows 4.
                binding.resendButton.setText(
                        String.format(getString(R.string.fetch_verification_code_count_down),
                                (viewModel.countDown.millisLeft.get() / 1000l)));
            }
        });

        // 倒计时结束
        viewModel.countDown.canResend.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback fires on every change, so only a switch to true re-enables resend.
                if (viewModel.countDown.canResend.get()) {
                    binding.resendButton.setEnabled(true);
                    binding.resendButton.setTextColor(
                            ContextCompat.getColor(BindPhoneCodeActivity.this, R.color.color_374D9D));
                    binding.resendButton
                            .setText(getString(R.string.fetch_verification_code_again));
                }
            }
        });

        // A true value clears the entered code first; the keyboard is shown for both true and
        // false.
        viewModel.getAuthCodeFocusClearText().observe(this, b -> {
            if (b) {
                // 清空验证码
                binding.codeInput.clearInput();
            }
            binding.codeInput.showEditKeyBoard();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown when the screen is destroyed; the null check skips this if
        // viewModel was never assigned.
        if (viewModel != null) {
            viewModel.cancelCountDownTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the keyboard each time the screen returns to the foreground.
        binding.codeInput.showEditKeyBoard();
    }
}
