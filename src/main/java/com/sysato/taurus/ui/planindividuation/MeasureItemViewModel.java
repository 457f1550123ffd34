package com.sysato.taurus.ui.planindividuation;

import com.sysato.taurus.entity.MeasureRecordItem;

/**
 * One measured dimension of an assessment record, a row of the record's list
 * (item_sport_ability_record).
 */
public class MeasureItemViewModel {
    public final AssessmentRecordViewModel viewModel;
    public final MeasureRecordItem item;

    public MeasureItemViewModel(AssessmentRecordViewModel viewModel, MeasureRecordItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }
}
