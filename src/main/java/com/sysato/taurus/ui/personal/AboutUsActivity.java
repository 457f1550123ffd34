/*
 * Shows the About Us screen: the app version, a build code, a build time and a test-page shortcut
 * that only the dev channel can use, plus entries for checking for updates and opening the
 * certificate web page. The update check asks TaurusRepository for the update packs of the current
 * version and reads only the first pack. It shows either the update dialog or an up-to-date toast.
 */
package com.sysato.taurus.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo;
import com.sysato.taurus_common.datasource.entity.BaseUpdateInfo;
import com.sysato.taurus_common.websupport.H5Utils;

import unnamed.ApiCallback;
import unnamed.AboutUsBinding;
import unnamed.AppConfigHolder;
import unnamed.AppVersion;
import unnamed.CollectionUtils;
import unnamed.ChannelConfig;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.TaurusRepository;
import unnamed.UpdateDialog;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity<AboutUsBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        // The version placeholder in the about_us_version string is filled with AppVersion's
        // current version for this context.
        binding.versionText.setText(String.format(getString(R.string.about_us_version), AppVersion.getCurrentVersion(AboutUsActivity.this)));
    }

    @Override
    public void initViewObservable() {
        // The listener is attached on every channel, but the click navigates only when
        // ChannelConfig.forDev() is true, so on other channels the button does nothing.
        binding.devButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChannelConfig.forDev()) {
                    Router.getInstance().build("/taurusLogin/DevTestActivity").navigation();
                }
            }
        });

        // The build-time line stays hidden unless this is the dev channel; the build-code line
        // below is set on every channel.
        if (ChannelConfig.forDev()) {
            binding.devTimeText.setVisibility(View.VISIBLE);
            binding.devTimeText.setText(String.format(getString(R.string.about_us_build_time), "2025-10-09 10:19:35"));
        }
        binding.buildText.setText(String.format(getString(R.string.about_us_build_code), "5096"));

        binding.updateEntry.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                requestAppUpdateInfo();
            }
        });

        binding.certificateEntry.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The certificate page URL comes from the environment currently held by
                // AppConfigHolder, so it follows whichever env is active.
                Intent intent = H5Utils.getIntent(AboutUsActivity.this, AppConfigHolder.Instance.getInstance().getEnv().getCertificateH5());
                startActivity(intent);
            }
        });
    }

    private void requestAppUpdateInfo() {
        // The ApiCallback is built with the viewModel; only onSuccess is overridden here, so
        // failures fall to the callback's own handling.
        TaurusRepository.getInstance().checkAppUpdate(AppVersion.getCurrentVersion(AboutUsActivity.this), new ApiCallback<AppUpdateInfo>(viewModel) {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                // A null info or an empty updatePacks list counts as up to date. Otherwise only
                // the pack at index 0 is judged. For example, with a current versionCode of 10, a
                // pack with versionCode 12 and a non-empty md5 and url opens the dialog, a pack
                // with versionCode 10 shows the toast, and a pack with versionCode 12 but an empty
                // url shows nothing.
                if (info != null && !CollectionUtils.isEmpty(info.updatePacks)) {
                    BaseUpdateInfo baseUpdateInfo = info.updatePacks.get(0);
                    // The dialog needs a non-empty md5 and url and a strictly higher versionCode.
                    // If the versionCode is not higher, the up-to-date toast is shown; a missing
                    // md5 or url shows nothing.
                    if (!StringUtils2.isEmpty(baseUpdateInfo.md5)
                            && !StringUtils2.isEmpty(baseUpdateInfo.url)
                            && baseUpdateInfo.versionCode > AppVersion.getCurrentVersionCode(AboutUsActivity.this)) {
                        showUpdateDialog(info);
                    } else if (baseUpdateInfo.versionCode <= AppVersion.getCurrentVersionCode(AboutUsActivity.this)) {
                        ToastUtils.showToast(ToastUtils.ToastPosition.CENTER, com.sysato.taurus_base.R.string.base_latest_app_tips);
                    }
                } else {
                    ToastUtils.showToast(ToastUtils.ToastPosition.CENTER, com.sysato.taurus_base.R.string.base_latest_app_tips);
                }
            }
        });
    }

    /**
     * Any exception from create() or show() is caught and printed, so the screen stays open and
     * simply shows no dialog.
     */
    private void showUpdateDialog(AppUpdateInfo info) {
        Dialog dialog = new UpdateDialog(AboutUsActivity.this, info);
        try {
            dialog.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
