/*
 * Lets the user enter a phone number and pick a country, requests a verification code for them,
 * then opens AuthChildAccountActivity to confirm that code. The country label is filled from
 * values observed on the area_code_choose key, and tapping the label routes to an area select
 * page. When the view model reports that the code was requested, the phone number, country and
 * timer flag go to the confirmation page, which is started for a result. A RESULT_OK from that
 * page is passed on to this page's caller before this page finishes.
 */
package com.sysato.taurus.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;

import unnamed.TaurusTitleBarBindingBase;
import unnamed.RouterFacade;
import unnamed.Router;
import unnamed.KeyboardUtils;
import unnamed.StringUtils2;
import unnamed.TaurusTitleBarViewModel;

/**
 * 会员账号操作页
 */
@Route(path = "/taurus/MemberAddAccountActivity")
public class MemberAddAccountActivity extends BaseActivity<TaurusTitleBarBindingBase, TaurusTitleBarViewModel> {

    /**
     * Request code 0x65 (101) pairs the confirmation launch with its result in onActivityResult.
     */
    private static final int ADD_MEMBER_REQUEST = 0x65;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_member_add_account;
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
        super.initData();
        // Empty or null values are ignored, so the label keeps its current country.
        RouterFacade.get("area_code_choose", String.class).observe(this, countryName -> {
            if (!TextUtils.isEmpty(countryName)) {
                binding.maaTxtCountryCode.setText(countryName);
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.maaTxtSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                String phoneNumber = binding.maaEditAccount.getText().toString().trim();
                String countryName = binding.maaTxtCountryCode.getText().toString();
                // The request uses the trimmed number, and an empty number only shows a toast and
                // sends nothing.
                if (StringUtils2.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(2132019340);
                } else {
                    viewModel.fetchVerificationCode(phoneNumber,countryName);
                }
            }
        });
        binding.maaTxtCountryCode.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                KeyboardUtils.hideOnEditView(MemberAddAccountActivity.this, binding.maaEditAccount);
                Router.getInstance().build("/taurusLogin/AreaSelectActivity").navigation();
            }
        });
        binding.maaImgDelete.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                binding.maaEditAccount.setText("");
            }
        });
        binding.maaEditAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text.
                if (s != null && s.length() > 0) {
                    binding.maaImgDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.maaImgDelete.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getSmsCodeLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showTimer) {
                //启动儿童亲友验证码绑定
                Intent intent = new Intent(MemberAddAccountActivity.this, AuthChildAccountActivity.class);
                // These extra keys match the ones AuthChildAccountActivity reads in initData. The
                // emitted Boolean becomes keyShowTimer, which decides whether that page starts its
                // countdown.
                intent.putExtra("KeyExtras", binding.maaEditAccount.getText().toString());
                intent.putExtra("keyShowTimer", showTimer);
                intent.putExtra("KeyExtrasMsg", binding.maaTxtCountryCode.getText().toString());
                startActivityForResult(intent, ADD_MEMBER_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the confirmation page is forwarded with its data and closes this
        // page. Any other result leaves the user here.
        if (resultCode == RESULT_OK && requestCode == ADD_MEMBER_REQUEST) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the account field to KeyboardUtils.fouceOnEditView on each resume, so it runs
        // again on return from the area select or confirmation page.
        KeyboardUtils.fouceOnEditView(this, binding.maaEditAccount);
    }
}
