/*
 * Runs the onboarding screen where a signed-in user sets a nickname and an avatar before moving on
 * to device confirmation. initData installs the nickname input filter and loads the user's
 * profile, and initUIData then fills the avatar and name fields from it. Each onResume refetches
 * the invitation so the screen shows either the inviter or an invite-code link. Avatar taps pick
 * and upload an image at once, while the Next button validates the nickname, may ask for
 * confirmation, and then saves the name. The shared state is mPersonalInfo, which uploads and
 * saves edit, and mExistName/mExistAvatar, a snapshot taken when the profile loaded.
 */
package com.sysato.taurus_login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import unnamed.CommonDialog;
import com.sysato.taurus_common.websupport.H5Utils;
import com.sysato.taurus_login.R;
import com.sysato.taurus_login.datasource.entity.InvitationInfo;

import java.io.File;
import java.util.Map;

import unnamed.ActivityNamePictureBinding;
import unnamed.ActivityUtils;
import unnamed.AccountService;
import unnamed.ApiCallback;
import unnamed.BR;
import unnamed.EmptyChecker;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader;
import unnamed.ImagePicker;
import unnamed.NickNameInputFilter;
import unnamed.NickNameValidator;
import unnamed.SafeClickListener2;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.AnalyticsTracker;
import unnamed.ConfigProvider;
import unnamed.UserInfoManager;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/taurusLogin/UserNamePictureActivity")
public class UserNamePictureActivity extends BaseActivity<ActivityNamePictureBinding, BaseViewModel> {

