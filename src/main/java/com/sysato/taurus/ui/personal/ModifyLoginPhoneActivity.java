/*
 * First step of changing the login phone number: the user types a new number and chooses an area
 * code. The screen needs a logged-in account with a phone number and a token extra, or it closes.
 * The area code is picked on the AreaSelectActivity route and comes back through the
 * "area_code_choose" bus. When the view model reports that a code was requested, this screen opens
 * AuthPhoneNumActivity with the number, area code, token and timer flag, then finishes.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;

import unnamed.EventBus;
import unnamed.KeyboardUtils;
import unnamed.ModifyPhoneLayoutBinding;
import unnamed.ModifyLoginPhoneViewModel;
import unnamed.Router;

public class ModifyLoginPhoneActivity extends BaseActivity<ModifyPhoneLayoutBinding, ModifyLoginPhoneViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_phone_layout;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
        // Closes when there is no account, no user info or no current phone number to show.
        if ((loginResult == null) || loginResult.userInfo == null || TextUtils.isEmpty(loginResult.userInfo.phoneNumber)) {
            finish();
            return;
        }
        // A token already held by the view model wins over the intent extra; an empty result
        // closes the screen.
        viewModel.setToken(TextUtils.isEmpty(viewModel.getToken()) ? getIntent().getStringExtra("KeyExtrasData") : viewModel.getToken());
        if (TextUtils.isEmpty(viewModel.getToken())) {
            finish();
            return;
        }
        binding.tvCurrentPhone.setText(String.format(getString(R.string.login_phonenum), loginResult.userInfo.phoneNumber));
        // The observer is tied to this activity's lifecycle. An empty code is ignored, so the
        // previous area code stays.
        EventBus.get("area_code_choose", String.class).observe(this, countryCode -> {
            if (!TextUtils.isEmpty(countryCode)) {
                binding.tvAreaCode.setText(countryCode);
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.layoutAreaCode.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Hides the keyboard before leaving for the area selection screen.
                KeyboardUtils.hideOnEditView(ModifyLoginPhoneActivity.this, (binding).etPhone);
                Router.getInstance().build("/taurusLogin/AreaSelectActivity").navigation();
            }
        });
        binding.ivClear.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                binding.etPhone.setText("");
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                if (s != null && s.length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        binding.tvGetCode.setOnClickListener(new SafeClickListener(){
            @Override
            protected void onSafeClick() {
                // Sends the typed number and the displayed area code as they stand.
                viewModel.fetchVerificationCode(binding.etPhone.getText().toString(), binding.tvAreaCode.getText().toString());
            }
        });
        // Any emission opens the verification step, and its boolean tells that screen whether to
        // start the countdown. The bundle keys match those AuthPhoneNumActivity.initData reads.
        // Finishing here means back does not return to this form.
        viewModel.getSmsCodeLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean timer) {
                Bundle bundle = new Bundle();
                bundle.putString("KeyExtras", binding.etPhone.getText().toString());
                bundle.putBoolean("keyShowTimer", timer);
                bundle.putString("KeyExtrasData", viewModel.getToken());
                bundle.putString("KeyExtrasMsg", binding.tvAreaCode.getText().toString());
                startActivity(AuthPhoneNumActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses the phone field on every resume, including the return from area selection.
        KeyboardUtils.fouceOnEditView(this, (binding).etPhone);
    }
}
