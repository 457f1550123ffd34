/*
 * Confirms a completed membership payment: it clears the stored pay callback, silently refreshes
 * the cached personal info, and its confirm button returns RESULT_OK to the caller before closing.
 */
package com.sysato.taurus.ui.member;

import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import unnamed.ActivityMemberPaySuccBinding;
import unnamed.ApiCallback;
import unnamed.PayManager;
import unnamed.UserInfoManager;

/**
 * 支付成功
 */
public class MemberPaySuccActivity extends BaseActivity<ActivityMemberPaySuccBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_member_pay_succ;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    @Override
    public void initData() {
        //调起支付后清空回调
        PayManager.resetPayCallBack();
        // RESULT_OK lets an activity that started this page for result know the user confirmed.
        binding.tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The silent refresh updates the cached user info after payment without showing a loading
        // dialog.
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(PersonalInfo data) {
                UserInfoManager.getInstance().setPersonalInfo(data);
            }
        });
    }
}
