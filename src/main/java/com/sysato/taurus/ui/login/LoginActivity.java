/*
 * Runs the phone-number login screen. The user enters a mobile number, keeps the agreement
 * checkbox ticked and asks for an SMS code; LoginCodeActivity then opens with that number. The
 * wxLoginButton path calls the view model's loginByWx instead. Both buttons first start a location
 * request through LocationHelper and go on whether it succeeds or fails. Every resume runs an
 * app-update check that may open an AppUpdateDialog. The view model's countdown fields drive the
 * code button's label and enabled state, and the keyboard listener and onResume keep the
 * background, blur mask and cursor in step with the soft keyboard.
 */
package com.sysato.taurus.ui.login;

import unnamed.StringUtil;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.Observable;

import com.sysato.location.LocateResult;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.AppUpdateInfo;
import com.sysato.taurus.entity.BaseUpdateInfo;
import com.sysato.taurus.ui.planindividuation.PlanGuide;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.AppVersion;
import unnamed.StringUtils;
import com.tencent.mmkv.MMKV;

import unnamed.ActivityLoginBinding;
import unnamed.ApiCallback;
import unnamed.AppUpdateDialog;
import unnamed.CollectionUtils;
import unnamed.KeyboardUtils;
import unnamed.ObjectUtils;
import unnamed.StatusBarUtils;
import unnamed.ThreadUtils;

