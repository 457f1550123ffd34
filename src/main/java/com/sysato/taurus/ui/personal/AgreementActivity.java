/*
 * Shows the agreement screen with two entries that open the user agreement and the privacy policy
 * as web pages. The URLs come from the active environment in AppConfigHolder, and pressing back
 * always returns RESULT_OK to the caller.
 */
package com.sysato.taurus.ui.personal;

import android.app.Activity;
import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.websupport.H5Utils;

import unnamed.ActivityAgreementBinding;
import unnamed.AppConfigHolder;

/**
 * 协议页面
 */
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initViewObservable() {
        // The footer opens the user agreement page, titled with agreement_user_title.
        binding.footerLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                H5Utils.startUrl(AgreementActivity.this, AppConfigHolder.Instance.getInstance().getEnv().getAgreementH5(), getString(R.string.agreement_user_title), null, null);
            }
        });

        // The content area opens the privacy policy page, titled with agreement_privacy_title.
        binding.contentLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                H5Utils.startUrl(AgreementActivity.this, AppConfigHolder.Instance.getInstance().getEnv().getPrivacyH5(), getString(R.string.agreement_privacy_title), null, null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is OK whether or not either page was opened, so the caller cannot tell from
        // it whether the user read anything.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
