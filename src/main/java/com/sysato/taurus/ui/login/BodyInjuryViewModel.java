/*
 * Submits the onboarding profile and closes the onboarding screens. next turns the shared
 * PersonalInfo into a list of field/value maps and sends it with DataManager.updateUserProfile.
 * Only on success does getUserInfo reload the profile from CommonRepository and cache it in
 * UserInfoManager. It then marks earlier screens with RESULT_OK and finishes them. personalInfo
 * must be assigned by BodyInjuryActivity before next runs.
 */
package com.sysato.taurus.ui.login;

import android.app.Activity;
import android.app.Application;

import unnamed.AppManager;
import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.InjuryTypeEnum;
import com.sysato.taurus.entity.PersonalInfo;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus_common.datasource.CommonRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;

public class BodyInjuryViewModel extends BaseViewModel {

    /**
     * Shared with BodyInjuryActivity, which assigns it from the intent and edits its injuryInfo
     * list directly.
     */
    public PersonalInfo personalInfo;

    public BodyInjuryViewModel(Application application) {
        super(application);
    }

    /**
     * 提交个人信息
     */
    public void next() {
        // Each entry is a map with a "field" name and its "value"; seven entries are sent in a
        // fixed order, gender first and injuries last.
        List<Map<String, Object>> userList = new ArrayList<>();
        Map<String, Object> gender = new HashMap<>();
        gender.put("field", "GENDER");
        gender.put("value", personalInfo.gender);
        userList.add(gender);

        Map<String, Object> height = new HashMap<>();
        height.put("field", "HEIGHT");
        height.put("value", personalInfo.height);
        userList.add(height);

        Map<String, Object> weight = new HashMap<>();
        weight.put("field", "WEIGHT");
        weight.put("value", personalInfo.weight);
        userList.add(weight);

        Map<String, Object> birthday = new HashMap<>();
        birthday.put("field", "BIRTHDAY");
        birthday.put("value", personalInfo.birthday);
        userList.add(birthday);

        Map<String, Object> experience = new HashMap<>();
        experience.put("field", "TRAINING_EXPERIENCE");
        experience.put("value", personalInfo.trainingExperience);
        userList.add(experience);

        Map<String, Object> aim = new HashMap<>();
        aim.put("field", "TRAINING_AIM");
        aim.put("value", personalInfo.trainingAim);
        userList.add(aim);

        Map<String, Object> injury = new HashMap<>();
        injury.put("field", "INJURY_INFO");
        // An empty injury list is never sent; it is replaced by a one-element list holding
        // InjuryTypeEnum.NONE, while a non-empty list is sent as is.
        List<InjuryTypeEnum> empty = new ArrayList<>();
        empty.add(InjuryTypeEnum.NONE);
        injury.put("value", CollectionUtils.isEmpty(personalInfo.injuryInfo) ? empty : personalInfo.injuryInfo);
        userList.add(injury);

        DataManager.getInstance().updateUserProfile(userList, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void result) {
                getUserInfo();
            }
        });
    }

    private void getUserInfo() {
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<com.sysato.taurus_common.datasource.entity.PersonalInfo>(this) {

            @Override
            public void onSuccess(com.sysato.taurus_common.datasource.entity.PersonalInfo result) {
                UserInfoManager.getInstance().setPersonalInfo(result);
                // setResult is called before the finish calls below so that each screen's caller
                // receives RESULT_OK when the screen closes. NewCourseDetailActivity is only given
                // a result, not finished.
                Activity activity = AppManager.getAppManager().getActivity(NewCourseDetailActivity.class);
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }

                Activity activity1 = AppManager.getAppManager().getActivity(CompleteBirthActivity.class);
                if (activity1 != null) {
                    activity1.setResult(Activity.RESULT_OK);
                }

                AppManager.getAppManager().finishActivity(CompleteBirthActivity.class);
                AppManager.getAppManager().finishActivity(ExerciseGoalActivity.class);
                finish();
            }
        });
    }
}
