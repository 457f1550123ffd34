/*
 * Serializable measurement result: the training start time, one value per named dimension, the
 * medals earned and the content name.
 */
package com.sysato.virgo.training.model;

import com.sysato.virgo.training2.model.TrainingStatistics;

import java.io.Serializable;
import java.util.List;

public class MeasureResultResponse implements Serializable {

    public long startTrainingTime;
    public List<Dimension> measureResults;
    public List<TrainingStatistics.Medal> medals;

    public String contentName;

    public static class Dimension implements Serializable{
        public String dimension;
        public float resultValue;
    }


}
