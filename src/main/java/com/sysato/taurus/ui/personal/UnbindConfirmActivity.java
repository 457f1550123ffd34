/*
 * Shows the account about to be unbound and, on confirmation, asks the view model to send an
 * unbind SMS code. It moves on to UnbindAuthCodeActivity once the view model's auth-code LiveData
 * emits. It finishes itself on the way forward, so back does not return here.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;

import unnamed.ActivityUnbindConfirmBinding;
import unnamed.Analytics;
import unnamed.UnbindPhoneViewModel;

public class UnbindConfirmActivity extends BaseActivity<ActivityUnbindConfirmBinding, UnbindPhoneViewModel> {

    @Override
    public void initData() {
        LoginResult accountInfo = LoginManager.getInstance().getAccountInfo();
        // Without a logged-in user with a non-empty username there is nothing to show, so the
        // screen closes at once.
        if (accountInfo == null || accountInfo.userInfo == null || TextUtils.isEmpty(accountInfo.userInfo.username)) {
            finish();
        } else {
            binding.accountTipsView.setText(String.format(getString(R.string.confirm_unbind_account_tips), accountInfo.userInfo.username));
        }
    }

    @Override
    public void initViewObservable() {
        binding.confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                viewModel.sendUnbindSmsCode();
                // Logs the click under account_and_security; the request itself is started just
                // before.
                Analytics.buriedPoint("account_and_security", "click", map -> {
                    map.put("element_name", "confirm_unregister_button");
                    return null;
                });
            }
        });
        // Any emitted value, true or false, opens the code screen with keyShowTimer set; a value
        // already held when observed triggers this straight away.
        viewModel.getAuthCodeFocusClearText().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Bundle arguments = new Bundle();
                arguments.putBoolean("keyShowTimer", true);
                startActivity(UnbindAuthCodeActivity.class, arguments);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unbind_confirm;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
