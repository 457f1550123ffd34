/*
 * Second onboarding step: the user picks up to two training goals from a grid and one experience
 * level. Both go into the PersonalInfo passed under "KeyExtras" and shared with
 * ExerciseGoalViewModel. The grid's click handler keeps the adapter's selection array and queue in
 * step and rebuilds trainingAim from them, while the three level buttons share onClick. Both paths
 * end in checkData, which enables Next only when a level and at least one goal are set.
 */
package com.sysato.taurus.ui.login;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.entity.PersonalInfo;
import unnamed.StringUtils;

import java.util.ArrayList;
import java.util.Queue;

import unnamed.ActivityExerciseGoalBinding;
import unnamed.CollectionUtils;
import unnamed.RankFilterOptions;

public class ExerciseGoalActivity extends TBaseActivity<ActivityExerciseGoalBinding, ExerciseGoalViewModel> implements View.OnClickListener {
    private GoalAdapter mGoalAdapter;

    private PersonalInfo mPersonalInfo;

    private int mColorFc3;
    private int mColorRed;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exercise_goal;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        mColorFc3 = getResources().getColor(R.color.fc_333333);
        mColorRed = getResources().getColor(R.color.red);

        mPersonalInfo = (PersonalInfo) getIntent().getSerializableExtra("KeyExtras");
        viewModel.personalInfo = mPersonalInfo;

        mGoalAdapter = new GoalAdapter(this, RankFilterOptions.GOAL_KEYS, RankFilterOptions.GOAL_NAMES, RankFilterOptions.GOAL_ICONS, RankFilterOptions.GOAL_SELECTED_ICONS);
        binding.gvGoal.setAdapter(mGoalAdapter);
        // A fully transparent selector hides the grid's default press highlight.
        binding.gvGoal.setSelector(new ColorDrawable(0));


        // Goals are emptied each time the screen is set up, so selection starts from nothing and
        // the list is never null afterwards.
        if (mPersonalInfo.trainingAim == null) {
            mPersonalInfo.trainingAim = new ArrayList<>();
        }
        mPersonalInfo.trainingAim.clear();

        binding.gvGoal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean[] isSelect = mGoalAdapter.getIsSelect();
                Queue<Integer> selectedQueue = mGoalAdapter.getSelectQueue();
                //如果点击的这个被选定了
                if (isSelect[position]) {
                    isSelect[position] = !isSelect[position];
                    // position is boxed, and Queue.remove(Object) removes that value rather than
                    // the element at that index.
                    selectedQueue.remove(position);
                } else {
                    //选定改变状态
                    int count = 0;
                    for (boolean isS : isSelect) {
                        if (isS) {
                            count++;
                        }
                    }
                    // At most two goals stay selected: with two already chosen, the oldest at the
                    // queue head is dropped. For example, choosing 0, then 3, then 5 leaves 3 and
                    // 5 selected, with the queue holding [3, 5].
                    if (count >= 2) {
                        int postion = selectedQueue.poll();
                        isSelect[postion] = false;
                    }
                    //如果选择的项目多于既定的，则需要清空最初选择的项目
                    selectedQueue.add(position);
                    isSelect[position] = true;
                }
                // trainingAim is rebuilt in grid order from the adapter's items, not in pick
                // order, so picking 5 then 3 still puts item 3 first.
                mPersonalInfo.trainingAim.clear();
                for (int i = 0; i < isSelect.length; i++) {
                    if (isSelect[i]) {
                        mPersonalInfo.trainingAim.add((String) mGoalAdapter.getItem(i));
                    }
                }

                checkData();

                // Redraws the grid so the changed selection flags become visible.
                mGoalAdapter.notifyDataSetChanged();
            }
        });

        binding.rbBase.setOnClickListener(this);
        binding.rbGeneral.setOnClickListener(this);
        binding.rbMaster.setOnClickListener(this);
    }

    private void checkData() {
        if (StringUtils.isEmpty(mPersonalInfo.trainingExperience) || CollectionUtils.isEmpty(mPersonalInfo.trainingAim)) {
            binding.btnNext.setTextColor(getResources().getColor(R.color.fc_333333));
            binding.btnNext.setEnabled(false);
        } else {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onClick(View v) {
        // All three levels are first reset to their unselected look, so only the clicked one ends
        // up highlighted in red.
        binding.tvBase.setTextColor(mColorFc3);
        binding.tvGeneral.setTextColor(mColorFc3);
        binding.tvMaster.setTextColor(mColorFc3);

        binding.ivBase.setBackgroundResource(R.mipmap.icon_junior);
        binding.ivGeneral.setBackgroundResource(R.mipmap.icon_middle);
        binding.ivMaster.setBackgroundResource(R.mipmap.icon_senior);

        switch (v.getId()) {
            case R.id.rb_base:
                binding.ivBase.setBackgroundResource(R.mipmap.icon_junior_selected);
                mPersonalInfo.trainingExperience = "NOVICE";
                binding.tvBase.setTextColor(mColorRed);
                break;
            case R.id.rb_general:
                mPersonalInfo.trainingExperience = "VETERAN";
                binding.ivGeneral.setBackgroundResource(R.mipmap.icon_middle_selected);
                binding.tvGeneral.setTextColor(mColorRed);
                break;
            case R.id.rb_master:
                binding.ivMaster.setBackgroundResource(R.mipmap.icon_senior_selected);
                mPersonalInfo.trainingExperience = "EXPERT";
                binding.tvMaster.setTextColor(mColorRed);
                break;
        }
        checkData();
    }

}
