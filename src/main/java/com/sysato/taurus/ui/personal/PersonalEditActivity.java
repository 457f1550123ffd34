/*
 * Lets the user rename their nickname. initData reads the stored PersonalInfo, installs one
 * LengthLimitInputFilter on the field and prefills it with the current name. The text watcher
 * enables the title-bar confirm text only when the StringUtils3.getCharCount count is at least 4,
 * the filter's existLongName() is false and the text differs from the stored name. Confirm repeats
 * the checks, sends updateUserName, and on success writes the name to LoginManager, the cached
 * PersonalInfo and DeviceConnectHelper before closing. Both outcomes record a personal_username
 * tracking event with an update_success flag.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import unnamed.ApiCallback;
import unnamed.BuriedPointTracker;
import unnamed.DeviceConnectHelper;
import unnamed.EditBindingBase;
import unnamed.KeyboardUtils;
import unnamed.LengthLimitInputFilter;
import unnamed.StringUtil;
import unnamed.StringUtils2;
import unnamed.StringUtils3;
import unnamed.TaurusRepository;
import unnamed.UserManager;

public class PersonalEditActivity extends BaseActivity<EditBindingBase, BaseViewModel> {
    /**
     * Created in initData and shared with the watcher, which asks it for existLongName(); null
     * until initData runs.
     */
    private LengthLimitInputFilter mNickNameInputFilter;
    /**
     * Name loaded at start, compared against to keep the button disabled and to close without a
     * request when nothing changed.
     */
    private String mOriginUserName;

    private void resetEditName() {
        mNickNameInputFilter.setLimitCharCount(null);
        setBtnEnable(false);
        binding.nickNameEdit.setText("");
    }


    /**
     * Sets the colour and the enabled state of the title-bar text together, so its look always
     * matches whether it can be clicked.
     */
    private void setBtnEnable(boolean enabled) {
        if (enabled) {
            binding.titleBar.mRightBtnTxt.setTextColor(
                    ContextCompat.getColor(PersonalEditActivity.this,
                            2131099751));
        } else {
            binding.titleBar.mRightBtnTxt.setTextColor(
                    ContextCompat.getColor(PersonalEditActivity.this,
                            2131099757));
        }
        binding.titleBar.mRightBtnTxt.setEnabled(enabled);
    }

    /**
     * The name reaches the filter before setText because setText runs the field's installed
     * filters on the prefilled text. The button starts disabled since the text equals the stored
     * name, and the cursor goes to the end.
     */
    private void setExistName(String name) {
        if (StringUtils2.isEmpty(name)) {
            resetEditName();
        } else {
            mNickNameInputFilter.setLimitCharCount(name);
            setBtnEnable(false);
            binding.nickNameEdit.setText(name);
            binding.nickNameEdit.setSelection(name.length());
        }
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
            // A null Editable counts as no valid name, so the button is disabled and nothing else
            // runs.
            if (s == null) {
                setBtnEnable(false);
                return;
            }
            //调整光标期间先移除监听,调整完再重新添加
            binding.nickNameEdit.removeTextChangedListener(mTextWatcher);
            // Length is counted by StringUtils3.getCharCount, not String.length, and the 4 and 16
            // thresholds here and on confirm use that unit.
            int length = StringUtils3.getCharCount(s.toString());
            // Example: a count of 5 that equals the stored name stays disabled, and a count of 3
            // stays disabled whatever the text.
            setBtnEnable(length >= 4 && !mNickNameInputFilter.existLongName() && !s.toString().equals(mOriginUserName));
            // At a count of 16 or more the cursor is pushed to the end of the text.
            if (length >= 16) {
                binding.nickNameEdit.setSelection(s.length());
            }
            // Re-adding the listener is what keeps later edits observed.
            binding.nickNameEdit.addTextChangedListener(mTextWatcher);
        }
    };

    @Override
    public int initContentView(Bundle var1) {
        return R.layout.activity_personal_edit;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        PersonalInfo localPersonInfo = UserManager.getInstance().getPersonalInfo();
        // With no stored info the screen closes and the filter stays unset.
        if (localPersonInfo == null) {
            finish();
            return;
        }
        mOriginUserName = localPersonInfo.username;
        mNickNameInputFilter = new LengthLimitInputFilter();
        // setFilters replaces the whole filter array, so this filter is the only one on the field.
        binding.nickNameEdit.setFilters(new InputFilter[]{mNickNameInputFilter});
        setExistName(mOriginUserName);
        KeyboardUtils.fouceOnEditView(this, binding.nickNameEdit);
    }

    @Override
    public void initViewObservable() {
        binding.nickNameEdit.addTextChangedListener(mTextWatcher);
        KeyboardUtils.fouceOnEditView(this, binding.nickNameEdit);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.mRightBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: format validity, then more than 16, then fewer than 4, then
                // unchanged. Example: a count of 17 shows the max-length toast and stops, and an
                // unchanged name closes the screen without a request.
                String userName = binding.nickNameEdit.getText().toString();
                if (!StringUtil.isValidUserNickName(userName)) {
                    ToastUtils.showToast(R.string.input_username_error_tips);
                    return;
                }
                int charCount = StringUtils3.getCharCount(userName);
                if (charCount > 16) {
                    ToastUtils.showToast(R.string.sysato_username_length_max_limit_tips);
                    return;
                }
                if (charCount < 4) {
                    ToastUtils.showToast(R.string.sysato_username_length_min_limit_tips);
                    return;
                }
                if (userName.equals(mOriginUserName)) {
                    finish();
                    return;
                }

                TaurusRepository.getInstance().updateUserName(userName, new ApiCallback(viewModel) {
                    @Override
                    public void onError(String code, String errorMsg) {
                        // The base handling runs first, then a failure event with update_success
                        // "0" is recorded.
                        super.onError(code, errorMsg);
                        BuriedPointTracker.buriedPoint("personal_username", "click", map -> {
                            map.put("content_detail", userName);
                            map.put("update_success", "0");
                            return null;
                        });
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The new name is written to LoginManager and into the re-read cached
                        // PersonalInfo, which is marked usernameModified and stored back.
                        LoginManager.getInstance().setUserName(userName);
                        PersonalInfo localPersonInfo = UserManager.getInstance().getPersonalInfo();
                        localPersonInfo.username = userName;
                        localPersonInfo.usernameModified = true;
                        UserManager.getInstance().setPersonalInfo(localPersonInfo);
                        // Only the name is passed on; the other arguments are zeros and nulls.
                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(0.0, 0.0,
                                userName, null, 0L, null);
                        BuriedPointTracker.buriedPoint("personal_username", "click", map -> {
                            map.put("content_detail", userName);
                            map.put("update_success", "1");
                            return null;
                        });

                        PersonalEditActivity.this.finish();
                    }
                });
            }
        });
    }
}
