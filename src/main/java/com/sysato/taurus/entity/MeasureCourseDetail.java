/*
 * Course detail extended with measurement state: whether measuring and questions were done, when
 * each last happened, whether the result is unviewed, and the training record.
 */
package com.sysato.taurus.entity;

public class MeasureCourseDetail extends CourseDetailInfo {
    /**
     * 测量的时间
     */
    public long duration;

    /**
     * 是否测量过
     */
    public boolean measured;

    /**
     * 是否回答过问题
     */
    public boolean questioned;

    /**
     * 最近测量时间
     */
    public long latestMeasureTime;

    /**
     * 最近回答问题时间
     */
    public long latestQuestionTime;

    /**
     * 是否未查看测量结果
     */
    public boolean unViewMeasureResult;

    /**
     * 训练的ID
     */
    public long trainingRecordId;
}
