/*
 * Saves the user's basic body and training profile. updateUserInfo compares the submitted
 * PersonalInfo with the locally cached one. If any of five fields differs, it sends all five as
 * field/value maps to the profile update API. On success it writes the new info to the local user
 * cache, passes height and weight to the device connection helper and sets uiState.saved. When
 * nothing changed it sets saved at once, with no network call. The callback here sets saved only
 * in onSuccess.
 */
package com.sysato.taurus.ui.planindividuation.viewmodel;

import unnamed.DeviceConnectHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.ViewModelOwner;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiCallback;

/**
 * user basic info viewModel
 */

public class BasicInfoViewModel extends QuestionnaireViewModel {

    /**
     * Bound by the view. saved becomes true when a save completes or turns out to be unnecessary.
     */
    public UiState uiState = new UiState();

    public BasicInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public BasicInfoViewModel(Application application, ViewModelOwner viewModelOwner) {
        super(application, viewModelOwner);
    }

    public static class UiState {

        public ObservableBoolean saved = new ObservableBoolean();
    }

    /**
     * True means nothing changed: height, weight, training experience, gender and birthday all
     * match the cached profile. The first difference returns false.
     */
    private boolean checkUserInfo(PersonalInfo info) {
        PersonalInfo localInfo = PersonalInfo.from(UserInfoManager.getInstance().getPersonalInfo());
        if (info.height != localInfo.height) return false;
        if (info.weight != localInfo.weight) return false;
        if (!info.trainingExperience.equals(localInfo.trainingExperience))
            return false;
        if (!info.gender.equals(localInfo.gender)) return false;
        if (info.birthday != localInfo.birthday) return false;
        return true;
    }

    public void updateUserInfo(PersonalInfo info) {
        if (checkUserInfo(info)) {//无变更
            uiState.saved.set(true);
            return;
        }
        // Every field is sent, not only the changed ones. Each entry is a map holding a field name
        // and its value; for example, a height of 175 becomes {field: HEIGHT, value: 175}.
        ArrayList<HashMap> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "HEIGHT");
        map.put("value", info.height);
        list.add(map);
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("field", "WEIGHT");
        map1.put("value", info.weight);
        list.add(map1);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("field", "TRAINING_EXPERIENCE");
        map2.put("value", info.trainingExperience);
        list.add(map2);
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("field", "GENDER");
        map3.put("value", info.gender);
        list.add(map3);
        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("field", "BIRTHDAY");
        map4.put("value", info.birthday);
        list.add(map4);
        DataManager.getInstance().updateUserProfile(list, new ApiCallback(this) {
            @Override
            public void onSuccess(Object o) {
                // The cache is written only after the server accepts the change, so the next
                // checkUserInfo compares against the saved values.
                UserInfoManager.getInstance().setPersonalInfo(new PersonalInfo(info).toCommon());
                // Only height and weight are passed on; the remaining arguments are null or 0.
                DeviceConnectHelper.getInstance().updateUserInfoIfNeed(info.height, info.weight, null, null, 0L, null);
                uiState.saved.set(true);
            }
        });
    }
}
