/*
 * First step of binding a phone: the user enters a number and picks an area code, and the screen
 * requests an SMS code. The code from the "KeyExtras" extra is required; without it the screen
 * closes at once. A successful request, or the SMS_100000 error, opens BindPhoneCodeActivity and
 * then starts this screen's countdown. mIsRequesting keeps a second request from being sent while
 * one is in flight or the countdown runs. Editing the number clears that block and cancels the
 * countdown.
 */
package com.sysato.taurus.ui.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.SafeClickListener2;

import unnamed.ActivityBindPhoneBinding;
import unnamed.ApiCallback;
import unnamed.AuthApi;
import unnamed.KeyboardUtils;
import unnamed.LoginViewModel;
import unnamed.RouterFacade;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.ThreadUtils3;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, LoginViewModel> {

    /**
     * Read from the "KeyExtras" extra and forwarded unchanged to BindPhoneCodeActivity under the
     * same key.
     */
    private String mWxCode;
    /**
     * While true, checkPhoneNumber does nothing. It is set during a request and on every countdown
     * tick, and cleared on a reply, when the countdown finishes, or on any phone edit.
     */
    private boolean mIsRequesting;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        mWxCode = getIntent().getStringExtra("KeyExtras");
        // The return keeps listeners from being installed on a screen that is already closing.
        if (StringUtils2.isEmpty(mWxCode)) {
            finish();
            return;
        }
        StatusBarUtils.setColor(BindPhoneActivity.this, ContextCompat.getColor(this, R.color.color_F0F0F0), 0);

        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    binding.clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPhoneButton.setVisibility(View.GONE);
                }
                // Any edit ends the block and stops the countdown, so a changed number can be
                // submitted right away.
                setRequestState(false);
                viewModel.cancelCountDownTimer();

            }
        });

        binding.nextButton.setOnClickListener(v -> {
            String phone = binding.phoneEditText.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(R.string.login_phone_hint);
            } else {
                checkPhoneNumber(phone);
            }
        });
        binding.backButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                KeyboardUtils.hideOnEditView(BindPhoneActivity.this, binding.phoneEditText);
                finish();
            }
        });

        KeyboardUtils.fouceOnEditView(BindPhoneActivity.this, binding.phoneEditText);

        // Receives the code posted by AreaSelectActivity; an empty code is ignored, so the current
        // one stays.
        RouterFacade.get("area_code_choose", String.class)
                .observe(this, (code -> {
                    if (!TextUtils.isEmpty(code)) {
                        binding.areaCodeText.setText(code);
                    }
                }));
    }


    @Override
    public void initViewObservable() {
        // Each tick shows the whole seconds left (59000 ms shows as 59) and keeps requests blocked
        // until the countdown ends.
        viewModel.countdownState.remainingMillis.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        binding.countdownText.setText(String.format(getString(R.string.login_countdown),
                                viewModel.countdownState.remainingMillis.get() / 1000));
                        setRequestState(true);
                    }
                });
        // The callback runs on any change, so the value is checked; only true unblocks requests
        // and restores the fetch label.
        viewModel.countdownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.countdownState.finished.get()) {
                    setRequestState(false);
                    binding.countdownText.setText(getString(R.string.login_fetch_code));
                }
            }
        });
        binding.clearPhoneButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                binding.phoneEditText.setText("");
            }
        });

        binding.areaSelectButton.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                KeyboardUtils.hideOnEditView(BindPhoneActivity.this, binding.phoneEditText);
                Bundle bundle = new Bundle();
                // The current area code is passed so the picker gets it as its "KeyExtras" extra.
                bundle.putString("KeyExtras", binding.areaCodeText.getText().toString());
                startActivity(AreaSelectActivity.class, bundle);
            }
        });
    }

    private void setRequestState(boolean isRequesting) {
        this.mIsRequesting = isRequesting;
    }

    /**
     * Asks for an SMS code for the typed phone and the shown area code. The loading view stays up
     * until the reply arrives.
     */
    private void checkPhoneNumber(final String phone) {
        if (mIsRequesting) {
            return;
        }

        setRequestState(true);
        binding.loadingView.setVisibility(View.VISIBLE);
        KeyboardUtils.hideOnEditView(this, binding.phoneEditText);

        AuthApi.INSTANCE.fetchVerificationCode(phone, binding.areaCodeText.getText().toString(), new ApiCallback<Void>(viewModel) {

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                setRequestState(false);

                // SMS_100000 is handled like success, and the server message is forwarded to be
                // shown as a toast on the next screen. SSO_100007 clears the phone field. Other
                // codes only end the request.
                if ("SMS_100000".equals(code)) {
                    handleSuccessFetchCode(phone, message);
                } else if ("SSO_100007".equals(code)) {
                    binding.phoneEditText.setText("");
                }

                // On every error path the loading view is hidden here at once; the onSuccess path
                // hides it after a delay instead.
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Void unused) {
                setRequestState(false);
                handleSuccessFetchCode(phone, "");
            }

        });
    }

    /**
     * Saves the phone in the view model and opens the code-entry screen, passing phone, area code,
     * message and code under the keys it reads. After 500 ms it hides the loading view and starts
     * this screen's countdown, which blocks new requests until it finishes.
     */
    private void handleSuccessFetchCode(String phone, String twerk) {

        viewModel.phoneInput.getPhone().set(phone);

        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyExtrasData", phone);
        bundle.putString("KeyExtrasMsg", binding.areaCodeText.getText().toString());
        bundle.putSerializable("ToastMessage", twerk);
        bundle.putSerializable("KeyExtras", mWxCode);
        startActivity(BindPhoneCodeActivity.class, bundle);

        ThreadUtils3.postToUiThreadDelayed(() -> {
            binding.loadingView.setVisibility(View.GONE);
            viewModel.startCountTimer();
        }, 500);
    }
}
