/*
 * Holds the profile screen's actions. Name, signature, height, weight and maximum heart rate open
 * their target screens directly from here, while avatar and birthday only raise a flag that
 * UserProfileInfoActivity watches and handles. Every action also logs a personal_profile click
 * event whose element_name identifies the field.
 */
package com.sysato.taurus.ui.personal;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.sysato.taurus.ui.personal.info.UpdateHeigthActivity;
import com.sysato.taurus.ui.personal.info.UpdateWeightActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.router.TaurusRouter;

import unnamed.AppManager;
import unnamed.BuriedPointTracker;

public class UserProfileViewModel extends BaseViewModel {
    /**
     * The activity's property callbacks read and reset these flags. Setting one to true is a
     * one-off request, not a lasting state.
     */
    public UserProfileFlags flags = new UserProfileFlags();
    /**
     * A placeholder until the activity replaces it with the user manager's info in onCreate.
     */
    public PersonalInfo personalInfo = new PersonalInfo();

    public static class UserProfileFlags {
        ObservableBoolean headPictureRequested = new ObservableBoolean();
        ObservableBoolean birthdayRequested = new ObservableBoolean();
        ObservableBoolean pendingFlag = new ObservableBoolean();
    }

    public UserProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateUserName() {
        startActivity(PersonalEditActivity.class);
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "username_field");
            return null;
        });
    }

    public void changeUserDesc() {
        startActivity(PersonalProfileActivity.class);
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "signature_field");
            return null;
        });
    }

    public void changeHeadPicture() {
        // The activity reacts to this change and resets the flag afterwards, so a repeat tap works
        // again.
        flags.headPictureRequested.set(true);
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "profile_picture_field");
            return null;
        });
    }

    public void selectBirthDay() {
        flags.birthdayRequested.set(true);
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "birthday_field");
            return null;
        });
    }


    public void changeHeight() {
        Bundle bundle = new Bundle();
        // Names this profile page as prev_page for the target screen.
        bundle.putString("prev_page", "personal_profile");
        startActivity(UpdateHeigthActivity.class, bundle);
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "height_field");
            return null;
        });
    }

    public void changeWeight() {
        Bundle bundle = new Bundle();
        bundle.putString("prev_page", "personal_profile");
        startActivity(UpdateWeightActivity.class, bundle);
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "weight_field");
            return null;
        });
    }

    public void goMaxHeartRatePage() {
        // Opens the heart rate explanation route through the router, using whichever activity the
        // app manager reports as current rather than one held here.
        TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(),
                "sysato://flutter/max_heart_rate_explanation");
        BuriedPointTracker.buriedPoint("personal_profile", "click", map -> {
            map.put("element_name", "heart_rate_field");
            return null;
        });

    }


}
