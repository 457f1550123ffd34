/*
 * Runs the SMS-code step for unbinding the account's phone number. It closes itself unless the
 * stored account has both a country code and a phone number, shows that number in the subtitle,
 * and passes a completed code to the view model for checking. The view model's countdown LiveData
 * drives the resend button, a second LiveData clears the code boxes and reopens the keyboard, and
 * the timer is disposed when the screen is destroyed.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus.widget.VerificationCodeView;

import unnamed.UnbindAuthCodeBinding;
import unnamed.UnbindPhoneViewModel;

public class UnbindAuthCodeActivity extends BaseActivity<UnbindAuthCodeBinding, UnbindPhoneViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.aura_activity_unbind_authcode;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        LoginResult result = LoginManager.getInstance().getAccountInfo();
        // The subtitle below needs both values, so a missing account, profile, country code or
        // phone number ends the screen before any view is touched.
        if (result == null || result.userInfo == null || TextUtils.isEmpty(result.userInfo.countryCode)
                || TextUtils.isEmpty(result.userInfo.phoneNumber)) {
            finish();
            return;
        }
        // When the caller has just sent a code, the button starts disabled and the countdown
        // starts. Otherwise it starts in the same enabled, white resend state that the observer
        // uses once the count reaches zero.
        boolean needShowTimer = getIntent().getBooleanExtra("keyShowTimer", false);
        if (needShowTimer) {
            binding.resendButton.setEnabled(false);
            viewModel.countDownTime();
        } else {
            binding.resendButton.setEnabled(true);
            binding.resendButton.setTextColor(getResources().getColor(R.color.myf_white));
            binding.resendButton.setText(getString(R.string.aura_resend));
        }

        TextView subTitleView = binding.subTitleView;
        LoginResponse userInfo = result.userInfo;
        subTitleView.setText(String.format(getString(R.string.aura_unbind_phone_auth_sub_title), userInfo.countryCode, userInfo.phoneNumber));

    }

    @Override
    public void initViewObservable() {
        binding.codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // Runs once the code view reports a full code, and sends the entered text to the
                // view model unchanged.
                viewModel.authUnbindPhoneSmsCode(content);
            }
        });
        binding.resendButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                viewModel.sendUnbindSmsCode();
            }
        });


        // Each tick sets the button state. For example, 30 shows disabled, assistant-coloured text
        // formatted with 30, while 0 or below re-enables it as a plain resend button.
        viewModel.getSmsCodeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                if (value <= 0) {
                    binding.resendButton.setEnabled(true);
                    binding.resendButton.setTextColor(getResources().getColor(R.color.myf_white));
                    binding.resendButton.setText(getString(R.string.aura_resend));
                } else {
                    binding.resendButton.setEnabled(false);
                    binding.resendButton.setTextColor(getResources().getColor(R.color.myf_textColorAssistant));
                    binding.resendButton.setText(String.format(getString(R.string.aura_resend_time), value));
                }

            }
        });
        viewModel.getAuthCodeFocusClearText().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // True clears the entered digits and false keeps them, but either value reopens
                // the keyboard so the user can keep typing.
                if (value) {
                    binding.codeView.clearInput();
                }
                binding.codeView.showEditKeyBoard();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the screen is gone.
        viewModel.disposeTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.codeView.showEditKeyBoard();
    }
}
