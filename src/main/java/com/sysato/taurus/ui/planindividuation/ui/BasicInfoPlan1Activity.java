/*
 * Collects a user's gender, birthday, height, weight and training experience on the first screen
 * of the personalized plan flow. initData takes the personal info cached in UserInfoManager, or
 * fetches it through DataManager, and wraps it in mUserPageInfo, which initUIData then uses to
 * fill the summary rows, rulers, radio groups and inline date picker. Every input listener writes
 * straight into mUserPageInfo and mirrors the value into its summary row. Tapping a row expands
 * its panel through switchChoice, which keeps at most one panel open. Next checks all five fields,
 * asks the view model to save, and opens SportsStylePlan2Activity once the view model's saved flag
 * turns true.
 */
package com.sysato.taurus.ui.planindividuation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.Observable;

import com.sysato.taurus.R;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.ui.planindividuation.viewmodel.BasicInfoViewModel;
import com.sysato.taurus_common.widget.DecimalScaleRulerView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;

import java.util.Calendar;
import java.util.Date;

import unnamed.ActivityBasicInfoPlan1Binding;
import unnamed.AnimUtils;
import unnamed.ApiCallback;
import unnamed.CustomLayoutListener;
import unnamed.DisplayUtils;
import unnamed.RankFilterOptions;
import unnamed.TimeFormatUtils;
import unnamed.TimePickerBuilder;
import unnamed.TimeSelectListener;

/**
 * 个性化定制方案第一个页面
 */
public class BasicInfoPlan1Activity extends DarkStyleBaseActivity<ActivityBasicInfoPlan1Binding, BasicInfoViewModel> implements View.OnClickListener {

    /**
     * Used when no value is stored: the ruler starts here, and opening the row writes this value
     * into mUserPageInfo.
     */
    private static final float DEFAULT_WEIGHT=65;
    private static final float DEFAULT_HEIGHT=170;

    /**
     * Range handed to the height ruler.
     */
    private static final float MIN_HEIGHT=80;
    private static final float MAX_HEIGHT=240;

    /**
     * Range handed to the weight ruler.
     */
    private static final float MIN_WEIGHT=10;
    private static final float MAX_WEIGHT=200;

