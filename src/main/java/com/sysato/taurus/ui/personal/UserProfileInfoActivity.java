/*
 * Shows and edits the signed-in user's profile. onCreate closes the screen when the user manager
 * holds no user info; otherwise it binds the stored personal info to the layout and gives the same
 * object to the view model. Birthday and avatar taps arrive as boolean flags set by the view
 * model, and the callbacks registered in initData act only when a flag turns true, then start the
 * work and reset the flag. An avatar change goes through the photo picker, uploads the chosen
 * file, stores the returned URL in the user manager and logs the outcome. onResume re-notifies the
 * bound info so that changed values show again.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.info.UpdateBirthActivity;
import com.sysato.taurus.ui.personal.info.UpdateSexActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.io.File;

import unnamed.ApiCallback;
import unnamed.PersonalInfoBinding;
import unnamed.BuriedPointTracker;
import unnamed.DeviceConnectHelper;
import unnamed.GlideImageLoader;
import unnamed.PhotoPicker;
import unnamed.TaurusRepository;
import unnamed.UserManager;

public class UserProfileInfoActivity extends BaseActivity<PersonalInfoBinding, UserProfileViewModel> {
    /**
     * One instance is both bound to the layout and shared with the view model. It stays null until
     * onCreate passes the no-user check.
     */
    private PersonalInfo mPersonalInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_profile;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        // Resetting the flag to false fires this callback again, and the get() check ignores that
        // call. The reset is also what lets the next tap's set(true) count as a change and notify
        // once more.
        viewModel.flags.birthdayRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.flags.birthdayRequested.get()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("prev_page", "personal_profile");
                    startActivity(UpdateBirthActivity.class, bundle);
                    viewModel.flags.birthdayRequested.set(false);
                }
            }
        });

        viewModel.flags.headPictureRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.flags.headPictureRequested.get()) {
                    // The picker receives this activity and a callback, and onDestroy resets the
                    // picker's callback.
                    PhotoPicker.getInstance().fromBoth("personal_profile",
                            UserProfileInfoActivity.this, new PhotoPicker.PictureCallback() {
                        @Override
                        public void onSuccess(File saveFile, boolean selectCamera) {
                            TaurusRepository.getInstance().updateUserHeadPicture(saveFile,
                                    new ApiCallback<String>(viewModel) {
                                        @Override
                                        public boolean isShowDialog() {
                                            return true;
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            ToastUtils.showToast(message);
                                            logUsePicture(false, selectCamera);
                                        }

                                        @Override
                                        public void onSuccess(String data) {
                                            // Only a non-empty returned URL updates the cached
                                            // personal info, marks the avatar as modified and
                                            // pushes the URL to the device helper. An empty reply
                                            // changes nothing and logs no event.
                                            if (!TextUtils.isEmpty(data)) {
                                                PersonalInfo info =
                                                        UserManager.getInstance().getPersonalInfo();
                                                info.avatarModified = true;
                                                info.avatarUrl = data;
                                                UserManager.getInstance().setPersonalInfo(info);
                                                /**
                                                 * 成功就更新
                                                 */
                                                DeviceConnectHelper.getInstance().updateUserInfoIfNeed(0,
                                                        0,
                                                        null,
                                                        data,
                                                        0,
                                                        null);
                                                logUsePicture(true, selectCamera);
                                            }
                                        }
                                    });
                            // The picked file is drawn into the circular avatar as soon as the
                            // picker succeeds, whatever the upload result, because onError does
                            // not restore the previous image.
                            GlideImageLoader.loadCircle(binding.avatarImage,
                                    saveFile, -1, -1);
                        }

                        @Override
                        public void onError(int res) {
                            ToastUtils.showToast(res);
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                    viewModel.flags.headPictureRequested.set(false);
                }
            }
        });
    }

    /**
     * Logs the result of the avatar dialog. The element name depends on whether the photo came
     * from the camera, and update_success is "1" or "0".
     */
    private void logUsePicture(boolean isSuccess, boolean selectCamera) {
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", selectCamera ?
                    "popover_profile_picture_use_photo_button" :
                    "popover_profile_picture_confirm_button");
            map.put("update_success", isSuccess ? "1" : "0");
            return null;
        });
    }

    @Override
    public String pageName() {
        return "personal_profile";
    }

    @Override
    public void initViewObservable() {
        binding.genderItem.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Bundle bundle = new Bundle();
                // Unlike the birthday path, this puts prev_page as a Serializable, though the
                // value is the same string.
                bundle.putSerializable("prev_page", "personal_profile");
                startActivity(UpdateSexActivity.class, bundle);
                BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
                    map.put("element_name", "gender_field");
                    return null;
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ends the screen when no user info is stored. mPersonalInfo then stays null, which is the
        // case updateInfo checks for.
        if (UserManager.getInstance().noUserInfo()) {
            finish();
            return;
        }
        mPersonalInfo = UserManager.getInstance().getPersonalInfo();
        binding.setPersonal(mPersonalInfo);
        viewModel.personalInfo = mPersonalInfo;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PhotoPicker.getInstance().resetCallback();
    }

    private void updateInfo() {
        if (mPersonalInfo != null) {
            // notifyChange makes data binding re-read every property of the shared info, so values
            // changed while this screen was hidden appear on return.
            mPersonalInfo.notifyChange();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateInfo();
    }
}
