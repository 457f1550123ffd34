package com.sysato.taurus.ui.summary;

import com.sysato.taurus.entity.MovementRecord;

/**
 * One movement record row of the game course summary.
 */
public class MovementRecordItemViewModel {
    public final TrainingSummaryViewModel viewModel;
    public final MovementRecord movementRecord;

    public MovementRecordItemViewModel(TrainingSummaryViewModel viewModel, MovementRecord movementRecord) {
        this.viewModel = viewModel;
        this.movementRecord = movementRecord;
    }

    public String getName() {
        return movementRecord.movementName;
    }

    public String getResult() {
        return movementRecord.getResult();
    }
}
