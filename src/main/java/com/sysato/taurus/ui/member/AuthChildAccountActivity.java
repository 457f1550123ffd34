/*
 * Confirms the SMS code sent to a phone number so that a sub-account can be added, then hands the
 * result back to the screen that launched it. initData resolves the phone number and country code
 * and finishes at once if either is missing. It then either starts the resend countdown or enables
 * the resend button straight away. Observers set up in initViewObservable drive the resend button
 * from countdown ticks and submit the code once every digit is entered. On a success emission they
 * set RESULT_OK with the AddMemberSubRes and finish. The countdown timer is disposed in onDestroy.
 */
package com.sysato.taurus.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.AddMemberSubRes;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import unnamed.BuriedPointTracker;
import unnamed.VerificationCodeBindingBase;
import unnamed.VerificationCodeViewModel;
import unnamed.StringUtils2;

/**
 * 儿童帐号绑定
 */
public class AuthChildAccountActivity extends BaseActivity<VerificationCodeBindingBase, VerificationCodeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth_child_account_layout;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "add_sub_account_page";
    }

    @Override
    public void initData() {
        // A phone number already held by the view model wins, and the KeyExtras extra is read only
        // when that value is empty. If both are empty, the page closes.
        viewModel.setPhoneNum(TextUtils.isEmpty(viewModel.getPhoneNum()) ? getIntent().getStringExtra("KeyExtras") : viewModel.getPhoneNum());
        if (TextUtils.isEmpty(viewModel.getPhoneNum())) {
            finish();
            return;
        }
        // The country code follows the same rule through KeyExtrasMsg and is checked after the
        // phone number, so a missing number finishes first.
        viewModel.setCountryCode(TextUtils.isEmpty(viewModel.getCountryCode()) ? getIntent().getStringExtra("KeyExtrasMsg") : viewModel.getCountryCode());
        if (TextUtils.isEmpty(viewModel.getCountryCode())) {
            finish();
            return;
        }
        // When keyShowTimer is true, the countdown starts and its ticks reach the
        // getSmsCodeLiveData observer. When it is false, the resend button stays enabled with the
        // same color and text the observer uses when the count reaches zero.
        if (getIntent().getBooleanExtra("keyShowTimer", false)) {
            viewModel.countDownTime();
        } else {
            binding.aacaTxtComplete.setEnabled(true);
            binding.aacaTxtComplete.setTextColor(getResources().getColor(2131099751));
            binding.aacaTxtComplete.setText(getString(2132018445));
        }
        binding.aacaTxtSubTip.setText(String.format(getString(2132018907), viewModel.getPhoneNum()));
    }

    @Override
    public void initViewObservable() {
        binding.factWidConfirmAuthCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onComplete(String codes) {
                // Sends the full entered code to addSubChildAccount once the code view reports
                // that input is complete.
                viewModel.addSubChildAccount(binding.factWidConfirmAuthCode.getInputCode());
            }
        });
        binding.aacaTxtComplete.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                viewModel.fetchVerificationCode();
            }
        });

        // 监听所有UI事件
        viewModel.getSmsCodeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // A count of zero or below re-enables resend. A positive count such as 30 disables
                // the button and formats 30 into its label.
                if (aLong <= 0) {
                    binding.aacaTxtComplete.setEnabled(true);
                    binding.aacaTxtComplete.setTextColor(getResources().getColor(2131099751));
                    binding.aacaTxtComplete.setText(getString(2132018445));
                } else {
                    binding.aacaTxtComplete.setEnabled(false);
                    binding.aacaTxtComplete.setTextColor(getResources().getColor(2131099755));
                    binding.aacaTxtComplete.setText(String.format(getString(2132018446), aLong));
                }
            }
        });
        viewModel.getModifyLiveData().observe(this, new Observer<AddMemberSubRes>() {
            @Override
            public void onChanged(AddMemberSubRes subRes) {
                Intent intent = new Intent();
                // The result intent always goes back with RESULT_OK, but the AddMemberSubRes extra
                // is attached only when the emission is non-null.
                if (subRes != null) {
                    intent.putExtra("KeyExtras", subRes);
                }
                BuriedPointTracker.buriedPoint("add_sub_account_page", "trigger", p -> {
                    p.put("element_name", "sms_code_comfirmation_success");
                    return null;
                });
                if (subRes != null && !StringUtils2.isEmpty(subRes.resultDesc)) {
                    ToastUtils.showToast(subRes.resultDesc);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        viewModel.getAuthCodeFocusClearText().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean clearText) {
                // The keyboard is shown again on every emission, while the entered digits are
                // cleared only when the value is true.
                if(clearText) {
                    binding.factWidConfirmAuthCode.clearInput();
                }
                binding.factWidConfirmAuthCode.showEditKeyBoard();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the view model's countdown so that it no longer posts ticks after the page is
        // gone.
        viewModel.disposeTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.factWidConfirmAuthCode.showEditKeyBoard();
    }

    @Override
    public Map<String, String> pageLogParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("element_name", "sms_code_comfirmation");
        return params;
    }
}
