/*
 * Shows the device power-on step of onboarding and moves the user on to the membership exchange
 * flow once a device is connected. The next button goes straight to that flow when
 * DeviceConnectHelper already reports a connection, or otherwise starts device discovery behind a
 * permission check. DeviceConnectHelper reports back through onActivityResult and through onOpen,
 * which retries discovery; onDestroy clears that callback. A finished setup is recorded on the
 * server before the exchange flow opens, and opening it also finishes DeviceConfirmActivity and
 * this screen.
 */
package com.sysato.taurus.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.MemberExchangeInfo;
import com.sysato.taurus_common.websupport.H5Utils;

import java.util.Map;

import unnamed.Analytics;
import unnamed.ApiCallback;
import kotlin.jvm.functions.Function1;
import unnamed.DensityUtils;
import unnamed.DeviceConnectHelper;
import unnamed.SlimDeviceCheckBinding;
import unnamed.AppConfigHolder;
import unnamed.ExchangeNavigator;
import unnamed.AppManager;
import unnamed.StatusBarUtils;
import kotlin.Unit;
import unnamed.VirgoUpdateHelper;

public class DeviceSlimCheckActivity extends BaseActivity<SlimDeviceCheckBinding, BaseViewModel> implements DeviceConnectHelper.OpenCallback {
    /**
     * checkPermission receives this activity both as context and as OpenCallback; when it returns
     * false nothing starts here, and onOpen below calls findDevice again when the helper invokes
     * it.
     */
    private void findDevice() {
        //检查权限
        if (DeviceConnectHelper.getInstance().checkPermission(this, this)) {
            DeviceConnectHelper.getInstance().startDeviceManager(this, true, true);
        }
    }

    /**
     * A member with an exchange right (non-null info and noMemberRight false) gets the configured
     * exchange-success page in a full-screen web view; null info, no right, or a failed request go
     * to the exchange page instead.
     */
    private void goMemberExchangePage() {
        CommonRepository.INSTANCE.getMemberExchangeInfo(new ApiCallback<MemberExchangeInfo>(viewModel) {
            @Override
            public void onSuccess(MemberExchangeInfo memberExchangeInfo) {
                if (memberExchangeInfo != null && !memberExchangeInfo.noMemberRight()) {
                    Bundle bundle = new Bundle();
                    // The url comes from the current environment config, and the fullscreen flag
                    // is passed as the string "1".
                    bundle.putSerializable("url", AppConfigHolder.Companion.getInstance().getEnv().getMemberExchangeSuccPage());
                    bundle.putSerializable("fullscreen", "1");
                    H5Utils.startWebActivity(bundle);
                } else {
                    ExchangeNavigator.NavigatorCompanion.goExchangePage();
                }

                // Finishing DeviceConfirmActivity as well as this screen, on both success and
                // error, means back navigation from the exchange flow does not return to
                // onboarding.
                AppManager.getAppManager().finishActivity(DeviceConfirmActivity.class);
                finish();
            }

            @Override
            public boolean isShowToast() {
                // The toast is turned off because the error path still moves on to the exchange
                // page.
                return false;
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);

                ExchangeNavigator.NavigatorCompanion.goExchangePage();

                AppManager.getAppManager().finishActivity(DeviceConfirmActivity.class);
                finish();
            }
        });
    }

    @Override
    public String pageName() {
        return "onboarding_device_power_on";
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_slim_device_check;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initStatusBarColor(){
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initData() {
        // The animation view loads its image assets from the images/ assets folder.
        binding.animationView.setImageAssetsFolder("images/");
    }

    @Override
    public void initViewObservable() {
        binding.nextButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.buriedPoint("onboarding_device_power_on", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("element_name", "next_step_button");
                        return null;
                    }
                });

                // Automatic update checks through VirgoUpdateHelper are switched off before either
                // branch runs.
                VirgoUpdateHelper.setAutoCheckUpdate(false);

                if (DeviceConnectHelper.getInstance().isConnected()) {
                    goMemberExchangePage();
                } else {
                    findDevice();
                }
            }
        });

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
    }

    @Override
    public void initViewWithHand() {
        super.initViewWithHand();

        // On an unfolded foldable screen the animation is centred horizontally; the cast to
        // LinearLayout.LayoutParams requires the view's parent to be a LinearLayout.
        if (DensityUtils.isFoldScreenUnfoldStatus(this)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.animationView.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            binding.animationView.setLayoutParams(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The helper sees every result first so it can update its own state; isSetupSucc then
        // judges from the request and result codes whether setup finished. The bind is reported to
        // the server, and goMemberExchangePage runs on success or error, so a failed report does
        // not block the user.
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (DeviceConnectHelper.getInstance().isSetupSucc(requestCode, resultCode)) {
            CommonRepository.INSTANCE.setOnboardingDeviceBind(new ApiCallback<Void>(viewModel) {
                @Override
                public void onSuccess(Void aVoid) {
                    super.onSuccess(aVoid);

                    goMemberExchangePage();
                }

                @Override
                public void onError(String code, String message) {
                    super.onError(code, message);

                    goMemberExchangePage();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the OpenCallback registered through checkPermission so the helper cannot call
        // onOpen on this destroyed activity.
        DeviceConnectHelper.getInstance().clearOpenCallBack();
    }

    @Override
    public void onOpen() {
        findDevice();
    }
}
