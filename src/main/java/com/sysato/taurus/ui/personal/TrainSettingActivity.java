/*
 * Summary screen for training settings. It shows experience, injuries, weekly plan and goals from
 * the cached personal info, plus an AI-control checkbox. initData closes the screen when no info
 * is cached and otherwise fills the rows through setContent. onResume reloads the info and
 * refills, so edits made on other screens appear on return. The checkbox requests the opposite of
 * the stored AI flag and, on success, redraws and stores the returned flag. The experience row
 * opens an ExperienceChoiceDialog, created once and reused, whose success callback refreshes the
 * content.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import unnamed.UserSettingsStore;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.AiControlInfo;
import com.sysato.taurus.entity.InjuryTypeEnum;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus.widget.SafeClickListener;
import unnamed.StringUtils;

import unnamed.ActivityTrainSettingBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.RankFilterOptions;

public class TrainSettingActivity extends TBaseActivity<ActivityTrainSettingBinding, TrainSettingViewModel> {

    /**
     * Replaced on every updateInfo, so it always reflects the latest cached info.
     */
    private PersonalInfo mInfo;

    private ExperienceChoiceDialog mExperienceChoiceDialog;

    @Override
    public void initData() {
        mInfo = UserInfoManager.getInstance().getPersonalInfo();

        if (mInfo == null) {
            finish();
            return;
        }

        setContent();
    }

    /**
     * The null check matters because onResume reloads without the null guard in initData. The
     * checkbox is set up even when no info exists, and its listener is replaced on each call.
     */
    private void setContent() {
        if (mInfo != null) {
            // The experience label is written only for a non-empty key, so otherwise it keeps
            // whatever it showed before.
            if (!StringUtils.isEmpty(mInfo.trainingExperience)) {
                binding.trainExperienceText.setText(RankFilterOptions.getTrainDesc(mInfo.trainingExperience));
            }

            binding.injuryText.setText(InjuryTypeEnum.getInjury(mInfo.injuryInfo));

            // The format receives weekly days first and daily time second, in that order.
            binding.planText.setText(String.format(getString(R.string.train_plan_format),
                    mInfo.weeklyTrainingDays, mInfo.dailyTrainingTime));

            setGoalString();
        }

        if (UserSettingsStore.getInstance().getEnableAiControl()) {
            binding.aiCheckbox.setBackgroundResource(R.mipmap.checkbox_on);
        } else {
            binding.aiCheckbox.setBackgroundResource(R.mipmap.checkbox_off);
        }

        binding.aiCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is based on the stored flag, not the checkbox image. On success the
                // image shows the requested state and the store takes data.aiControl from the
                // response; on failure nothing changes.
                if (UserSettingsStore.getInstance().getEnableAiControl()) {
                    DataManager.getInstance().setAiModel(false, new ApiCallback<AiControlInfo>() {
                        @Override
                        public void onSuccess(AiControlInfo data) {
                            super.onSuccess(data);
                            TrainSettingActivity.this.binding.aiCheckbox.setBackgroundResource(R.mipmap.checkbox_off);
                            UserSettingsStore.getInstance().setEnableAiControl(data.aiControl);
                        }
                    });
                } else {
                    DataManager.getInstance().setAiModel(true, new ApiCallback<AiControlInfo>() {
                        @Override
                        public void onSuccess(AiControlInfo data) {
                            super.onSuccess(data);
                            TrainSettingActivity.this.binding.aiCheckbox.setBackgroundResource(R.mipmap.checkbox_on);
                            UserSettingsStore.getInstance().setEnableAiControl(data.aiControl);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateInfo();
    }

    private void updateInfo() {
        mInfo = UserInfoManager.getInstance().getPersonalInfo();
        setContent();
    }

    /**
     * Maps each stored aim key to the name at the same index in GOAL_KEYS, appending a comma after
     * each. Keys at indices 0 and 2 give "name0,name2," before the trailing comma is cut. Keys
     * with no match are skipped, and if none match the label is not touched.
     */
    private void setGoalString() {
        if (!CollectionUtils.isEmpty(mInfo.trainingAim)) {
            StringBuilder stringBuilder = new StringBuilder();

            for (String s : mInfo.trainingAim
            ) {
                for (int i = 0; i < RankFilterOptions.GOAL_KEYS.length; i++
                ) {
                    if (RankFilterOptions.GOAL_KEYS[i].equals(s)) {
                        stringBuilder.append(RankFilterOptions.GOAL_NAMES[i]);
                        stringBuilder.append(",");
                    }
                }
            }
            if (stringBuilder.length() > 1) {
                String goals = stringBuilder.substring(0, stringBuilder.length() - 1);
                binding.goalText.setText(goals);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.experienceRow.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showExperienceChoiceDialog();
            }
        });
    }

    private void showExperienceChoiceDialog() {
        // Created once with a callback that reloads and redraws the content, then reused on later
        // taps.
        if (mExperienceChoiceDialog == null) {
            mExperienceChoiceDialog = new ExperienceChoiceDialog(this, viewModel,
                    new ExperienceChoiceDialog.ExperienceChoiceCallback() {
                        @Override
                        public void success() {
                            updateInfo();
                        }
                    });
        }

        // Any exception from showing the dialog is printed and swallowed rather than ending the
        // screen.
        try {
            if (!mExperienceChoiceDialog.isShowing()) {
                mExperienceChoiceDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_train_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
