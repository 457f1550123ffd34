/*
 * Second step of changing the login phone number: the user enters the SMS code sent to the new
 * number, and the view model checks it. The token, phone number and country code come from the
 * intent extras unless the view model already holds them, and any missing one closes the screen.
 * After a code passes, the screen switches the number directly, first asks for confirmation when
 * the current account has a WeChat union id, or, when the number already belongs to another
 * account, offers a choice panel for merging. A switch reported through the modify LiveData ends
 * with a toast and finish, and the countdown LiveData drives the resend button.
 */
package com.sysato.taurus.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.TargetUser;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus.widget.VerificationCodeView;

import unnamed.AccountChooseBinding;
import unnamed.AppManager;
import unnamed.AuthPhoneNumBinding;
import unnamed.AuthPhoneNumViewModel;
import unnamed.BuriedPointTracker;
import unnamed.CommonDialog;
import unnamed.DialogMenuProvider;
import unnamed.GlideImageLoader;
import unnamed.StringUtils2;
import unnamed.UserManager;

public class AuthPhoneNumActivity extends BaseActivity<AuthPhoneNumBinding, AuthPhoneNumViewModel> {

    /**
     * Set to true when the account choice panel replaces the verification layout.
     */
    private boolean isChooseAccountView = false;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth_phone_layout;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        // A token the view model already holds wins, so the intent extra is read only when it is
        // empty. The three values are checked in order (token, phone, country code), and the first
        // empty one finishes the activity before any view is touched.
        viewModel.setToken(TextUtils.isEmpty(viewModel.getToken()) ? getIntent().getStringExtra("KeyExtrasData") : viewModel.getToken());
        if (TextUtils.isEmpty(viewModel.getToken())) {
            finish();
            return;
        }
        viewModel.setPhoneNum(TextUtils.isEmpty(viewModel.getPhoneNum()) ? getIntent().getStringExtra("KeyExtras") : viewModel.getPhoneNum());
        if (TextUtils.isEmpty(viewModel.getPhoneNum())) {
            finish();
            return;
        }
        viewModel.setCountryCode(TextUtils.isEmpty(viewModel.getCountryCode()) ? getIntent().getStringExtra("KeyExtrasMsg") : viewModel.getCountryCode());
        if (TextUtils.isEmpty(viewModel.getCountryCode())) {
            finish();
            return;
        }

