/*
 * Shows the account security screen: the WeChat binding state, the phone number, logout, the start
 * of the phone-change flow and a web unbind page. Each onResume asks the viewModel to refresh
 * personal data; its live data calls refreshUI, which reloads mAccountInfo from LoginManager and
 * redraws the screen. The click handlers and the bind and unbind callbacks read and change that
 * same mAccountInfo, so they depend on a refresh having run first. Binding or unbinding WeChat
 * saves the account through LoginManager and notifies Flutter.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.CommonBottomSelectDialog;
import com.sysato.taurus.widget.dialog.ConfirmDialog;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.websupport.H5Utils;

import unnamed.AccountViewModel;
import unnamed.ApiCallback;
import unnamed.AppConfigHolder;
import unnamed.BuriedPointTracker;
import unnamed.BaseEntryBinding;
import unnamed.DialogManager;
import unnamed.FlutterNotifier;
import unnamed.StringUtils2;
import unnamed.TaurusRepository;
import unnamed.WechatAuthHelper;

public class AccountSecurityActivity extends BaseActivity<BaseEntryBinding, AccountViewModel> {

    /**
     * The account snapshot taken by the last refreshUI; it is null until then, and the WeChat bind
     * and unbind callbacks change it in place.
     */
    private LoginResult mAccountInfo;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_account_security;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    /**
     * With no logged-in account the screen closes and nothing is drawn. Otherwise the WeChat icon
     * shows on or off depending on whether wechatUnionId is empty.
     */
    private void refreshUI() {
        mAccountInfo = LoginManager.getInstance().getAccountInfo();
        if (mAccountInfo == null) {
            finish();
            return;
        }

        // Sharing the account with the viewModel lets the SMS-code observer read the phone number
        // from viewModel.loginResult.
        viewModel.loginResult = mAccountInfo;
        if (StringUtils2.isEmpty(mAccountInfo.userInfo.wechatUnionId)) {
            binding.iconView.setBackgroundResource(R.mipmap.account_security_wechat_off);
        } else {
            binding.iconView.setBackgroundResource(R.mipmap.account_security_wechat_on);
        }

        if (mAccountInfo.userInfo != null && !TextUtils.isEmpty(mAccountInfo.userInfo.phoneNumber)) {
            binding.entryView.setTvTipContent(mAccountInfo.userInfo.phoneNumber);
        }

        updatePhoneNumber();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // After a verification code is requested, this opens AuthOldPhoneNumActivity with the
        // current phone number. The Boolean is passed as keyShowTimer, and that screen starts its
        // countdown only when it is true.
        viewModel.getSmsCodeLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Bundle bundle = new Bundle();
                bundle.putString("KeyExtras", viewModel.loginResult.userInfo.phoneNumber);
                bundle.putBoolean("keyShowTimer", aBoolean);
                startActivity(AuthOldPhoneNumActivity.class, bundle);
            }
        });

        viewModel.getRefreshPersonalData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshUI();
            }
        });

        // If the account is not bound, the click starts WeChat auth, and a non-empty auth code is
        // passed to bindWechat (an empty code is ignored). If it is bound, a confirm dialog is
        // shown, and only its confirm button unbinds.
        binding.iconView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (StringUtils2.isEmpty(mAccountInfo.userInfo.wechatUnionId)) {
                    WechatAuthHelper.getInstance().startWxAuth(new WechatAuthHelper.AuthCallback() {
                        @Override
                        public void onAuthResult(String code) {
                            if (!StringUtils2.isEmpty(code)) {
                                bindWechat(code);
                            }
                        }
                    });
                } else {
                    DialogManager.getInstance().showDialog(AccountSecurityActivity.this,
                            "",
                            getString(R.string.personal_wechat_unbind_express),
                            getString(com.sysato.taurus_base.R.string.ok),
                            getString(com.tencent.qcloud.tuicore.R.string.cancel),
                            getString(com.sysato.taurus_base.R.string.ok),
                            new ConfirmDialog.ClickCallBack() {
                                @Override
                                public void onConfirm() {
                                    unBindWechat();
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSingleConfirm() {
                                }
                            }, Gravity.CENTER, false, true, true);
                }
            }
        });

        // Logout is requested from the viewModel, and a tracking event records the logout_button
        // element.
        binding.titleView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                viewModel.logout();

                BuriedPointTracker.buriedPoint("account_and_security", "click", map -> {
                    map.put("element_name", "logout_button");

                    return null;
                });
            }
        });

        // Opens a one-line bottom sheet; choosing its only entry requests a verification code,
        // whose live-data result starts the old-number check above. Cancel and dismiss do nothing.
        binding.entryView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                new CommonBottomSelectDialog().setSelectLine(1).setSelectOneTitleRes(R.string.account_security_phone_number_modify).setClickCallBack(new CommonBottomSelectDialog.ClickCallBack() {
                    @Override
                    public void choice(int position) {
                        viewModel.fetchVerificationCode();

                        BuriedPointTracker.buriedPoint("account_and_security", "click", map -> {
                            map.put("element_name", "modify_phone_number_button");

                            return null;
                        });
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void dismiss() {
                    }
                }).show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        });

        binding.subtitleView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openUnbindH5Page();
            }
        });
    }

    //打开解绑H5页面
    private void openUnbindH5Page() {
        // The unbind page URL comes from the active environment config, and the page is titled
        // with personal_my_wechat_2.
        H5Utils.startUrl(this, AppConfigHolder.Instance.getInstance().getEnv().getUnBindH5Page(), getString(R.string.personal_my_wechat_2), null, null);
    }

    /**
     * On success the icon turns on and the new unionId is written to mAccountInfo. It is also
     * written to the account read fresh from LoginManager, which is then saved. Saving and the
     * Flutter notice only happen when LoginManager still holds an account.
     */
    private void bindWechat(String code) {
        TaurusRepository.getInstance().bindWechat(code, new ApiCallback<String>(viewModel) {
            @Override
            public void onSuccess(String unionId) {
                ToastUtils.showToast(R.string.bind_success);
                binding.iconView.setBackgroundResource(R.mipmap.account_security_wechat_on);
                mAccountInfo.userInfo.wechatUnionId = unionId;

                LoginResult accountInfo = LoginManager.getInstance().getAccountInfo();

                if (accountInfo != null) {
                    accountInfo.userInfo.wechatUnionId = unionId;
                    LoginManager.getInstance().saveAccountInfo(accountInfo);
                    FlutterNotifier.notifyFlutter();
                }
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the callbacks held by the WechatAuthHelper singleton when this screen is
        // destroyed, such as the auth callback set by the icon click.
        WechatAuthHelper.getInstance().resetCallbacks();
    }

    /**
     * On success both wechatUnionId and openId are cleared on mAccountInfo. That object is saved
     * through LoginManager and Flutter is notified before the toast and the icon change.
     */
    private void unBindWechat() {
        TaurusRepository.getInstance().unBindWechat(new ApiCallback<Object>(viewModel) {
            @Override
            public void onSuccess(Object data) {
                mAccountInfo.userInfo.wechatUnionId = null;
                mAccountInfo.userInfo.openId = null;
                LoginManager.getInstance().saveAccountInfo(mAccountInfo);
                FlutterNotifier.notifyFlutter();
                ToastUtils.showToast(R.string.wechat_manual_unbind_success);
                binding.iconView.setBackgroundResource(R.mipmap.account_security_wechat_off);
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The refresh runs on every return to this screen, for example after the phone-change
        // flow, so the screen shows the latest account data.
        viewModel.refreshPersonalData();
    }

    /**
     * 与系统更新手机号码
     */
    private void updatePhoneNumber() {
        // The number stored in LoginManager wins only when both numbers are non-empty and differ
        // ignoring case. For example, if the snapshot has A and storage has B, the viewModel and
        // the entry both switch to B. If either number is empty, nothing changes.
        String localPhoneNumber = LoginManager.getInstance().getAccountInfo().userInfo.phoneNumber;
        if (!TextUtils.isEmpty(mAccountInfo.userInfo.phoneNumber)
                && !TextUtils.isEmpty(localPhoneNumber)
                && !mAccountInfo.userInfo.phoneNumber.equalsIgnoreCase(localPhoneNumber)) {
            viewModel.loginResult.userInfo.phoneNumber = localPhoneNumber;
            binding.entryView.setTvTipContent(localPhoneNumber);
        }
    }
}
