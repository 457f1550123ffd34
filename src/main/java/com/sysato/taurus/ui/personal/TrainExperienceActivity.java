/*
 * Lets the user pick one training experience level from three fixed options shown through
 * GoalAdapter. onCreate reads the stored key, preselects it and enables the right button, or
 * leaves the button disabled when nothing is stored. It also installs the save handler.
 * initViewObservable makes taps act as a single choice. Saving an unchanged key only closes the
 * screen. Otherwise the key is sent as TRAINING_EXPERIENCE and, after success, written to the
 * cached personal info before closing.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import unnamed.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus.ui.login.GoalAdapter;
import unnamed.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ActivityTrainExperienceBinding;
import unnamed.ApiCallback;

public class TrainExperienceActivity extends TBaseActivity<ActivityTrainExperienceBinding, BaseViewModel> {

    private GoalAdapter mAdapter;
    /**
     * Stored experience key, compared at save time to skip an unneeded request.
     */
    private String mOriginKey;
    private Button mBtnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOriginKey = UserInfoManager.getInstance().getPersonalInfo().trainingExperience;

        mBtnRight = getRightButton();
        // Stays null when no experience is stored, so the adapter gets no preselection.
        ArrayList<String> selectKeys = null;

        if (StringUtils.isEmpty(mOriginKey)) {
            mBtnRight.setEnabled(false);
        } else {
            selectKeys = new ArrayList<>();
            selectKeys.add(mOriginKey);
            mBtnRight.setEnabled(true);
        }

        // Parallel arrays: index i of titles, keys, icons and selectIcons describes one option,
        // and keys hold the values sent to the server. An added option needs an entry in all four.
        String[] titles = {"新手", "有经验", "经验丰富"};
        String[] keys = {"NOVICE", "VETERAN", "EXPERT"};
        Integer[] icons = {R.mipmap.icon_junior, R.mipmap.icon_middle, R.mipmap.icon_senior};
        Integer[] selectIcons = {R.mipmap.icon_junior_selected, R.mipmap.icon_middle_selected, R.mipmap.icon_senior_selected};

        mAdapter = new GoalAdapter(this, keys, titles, icons, selectIcons, selectKeys);
        binding.experienceList.setAdapter(mAdapter);
        setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the adapter item at the last set flag, so with single choice it is the
                // chosen key. It stays "" if no flag is set.
                String select = "";
                boolean[] isSelect = mAdapter.getIsSelect();
                for (int i = 0; i < isSelect.length; i++) {
                    if (isSelect[i]) {
                        select = (String) mAdapter.getItem(i);
                    }
                }
                // Calling equals on select, which is never null, keeps a null mOriginKey from
                // failing. An unchanged choice closes without a request.
                if (select.equals(mOriginKey)) {
                    finish();
                } else {
                    ArrayList<HashMap> body = new ArrayList<>();
                    HashMap hashMap = new HashMap();
                    hashMap.put("field", "TRAINING_EXPERIENCE");
                    hashMap.put("value", select);
                    body.add(hashMap);
                    // Copies select into a variable that is never reassigned, so the callback can
                    // capture it; select itself is reassigned and cannot be captured.
                    String experience = select;
                    DataManager.getInstance().updateUserProfile(body, new ApiCallback<Object>(viewModel) {

                        @Override
                        public void onSuccess(Object data) {
                            PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                            personalInfo.trainingExperience = experience;
                            UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                            TrainExperienceActivity.this.finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.experienceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Edits the adapter's own flag array in place: clear all, set the tapped one.
                // notifyDataSetChanged is needed to redraw the list.
                boolean[] isSelect = mAdapter.getIsSelect();

                Arrays.fill(isSelect, false);
                isSelect[position] = true;

                mBtnRight.setEnabled(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_train_experience;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
