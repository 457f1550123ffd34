/*
 * Checks the current phone number with an SMS code before it can be changed. The number arrives as
 * the KeyExtras extra, and keyShowTimer chooses whether the resend countdown starts at once. A
 * completed code is sent to the viewModel for checking; the returned auth code is passed to
 * ModifyLoginPhoneActivity as KeyExtrasData, and this screen finishes. The viewModel's live data
 * drives the countdown text and clears or refocuses the code input.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus.widget.VerificationCodeView;

import unnamed.VerificationCodeActivityBinding;
import unnamed.VerificationViewModel;

public class AuthOldPhoneNumActivity extends BaseActivity<VerificationCodeActivityBinding, VerificationViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_auth_old_phone_layout;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        // 已有号码时沿用,否则取页面传入的号码
        viewModel.setPhoneNum(TextUtils.isEmpty(viewModel.getPhoneNum()) ? getIntent().getStringExtra("KeyExtras") : viewModel.getPhoneNum());
        // With no number to check the screen closes, and the return skips the timer and text
        // setup.
        if (TextUtils.isEmpty(viewModel.getPhoneNum())) {
            finish();
            return;
        }

        // True means a code was just sent, so the countdown starts; otherwise the resend button is
        // enabled right away in the main color.
        if (getIntent().getBooleanExtra("keyShowTimer", false)) {
            viewModel.countDownTime();
        } else {
            binding.countdownText.setEnabled(true);
            binding.countdownText.setTextColor(this.getResources().getColor(com.sysato.taurus_base.R.color.color_main));
            binding.countdownText.setText(getString(com.sysato.taurus_base.R.string.verification_code_resend));
        }

        binding.phoneText.setText(String.format(getString(com.sysato.taurus_base.R.string.login_verification_code_sub_title_1), viewModel.getPhoneNum()));
    }

    @Override
    public void initViewObservable() {
        // The listener's content argument is not used; the code is read again from the view with
        // getInputCode.
        binding.codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                viewModel.authOldPhoneNumber(binding.codeView.getInputCode());
            }
        });

        binding.countdownText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The countdown text doubles as the resend button; it can only be clicked while it
                // is enabled.
                viewModel.fetchVerificationCode();
            }
        });

        // A value of 0 or less ends the countdown and turns the text back into the enabled resend
        // button. A positive value, such as 42, disables the text and fills the countdown string
        // with 42.
        viewModel.getSmsCodeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong <= 0) {
                    binding.countdownText.setEnabled(true);
                    binding.countdownText.setTextColor(getResources().getColor(com.sysato.taurus_base.R.color.color_main));
                    binding.countdownText.setText(getString(com.sysato.taurus_base.R.string.verification_code_resend));
                } else {
                    binding.countdownText.setEnabled(false);
                    binding.countdownText.setTextColor(getResources().getColor(com.sysato.taurus_base.R.color.color_text_heavy));
                    binding.countdownText.setText(String.format(getString(com.sysato.taurus_base.R.string.verification_code_countdown_time), aLong));
                }
            }
        });

        // Finishing after opening the modify screen means back from that screen does not return to
        // this check.
        viewModel.getModifyPhoneLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String authCode) {
                Bundle bundle = new Bundle();
                bundle.putString("KeyExtrasData", authCode);
                startActivity(ModifyLoginPhoneActivity.class, bundle);

                finish();
            }
        });

        // True clears the entered code first; the keyboard is reshown in both cases so the user
        // can type again.
        viewModel.getAuthCodeFocusClearText().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {

                if (b) {
                    binding.codeView.clearInput();
                }
                binding.codeView.showEditKeyBoard();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the viewModel's countdown timer when the screen is destroyed.
        viewModel.disposeTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The keyboard is reopened on every resume, not only on first display.
        binding.codeView.showEditKeyBoard();
    }
}
