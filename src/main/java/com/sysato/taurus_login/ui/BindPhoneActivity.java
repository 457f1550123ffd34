/*
 * Collects a phone number and area code for binding a WeChat login, requests an SMS code for that
 * number and then opens BindPhoneCodeActivity. The WeChat code from the "KeyExtras" extra is
 * required and is forwarded unchanged. mIsRequesting guards checkPhoneNumber. It is set when a
 * request starts and on each countdown tick. It is cleared on each response, when canResend turns
 * true and whenever the phone text changes. Area codes chosen in AreaSelectActivity come back
 * through LiveDataBus.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_login.R;

import unnamed.AccountService;
import unnamed.ApiCallback;
import unnamed.BindPhoneBinding;
import unnamed.InputMethodUtils;
import unnamed.LiveDataBus;
import unnamed.LoginBR;
import unnamed.LoginViewModel;
import unnamed.SafeClickListener2;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ThreadUtils;

/**
 * 微信绑定手机页面
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneBinding, LoginViewModel> {

    // 是否已经向服务端请求验证码短信
    private boolean mIsRequesting;

    /**
     * WeChat code forwarded to BindPhoneCodeActivity under the same "KeyExtras" key; initData
     * closes the screen when StringUtils.isEmpty reports it empty.
     */
    private String mWxCode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return LoginBR.viewModel;
    }

    @Override
    public void initData() {
        mWxCode = getIntent().getStringExtra("KeyExtras");
        // Returning here leaves no listeners or observers registered, so the screen only closes.
        if (StringUtils.isEmpty(mWxCode)) {
            finish();
            return;
        }
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_FFFFFF), 0);
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit, including the clear button and the SSO_100007 reset, unlocks
            // checkPhoneNumber and cancels the countdown, so a changed number can request a new
            // code at once.
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field holds text.
                if (s != null && s.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
                // 关闭正在请求
                setRequestState(false);
                // 取消倒计时
                viewModel.cancelCountDownTimer();
            }
        });

        binding.nextButton.setOnClickListener(view -> {
            // Only emptiness is checked here; any other input goes straight to checkPhoneNumber.
            String phone = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(R.string.please_input_phone);
            } else {
                checkPhoneNumber(phone);
            }
        });

        binding.backButton.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                InputMethodUtils.hideOnEditView(BindPhoneActivity.this, binding.phoneEdit);
                finish();
            }
        });

        InputMethodUtils.fouceOnEditView(this, binding.phoneEdit);

        // 选择区号后返回的数据，更新区号文本
        LiveDataBus.get("area_code_choose", String.class).observe(this, s -> {
            // Empty results are ignored, so the area code already shown stays in place.
            if (!TextUtils.isEmpty(s)) {
                binding.areaCodeView.setText(s);
            }
        });
    }

    @Override
    public void initViewObservable() {
        // 倒计时中
        viewModel.countDown.millisLeft.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Seconds are millisLeft / 1000 with integer division, e.g. 59999 ms shows 59.
                binding.countDownText.setText(
                        String.format(getString(R.string.fetch_verification_code_count_down),
                                (viewModel.countDown.millisLeft.get() / 1000l)));
                // Each tick sets the flag again, which keeps checkPhoneNumber blocked while the
                // countdown runs.
                setRequestState(true);
            }
        });

        // 倒计时结束
        viewModel.countDown.canResend
                .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        // The callback fires on every change, so only a switch to true unlocks
                        // requests and restores the button text.
                        if (viewModel.countDown.canResend.get()) {
                            setRequestState(false);
                            binding.countDownText.setText(
                                    getString(R.string.fetch_verification_code));
                        }
                    }
                });

        binding.clearButton.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                // Clearing the field triggers the text watcher, which hides this button and resets
                // the request state.
                binding.phoneEdit.setText("");
            }
        });

        binding.areaSelectLayout.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                InputMethodUtils.hideOnEditView(BindPhoneActivity.this, binding.phoneEdit);
                Bundle bundle = new Bundle();
                // The area code currently shown is sent as "KeyExtras", so AreaSelectActivity
                // starts from it.
                bundle.putString("KeyExtras", binding.areaCodeView.getText().toString());
                startActivity(AreaSelectActivity.class, bundle);
            }
        });
    }

    /**
     * 请求短信验证码
     */
    private void checkPhoneNumber(final String phone) {
        // 已经在请求服务端中
        if (mIsRequesting) {
            // A tap while a request is in flight or the countdown is ticking does nothing.
            return;
        }
        // 标记请求中
        setRequestState(true);

        // The loading view stays up until onError hides it or the delayed step in
        // handleSuccessFetchCode does.
        binding.loadingView.setVisibility(View.VISIBLE);

        InputMethodUtils.hideOnEditView(this, binding.phoneEdit);

        // 请求短信验证码
        AccountService.INSTANCE
                .fetchVerificationCode(phone, binding.areaCodeView.getText().toString(),
                        new ApiCallback<Void>(viewModel) {
                            @Override
                            public void onError(String errorNo, String message) {
                                super.onError(errorNo, message);
                                // 关闭正在请求
                                setRequestState(false);
                                // SMS_100000 is handled like a success, and the server message is
                                // forwarded as toast text for the code screen.
                                if ("SMS_100000".equals(errorNo)) {
                                    handleSuccessFetchCode(phone, message);

                                } else if ("SSO_100007".equals(errorNo)) {
                                    // 清除当前输入
                                    binding.phoneEdit.setText("");
                                }
                                // This runs for every error code, including SMS_100000, whose
                                // delayed step hides the view a second time.
                                binding.loadingView.setVisibility(View.GONE);
                            }

                            // Success passes empty toast text, so BindPhoneCodeActivity shows no
                            // toast; the loading view is hidden later by the delayed step.
                            @Override
                            public void onSuccess(Void data) {
                                // 关闭正在请求
                                setRequestState(false);
                                // 显示短信成功
                                handleSuccessFetchCode(phone, "");
                            }
                        });
    }

    /**
     * 请求成功后的处理
     */
    private void handleSuccessFetchCode(final String phone, String toastMessage) {
        // Stores the phone in the view model's login data before this screen hands off.
        viewModel.loginData.getPhone().set(phone);
        // 传递参数到验证码页面
        Bundle bundle = new Bundle();
        // These keys must match what BindPhoneCodeActivity reads. The phone and WeChat code are
        // read back as Serializable, and the area code and toast text as strings.
        bundle.putSerializable("KeyExtrasData", phone);
        bundle.putString("KeyExtrasMsg", binding.areaCodeView.getText().toString());
        bundle.putSerializable("ToastMessage", toastMessage);
        bundle.putSerializable("KeyExtras", mWxCode);

        startActivity(BindPhoneCodeActivity.class, bundle);

        // 稍微延迟点执行
        ThreadUtils.postToUiThreadDelayed(() -> {
            binding.loadingView.setVisibility(View.GONE);
            // The countdown starts only after the 500 ms delay, and its ticks then keep
            // mIsRequesting true on this screen.
            viewModel.startCountTimer();
        }, 500L);
    }

    /**
     * The only writer of mIsRequesting; no view state changes along with it.
     */
    private void setRequestState(boolean requesting) {
        mIsRequesting = requesting;
    }
}
