package com.sysato.taurus.ui.personal;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.RankFilterOptions;
import unnamed.UserInfoManager;

/**
 * Single choice of training experience, as a dialog over the training settings. A pick is sent
 * as the TRAINING_EXPERIENCE profile field; the cached profile and the callback follow only
 * when the server accepts it.
 */
public class ExperienceChoiceDialog extends Dialog {

    private static final String[] KEYS = {"NOVICE", "VETERAN", "EXPERT"};

    public interface ExperienceChoiceCallback {
        void success();
    }

    public ExperienceChoiceDialog(Context context, BaseViewModel viewModel, ExperienceChoiceCallback callback) {
        super(context);
        String[] titles = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            titles[i] = RankFilterOptions.getTrainDesc(KEYS[i]);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String experience = KEYS[position];
            ArrayList<HashMap<String, Object>> body = new ArrayList<>();
            HashMap<String, Object> field = new HashMap<>();
            field.put("field", "TRAINING_EXPERIENCE");
            field.put("value", experience);
            body.add(field);
            DataManager.getInstance().updateUserProfile(body, new ApiCallback<Object>(viewModel) {
                @Override
                public void onSuccess(Object data) {
                    PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                    personalInfo.trainingExperience = experience;
                    UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                    ExperienceChoiceDialog.this.dismiss();
                    callback.success();
                }
            });
        });
        setContentView(listView);
    }
}
