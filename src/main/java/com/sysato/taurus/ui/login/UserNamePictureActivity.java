/*
 * Lets a freshly logged-in user set a nickname and optionally an avatar before continuing.
 * initData takes the cached personal info or fetches it, and initUIData fills the screen from
 * mPersonalInfo; a text watcher and an input filter gate the nickname, while an
 * ImageSelectorHelper uploads a picked image. Upload and name change both write to mPersonalInfo
 * and the shared UserInfoManager copy, and the name change also marks the saved LoginResult before
 * opening the device page or closing. The helper gets activity and permission results forwarded to
 * it and is released on destroy.
 */
package com.sysato.taurus.ui.login;

import unnamed.SlimDeviceChecker;

import unnamed.StringUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.ui.device.DeviceConfirmActivity;
import com.sysato.taurus.utils.image.ImageSelector;
import com.sysato.taurus.utils.image.ImageSelectorHelper;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.StringUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ActivityNamePictureBinding;
import unnamed.MessageEvent;
import unnamed.ImageLoader;

public class UserNamePictureActivity extends TBaseActivity<ActivityNamePictureBinding, BaseViewModel> {
    /**
     * Request code passed to the helper's select and handed back as requestCode in its callbacks.
     */
    private static final int SELECT_PIC_ID = 1;
    private ImageSelectorHelper mImageHelper;
    /**
     * Working copy behind the screen; initUIData and the upload callbacks dereference it, so
     * initData or the fetch must set it before they run.
     */
    private PersonalInfo mPersonalInfo;

