/*
 * Carries one session result: the nested TrainingStatistics plus top-level result fields,
 * measurement results and classroom data. getSummaryContent turns the raw summary string into
 * display text through TrainingUITools.
 */
package com.sysato.virgo.training2.model;

import com.sysato.virgo.entity.RoomResultEntity;
import com.sysato.virgo.training.model.MeasureResultResponse;
import com.sysato.virgo.utils.TrainingUITools;

import java.io.Serializable;

public class TrainingStopResponse implements Serializable {

    public TrainingStatistics trainingStatistics;
    public String summaryContent;
    public MeasureResultResponse measureResults;
    public String contentId;
    public String contentName;
    public String unit;
    public boolean isCompleted;
    public String trainingRecordId;
    public int multiMovementTotalCount;
    public int result;
    public boolean newRecord;
    public String phrase;
    public String userGrade;
    public RoomResultEntity classroom;

    public CharSequence getSummaryContent() {
        // Formats summaryContent on every call through the TrainingUITools companion and leaves
        // the stored string unchanged.
        return TrainingUITools.Companion.formatSummaryContent(summaryContent);
    }

}
