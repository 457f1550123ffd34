package com.sysato.taurus.ui.summary;

import com.sysato.taurus.entity.StandMovementInfo;

/**
 * One movement row of the training summary (free training and personal course movement lists).
 */
public class MovementItemViewModel {
    public final TrainingSummaryViewModel viewModel;
    public final StandMovementInfo movementInfo;

    public MovementItemViewModel(TrainingSummaryViewModel viewModel, StandMovementInfo movementInfo) {
        this.viewModel = viewModel;
        this.movementInfo = movementInfo;
    }

    public String getName() {
        return movementInfo.movementName;
    }

    public String getResult() {
        return movementInfo.result;
    }
}
