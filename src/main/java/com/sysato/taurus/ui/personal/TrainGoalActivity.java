/*
 * Lets the user pick up to two training goals from a grid built on the RankFilterOptions goal
 * arrays. initData loads the stored aims into GoalAdapter. initViewObservable toggles items,
 * keeping the adapter's flag array and selection queue in step, and updateFinishState enables the
 * right button only when the selection differs from the stored one. The click listener set in
 * onCreate sends the selected keys as TRAINING_AIM, stores them in the cached info on success and
 * closes.
 */
package com.sysato.taurus.ui.personal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

import unnamed.ActivityTrainGoalBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.RankFilterOptions;

public class TrainGoalActivity extends TBaseActivity<ActivityTrainGoalBinding, BaseViewModel> {

    private GoalAdapter mGoalAdapter;
    /**
     * Stored aims from the cached info, used as the preselection and as the baseline for change
     * detection.
     */
    private List<String> mOriginGoal;
    private Button mBtnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBtnRight = getRightButton();
        mBtnRight.setEnabled(false);

        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the adapter items whose flag is set, in grid order.
                ArrayList<String> goals = new ArrayList<>();

                boolean[] isSelect = mGoalAdapter.getIsSelect();
                for (int i = 0; i < isSelect.length; i++) {
                    if (isSelect[i]) {
                        goals.add((String) mGoalAdapter.getItem(i));
                    }
                }
                ArrayList<HashMap> body = new ArrayList<>();
                HashMap hashMap = new HashMap();
                hashMap.put("field", "TRAINING_AIM");
                hashMap.put("value", goals);
                body.add(hashMap);
                DataManager.getInstance().updateUserProfile(body, new ApiCallback<Object>(viewModel) {

                    @Override
                    public void onSuccess(Object data) {
                        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                        personalInfo.trainingAim = goals;
                        UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                        TrainGoalActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        mOriginGoal = UserInfoManager.getInstance().getPersonalInfo().trainingAim;

        mGoalAdapter = new GoalAdapter(this, RankFilterOptions.GOAL_KEYS, RankFilterOptions.GOAL_NAMES,
                RankFilterOptions.GOAL_ICONS, RankFilterOptions.GOAL_SELECTED_ICONS, mOriginGoal);
        binding.goalGrid.setAdapter(mGoalAdapter);
        // Hides the grid's default selector highlight.
        binding.goalGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called only when at least one goal is selected. With no stored goals, any selection counts
     * as a change.
     */
    private void updateFinishState() {
        if (CollectionUtils.isEmpty(mOriginGoal)) {
            mBtnRight.setEnabled(true);
            return;
        }

        ArrayList<String> goals = new ArrayList<>();
        boolean[] isSelect = mGoalAdapter.getIsSelect();
        for (int i = 0; i < isSelect.length; i++) {
            if (isSelect[i]) {
                goals.add((String) mGoalAdapter.getItem(i));
            }
        }

        // When the sizes match, matching pairs are counted. Stored [A,B] against selected [B,A]
        // gives 2 = size, so the button is disabled; [A,C] gives 1, so it is enabled.
        if (mOriginGoal.size() == goals.size()) {
            int mEqualCount = 0;
            for (String goal : mOriginGoal
            ) {
                for (String s : goals) {
                    if (goal.equals(s)) {
                        mEqualCount++;
                    }
                }
            }
            mBtnRight.setEnabled(mEqualCount != mOriginGoal.size());
        } else {
            mBtnRight.setEnabled(true);
        }

    }

    @Override
    public void initViewObservable() {
        binding.goalGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Both the flag array and the queue belong to the adapter and are changed in
                // place. The queue holds selected indices in the order they were picked.
                boolean[] isSelect = mGoalAdapter.getIsSelect();
                Queue<Integer> mSelectQueue = mGoalAdapter.getSelectQueue();
                if (isSelect[position]) {
                    isSelect[position] = !isSelect[position];
                    // The int is boxed to Integer, so this removes that index value from the queue
                    // rather than the element at that position.
                    mSelectQueue.remove(position);
                } else {
                    int selectCount = 0;
                    for (boolean b : isSelect) {
                        if (b) {
                            selectCount++;
                        }
                    }
                    // at most two goals: drop the oldest selection
                    if (selectCount >= 2) {
                        // With indices 0 then 3 selected, tapping 5 polls 0, clears its flag and
                        // leaves the queue as [3,5].
                        Integer poll = mSelectQueue.poll();
                        isSelect[poll] = false;
                    }
                    mSelectQueue.add(position);
                    isSelect[position] = true;
                }
                // Recounts after the change. With nothing selected the button is disabled, since
                // an empty goal list is not saved; otherwise the selection is compared with the
                // stored goals.
                int selectCount = 0;
                for (boolean b : isSelect) {
                    if (b) {
                        selectCount++;
                    }
                }
                if (selectCount <= 0) {
                    mBtnRight.setEnabled(false);
                } else {
                    updateFinishState();
                }
                mGoalAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_train_goal;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