    /**
     * Working profile being edited; null until initData or the network fetch fills it. onClick and
     * validateData check it before use.
     */
    private PersonalInfo mUserPageInfo;
    /**
     * The expanded panel and its arrow icon; switchChoice sets or clears both together, and both
     * are null when no panel is open.
     */
    private View mVExtension;
    private View mVIConTakeBack;


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Saving happens only when validateData passes; the result comes back through
        // uiState.saved, observed in initUIData.
        binding.tvNext.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (validateData()) {
                    viewModel.updateUserInfo(mUserPageInfo);
                }
            }
        });
        binding.rlSex.setOnClickListener(this);
        binding.rlBirthday.setOnClickListener(this);
        binding.rlHeight.setOnClickListener(this);
        binding.rlWeight.setOnClickListener(this);
        binding.rlExperience.setOnClickListener(this);
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The gender codes written here are the same strings initUIData compares when
                // restoring a stored choice; any other id leaves gender unchanged.
                switch (checkedId){
                    case R.id.rb_male:
                        mUserPageInfo.gender= "MALE";
                        binding.tvSex.setText(mUserPageInfo.getGenderValue());
                        break;
                    case R.id.rb_female:
                        mUserPageInfo.gender="FEMALE";
                        binding.tvSex.setText(mUserPageInfo.getGenderValue());
                        break;
                }
            }
        });

        binding.rgExperience.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The experience codes match those initUIData restores; the row label comes from
                // RankFilterOptions.getTrainDesc for the chosen code.
                switch (checkedId){
                    case R.id.rb_experience_1:
                        mUserPageInfo.trainingExperience= "NOVICE";
                        binding.tvExperience.setText(RankFilterOptions.getTrainDesc(mUserPageInfo.trainingExperience));
                        break;
                    case R.id.rb_experience_2:
                        mUserPageInfo.trainingExperience="VETERAN";
                        binding.tvExperience.setText(RankFilterOptions.getTrainDesc(mUserPageInfo.trainingExperience));
                        break;
                    case R.id.rb_experience_3:
                        mUserPageInfo.trainingExperience="EXPERT";
                        binding.tvExperience.setText(RankFilterOptions.getTrainDesc(mUserPageInfo.trainingExperience));
                        break;
                }
            }
        });

        // Each ruler change updates both the ruler's own label and the summary row, using the same
        // format string.
        binding.rulerHeight.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mUserPageInfo.height=value;
                binding.tvRulerHeight.setText(String.format(getString(R.string.user_heigth),value));
                binding.tvHeight.setText(String.format(getString(R.string.user_heigth),value));
            }
        });

        binding.rulerWeight.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mUserPageInfo.weight=value;
                binding.tvRulerWeight.setText(String.format(getString(R.string.user_weight_point),value));
                binding.tvWeight.setText(String.format(getString(R.string.user_weight_point),value));
            }
        });
    }

    private void getUserInfoIfNeed() {
        // Used only when there is no cached info. On success the result is also stored in
        // UserInfoManager, the store initData reads first.
        DataManager.getInstance().getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public void onSuccess(PersonalInfo data) {
                // A null payload counts as a failure: an error toast is shown and the screen
                // closes.
                if (data == null) {
                    ToastTipsView.showToastError("获取数据失败,请重试.");
                    finish();
                    return;
                }
                mUserPageInfo = new PersonalInfo(data);
                UserInfoManager.getInstance().setPersonalInfo(data.toCommon());
                // initUIData runs only after mUserPageInfo exists. Until then the row clicks and
                // Next set up in initViewObservable do nothing.
                initUIData();//注意, 这里是网络请求成功后执行
            }

            // Both failure paths close the screen after the base callback runs, so the page does
            // not stay open without profile data.
            @Override
            public void onFault(String errorMsg) {
                super.onFault(errorMsg);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getQuestionnaireFromNet();
        PersonalInfo personalInfo = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
        if (personalInfo==null){
            getUserInfoIfNeed();
        }else {
            mUserPageInfo =new PersonalInfo(personalInfo);
            initUIData();
        }
    }

    /**
     * Requires mUserPageInfo to be set. A height or weight of zero or less counts as unset: the
     * summary row stays blank while the ruler and its label sit at the default, so weight 0 shows
     * an empty row and a ruler at 65 within 10 to 200.
     */
    private void initUIData() {
        //体重初始化处理
        if (mUserPageInfo.weight<=0){
            binding.tvWeight.setText("");
            binding.rulerWeight.initViewParam(DEFAULT_WEIGHT,MIN_WEIGHT,MAX_WEIGHT,1);
            binding.tvRulerWeight.setText(String.format(getString(R.string.user_weight_point),DEFAULT_WEIGHT));
        }else {
            binding.tvWeight.setText(String.format(getString(R.string.user_weight_point),mUserPageInfo.weight));
            binding.rulerWeight.initViewParam((float) mUserPageInfo.weight,MIN_WEIGHT,MAX_WEIGHT,1);
            binding.tvRulerWeight.setText(String.format(getString(R.string.user_weight_point),mUserPageInfo.weight));
        }

        //身高初始化处理
        if (mUserPageInfo.height<=0){
            binding.tvHeight.setText("");
            binding.tvRulerHeight.setText(String.format(getString(R.string.user_heigth),DEFAULT_HEIGHT));
            binding.rulerHeight.initViewParam(DEFAULT_HEIGHT,MIN_HEIGHT,MAX_HEIGHT,10);
        }else {
            binding.tvHeight.setText(String.format(getString(R.string.user_heigth),mUserPageInfo.height));
            binding.tvRulerHeight.setText(String.format(getString(R.string.user_heigth),mUserPageInfo.height));
            binding.rulerHeight.initViewParam((float) mUserPageInfo.height,MIN_HEIGHT,MAX_HEIGHT,10);
        }

        //性别回显
        if ("MALE".equals(mUserPageInfo.gender)){
            binding.rbMale.setChecked(true);
            binding.tvSex.setText(mUserPageInfo.getGenderValue());
        }else if ("FEMALE".equals(mUserPageInfo.gender)){
            binding.rbFemale.setChecked(true);
            binding.tvSex.setText(mUserPageInfo.getGenderValue());
        }

        //训练回显
        if ("NOVICE".equals(mUserPageInfo.trainingExperience)){
            binding.rbExperience1.setChecked(true);
            binding.tvExperience.setText(RankFilterOptions.getTrainDesc(mUserPageInfo.trainingExperience));
        }else if ("VETERAN".equals(mUserPageInfo.trainingExperience)) {
            binding.rbExperience2.setChecked(true);
            binding.tvExperience.setText(RankFilterOptions.getTrainDesc(mUserPageInfo.trainingExperience));
        }else if ("EXPERT".equals(mUserPageInfo.trainingExperience)) {
            binding.rbExperience3.setChecked(true);
            binding.tvExperience.setText(RankFilterOptions.getTrainDesc(mUserPageInfo.trainingExperience));
        }

        // The flag is reset to false before navigating so the next save can trigger again; the
        // reset fires this callback once more, and the get() check makes that call do nothing.
        viewModel.uiState.saved.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiState.saved.get()) {
                    viewModel.uiState.saved.set(false);
                    startActivity(new Intent(BasicInfoPlan1Activity.this,SportsStylePlan2Activity.class));
                }
            }
        });

        // A birthday of 0 means unset: the row stays blank and the picker opens on the default
        // date.
        if (mUserPageInfo.birthday==0){
            binding.tvBirthday.setText("");
            initCustomTimePicker(getDefaultBirthDay());
        }else {
            binding.tvBirthday.setText(TimeFormatUtils.formatToChnDateString(mUserPageInfo.birthday));
            initCustomTimePicker(mUserPageInfo.birthday);
        }
    }

    /**
     * Calendar months count from zero, so this is 1 January 1990. set(year, month, day) keeps the
     * current time of day, and 60000 ms (one minute) is added to the result.
     */
    private long getDefaultBirthDay() {
        Calendar c = Calendar.getInstance();
        c.set(1990,0,1);
        return c.getTime().getTime()+ 60000L;
    }

    @Override
    public void onClick(View v) {
        if (mUserPageInfo == null) {
            return;
        }
        switch (v.getId()){
            case R.id.rl_sex:
                switchChoice(binding.llSex,binding.ivSexArrow);
                break;

            case R.id.rl_experience:
                switchChoice(binding.llExperience,binding.ivExperienceArrow);
                break;

            case R.id.rl_height:
                if (mUserPageInfo.height <=0){
                    mUserPageInfo.height=DEFAULT_HEIGHT;
                    binding.tvHeight.setText(String.format(getString(R.string.user_heigth),mUserPageInfo.height));
                }
                switchChoice(binding.llHeight,binding.ivHeightArrow);
                break;

            case R.id.rl_weight:
                if (mUserPageInfo.weight <=0){
                    mUserPageInfo.weight=DEFAULT_WEIGHT;
                    binding.tvWeight.setText(String.format(getString(R.string.user_weight_point),mUserPageInfo.weight));
                }
                switchChoice(binding.llWeight,binding.ivWeightArrow);
                break;

            case R.id.rl_birthday:
                if (mUserPageInfo.birthday==0){
                    mUserPageInfo.birthday=getDefaultBirthDay();
                    binding.tvBirthday.setText(TimeFormatUtils.formatToChnDateString(mUserPageInfo.birthday));
                }
                switchChoice(binding.llBirthday,binding.ivBirthdayArrow);
                break;
        }
    }

    /**
     * Works as a toggle. Tapping the open panel closes it; tapping another row closes the current
     * panel and its arrow first. Expanded heights in dp are 150 for sex and experience, 220 for
     * birthday and 135 for the rest, converted to pixels before animating.
     */
    private void switchChoice(View choose,View iconChoose) {
        if (mVExtension==choose){
            mVExtension=null;
            mVIConTakeBack=null;
            iconChoose.setVisibility(View.GONE);
            AnimUtils.closeAnimExpand(choose);
        }else {
            if (mVExtension !=null ){
                mVIConTakeBack.setVisibility(View.GONE);
                AnimUtils.closeAnimExpand(mVExtension);
            }
            int height=135;
            if (choose==binding.llSex||choose==binding.llExperience){
                height=150;
            }else if (choose==binding.llBirthday){
                height=220;
            }
            AnimUtils.openAnimExpand(choose,DisplayUtils.dp2px(this,height));

            iconChoose.setVisibility(View.VISIBLE);
            mVExtension=choose;
            mVIConTakeBack=iconChoose;
        }
    }

    /**
     * Builds an inline picker, not a dialog, inside layoutDatePicker, showing only year, month and
     * day (the first three type flags). Its range runs from 1 January 1900 to the start of today.
     * Each scroll change stores the picked time plus 60000 ms as the birthday, while the label
     * shows the picked date itself.
     */
    private void initCustomTimePicker(long timeMills) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, null);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(timeMills);
        pickerBuilder.setDate(selectedDate);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);//起始时间
        endDate.setTime(new Date(TimeFormatUtils.todayStart()));//终止时间，当天日期
        pickerBuilder.setRangDate(startDate, endDate);//设置起始终止时间
        pickerBuilder.setLayoutRes(R.layout.v_date_picker, new CustomLayoutListener() {
            @Override
            public void customLayout(View view) {
            }
        });
        pickerBuilder.setContentTextSize(16);
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.setLabel("", "", "", "", "", "");
        pickerBuilder.setLineSpacingMultiplier(1.8f);
        pickerBuilder.setTextXOffset(0, 0, 0, 0, 0, 0);
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.isCyclic(false);
        pickerBuilder.setItemVisibleCount(5);
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setDividerColor(getResources().getColor(R.color.bg_dark));
        pickerBuilder.isDialog(false);
        pickerBuilder.setDecorView(binding.layoutDatePicker);
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.white));
        pickerBuilder.setTextColorOut(getResources().getColor(R.color.fc_666666));
        pickerBuilder.setBgColor(getResources().getColor(R.color.bg_dark));
        pickerBuilder.setTimeSelectChangeListener(new TimeSelectListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                mUserPageInfo.birthday=date.getTime()+ 60000L;
                binding.tvBirthday.setText(TimeFormatUtils.formatToChnDateString(date.getTime()));
            }
        });
        pickerBuilder.build().show(false);
    }
    /**
     * All five fields must be set: positive height and weight, a non-zero birthday and non-empty
     * gender and experience codes. A missing profile fails silently; any other gap shows a toast.
     */
    private boolean validateData(){
        if (mUserPageInfo == null) {
            return false;
        }
        if (mUserPageInfo.height<=0||mUserPageInfo.weight<=0||mUserPageInfo.birthday==0||TextUtils.isEmpty(mUserPageInfo.gender)||TextUtils.isEmpty(mUserPageInfo.trainingExperience)){
            ToastTipsView.showToastError("请完善基本信息");
            return false;
        }
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_basic_info_plan1;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
