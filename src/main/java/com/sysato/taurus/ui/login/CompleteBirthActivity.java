/*
 * First onboarding step: collects gender, birthday, height and weight into a PersonalInfo. That
 * object arrives through the intent under "KeyExtras" and is shared with CompleteBirthViewModel.
 * The view model raises ObservableBoolean flags in its UiState on gender or birthday taps.
 * Callbacks registered in initViewObservable react by updating icons or opening a DatePickDialog,
 * then reset the flag. Ruler widgets write height and weight straight into the same object, and
 * checkBtnEnable turns Next on once gender and birthday are both set.
 */
package com.sysato.taurus.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.widget.DatePickDialog;
import com.sysato.taurus_common.widget.DecimalScaleRulerView;
import unnamed.StringUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActivityCompleteBirthBinding;
import unnamed.TimeFormatUtils;
import unnamed.OnDateSelectListener;

public class CompleteBirthActivity extends TBaseActivity<ActivityCompleteBirthBinding, CompleteBirthViewModel> {
    private static final float MIN_HEIGHT = 80.0f;
    private static final float MAX_HEIGHT = 240.f;

    private static final float MIN_WEIGHT = 10.0f;
    private static final float MAX_WEIGHT = 200.f;

    private PersonalInfo mPersonalInfo;

    /**
     * Date preselected in the picker: 1 January 1990 by default, or the stored birthday; it is
     * updated after each pick, so reopening the dialog starts at the last choice.
     */
    private Calendar mSelectDate;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complete_birth;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        mPersonalInfo = (PersonalInfo) getIntent().getSerializableExtra("KeyExtras");
        viewModel.personalInfo = mPersonalInfo;

        mSelectDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the time of day stays that of now.
        mSelectDate.set(1990, 0, 1);
        // A birthday of 0 means none is set, and the label shows the grey placeholder.
        if (mPersonalInfo.birthday != 0) {
            mSelectDate = Calendar.getInstance();
            mSelectDate.setTimeInMillis(mPersonalInfo.birthday);
            binding.tvBirthday.setTextColor(getResources().getColor(R.color.fc_333333));
            binding.tvBirthday.setText(TimeFormatUtils.formatToChnDateString(mPersonalInfo.birthday));
        } else {
            binding.tvBirthday.setTextColor(getResources().getColor(R.color.fc_999999));
            binding.tvBirthday.setText("未填写");
        }
        if (!StringUtils.isEmpty(mPersonalInfo.gender)) {
            if (mPersonalInfo.isMale()) {
                binding.ivMale.setBackgroundResource(R.mipmap.ic_male_sel);
                binding.ivFemale.setBackgroundResource(R.mipmap.ic_female_nor);
            } else {
                binding.ivMale.setBackgroundResource(R.mipmap.ic_male_nor);
                binding.ivFemale.setBackgroundResource(R.mipmap.ic_female_sel);
            }
        }

        // Height and weight are reset to 170 and 65 on every start, whatever the intent carried,
        // so both rulers always open at these values.
        mPersonalInfo.height = 170;
        mPersonalInfo.weight = 65;
        //身高
        binding.tvHeight.setText(String.valueOf((int) mPersonalInfo.height));
        binding.rulerHeight.initViewParam((float) mPersonalInfo.height, MIN_HEIGHT, MAX_HEIGHT, 10);
        binding.rulerHeight.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast drops the fraction, so a ruler value of 172.8 is stored and shown as
                // 172.
                mPersonalInfo.height = (int) value;
                binding.tvHeight.setText(String.valueOf((int) mPersonalInfo.height));
            }
        });

        //体重
        binding.tvWeight.setText(String.valueOf(mPersonalInfo.weight));
        binding.rulerWeight.initViewParam((float) mPersonalInfo.weight, MIN_WEIGHT, MAX_WEIGHT, 1);
        binding.rulerWeight.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Weight keeps the ruler's fractional value and is shown with one decimal, so 65
                // appears as "65.0".
                DecimalFormat df = new DecimalFormat(".0");
                mPersonalInfo.weight = value;
                binding.tvWeight.setText(df.format(mPersonalInfo.weight));
            }
        });
        checkBtnEnable();
    }

    @Override
    public void initViewObservable() {
        viewModel.state.genderChanged.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag is acted on only while true and is then set back to false.
                // ObservableBoolean notifies only when its value changes, so without the reset a
                // second gender tap would not reach this callback. The reset fires the callback
                // again, which the get() check ignores.
                if (viewModel.state.genderChanged.get()) {
                    checkBtnEnable();
                    if (mPersonalInfo.isMale()) {
                        binding.ivMale.setBackgroundResource(R.mipmap.ic_male_sel);
                        binding.ivFemale.setBackgroundResource(R.mipmap.ic_female_nor);
                    } else {
                        binding.ivMale.setBackgroundResource(R.mipmap.ic_male_nor);
                        binding.ivFemale.setBackgroundResource(R.mipmap.ic_female_sel);
                    }
                    viewModel.state.genderChanged.set(false);
                }
            }
        });

        viewModel.state.birthDialogRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same set-and-reset pattern as the gender flag; the picker allows dates from 1
                // January 1900 up to the start of today.
                if (viewModel.state.birthDialogRequested.get()) {
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(new Date(TimeFormatUtils.todayStart()));

                    startDate.set(1900, 0, 1);
                    new DatePickDialog(CompleteBirthActivity.this, mSelectDate, startDate, endDate, new OnDateSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mSelectDate.setTimeInMillis(date.getTime());
                            // The stored birthday is the picked time plus one minute (60000 ms),
                            // while the label shows the picked time itself.
                            mPersonalInfo.birthday = date.getTime() + 60 * 1000;
                            binding.tvBirthday.setTextColor(getResources().getColor(R.color.fc_333333));
                            binding.tvBirthday.setText(TimeFormatUtils.formatToChnDateString(date.getTime()));
                            checkBtnEnable();
                        }
                    });
                    viewModel.state.birthDialogRequested.set(false);
                }
            }
        });
    }

    /**
     * Only ever enables Next: it returns early while gender is empty or birthday is 0, and it
     * contains no path that disables the button.
     */
    private void checkBtnEnable() {
        if (StringUtils.isEmpty(mPersonalInfo.gender)) {
            return;
        }

        if (mPersonalInfo.birthday == 0) {
            return;
        }

        binding.btnNext.setTextColor(getResources().getColor(R.color.white));
        binding.btnNext.setEnabled(true);
    }
}
