package com.sysato.taurus.ui.summary;

import com.sysato.taurus.entity.SectionInfo;
import unnamed.TimeFormatUtils;

/**
 * One course section row of the training summary (course, game, no-AI and personal section lists).
 */
public class CourseSectionItemViewModel {
    public final TrainingSummaryViewModel viewModel;
    public final SectionInfo sectionInfo;

    public CourseSectionItemViewModel(TrainingSummaryViewModel viewModel, SectionInfo sectionInfo) {
        this.viewModel = viewModel;
        this.sectionInfo = sectionInfo;
    }

    public String getName() {
        return sectionInfo.sectionName;
    }

    public String getDuration() {
        return TimeFormatUtils.formatToHourMin(sectionInfo.effectiveDuration);
    }

    public String getScore() {
        return String.valueOf(Math.round(sectionInfo.score));
    }
}