public class LoginActivity extends TBaseActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        PlanGuide.init();
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        onKeyBoardListener();
        // The code button starts disabled. The text watcher enables it only when the field holds a
        // valid mobile number.
        setCodeBtnEnable(false);
    }

    private void onKeyBoardListener() {
        // Uses the blurred background, the mask and a visible cursor while the keyboard is up, and
        // reverses all three when it hides. The height argument is not used.
        KeyboardUtils.setListener(this, new KeyboardUtils.OnKeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {
                binding.bgImage.setImageResource(R.mipmap.bg_login_vague);
                binding.blurMask.setVisibility(View.VISIBLE);
                binding.phoneInput.setCursorVisible(true);
            }

            @Override
            public void keyBoardHide(int height) {
                binding.bgImage.setImageResource(R.mipmap.bg_login);
                binding.blurMask.setVisibility(View.GONE);
                binding.phoneInput.setCursorVisible(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update check repeats each time this screen comes back to
        // the front.
        requestAppUpdateInfo();
        // Applies the same three visual changes as the keyboard listener, so the screen matches
        // the keyboard state on return. It also refocuses the phone field when the keyboard is
        // still showing.
        if(KeyboardUtils.isInputShow(this)) {
            KeyboardUtils.fouceOnEditView(this, binding.phoneInput);
            binding.bgImage.setImageResource(R.mipmap.bg_login_vague);
            binding.blurMask.setVisibility(View.VISIBLE);
            binding.phoneInput.setCursorVisible(true);
        } else {
            binding.bgImage.setImageResource(R.mipmap.bg_login);
            binding.blurMask.setVisibility(View.GONE);
            binding.phoneInput.setCursorVisible(false);
        }
    }

    private void setCodeBtnEnable(boolean isEnable) {
        binding.getCodeButton.setEnabled(isEnable);
    }

    private void requestAppUpdateInfo() {
        final LoginActivity dialogContext = this;
        // Both flag methods return false for this background check, and a failure has no handler
        // here.
        DataManager.getInstance().checkAppUpdate(AppVersion.getCurrentVersion(this), new ApiCallback<AppUpdateInfo>() {
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(AppUpdateInfo updateApp) {
                // Only the first update pack is considered. A null response or an empty pack list
                // ends the check with nothing shown.
                if(updateApp == null || CollectionUtils.isEmpty(updateApp.updatePacks)) {
                    return;
                }
                BaseUpdateInfo updateInfo = updateApp.updatePacks.get(0);
                // Ignores a pack with no md5 or url, or whose versionCode is not above the
                // installed one. For example, installed 120 and pack 120 shows nothing.
                if(StringUtils.isEmpty(updateInfo.md5) ||
                        StringUtils.isEmpty(updateInfo.url) ||
                        updateInfo.versionCode <= AppVersion.getCurrentVersionCode(dialogContext)) {
                    return;
                }
                long lastNotifyTime = MMKV.defaultMMKV().decodeLong("updateLastNotifytime", 0L);
                long lastNotifyVC = MMKV.defaultMMKV().decodeLong("lastNotifyVC", 0L);
                long currentTime = System.currentTimeMillis();
                // Math.abs keeps the gap positive even if the stored time lies after the current
                // clock.
                long diff = Math.abs(currentTime - lastNotifyTime);
                boolean needForceUpdate = AppUpdateDialog.isNeedForceShow(dialogContext, updateApp);
                // A forced update always shows the dialog. Otherwise it shows when 604800000 ms
                // (seven days) or more have passed since the stored notify time, when the pack's
                // versionCode is above the last notified one, or when
                // AppUpdateDialog.isNeedForceShow says so. With both stored values at their
                // default of 0, diff equals the current time, so the first check shows it.
                if(updateApp.forceUpdate) {
                    showUpdateDialog(updateApp);
                } else if(diff >= 604800000L || updateInfo.versionCode > lastNotifyVC || needForceUpdate) {
                    showUpdateDialog(updateApp);
                }
            }
        });
    }

    private void showUpdateDialog(AppUpdateInfo updateApp) {
        if(ObjectUtils.isNull(this)) {
            return;
        }
        // Dismisses a dialog left from an earlier resume first, so at most one update dialog stays
        // referenced in mUpdateDialog.
        if(mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
        mUpdateDialog = new AppUpdateDialog(this,updateApp);
        mUpdateDialog.create();
        mUpdateDialog.show();
    }

    private long mLastDevClickTime = -1;
    private long mClickTimes = 0L;
    /**
     * Kept so that onDestroy and the next showUpdateDialog call can dismiss it.
     */
    private AppUpdateDialog mUpdateDialog;
    /**
     * Checks the number locally before any request. An invalid number only shows a toast and
     * leaves the code button disabled, since the click handler has already turned it off.
     */
    private void fetchVerificationCode(final String phoneNumber) {
        if(StringUtil.isValidMobileNumber(phoneNumber)) {
            binding.loadingView.setVisibility(View.VISIBLE);
            DataManager.getInstance().fetchVerificationCode(phoneNumber, new ApiCallback(viewModel) {
                @Override
                public boolean isShowDialog() {
                    return false;
                }

                @Override
                public void onSuccess(Object result) {
                    handleSuccessFetchCode(phoneNumber, "");
                }

                @Override
                public void onError(String code, String message) {
                    // This error code is handled like success: the code screen opens, and the
                    // server's message is passed along to be shown there as an OK toast.
                    if ("SMS_100000".equals(code)) {
                        handleSuccessFetchCode(phoneNumber, message);
                    } else {
                        // On a real error, as in onFault below, the spinner is hidden and the code
                        // button re-enabled so the user can retry.
                        super.onError(code, message);
                        binding.loadingView.setVisibility(View.GONE);
                        setCodeBtnEnable(true);
                        ToastTipsView.showToastError(message);
                    }
                }

                @Override
                public void onFault(String errorMessage) {
                    super.onFault(errorMessage);
                    setCodeBtnEnable(true);
                    binding.loadingView.setVisibility(View.GONE);
                }
            });
        } else {
            ToastTipsView.showToastError(R.string.input_correct_phone);
        }
    }

    /**
     * Agreement checkbox state. It starts checked and updateCheck flips it. Both request buttons
     * stop with a toast while it is false.
     */
    private boolean mDealChecked = true;
    /**
     * Sends the number inside a LoginResponse, with the optional toast text, to LoginCodeActivity.
     * This screen's countdown starts 500 ms later, so when the user comes back the code button
     * shows the remaining seconds and stays disabled until it finishes.
     */
    private void handleSuccessFetchCode(String phoneNumber, String toastMessage) {
        binding.loadingView.setVisibility(View.GONE);
        // 成功
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.phoneNumber = phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putSerializable("ToastMessage", toastMessage);
        bundle.putSerializable("KeyExtras", loginResponse);
        startActivity(LoginCodeActivity.class, bundle);
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.startCountTimer();
            }
        }, 500);
    }

    @Override
    public void initViewObservable() {
        // Each tick rewrites the label in whole seconds, for example 42500 ms shows 42, and keeps
        // the code button disabled for the whole countdown.
        viewModel.countDownState.remainingMillis.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.countDownText.setText(String.format(LoginActivity.this.getString(R.string.fetch_verification_code_count_down), viewModel.countDownState.remainingMillis.get() / 1000));
                setCodeBtnEnable(false);
            }
        });

        // Fires on any change of finished, so the label and the button are restored only when it
        // becomes true.
        viewModel.countDownState.finished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.countDownState.finished.get()) {
                    binding.countDownText.setText(LoginActivity.this.getString(R.string.fetch_verification_code));
                    setCodeBtnEnable(true);
                }
            }
        });

        binding.getCodeButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if(!mDealChecked) {
                    ToastTipsView.showToastError(R.string.choice_user_deal);
                    return;
                }
                // Disabled before locating so repeated taps don't start a second request.
                // fetchVerificationCode re-enables it on error or fault.
                setCodeBtnEnable(false);
                // Location success and failure both lead to the code request. The phone text is
                // read when the location callback runs, not at the tap.
                com.sysato.location.LocationHelper.getInstance().startLocationWithPermission(LoginActivity.this, new com.sysato.location.LocateListener() {
                    @Override
                    public void onLocateSucc(LocateResult locateResult) {
                        fetchVerificationCode(binding.phoneInput.getText().toString());
                    }

                    @Override
                    public void onLocateError(int errorCode, String error) {
                        fetchVerificationCode(binding.phoneInput.getText().toString());
                    }
                });
            }
        });

        binding.wxLoginButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if(!mDealChecked) {
                    ToastTipsView.showToastError(R.string.choice_user_deal);
                    return;
                }
                // As with the code button, the location outcome is ignored and loginByWx runs in
                // both cases. The button is not disabled here.
                com.sysato.location.LocationHelper.getInstance().startLocationWithPermission(LoginActivity.this, new com.sysato.location.LocateListener() {
                    @Override
                    public void onLocateSucc(LocateResult locateResult) {
                        viewModel.loginByWx();
                    }

                    @Override
                    public void onLocateError(int errorCode, String error) {
                        viewModel.loginByWx();
                    }
                });
            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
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
                // Every edit cancels the view model's countdown. The button is then enabled
                // exactly when the edited text is a valid mobile number, so changing the number
                // allows a fresh request at once.
                if (s != null && StringUtil.isValidMobileNumber(s.toString())) {
                    setCodeBtnEnable(true);
                    viewModel.cancelCountDownTimer();
                } else {
                    viewModel.cancelCountDownTimer();
                    setCodeBtnEnable(false);
                }
            }
        });
        binding.agreementPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Clearing the field goes through the text watcher, which hides this button and disables
        // the code button.
        binding.clearPhoneButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                binding.phoneInput.setText("");
            }
        });
        // All eight agreement views share the onClick switch at the end of this class.
        binding.devDealText.setOnClickListener(this);
        binding.devDealText2.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
        binding.privacyText2.setOnClickListener(this);
        binding.userText.setOnClickListener(this);
        binding.userText2.setOnClickListener(this);
        binding.imgDeal.setOnClickListener(this);
        binding.imgDeal2.setOnClickListener(this);
    }

    /**
     * Flips the flag and redraws both checkbox images, so the two copies of the agreement row
     * always show the same state.
     */
    private void updateCheck() {
        mDealChecked = !mDealChecked;
        binding.imgDeal.setBackgroundResource(mDealChecked ? R.mipmap.ic_login_check_on : R.mipmap.ic_login_check_off);
        binding.imgDeal2.setBackgroundResource(mDealChecked ? R.mipmap.ic_login_check_on : R.mipmap.ic_login_check_off);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so LocationHelper receives the outcome of the permission
        // request it started from the buttons.
        com.sysato.location.LocationHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops LocationHelper, which the code and wx buttons started, then dismisses the update
        // dialog only if it is still showing.
        com.sysato.location.LocationHelper.getInstance().stop();
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_deal:
            case R.id.img_deal2: {
                updateCheck();
                break;
            }
            // 开发者条款
            case R.id.tv_deal_dev:
            case R.id.tv_deal_dev2: {
                updateCheck();
                break;
            }
            // 隐私政策
            case R.id.tv_deal_privacy:
            case R.id.tv_deal_privacy2: {
                WebActivity.startWithUrl(this,"https://m.login-app.example/privacy.html", getString(R.string.privacy_policy));
                break;
            }
            // 用户使用协议
            case R.id.tv_deal_user:
            case R.id.tv_deal_user2: {
                WebActivity.startWithUrl(this,"https://m.login-app.example/agreement.html", getString(R.string.user_policy));
                break;
            }
        }
    }

}