    /**
     * Shared by the avatar, the default avatar and the update text, so any of them opens the
     * picker; mImageHelper is created in initViewObservable, which must run before a click.
     */
    private SafeClickListener mStartImageSelect = new SafeClickListener() {
        @Override
        protected void onSafeClick() {
            mImageHelper.select(SELECT_PIC_ID, ImageSelector.Mode.BOTH);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_name_picture;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // A cached profile with a username is enough; otherwise the server copy is fetched and the
        // screen is filled or closed from there.
        mPersonalInfo = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
        if (mPersonalInfo != null && !StringUtils.isEmpty(mPersonalInfo.username)) {
            initUIData();
        } else {
            //没有缓存获取当前用户缓存信息
            getUserProfileIfNeed();
        }
    }

    private void getUserProfileIfNeed() {
        DataManager.getInstance().getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo info) {
                mPersonalInfo = info;
                // The fetched profile replaces the cached one and updates the slim flag before any
                // routing; a MessageEvent is posted only when loginSlim is true.
                UserInfoManager.getInstance().setPersonalInfo(info.toCommon());
                SlimDeviceChecker.getInstance().updateSlim(info.loginSlim);
                if (info.loginSlim) {
                    EventBus.getDefault().post(new MessageEvent());
                }
                // A user who already changed the name has nothing to do here, so the screen closes
                // without showing the form.
                if (info.usernameModified) {
                    finish();
                } else {
                    initUIData();
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                // Both failure kinds close the screen, since the form cannot be filled without a
                // profile.
                ToastTipsView.showToastError("用户信息获取失败,请重试");
                finish();
            }

            @Override
            public void onFault(String message) {
                super.onFault(message);
                ToastTipsView.showToastError("用户信息获取失败,请重试");
                finish();
            }
        });
    }

    private void initUIData() {
        // A server avatar the user never changed counts as no avatar, so the default image shows
        // until avatarModified is true.
        if (StringUtils.isEmpty(mPersonalInfo.avatarUrl) || !mPersonalInfo.avatarModified) {
            binding.ivAvatar.setVisibility(View.GONE);
            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.loadCircle(binding.ivAvatar, mPersonalInfo.avatarUrl);
            binding.tvUpdateAvatar.setText(R.string.update_avatar);
            binding.ivAvatar.setVisibility(View.VISIBLE);
            binding.ivAvatarDefault.setVisibility(View.GONE);
        }

        // The name is prefilled and the button enabled only for a name the user set; otherwise the
        // field stays empty.
        if (!StringUtils.isEmpty(mPersonalInfo.username) && mPersonalInfo.usernameModified) {
            binding.etNickname.setText(mPersonalInfo.username);
            setBtnEnable(true);
        }
    }

    @Override
    public void initViewObservable() {
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Validation uses the trimmed text: a name with strLength 3 keeps the button
                    // off, while 4 through 30 turns it on if isValidUserNickName also accepts it.
                    String name = s.toString().trim();
                    int nameLen = StringUtils.strLength(name);
                    if (StringUtil.isValidUserNickName(name)
                            && nameLen >= 4
                            && nameLen <= 30) {
                        setBtnEnable(true);
                    } else {
                        setBtnEnable(false);
                    }
                } else {
                    setBtnEnable(false);
                }
            }
        });

        InputFilter nickNameFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The existing text is counted without the replaced range (dstart..dend), so
                // replacing a selection is judged on the text that remains.
                int nameLen = StringUtils.strLength(source.toString());
                int orignNameLen = StringUtils.strLength(dest.subSequence(0, dstart).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                int totalLen = nameLen + orignNameLen;
                // An insertion that would pass 30 is rejected whole rather than cut: with 28
                // remaining and a paste of length 3 the total is 31, so returning the empty string
                // drops the paste, while null keeps the input unchanged.
                if (totalLen > 30) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, so this length rule is the only
        // one left.
        binding.etNickname.setFilters(new InputFilter[]{nickNameFilter});
        mImageHelper = new ImageSelectorHelper(this) {
            @Override
            public void onSuccess(int requestCode, final File file, String imgPath) {
                // The picked file is uploaded under the name avatar, and isShowDialog returns true
                // for this request.
                DataManager.getInstance().updateUserHeadPicture("avatar", file, new ApiCallback<String>(viewModel) {
                    @Override
                    public void onSuccess(String avatarUrl) {
                        // The new URL goes to both the shared cached profile and mPersonalInfo, so
                        // later checks see a user-set avatar; the view loads the local file rather
                        // than the URL.
                        PersonalInfo info = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
                        info.avatarUrl = avatarUrl;
                        info.avatarModified = true;
                        UserInfoManager.getInstance().setPersonalInfo(info.toCommon());
                        mPersonalInfo.avatarUrl = avatarUrl;
                        mPersonalInfo.avatarModified = true;
                        binding.tvUpdateAvatar.setText(R.string.update_avatar);
                        ImageLoader.loadCircle(binding.ivAvatar, file);
                        binding.ivAvatarDefault.setVisibility(View.GONE);
                        binding.ivAvatar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastTipsView.showToastError(message);
                        // The default image returns only when no user-set avatar exists, so a
                        // failed replacement keeps the earlier custom avatar on screen.
                        if (StringUtils.isEmpty(mPersonalInfo.avatarUrl) || !mPersonalInfo.avatarModified) {
                            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
                            binding.ivAvatar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFault(String message) {
                        ToastTipsView.showToastError(message);
                        if (StringUtils.isEmpty(mPersonalInfo.avatarUrl) || !mPersonalInfo.avatarModified) {
                            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
                            binding.ivAvatar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean isShowDialog() {
                        return true;
                    }
                });
            }

            @Override
            public void onFail(int requestCode, String reason) {
                ToastTipsView.showToastError(reason);
            }
        };
        binding.ivAvatar.setOnClickListener(mStartImageSelect);
        binding.ivAvatarDefault.setOnClickListener(mStartImageSelect);
        binding.tvUpdateAvatar.setOnClickListener(mStartImageSelect);
        binding.btnNext.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The text is sent as typed, without the trim the watcher uses, and the same
                // string is stored locally on success.
                final String userName = binding.etNickname.getText().toString();
                DataManager.getInstance().updateUserName(userName, new ApiCallback<Object>(viewModel) {
                    @Override
                    public void onSuccess(Object model) {
                        LoginManager.getInstance().setUserName(userName);
                        mPersonalInfo.username = userName;
                        // The change is recorded in the saved account info through LoginManager
                        // and in the cached profile through UserInfoManager.
                        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
                        loginResult.usernameModified = true;
                        LoginManager.getInstance().saveAccountInfo(loginResult);
                        //同步本地的用户信息
                        PersonalInfo info = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
                        info.usernameModified = true;
                        UserInfoManager.getInstance().setPersonalInfo(info.toCommon());
                        // Only users whose loginSlim is false go on to the device page; either way
                        // this screen closes.
                        if (!info.loginSlim) {
                            startActivity(DeviceConfirmActivity.class);
                        }
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        //do nothing , users can not return this page.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the helper can handle the result of the selection it started.
        mImageHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the helper for the same reason.
        mImageHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setBtnEnable(boolean enable) {
        binding.btnNext.setEnabled(enable);

        // Enabled and disabled states differ here only in text colour, white or fc_999999.
        binding.btnNext.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.fc_999999));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initViewObservable created the helper, and
        // nulling it prevents a second release.
        if (mImageHelper != null) {
            mImageHelper.release();
            mImageHelper = null;
        }
    }
}
