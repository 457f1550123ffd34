/*
 * Takes the 4-digit SMS code that binds a phone to a WeChat session. The session, the phone and an
 * optional toast message come from the extras BindPhoneActivity sets; without a session, the
 * screen closes. firstText acts as the resend control: it is disabled while the view model's
 * countdown runs, shows the remaining seconds, and is re-enabled when the countdown finishes.
 * Completing the code input clicks the container, which submits the code with the session's token
 * and open id through bindWechatPhone.
 */
package com.sysato.taurus.ui.login;

import unnamed.KeyboardUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.sysato.networklib.entity.Session;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.VerificationCodeView;
import unnamed.StringUtils;

import unnamed.ApiCallback;
import unnamed.StatusBarUtils;
import unnamed.VerificationCodeBinding;

public class BindPhoneCodeActivity extends TBaseActivity<VerificationCodeBinding, LoginViewModel> {
    private Session mSession;
    private String mPhone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone_code;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.fc_595959), 0);
        mSession = (Session) getIntent().getSerializableExtra("KeyExtras");
        mPhone = (String) getIntent().getSerializableExtra("KeyExtrasData");
        String toastMsg = getIntent().getStringExtra("ToastMessage");
        // Only the session is checked; the phone is read but not validated here.
        if (mSession == null) {
            finish();
            return;
        }
        // Non-empty only when the previous screen treated an error code as success and passed its
        // message along.
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastTipsView.showToastOK(toastMsg);
        }

        // The tip text says that a 4-digit code was sent to mPhone.
        String tip = "已发送 4 位验证码至 " + mPhone;
        binding.thirdText.setText(tip);
        binding.firstText.setEnabled(false);
        binding.firstText.setTextColor(getResources().getColor(R.color.fc_999999));
        // The countdown starts on entry, to match the disabled resend control set just above.
        viewModel.startCountTimer();

        // Focus goes to the first child of the code view so typing can begin at once.
        KeyboardUtils.fouceOnEditView(BindPhoneCodeActivity.this, binding.codeInput.getChildAt(0));
    }

    @Override
    public void initViewObservable() {
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPhoneNumber(mPhone);
            }
        });

        binding.codeInput.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // Enabling the container before performClick lets the click handler below submit
                // without another tap.
                binding.container.setEnabled(true);
                KeyboardUtils.hideOnEditView(BindPhoneCodeActivity.this, binding.codeInput);
                binding.container.performClick();
            }
        });

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String verificationCode = binding.codeInput.getInputCode();
                // Exactly 4 characters are required; anything else only shows a toast and sends
                // nothing.
                if (!StringUtils.isEmpty(verificationCode) && verificationCode.length() == 4) {
                    viewModel.bindWechatPhone(mPhone, verificationCode,
                            mSession.getAccessToken(), mSession.getOpenId());
                } else {
                    ToastTipsView.showToastError(
                            BindPhoneCodeActivity.this.getString(R.string.toast_input_sms_code));
                }
            }
        });

        viewModel.countDownState.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Whole seconds via integer division, so 30,999 ms shows 30.
                binding.firstText.setText(String.format(
                        BindPhoneCodeActivity.this.getString(R.string.fetch_verification_code_count_down),
                        viewModel.countDownState.remainingMillis.get() / 1000));
            }
        });

        viewModel.countDownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only a true value enables the control and resets it to its resend label.
                if (viewModel.countDownState.finished.get()) {
                    binding.firstText.setEnabled(true);
                    binding.firstText.setTextColor(
                            BindPhoneCodeActivity.this.getResources().getColor(R.color.fc_999999));
                    binding.firstText.setText(BindPhoneCodeActivity.this
                            .getString(R.string.fetch_verification_code_again));
                }
            }
        });
    }

    private void checkPhoneNumber(String phone) {
        // Resends the code with the same session data. Only success disables the control and
        // restarts the countdown; on failure, ApiCallback's own handling runs and the control
        // stays enabled.
        DataManager.getInstance().sendWechatPhoneCode(phone, mSession.getAccessToken(),
                mSession.getOpenId(), new ApiCallback(viewModel) {
                    @Override
                    public void onSuccess(Object data) {
                        binding.firstText.setEnabled(false);
                        binding.firstText.setTextColor(
                                BindPhoneCodeActivity.this.getResources().getColor(R.color.white));
                        viewModel.startCountTimer();
                    }
                });
    }
}
