/*
 * Runs the onboarding screen where the user sets a nickname and a profile picture. On start it
 * installs a length-limiting filter on the nickname field, then fetches the user's page info,
 * fills the avatar and name from it, and remembers the fetched name and avatar URL. Picking a
 * photo uploads it at once and writes the returned URL into the cached profile. The Next button
 * checks the nickname's validity and counted length (4 to 16). It then saves the name, marks it as
 * modified in both account caches and opens device confirmation. Pressing back offers to exit the
 * app instead of leaving the screen.
 */
package com.sysato.taurus.ui.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import unnamed.SafeClickListener2;

import java.io.File;
import java.util.Map;

import unnamed.ActivityNamePictureBinding;
import unnamed.CommonDialog;
import unnamed.DialogMenuProvider;
import unnamed.ApiCallback;
import unnamed.ObjectUtils;
import unnamed.BuriedPointTracker;
import unnamed.UserManager;
import unnamed.Router;
import kotlin.jvm.functions.Function1;
import unnamed.GlideImageLoader;
import unnamed.StringUtil;
import unnamed.StringUtils2;
import unnamed.StringUtils3;
import unnamed.AuthApi;
import unnamed.AppManager;
import unnamed.PhotoPicker;
import kotlin.Unit;
import unnamed.LengthLimitInputFilter;

@Route(path = "/taurusLogin/UserNamePictureActivity")
public class UserNamePictureActivity extends BaseActivity<ActivityNamePictureBinding, BaseViewModel> {
    /**
     * Profile fetched from the server; it stays null until getUserProfileIfNeed succeeds, and
     * while null the Next button skips its "nothing changed" check.
     */
    private PersonalInfo      mPersonalInfo;
    /**
     * Username and avatar URL as first fetched; Next compares against them to tell whether the
     * user changed anything.
     */
    private String            mExistName;
    private String            mExistAvatar;
    /**
     * Filter on the nickname field; setLimitCharCount configures it, and its existLongName result
     * also gates the Next button.
     */
    private LengthLimitInputFilter mNickNameInputFilter;

