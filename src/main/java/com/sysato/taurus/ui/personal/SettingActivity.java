/*
 * Account and service settings screen. initData wires the privacy-policy row to open the
 * configured legal H5 page with a tracking event. It wires the cache row to clean the cache, and
 * shows the current cache size. Every onResume asks the view model for login status and
 * recommendation settings again. A result for SETTING_REQUEST_CODE with RESULT_OK sets the view
 * model's shouldRequest flag.
 */
package com.sysato.taurus.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.utils.AppSizeUtils;
import com.sysato.taurus_common.websupport.H5Utils;
import unnamed.SafeClickListener2;

import unnamed.AppConfigHolder;
import unnamed.BuriedPointTracker;
import unnamed.FunctionEntryViewModel;
import unnamed.SettingBinding;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<SettingBinding, FunctionEntryViewModel> {

    /**
     * Matched in onActivityResult; only a screen started with this code that returns RESULT_OK
     * sets the flag.
     */
    public static final int SETTING_REQUEST_CODE = 1;

    @Override
    public int initContentView(Bundle var1) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "account_and_service";
    }

    @Override
    public void initData() {
        binding.contentBinding.privacyPolicyItem.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                // The page title comes from a string resource, and the last two arguments are
                // passed as null.
                H5Utils.startUrl(
                        SettingActivity.this,
                        AppConfigHolder.Instance.getInstance().getEnv().getLegalH5(),
                        SettingActivity.this.getString(2132018468),
                        null,
                        null
                );
                BuriedPointTracker.buriedPoint("account_and_service", "click", map -> {
                    map.put("element_name", "sysato_privacy_policy_button");
                    return null;
                });
            }
        });
        binding.contentBinding.cacheItem.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                //清除缓存
                AppSizeUtils.Companion.cleanCache();
                ToastUtils.showToast(2132017792);
                // After cleaning, the row shows the literal "0M" and the size is not re-read.
                binding.contentBinding.cacheItem.setTvTipContent("0M");
            }
        });

        // The size is read once here; after that only the clean action changes this text.
        binding.contentBinding.cacheItem.setTvTipContent(AppSizeUtils.Companion.getCacheSize());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or any result other than RESULT_OK, is ignored.
        if (requestCode == SETTING_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.setShouldRequest(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests are made on every resume, including on return from another screen.
        viewModel.getLoginStatus();
        viewModel.getRecommendSetting();
    }
}