        // ModifyLoginPhoneActivity passes its SMS LiveData value as this flag. When it is true the
        // countdown starts at once; otherwise the resend button is enabled straight away so the
        // user can request a code.
        if (getIntent().getBooleanExtra("keyShowTimer", false)) {
            viewModel.countDownTime();
        } else {
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.course_reminder_item));
            binding.tvGetCode.setText(getString(R.string.login_get_verify_code));
        }
        // The subtitle's format placeholder is filled with the phone number the code was sent to.
        binding.tvVerifyCodeTip.setText(String.format(getString(R.string.login_enter_verify_code_subtitle), viewModel.getPhoneNum()));
    }

    @Override
    public void initViewObservable() {
        // 观察验证码结果
        viewModel.getmAuthCodeSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A null value is treated like false, so only a true result moves on.
                if ((result != null) && result) {
                    // A target user in the auth result means the number is already registered to
                    // another account; the dialog shows that account's original number.
                    if (viewModel.authResult != null && viewModel.authResult.getTargetUser() != null) {
                        showRegisteredDialog(viewModel.authResult.getTargetUser().getOriginalPhoneNumber());
                    } else {
                        // The switch is confirmed first only when the logged-in account has a
                        // non-empty WeChat union id; otherwise it happens directly.
                        LoginResult account = LoginManager.getInstance().getAccountInfo();
                        if (account != null && !StringUtils2.isEmpty(account.userInfo.wechatUnionId)) {
                            showModifyTipDialog();
                        } else {
                            viewModel.doSwitch();
                        }
                    }
                }
            }
        });
        // Fires once the code view is filled. The code is read back from the view with
        // getInputCode rather than taken from the callback argument.
        binding.codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                viewModel.authNewPhoneNumber(binding.codeView.getInputCode());
            }
        });

        // Asks for a new code; the countdown observer below then keeps this button disabled while
        // time remains.
        binding.tvGetCode.setOnClickListener(new SafeClickListener(){
            @Override
            protected void onSafeClick() {
                viewModel.fetchVerificationCode();
            }
        });
        // 验证码倒计时
        viewModel.getSmsCodeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timeInSeconds) {
                // At zero or below the button goes back to its normal enabled state. Above zero it
                // is disabled and greyed, and its text shows the remaining seconds, for example 42
                // fills the resend text with 42.
                if(timeInSeconds <= 0){
                    binding.tvGetCode.setEnabled(true);
                    binding.tvGetCode.setTextColor(getResources().getColor(R.color.course_reminder_item));
                    binding.tvGetCode.setText(getString(R.string.login_get_verify_code));
                }else{
                    binding.tvGetCode.setEnabled(false);
                    binding.tvGetCode.setTextColor(getResources().getColor(R.color.rgba_48));
                    binding.tvGetCode.setText(String.format(getString(R.string.login_resend_verify_code_count_down), timeInSeconds));
                }
            }
        });
        // Any emission counts as a completed switch, whatever its value, so the toast shows and
        // the screen closes.
        viewModel.getModifyLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean modify) {
                ToastUtils.showToast(R.string.personal_info_modify_success);
                finish();
            }
        });
        viewModel.getAuthCodeFocusClearText().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean clearContent) {
                // True clears the typed code; either way the keyboard is reopened so the user can
                // type again.
                if(clearContent) {
                    //清空验证码
                    binding.codeView.clearInput();
                }
                binding.codeView.showEditKeyBoard();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model's countdown timer along with the screen.
        viewModel.disposeTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the keyboard on every resume so the code can be typed at once.
        binding.codeView.showEditKeyBoard();
    }


    /**
     * The dialog is built on AppManager's current activity rather than on this one, and nothing is
     * shown if there is none. Cancel closes this screen; confirm opens the account choice panel.
     */
    private void showRegisteredDialog(String phoneNum) {
        Context activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        String phone = activity.getString(R.string.login_phone_registered, phoneNum);
        new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(activity.getString(R.string.phone_registered))
                .setContent(phone)
                .setNegativeButton(activity.getString(com.tencent.qcloud.tuicore.R.string.cancel),
                        menu -> finish())
                .setPositiveButton(activity.getString(R.string.dialog_confirm),
                        new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog menu) {
                                showChooseAccountView();
                            }
                        })
                .show();
    }

    /**
     * The stub proxy stops returning the stub once it has been inflated, so a repeated call skips
     * the whole block.
     */
    private void showChooseAccountView() {
        BuriedPointTracker.buriedPointV2("change_phone_num", "page_view", null);
        isChooseAccountView = true;
        binding.titleBar.mTitleTxt.setText(R.string.choose_merge_account);
        ViewStub viewStub = ((ViewStub) binding.chooseAccountStub.getViewStub());
        if (viewStub != null) {
            // The layout and the inflate listener must be set before inflate() below, because the
            // listener runs during inflation.
            viewStub.setLayoutResource(R.layout.choose_db_account);
            viewStub.setOnInflateListener((stub, inflated) -> {
                // Hides the code entry so that only the choice panel is visible.
                binding.layoutVerify.setVisibility(View.GONE);
                viewStub.setVisibility(View.VISIBLE);
                AccountChooseBinding dbBinding = DataBindingUtil.bind(inflated);
                if (dbBinding != null) {
                    // Confirming logs the click and runs the same switch as the direct path, which
                    // ends through the modify observer.
                    dbBinding.tvConfirm.setOnClickListener(new SafeClickListener(){
                        @Override
                        protected void onSafeClick() {
                            BuriedPointTracker.buriedPointV2("change_phone_num", "click", params -> {
                                params.put("element_name", "confirm_exchange");
                                return null;
                            });
                            viewModel.doSwitch();
                        }
                    });
                    // Refusing logs the click and closes the screen without switching.
                    dbBinding.tvRefuse.setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onSafeClick() {
                            BuriedPointTracker.buriedPointV2("change_phone_num", "click", params -> {
                                params.put("element_name", "refuse_exchange");
                                return null;
                            });
                            finish();
                        }
                    });
                }

                // The target card is filled from the auth result. The current card takes its
                // avatar and name from UserManager's personal info but its phone from
                // LoginManager's account info.
                PersonalInfo customer = UserManager.getInstance().getPersonalInfo();
                LoginResult targetResult = LoginManager.getInstance().getAccountInfo();
                TargetUser targetUser = viewModel.authResult.getTargetUser();

                GlideImageLoader.loadCircle(dbBinding.ivTargetAvatar, targetUser.getAvatarUrl(), R.drawable.ic_sign_in_mine, R.drawable.ic_sign_in_mine);
                dbBinding.tvTargetName.setText(targetUser.getUsername());
                // Formats the number as "+" plus the country code, a space, then the number; for
                // example code 44 and number 7000000000 give "+44 7000000000".
                String phone = "+" + targetUser.getCountryCode() + " " + targetUser.getPhoneNumber();
                dbBinding.tvTargetPhone.setText(phone);

                GlideImageLoader.loadCircle(dbBinding.ivCurrentAvatar, customer.avatarUrl, R.drawable.ic_sign_in_mine, R.drawable.ic_sign_in_mine);
                dbBinding.tvCurrentName.setText(customer.username);
                phone = "+" + targetResult.userInfo.countryCode + " " + targetResult.userInfo.phoneNumber;
                dbBinding.tvCurrentPhone.setText(phone);
            });
            viewStub.inflate();
        }
    }


    /**
     * Shown when the logged-in account carries a WeChat union id. Confirm runs the switch; cancel
     * closes the screen.
     */
    private void showModifyTipDialog() {
        Context activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        new CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.up_down_grade_tips)
                .setNegativeButton(activity.getString(R.string.cancel),
                        menu -> finish())
                .setPositiveButton(activity.getString(R.string.dialog_confirm),
                        new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog menu) {
                                viewModel.doSwitch();
                            }
                        })
                .show();
    }
}
