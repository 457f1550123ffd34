/*
 * Collects a phone number to bind to a WeChat session and requests an SMS code for it. The session
 * arrives as the KeyExtras extra, and the screen closes at once without it. A text watcher enables
 * the next button only for a valid mobile number; tapping next calls sendWechatPhoneCode. On
 * success, or on the SMS_100000 error, the phone is stored in the view model and
 * BindPhoneCodeActivity is opened. The countdown then starts after a short delay; its ticks keep
 * the button disabled and its end re-enables it.
 */
package com.sysato.taurus.ui.login;

import unnamed.StringUtil;

import unnamed.KeyboardUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.Observable;

import com.sysato.networklib.entity.Session;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;

import unnamed.ApiCallback;
import unnamed.ThreadUtils;
import unnamed.StatusBarUtils;
import unnamed.ActivityBindPhoneBinding;

public class BindPhoneActivity extends TBaseActivity<ActivityBindPhoneBinding, LoginViewModel> {

    private Session mSession;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.fc_595959), 0);
        // The session carries the access token and open id that each code request sends.
        mSession = (Session) getIntent().getSerializableExtra("KeyExtras");
        if (mSession == null) {
            finish();
            return;
        }
        // The button starts disabled because the field starts empty.
        setCodeBtnEnable(false);
        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    binding.clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPhoneButton.setVisibility(View.GONE);
                }

                if (editable != null && StringUtil.isValidMobileNumber(editable.toString())) {
                    setCodeBtnEnable(true);
                } else {
                    setCodeBtnEnable(false);
                }

                // Any edit, valid or not, cancels the view model's countdown.
                viewModel.cancelCountDownTimer();
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = binding.phoneEditText.getText().toString();
                // Repeats the watcher's check. An invalid number only shows a toast and sends
                // nothing.
                if (StringUtil.isValidMobileNumber(mobile)) {
                    checkPhoneNumber(mobile);
                } else {
                    ToastTipsView.showToastError(R.string.input_correct_phone);
                }
            }
        });

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                KeyboardUtils.hideOnEditView(BindPhoneActivity.this, binding.phoneEditText);
                finish();
            }
        });

        KeyboardUtils.fouceOnEditView(BindPhoneActivity.this, binding.phoneEditText);

    }

    /**
     * Toggles nextButton, the control that starts the code request; the watcher, the countdown
     * callbacks and the request flow all use it.
     */
    private void setCodeBtnEnable(boolean up) {
        binding.nextButton.setEnabled(up);
    }

    @Override
    public void initViewObservable() {
        viewModel.countDownState.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.countdownText.setText(String.format(BindPhoneActivity.this.getString(
                                R.string.fetch_verification_code_count_down),
                        viewModel.countDownState.remainingMillis.get() / 1000));
                setCodeBtnEnable(false);
            }
        });

        viewModel.countDownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback fires on any change, so only a true value re-enables the button and
                // restores the label.
                if (viewModel.countDownState.finished.get()) {
                    setCodeBtnEnable(true);
                    binding.countdownText.setText(
                            BindPhoneActivity.this.getString(R.string.fetch_verification_code));

                }
            }
        });

        binding.clearPhoneButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                binding.phoneEditText.setText("");
            }
        });
    }

    private void checkPhoneNumber(String phone) {
        // Disables sending and shows loading first, so another tap cannot start a second request
        // while this one is pending.
        setCodeBtnEnable(false);
        binding.loadingView.setVisibility(View.VISIBLE);
        KeyboardUtils.hideOnEditView(BindPhoneActivity.this, binding.phoneEditText);
        DataManager.getInstance().sendWechatPhoneCode(phone, mSession.getAccessToken(),
                mSession.getOpenId(), new ApiCallback(viewModel) {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccessFetchCode(phone, "");
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        super.onFault(errorMsg);
                        setCodeBtnEnable(true);
                        binding.loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        // SMS_100000 is handled like success, and its message is forwarded to the
                        // next screen as a toast. SSO_100007 clears the number field.
                        if ("SMS_100000".equals(errorCode)) {
                            handleSuccessFetchCode(phone, errorMsg);
                        } else if ("SSO_100007".equals(errorCode)) {
                            binding.phoneEditText.setText("");
                            binding.nextButton.setEnabled(false);
                        }
                        // Runs for every error code, after the branch above.
                        setCodeBtnEnable(true);
                        binding.loadingView.setVisibility(View.GONE);
                    }
                });
    }

    private void handleSuccessFetchCode(String phone, String toastMsg) {
        // The phone goes into the shared login request before the next screen opens.
        viewModel.loginRequest.getPhone().set(phone);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyExtras", mSession);
        bundle.putSerializable("KeyExtrasData", phone);
        bundle.putSerializable("ToastMessage", toastMsg);
        startActivity(BindPhoneCodeActivity.class, bundle);
        // After 500 ms, hides the loading view and starts this screen's countdown, which then
        // drives the label and button through the callbacks in initViewObservable.
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
                viewModel.startCountTimer();
            }
        }, 500);
    }
}
