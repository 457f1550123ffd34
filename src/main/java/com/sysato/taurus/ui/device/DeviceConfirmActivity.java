/*
 * Shows the onboarding device-setup screen, where the user can open a shop promotion, go on to the
 * device power-on check, or log out. initData fetches the shop info, decides whether the shop
 * entry is shown, and stores its link in mMallLink, which the shop click handler later reads and
 * may rewrite. The check and next buttons both run goDeviceCheck, which refreshes the cached
 * personal info before opening DeviceSlimCheckActivity. Logout unregisters push and the device
 * connection first, then calls the server logout and hands off to LogoutHelper whatever the
 * result. Back press asks before exiting the whole app.
 */
package com.sysato.taurus.ui.device;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.login.datasource.entity.ShopMall;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.router.TaurusRouter;

import java.net.URLEncoder;
import java.util.Map;

import unnamed.AppContext;
import unnamed.AppManager;
import unnamed.ApiCallback;
import unnamed.AuthApi;
import kotlin.jvm.functions.Function1;
import unnamed.Analytics;
import unnamed.CommonDialog;
import unnamed.DataSender;
import unnamed.DeviceConfirmBinding;
import unnamed.DeviceConnectHelper;
import unnamed.DialogMenuProvider;
import unnamed.TaurusRepository;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.UserInfoManager;
import unnamed.LogoutHelper;

@Route(path = "/taurus/DeviceConfirmActivity")
public class DeviceConfirmActivity extends BaseActivity<DeviceConfirmBinding, BaseViewModel> {

    /**
     * Holds the link from the last shop response that had both a description and a link; the shop
     * click handler may rewrite it in place into an in-app route.
     */
    private String mMallLink;
    @Override
    public String pageName() {
        return "onboarding_device_setup";
    }

    /**
     * 注销登录
     */
    private void doLogout() {
        // The push registration id is unregistered on the server only when one exists; an empty id
        // skips that request, and the callback turns off toast and dialog so the request runs
        // silently.
        String pushId = JPushInterface.getRegistrationID(AppContext.getContext());
        if (!StringUtils.isEmpty(pushId)) {
            TaurusRepository.getInstance().logoutPush(pushId, new ApiCallback(viewModel) {
                @Override
                public boolean isShowToast() {
                    return false;
                }
                @Override
                public boolean isShowDialog() {
                    return false;
                }
            });
        }

        // Runs before the server logout, so the device is told to disconnect and the local
        // connected flag is cleared regardless of how that request ends.
        if (DeviceConnectHelper.getInstance().isConnected()) {
            DataSender.startSendData("disconnect", null, null);
            DeviceConnectHelper.getInstance().setConnected(false);
        }

        // handleLogout runs on both success and error, so the local logout completes even when the
        // server call fails.
        TaurusRepository.getInstance().logout(new ApiCallback(viewModel) {
            @Override
            public void onSuccess(Object obj) {
                LogoutHelper.Companion.handleLogout();
            }

            @Override
            public void onError(String code, String message) {
                LogoutHelper.Companion.handleLogout();
            }
        });
    }

    private void goDeviceCheck() {
        // Navigation happens only on success: the personal info is stored in UserInfoManager
        // first, then the setup_device click is logged and DeviceSlimCheckActivity opens; a failed
        // fetch leaves the user on this screen.
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                Analytics.buriedPoint("onboarding_device_setup", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("element_name", "setup_device");
                        return null;
                    }
                });
                startActivity(DeviceSlimCheckActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The shop layout is hidden when the response is null, when its description or link is
        // empty, or on error; otherwise the description is shown and the link kept for the click
        // handler.
        AuthApi.INSTANCE.getShopmallUrl(new ApiCallback<ShopMall>(viewModel) {
            @Override
            public void onSuccess(ShopMall shopMall) {
                if(shopMall==null||StringUtils.isEmpty(shopMall.mallDescription)||StringUtils.isEmpty(shopMall.mallLink)){
                    binding.shopLayout.setVisibility(View.GONE);
                }else{
                    mMallLink = shopMall.mallLink;
                    binding.shopLayout.setVisibility(View.VISIBLE);
                    binding.shopDescription.setText(shopMall.mallDescription);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Calling super keeps the base callback's error handling before the shop entry is
                // hidden.
                super.onError(code, message);

                binding.shopLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.device_confirm_activity;
    }

    @Override
    public int initVariableId() {
        // Same variable id as DeviceSlimCheckActivity returns to the base activity.
        return 81;
    }

    @Override
    public void initStatusBarColor(){
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initViewObservable() {
        binding.shopLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Analytics.buriedPoint("onboarding_device_setup", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("element_name", "shop_button");
                        return null;
                    }
                });

                if (mMallLink.startsWith("http")) {
                    mMallLink = "sysato://page/common_web?url=" + URLEncoder.encode(mMallLink);
                }
                TaurusRouter.Companion.open(DeviceConfirmActivity.this, mMallLink);
            }
        });

        // The check button and the next button share goDeviceCheck, so both lead through the same
        // personal-info fetch.
        binding.checkButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                goDeviceCheck();
            }
        });

        binding.nextButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                goDeviceCheck();
            }
        });

        binding.logoutButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // In this dialog the positive slot is labelled cancel and only dismisses, while
                // the negative slot labelled logout dismisses and then runs doLogout.
                new CommonDialog.CommonDialogBuilder(DeviceConfirmActivity.this)
                        .setTitle(R.string.quit_tip)
                        .setPositiveButton(com.tencent.qcloud.tuicore.R.string.cancel, new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog confirmDialog) {
                                confirmDialog.dismiss();
                            }
                        }).setNegativeButton(R.string.logout, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog confirmDialog) {
                        confirmDialog.dismiss();
                        doLogout();
                    }
                })
                        .show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super, so it never just closes this screen; quit exits the
        // whole app through AppManager and cancel only dismisses the dialog.
        new CommonDialog.CommonDialogBuilder(DeviceConfirmActivity.this)
                .setContent(R.string.quit_connect)
                .setPositiveButton(R.string.quit, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog confirmDialog) {
                        AppManager.getAppManager().appExit();
                    }
                }).setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel, new DialogMenuProvider.OnMenuClickListener() {
            @Override
            public void onClick(CommonDialog confirmDialog) {
                confirmDialog.dismiss();
            }
        })
                .show();
    }

}
