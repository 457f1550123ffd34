/*
 * Shows the injury replacement list passed in the intent and closes at once if that list is empty.
 * The edit button opens PersonalInjuryActivity for a result. An OK result refetches the list by id
 * and type and marks the data as changed. On back, a changed list is returned to the caller under
 * "KeyExtras" with RESULT_OK.
 */
package com.sysato.taurus.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.InjuryReplace;
import com.sysato.taurus.ui.personal.PersonalInjuryActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.utils.Logger;

import java.io.Serializable;
import java.util.List;

import unnamed.ActivityInjuryNotifyBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.StatusBarUtils;

public class InjuryNotifyActivity extends TBaseActivity<ActivityInjuryNotifyBinding, BaseViewModel> {

    private List<InjuryReplace> mInjuryReplaces;
    private String mCid, mType;
    /**
     * Becomes true only after an OK result from the edit screen, and decides whether back returns
     * data.
     */
    private boolean mIsChange = false;
    /**
     * Passed to the adapter and controls whether the warning text is visible.
     */
    private boolean mProgressBlock;//当前进度是否被锁
    private static final int REQUEST_CODE = 1001;

    @Override
    public void initData() {
        //解析参数
        Intent intent = getIntent();
        // The list arrives as a Serializable under "KeyExtras" and is cast unchecked to
        // List<InjuryReplace>.
        mInjuryReplaces = (List<InjuryReplace>) intent.getSerializableExtra("KeyExtras");
        mCid = intent.getStringExtra("id");
        mType = intent.getStringExtra("type");
        mProgressBlock = intent.getBooleanExtra("KeyExtrasData", false);

        //初始化 UI，根据接收的类型来初始化
        if (CollectionUtils.isEmpty(mInjuryReplaces)) {
            finish();
        } else {
            // A type of "COURSE" in any letter case picks the course wording; any other value,
            // null included, picks the challenge wording.
            binding.tvWarningAction.setText("COURSE".equalsIgnoreCase(mType) ? R.string.injury_warning_action : R.string.injury_warning_action_challenge);
            binding.tvWarningAction.setVisibility(mProgressBlock ? View.VISIBLE : View.GONE);

            mIsChange = false;
            StatusBarUtils.setColor(this, getResources().getColor(R.color.white), 0);
            initInjuryData();
        }
    }

    /**
     * Runs again after each successful refetch, building a new adapter from the current
     * mInjuryReplaces and mProgressBlock.
     */
    private void initInjuryData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvInjuryReplace.setLayoutManager(linearLayoutManager);
        InjuryReplaceAdapter injuryReplaceAdapter = new InjuryReplaceAdapter(this, mInjuryReplaces, mProgressBlock);
        binding.rvInjuryReplace.setAdapter(injuryReplaceAdapter);
    }

    @Override
    public void initViewObservable() {
        binding.editInjuryButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Intent intent = new Intent(InjuryNotifyActivity.this, PersonalInjuryActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    /**
     * 请求伤病
     */
    private void requestInjury() {
        DataManager.getInstance().getInjuryReplace(mCid, mType, new ApiCallback<List<InjuryReplace>>(viewModel) {
            @Override
            public void onSuccess(List<InjuryReplace> data) {
                // Stored even when empty or null, so pressing back after such a refresh returns
                // that empty result.
                mInjuryReplaces = data;
                if (!CollectionUtils.isEmpty(data)) {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.rvInjuryReplace.setVisibility(View.VISIBLE);
                    initInjuryData();
                } else {
                    binding.rvInjuryReplace.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                    ToastTipsView.showToastError("暂无伤病信息");
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves mIsChange and the list untouched, so back then returns no data.
        if (REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            mIsChange = true;
            //更新UI 从服务端重新拉去
            requestInjury();
        }
    }

    @Override
    public void onBackPressed() {
        if (mIsChange) {
            Logger.i("InjuryNotifyActivity onBackPressed change");
            Intent intent = new Intent();
            // The caller reads the list back under the same "KeyExtras" key this screen was opened
            // with.
            intent.putExtra("KeyExtras", (Serializable) mInjuryReplaces);
            setResult(RESULT_OK, intent);
        }
        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers the result.
        super.onBackPressed();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_injury_notify;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