    /**
     * Keeps the Next button enabled only while the nickname has at least 4 counted characters and
     * the filter's existLongName is false.
     */
    private final TextWatcher mTextWatcher     = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                // Detached while it runs and reattached afterwards, so changes made here cannot
                // re-enter afterTextChanged.
                binding.etNickname.removeTextChangedListener(mTextWatcher);
                // The count comes from StringUtils3.getCharCount rather than editable.length(); a
                // count of 4 enables the button, a count of 3 leaves it off.
                int str = StringUtils3.getCharCount(editable.toString());
                setBtnEnable(str >= 4 && !mNickNameInputFilter.existLongName());
                if (str >= 16) {
                    // 最多输入16个字符
                    binding.etNickname.setSelection(editable.length());
                }
                binding.etNickname.addTextChangedListener(mTextWatcher);
            } else {
                // A null editable always disables the button.
                setBtnEnable(false);
            }
        }
    };

    /**
     * Shared by the avatar image, the default avatar and the update-avatar text, so all three
     * start the same pick-and-upload flow.
     */
    private final SafeClickListener2 mStartImageSelect   = new SafeClickListener2() {
        @Override
        protected void onSafeClick() {
            BuriedPointTracker.buriedPoint("onboarding_basic_profile", "click",
                    params -> {
                        params.put("element_name",
                                "profile_picture_field");
                        return null;
                    });
            // The chosen file is uploaded immediately instead of waiting for Next.
            PhotoPicker.getInstance().fromBoth("", UserNamePictureActivity.this,
                    new PhotoPicker.PictureCallback() {
                        @Override
                        public void onError(int resId) {
                            ToastUtils.showToast(resId);
                        }

                        @Override
                        public void onSuccess(File file, boolean isFromCamera) {
                            // The screen shows its own uploading dialog, and isShowDialog returns
                            // false so the callback does not show a second one.
                            showDialog("上传中");
                            AuthApi.INSTANCE.updateUserHeadPicture(file,
                                    new ApiCallback<String>(viewModel) {
                                        @Override
                                        public boolean isShowDialog() {
                                            return false;
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            UserNamePictureActivity.this.dismissDialog();
                                            // Both the UserManager copy and mPersonalInfo take the
                                            // new URL, so avatarUnModified sees the change and
                                            // Next skips the confirmation dialog.
                                            PersonalInfo info = UserManager.getInstance()
                                                    .getPersonalInfo();
                                            info.avatarUrl = result;
                                            UserManager.getInstance().setPersonalInfo(info);
                                            if (mPersonalInfo != null) {
                                                mPersonalInfo.avatarUrl = result;
                                            }
                                            binding.tvUpdateAvatar.setText(R.string.edit_your_username);
                                            // Shows the local file rather than reloading the
                                            // returned URL.
                                            GlideImageLoader.loadCircle(binding.ivAvatar, file, -1,
                                                    -1);
                                            binding.ivAvatarDefault.setVisibility(View.GONE);
                                            binding.ivAvatar.setVisibility(View.VISIBLE);//显示头像
                                            binding.avatarTip.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(String errorCode, String message) {
                                            UserNamePictureActivity.this.dismissDialog();
                                            ToastUtils.showToast(message);
                                            // After a failed upload the default avatar is shown
                                            // again.
                                            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
                                            binding.ivAvatar.setVisibility(View.GONE);
                                        }
                                    });
                        }

                        @Override
                        public void dismiss() {}
                    });
        }
    };

    /**
     * Treats two null URLs as equal and one null as different; for example, a fetched null
     * followed by an uploaded URL gives false. It requires a non-null mPersonalInfo, which its
     * only caller checks first.
     */
    private boolean avatarUnModified() {
        if (this.mExistAvatar != null && this.mPersonalInfo.avatarUrl != null) {
            return this.mExistAvatar.equals(this.mPersonalInfo.avatarUrl);
        }
        return this.mExistAvatar == null && this.mPersonalInfo.avatarUrl == null;
    }

    /**
     * Fetches on every start, with no condition. The result is cached and applied only when
     * ObjectUtils.isNull reports the activity as non-null.
     */
    private void getUserProfileIfNeed() {
        CommonRepository.INSTANCE.getMyUserPageInfo(
                new ApiCallback<PersonalInfo>(this.viewModel) {
                    @Override
                    public void onSuccess(PersonalInfo result) {
                        if (!ObjectUtils.isNull(UserNamePictureActivity.this)) {
                            mPersonalInfo = result;
                            UserManager.getInstance().setPersonalInfo(result);
                            initUIData();
                        }
                    }
                });
    }

    /**
     * Must run before the profile arrives, because setExistName and mTextWatcher both dereference
     * mNickNameInputFilter; setFilters replaces any filters already on the field.
     */
    private void initInputFilter() {
        mNickNameInputFilter = new LengthLimitInputFilter();
        binding.etNickname.setFilters(
                new InputFilter[] { mNickNameInputFilter });
    }

    /**
     * The avatar appears only when its URL is non-empty and avatarModified is set, and the name is
     * prefilled only under the matching username conditions.
     */
    private void initUIData() {
        if (mPersonalInfo == null) {
            binding.ivAvatar.setVisibility(View.GONE);
            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils2.isEmpty(mPersonalInfo.avatarUrl) && mPersonalInfo.avatarModified) {
                GlideImageLoader.loadCircle(binding.ivAvatar, mPersonalInfo.avatarUrl,
                        R.drawable.lib_image_load_single_imageview, -1);
                binding.tvUpdateAvatar.setText(R.string.edit_your_username);
                binding.ivAvatar.setVisibility(View.VISIBLE);
                binding.ivAvatarDefault.setVisibility(View.GONE);
                binding.avatarTip.setVisibility(View.GONE);
            } else {
                binding.ivAvatar.setVisibility(View.GONE);
                binding.ivAvatarDefault.setVisibility(View.VISIBLE);
            }
            if (!StringUtils2.isEmpty(mPersonalInfo.username) && mPersonalInfo.usernameModified) {
                setExistName(mPersonalInfo.username);
            }
            // Stored whatever the modified flags say, so a server name that was never prefilled
            // still counts as "unchanged" if the user types it exactly.
            mExistName = mPersonalInfo.username;
            mExistAvatar = mPersonalInfo.avatarUrl;
        }
    }

    /**
     * Shown when neither name nor avatar changed: the negative button saves the name anyway, and
     * the positive button is given no listener.
     */
    private void modifyConfirmDialog(String my_nickname) {
        new CommonDialog.CommonDialogBuilder(this).setTitle(R.string.not_modified_nickname_content)
                .setNegativeButton(R.string.not_modified_nickname_negative_text,
                        dialog -> updateUserInfo(my_nickname))
                .setPositiveButton(R.string.dialog_positive_text, null).show();
    }

    /**
     * Clears the filter's limit with null and empties the field, leaving Next disabled.
     */
    private void resetEditName() {
        mNickNameInputFilter.setLimitCharCount(null);
        setBtnEnable(false);
        binding.etNickname.setText("");
    }

    private void setBtnEnable(boolean enable) {
        binding.btnNext.setEnabled(enable);
    }

    //---------------------------------------------外部用户名称
    private void setExistName(String name) {
        if (StringUtils2.isEmpty(name)) {
            resetEditName();
            return;
        }
        // setText below also runs mTextWatcher if it is attached by then, which recomputes the
        // button state after the forced false.
        mNickNameInputFilter.setLimitCharCount(name);
        setBtnEnable(false);
        binding.etNickname.setText(name);
        binding.etNickname.setSelection(name.length());
    }

    /**
     * Reports the name as updated with no dialog or toast and ignores the result.
     */
    private void setUserNameUpdated() {
        AuthApi.INSTANCE.setUpdatedName(new ApiCallback<Void>(viewModel) {
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onSuccess(Void result) {}
        });
    }

    /**
     * On success it updates the server flag, the LoginManager name and account info, and both
     * profile copies before moving on.
     */
    private void updateUserInfo(String userName) {
        AuthApi.INSTANCE.updateUserName(userName, new ApiCallback<Void>(viewModel) {
            @Override
            public void onSuccess(Void result) {
                if (ObjectUtils.isNull(UserNamePictureActivity.this)) {
                    return;
                }
                setUserNameUpdated();
                LoginManager.getInstance().setUserName(userName);
                if (mPersonalInfo != null) {
                    mPersonalInfo.username = userName;
                }
                LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
                loginResult.usernameModified = true;
                LoginManager.getInstance().saveAccountInfo(loginResult);
                PersonalInfo info = UserManager.getInstance().getPersonalInfo();
                info.usernameModified = true;
                info.username = userName;
                UserManager.getInstance().setPersonalInfo(info);
                // Navigates first and then finishes, so the user cannot return here with back.
                Router.getInstance().build("/taurus/DeviceConfirmActivity").navigation();
                finish();
            }
        });
    }

    /**
     * The filter is created before the profile request, which later depends on it.
     */
    @Override
    public void initData() {
        initInputFilter();
        getUserProfileIfNeed();
    }

    @Override
    public void initViewObservable() {
        // The tracking event fires only when the field gains focus, not when it loses it.
        binding.etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                BuriedPointTracker.buriedPoint("onboarding_basic_profile", "click",
                        new Function1<Map<String, String>, Unit>() {
                            @Override
                            public Unit invoke(Map<String, String> params) {
                                params.put("element_name",
                                        "username_field");
                                return null;
                            }
                        });

            }
        });
        binding.etNickname.addTextChangedListener(mTextWatcher);
        binding.ivAvatar.setOnClickListener(mStartImageSelect);
        binding.ivAvatarDefault.setOnClickListener(mStartImageSelect);
        binding.tvUpdateAvatar.setOnClickListener(mStartImageSelect);
        // Checks run in a fixed order: format validity, then more than 16 counted characters, then
        // fewer than 4. For example, 17 counted characters show the exceed toast and 3 show the
        // too-short toast; neither is tracked or saved.
        binding.btnNext.setOnClickListener(new SafeClickListener2() {
            @Override
            protected void onSafeClick() {
                String my_nickname = binding.etNickname.getText().toString();
                if (!StringUtil.isValidUserNickName(my_nickname)) {
                    ToastUtils.showToast(R.string.invalid_nickname);
                    return;
                }
                int charCount = StringUtils3.getCharCount(my_nickname);
                if (charCount > 16) {
                    ToastUtils.showToast(R.string.username_char_exceed_32);
                    return;
                }
                if (charCount < 4) {
                    ToastUtils.showToast(R.string.username_char_less_4);
                    return;
                }
                BuriedPointTracker.buriedPoint("onboarding_basic_profile", "click",
                        params -> {
                            params.put("element_name",
                                    "next_step_button");
                            return null;
                        });
                // The confirmation appears only when a profile was loaded, the avatar equals the
                // fetched one and the name equals mExistName; every other case saves directly.
                if (mPersonalInfo != null && avatarUnModified()
                        && my_nickname.equals(mExistName)) {
                    modifyConfirmDialog(my_nickname);
                } else {
                    updateUserInfo(my_nickname);
                }
            }
        });
    }

    /**
     * Same name as the tracking event category used in this screen.
     */
    @Override
    public String pageName() {
        return "onboarding_basic_profile";
    }

    /**
     * Back never returns to the previous screen: confirming exits the whole app through appExit,
     * and cancelling only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        new CommonDialog.CommonDialogBuilder(this)
                .setContent(R.string.you_can_change_your_username_later)
                .setPositiveButton(R.string.sign_out_dialog_confirm_btn,
                        new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                AppManager.getAppManager().appExit();
                            }
                        })
                .setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel,
                        new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the PhotoPicker singleton's callback, since the callback given to fromBoth is an
        // inner class tied to this activity.
        PhotoPicker.getInstance().resetCallback();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_name_picture;
    }

    @Override
    public int initVariableId() {
        // Binding variable id that BaseActivity uses to attach the view model to the layout.
        return BR.loginViewModel;
    }
}
