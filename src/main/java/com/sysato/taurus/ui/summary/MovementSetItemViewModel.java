package com.sysato.taurus.ui.summary;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.GroupMovementInfo;

import unnamed.TimeFormatUtils;

/**
 * One set row of the movement detail list: the set's name and its result, weight and repeats for a
 * counted movement, the duration for a timed one.
 */
public class MovementSetItemViewModel {
    public final MovementDetailViewModel viewModel;
    public final GroupMovementInfo setInfo;
    public final boolean isTypeCount;

    public MovementSetItemViewModel(MovementDetailViewModel viewModel, GroupMovementInfo setInfo, boolean isTypeCount) {
        this.viewModel = viewModel;
        this.setInfo = setInfo;
        this.isTypeCount = isTypeCount;
    }

    public String getSetName() {
        return setInfo.setName;
    }

    public String getResult() {
        if (isTypeCount) {
            return String.format(viewModel.getApplication().getString(R.string.weight_sum), setInfo.weight, setInfo.repeats);
        }
        return TimeFormatUtils.formatToHourMinSec(setInfo.duration);
    }
}