    /**
     * Username and avatar URL as they were when the profile loaded; the Next handler compares
     * against these to detect an unchanged profile.
     */
    private String mExistName;
    private String mExistAvatar;
    /**
     * The filter is created in initData and is also read by the text watcher and setExistName, so
     * initData must run before any text reaches the field.
     */
    private NickNameInputFilter mNickNameInputFilter;
    /**
     * Null until getUserProfileIfNeed succeeds; every code path that dereferences it checks for
     * null first.
     */
    private PersonalInfo mPersonalInfo;
    /**
     * False until the first invitation response arrives, which lets the analytics tell the initial
     * state from a later refresh.
     */
    private boolean mInitInvitate = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_name_picture;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The filter is installed before the profile request starts, because initUIData may call
        // setExistName, which configures the filter.
        initInputFilter();
        getUserProfileIfNeed();
    }

    private void initInputFilter() {
        mNickNameInputFilter = new NickNameInputFilter();
        binding.etNickname.setFilters(new InputFilter[]{mNickNameInputFilter});
    }

    @Override
    public void initViewObservable() {
        binding.etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The callback adds element_name to the event's parameter map and returns null,
                // which serves as the Unit result. The same pattern is repeated for each tracked
                // click below.
                AnalyticsTracker.buriedPoint("onboarding_basic_profile", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> stringStringMap) {
                        stringStringMap.put("element_name", "username_field");
                        return null;
                    }
                });
            }
        });

        binding.etNickname.addTextChangedListener(mTextWatcher);

        // The avatar image, its default placeholder and the update text all start the same
        // pick-and-upload flow.
        binding.ivAvatar.setOnClickListener(mStartImageSelect);
        binding.ivAvatarDefault.setOnClickListener(mStartImageSelect);
        binding.tvUpdateAvatar.setOnClickListener(mStartImageSelect);

        binding.btnNext.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                String nickName = binding.etNickname.getText().toString();
                // The checks run in a fixed order: format first, then the upper bound, then the
                // lower bound. Lengths use StringUtils.getCharCount, not String.length; for
                // example, a count of 17 shows the max-length tip and a count of 3 shows the
                // min-length tip.
                if (!NickNameValidator.isValidUserNickName(nickName)) {
                    ToastUtils.showToast(R.string.input_username_error_tips);
                    return;
                }
                int localLen = StringUtils.getCharCount(nickName);
                if (localLen > 16) {
                    ToastUtils.showToast(R.string.sysato_username_length_max_limit_tips);
                    return;
                }
                if (localLen < 4) {
                    ToastUtils.showToast(R.string.sysato_username_length_min_limit_tips);
                    return;
                }
                AnalyticsTracker.buriedPoint("onboarding_basic_profile", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> stringStringMap) {
                        stringStringMap.put("element_name", "next_step_button");
                        return null;
                    }
                });
                // The null check must come first, because avatarUnModified dereferences
                // mPersonalInfo. If the user kept both the avatar and the name they arrived with,
                // a dialog asks them to confirm before saving.
                if (mPersonalInfo != null && avatarUnModified() && nickName.equals(mExistName)) {
                    modifyConfirmDialog(nickName);
                } else {
                    updateUserInfo(nickName);
                }
            }
        });

        binding.tvInviteCode.setOnClickListener(new SafeClickListener2() {
            @Override
            public void onSafeClick() {
                AnalyticsTracker.buriedPoint("onboarding_basic_profile", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> stringStringMap) {
                        stringStringMap.put("element_name", "input_invitecode_button");
                        return null;
                    }
                });
                // Opens the invite-code web page. When the user comes back, onResume refetches the
                // invitation, so the inviter appears without any extra handling here.
                final Bundle localBundle = new Bundle();
                localBundle.putSerializable("url", ConfigProvider.AppConfig.getInstance().getEnv().getOnboardingInvitecode());
                H5Utils.startWebActivity(localBundle);
            }
        });
    }

    // Unmodified when both avatars are null or both are equal
    private boolean avatarUnModified() {
        if (mExistAvatar == null || mPersonalInfo.avatarUrl == null) {
            if (mExistAvatar != null || mPersonalInfo.avatarUrl != null) {
                return false;
            }
        } else {
            return mExistAvatar.equals(mPersonalInfo.avatarUrl);
        }
        return true;
    }

    @Override
    public String pageName() {
        return "onboarding_basic_profile";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ImagePicker is a singleton, and the callback handed to it in mStartImageSelect refers to
        // this activity, so the callback is reset when the activity is destroyed.
        ImagePicker.getInstance().resetCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        getInvitationCode();
    }

    /**
     * Does not call super, so the back key leaves the user on this screen and onboarding cannot be
     * skipped that way.
     */
    @Override
    public void onBackPressed() {

    }

    private void getInvitationCode() {
        AccountService.INSTANCE.getInvitation(new ApiCallback<InvitationInfo>(viewModel) {
            @Override
            public void onSuccess(InvitationInfo result) {
                // A null result means no inviter is bound yet: the invite-code link is shown and
                // the inviter row is hidden.
                if (result == null) {
                    binding.tvInviteCode.setVisibility(View.VISIBLE);
                    binding.layoutInviter.setVisibility(View.GONE);
                } else {
                    binding.tvInviteCode.setVisibility(View.GONE);
                    ImageLoader.loadCircle(binding.ivInviterAvatar, result.getInviterAvatar(), -1, -1);
                    binding.tvInviterName.setText(result.getInviterNickname());
                    binding.layoutInviter.setVisibility(View.VISIBLE);
                }
                // The status is "0" when there is no inviter, "1" when an inviter is present on
                // the first response, and "2" when an inviter appears on a later resume. For
                // example, a first response of null gives "0"; after the user returns from the
                // invite-code page with an inviter, the next response gives "2".
                String status = "0";
                if (!mInitInvitate) {
                    mInitInvitate = true;
                    if (result != null) {
                        status = "1";
                    }
                } else {
                    if (result != null) {
                        status = "2";
                    }
                }
                String finalStatus = status;
                AnalyticsTracker.buriedPoint("onboarding_basic_profile", "display", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> stringStringMap) {
                        stringStringMap.put("invitecode_status", finalStatus);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Clearing the text triggers the watcher, which keeps the button disabled because an empty
     * name counts fewer than 4 characters.
     */
    private void resetEditName() {
        mNickNameInputFilter.setLimitCharCount(null);
        setBtnEnable(false);
        binding.etNickname.setText("");
    }

    private void setBtnEnable(boolean enable) {
        binding.btnNext.setEnabled(enable);
    }

    /**
     * setText triggers the watcher, which recomputes the button state; because that happens after
     * setBtnEnable(false), the watcher's result is the one that sticks. The cursor is then placed
     * at the end of the name.
     */
    private void setExistName(String username) {
        if (EmptyChecker.isEmpty(username)) {
            resetEditName();
            return;
        }
        mNickNameInputFilter.setLimitCharCount(username);
        setBtnEnable(false);
        binding.etNickname.setText(username);
        binding.etNickname.setSelection(username.length());
    }

    private void initUIData() {
        // With no profile, only the placeholder avatar is shown and neither the fields nor the
        // snapshot are filled.
        if (mPersonalInfo == null) {
            binding.ivAvatar.setVisibility(View.GONE);
            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
        } else {
            if (!EmptyChecker.isEmpty(mPersonalInfo.avatarUrl) && mPersonalInfo.avatarModified) {//有图片并且不需要更新
                ImageLoader.loadCircle(binding.ivAvatar, mPersonalInfo.avatarUrl, R.mipmap.ic_user_default, -1);
                binding.tvUpdateAvatar.setText(R.string.update_avatar);
                binding.ivAvatar.setVisibility(View.VISIBLE);
                binding.ivAvatarDefault.setVisibility(View.GONE);
                binding.avatarTip.setVisibility(View.GONE);
            } else {
                binding.ivAvatar.setVisibility(View.GONE);
                binding.ivAvatarDefault.setVisibility(View.VISIBLE);
            }
            // The name is prefilled only when the server marks it as modified. The snapshot below
            // is taken either way, so an unmodified server name can still match what the user
            // types.
            if (!EmptyChecker.isEmpty(mPersonalInfo.username) && mPersonalInfo.usernameModified) {
                setExistName(mPersonalInfo.username);
            }
            mExistName = mPersonalInfo.username;
            mExistAvatar = mPersonalInfo.avatarUrl;
        }
    }

    private void getUserProfileIfNeed() {
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo result) {
                // The response may arrive after the activity is gone, so the UI update is skipped
                // in that case.
                if (ActivityUtils.isNull(UserNamePictureActivity.this)) {//页面销毁检查
                    return;
                }
                mPersonalInfo = result;
                // This also seeds the UserInfoManager copy, which the avatar upload and
                // updateUserInfo later read and modify.
                UserInfoManager.getInstance().setPersonalInfo(result);
                initUIData();
            }
        });
    }

    private void modifyConfirmDialog(String nickName) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        // The "submit" button, placed on the negative side, goes ahead with the save; the "back
        // modify" button has no action and only closes the dialog so the user can keep editing.
        builder.setTitle(R.string.confirm_un_modify_name_avatar)
                .setNegativeButton(R.string.submit, dialog -> {
                    updateUserInfo(nickName);
                })
                .setPositiveButton(R.string.back_modify, null).show();
    }

    private void updateUserInfo(final String nickname) {
        AccountService.INSTANCE.updateUserName(nickname, new ApiCallback<Void>(viewModel) {
            @Override
            public void onSuccess(Void o) {
                if (ActivityUtils.isNull(UserNamePictureActivity.this)) {//页面销毁检查
                    return;
                }
                // This call runs without being awaited, and its toast and dialog are suppressed,
                // so its outcome never blocks the flow below.
                setUserNameUpdated();
                LoginManager.getInstance().setUserName(nickname);
                if (mPersonalInfo != null) {
                    mPersonalInfo.username = nickname;
                }
                // The modified flag and the new name are written to both the login account record
                // and the UserInfoManager profile, so later screens see the profile as completed.
                LoginResult infoResult = LoginManager.getInstance().getAccountInfo();
                infoResult.usernameModified = true;
                LoginManager.getInstance().saveAccountInfo(infoResult);

                PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                personalInfo.usernameModified = true;
                personalInfo.username = nickname;
                UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                // Navigation starts before finish() so the next screen replaces this one, which is
                // otherwise never closed because back does nothing.
                ARouter.getInstance().build("/taurus/DeviceConfirmActivity").navigation();
                finish();
            }
        });
    }

    private void setUserNameUpdated() {
        AccountService.INSTANCE.setUpdatedName(new ApiCallback<Void>(viewModel) {
            @Override
            public void onSuccess(Void o) {
            }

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

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // While the listener is detached, moving the cursor cannot re-enter this watcher. The
            // button is enabled only at 4 or more characters and while the filter reports no
            // over-long name. For example, "abc" counts 3, so the button stays disabled.
            if (s != null) {
                binding.etNickname.removeTextChangedListener(mTextWatcher);
                int charCount = StringUtils.getCharCount(s.toString());
                setBtnEnable(charCount >= 4 && !mNickNameInputFilter.existLongName());
                // At 16 or more characters, the cursor is forced to the end of the text.
                if (charCount >= 16) {
                    binding.etNickname.setSelection(s.length());
                }
                binding.etNickname.addTextChangedListener(mTextWatcher);
            } else {
                setBtnEnable(false);
            }
        }
    };

    private final SafeClickListener2 mStartImageSelect = new SafeClickListener2() {
        @Override
        public void onSafeClick() {
            AnalyticsTracker.buriedPoint("onboarding_basic_profile", "click", new Function1<Map<String, String>, Unit>() {
                @Override
                public Unit invoke(Map<String, String> stringStringMap) {
                    stringStringMap.put("element_name", "profile_picture_field");
                    return null;
                }
            });
            ImagePicker.getInstance().fromBoth("", UserNamePictureActivity.this, new ImagePicker.Callback() {

                @Override
                public void onSuccess(File file, boolean isFromCrop) {

                    // The activity shows its own progress dialog, and isShowDialog returns false
                    // so the callback does not add a second one; the dialog is dismissed on both
                    // success and error.
                    showDialog("上传中");
                    AccountService.INSTANCE.updateUserHeadPicture(file, new ApiCallback<String>(viewModel) {
                        @Override
                        public void onSuccess(String content) {
                            dismissDialog();
                            // Updating mPersonalInfo.avatarUrl makes it differ from mExistAvatar,
                            // so avatarUnModified becomes false and Next then saves without asking
                            // for confirmation.
                            PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                            personalInfo.avatarUrl = content;
                            UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                            if (mPersonalInfo != null) {
                                mPersonalInfo.avatarUrl = content;
                            }
                            binding.tvUpdateAvatar.setText(R.string.update_avatar);
                            // The local file is displayed, not the returned URL, so the new avatar
                            // appears without downloading it again.
                            ImageLoader.loadCircle(binding.ivAvatar, file, -1, -1);
                            binding.ivAvatarDefault.setVisibility(View.GONE);
                            binding.ivAvatar.setVisibility(View.VISIBLE);
                            binding.avatarTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(String code, String content) {
                            dismissDialog();
                            ToastUtils.showToast(content);
                            binding.ivAvatarDefault.setVisibility(View.VISIBLE);
                            binding.ivAvatar.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean isShowDialog() {
                            return false;
                        }
                    });
                }

                @Override
                public void onError(int msgId) {
                    ToastUtils.showToast(msgId);
                }

                @Override
                public void dismiss() {

                }
            });
        }
    };
}
