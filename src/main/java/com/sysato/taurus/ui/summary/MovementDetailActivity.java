/*
 * Lists the sets of one recorded movement. initData takes the movement from the intent, shares it
 * with the view model and the binding, and adds one MovementSetItemViewModel per set to the view
 * model's items. onCreate then colours the status bar white and sets the header from the movement
 * name.
 */
package com.sysato.taurus.ui.summary;

import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.entity.GroupMovementInfo;
import com.sysato.taurus.entity.StandMovementInfo;
import androidx.recyclerview.widget.DividerItemDecoration;

import unnamed.CollectionUtils;
import unnamed.MovementDetailBinding;
import unnamed.StatusBarUtils;

/**
 * -运动记录 详情页
 */
public class MovementDetailActivity extends TBaseActivity<MovementDetailBinding, MovementDetailViewModel> {

    private StandMovementInfo mStandMovementInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_movement_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mStandMovementInfo is set only in initData, so this check relies on super.onCreate
        // having run it; a null value here means the screen is finishing.
        if (null == mStandMovementInfo) {
            return;
        }
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white), 0);
        setHeaderTitle(mStandMovementInfo.movementName);
    }

    @Override
    public void initData() {
        mStandMovementInfo = (StandMovementInfo) getIntent().getSerializableExtra("KeyExtras");
        // With no extra the screen finishes, and onCreate skips reading movementName afterwards.
        if (null == mStandMovementInfo) {
            finish();
            return;
        }

        // 1 is the vertical orientation, and the divider is drawn with the fc_line2 colour.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDrawable(getDrawable(R.color.fc_line2));
        binding.recyclerView.addItemDecoration(divider);

        // The view model needs the movement for rankRMDetail and get1RMString.
        viewModel.standMovementInfo = mStandMovementInfo;
        binding.setStandInfo(mStandMovementInfo);

        if (!CollectionUtils.isEmpty(mStandMovementInfo.movementSetList)) {
            for (GroupMovementInfo subMovementInfo : mStandMovementInfo.movementSetList) {
                // The same isTypeCount flag is passed to every set item.
                MovementSetItemViewModel movementSetItemViewModel = new MovementSetItemViewModel(viewModel, subMovementInfo, mStandMovementInfo.isTypeCount());
                viewModel.items.add(movementSetItemViewModel);
            }
            // items is observable, so the additions reach the list; this call only requests a
            // redraw.
            binding.recyclerView.postInvalidate();
        }
    }
}
