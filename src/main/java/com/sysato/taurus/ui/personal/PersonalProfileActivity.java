/*
 * Edits the user's signature, the description field of PersonalInfo. initData caches the stored
 * info in mPersonalInfo and closes the screen if there is none. onCreate prefills the field, sets
 * the title-bar texts and the word counter, and wires confirm and cancel. The watcher enables
 * confirm only for text of at most 30 characters by String length that differs from the stored
 * description, unless that description is empty. It also recolours the counter once the text goes
 * over 30. Confirm sends a single DESCRIPTION update; on success it stores the new description in
 * the cached info and closes.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.BuriedPointTracker;
import unnamed.KeyboardUtils;
import unnamed.PersonalProfileBinding;
import unnamed.StringUtils2;
import unnamed.TaurusRepository;
import unnamed.UserManager;

public class PersonalProfileActivity extends BaseActivity<PersonalProfileBinding, BaseViewModel> {

    /**
     * Snapshot taken in initData; the watcher compares the typed text against its description.
     */
    private PersonalInfo mPersonalInfo;

    /**
     * The request body is a list of field/value maps. This sends exactly one entry, field
     * "DESCRIPTION" with the new text as value.
     */
    private void updateUserProfile(String signature) {
        ArrayList<HashMap> maps = new ArrayList<>();
        HashMap map = new HashMap<>();
        map.put("field", "DESCRIPTION");
        map.put("value", signature);

        maps.add(map);

        TaurusRepository.getInstance().updateUserProfile(maps, new ApiCallback<Void>(viewModel) {
            @Override
            public void onError(String code, String errorMsg) {
                // The base error handling runs first, then a failure event with update_success "0"
                // is recorded.
                super.onError(code, errorMsg);
                BuriedPointTracker.buriedPoint("personal_signature","click", map-> {
                    map.put("content_detail", signature);
                    map.put("update_success", "0");
                    return null;
                });
            }

            @Override
            public void onSuccess(Void result) {
                // The info is re-read from UserManager instead of using mPersonalInfo, updated and
                // stored back before the success event and closing.
                PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
                personalInfo.description = signature;
                UserManager.getInstance().setPersonalInfo(personalInfo);
                BuriedPointTracker.buriedPoint("personal_signature","click", map-> {
                    map.put("content_detail", signature);
                    map.put("update_success", "1");
                    return null;
                });
                PersonalProfileActivity.this.finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle var1) {
        return R.layout.activity_personal_profile;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        mPersonalInfo = UserManager.getInstance().getPersonalInfo();
        if (mPersonalInfo == null) {
            finish();
            return;
        }
    }

    @Override
    public void initViewObservable() {
        /**
         * 监听文本输入框变化
         */
        binding.signatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Confirm is enabled when the text differs from the stored description, or that
                // description is empty, and the length is at most 30. Example: stored "hi" and
                // typed "hi" gives disabled; "hi!" gives enabled; 31 characters gives disabled.
                if (!charSequence.toString().equals(mPersonalInfo.description) || StringUtils2.isEmpty(mPersonalInfo.description)) {
                    if (charSequence.length() > 30) {
                        binding.titleBar.mRightBtnTxt.setEnabled(false);
                        binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(2131099757));
                    } else {
                        binding.titleBar.mRightBtnTxt.setEnabled(true);
                        binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(2131099751));
                    }
                } else {
                    binding.titleBar.mRightBtnTxt.setEnabled(false);
                    binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(2131099757));
                }
                // The counter shows String length in UTF-16 units and takes a different colour
                // above 30.
                binding.wordCount.setTextColor(getResources().getColor(charSequence.length() > 30 ? 2131099747 : 2131099757));
                binding.wordCount.setText(String.valueOf(charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPersonalInfo is read here without a check, so it must already be set by initData at
        // this point.
        String signature = mPersonalInfo.description;
        binding.signatureEdit.setText(signature);

        //初始化标题栏文本
        binding.titleBar.mRightBtnTxt.setText(getString(R.string.finish));
        binding.titleBar.mMoreImg.setVisibility(View.GONE);
        binding.titleBar.mLeftBtnTxt.setVisibility(View.VISIBLE);
        binding.titleBar.mLeftBtnTxt.setText(getString(com.tencent.qcloud.tuicore.R.string.cancel));

        // Counter text and colour follow the same over-30 rule as the watcher.
        if (!TextUtils.isEmpty(signature)) {
            int length = signature.length();
            binding.wordCount.setText(String.valueOf(length));
            if (length > 30) {
                binding.wordCount.setTextColor(getResources().getColor(2131099747));
            } else {
                binding.wordCount.setTextColor(getResources().getColor(2131099757));
            }
            //设置光标获取焦点
            KeyboardUtils.fouceOnEditView(this,binding.signatureEdit);
            if (!StringUtils2.isEmpty(signature)) {
                binding.signatureEdit.setSelection(length);
            }
        } else {
            //文本为空的时候字数显示0
            binding.wordCount.setText("0");
            binding.wordCount.setTextColor(getResources().getColor(2131099757));
        }
        binding.titleBar.mRightBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.signatureEdit.getText().toString();
                // Fewer than 31 means at most 30, the same bound the watcher uses. Longer text
                // shows a centred toast and nothing is sent.
                if (content.length() < 31) {
                    updateUserProfile(content);
                } else {
                    ToastUtils.showToast(ToastUtils.ToastPosition.CENTER,
                            getResources().getString(2132019549));
                }
            }
        });

        //点击取消按钮
        binding.titleBar.mLeftBtnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes without saving.
                finish();
            }
        });
    }
}
