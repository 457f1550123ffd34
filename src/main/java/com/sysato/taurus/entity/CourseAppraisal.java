/*
 * Serializable course appraisal by an account: coach and course stars, an intensity note, label
 * strings and a free comment, tied to a training record.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseAppraisal implements Serializable {
    public long id;
    public long coachId;
    public long courseId;
    public long accountId;
    public int coachStar;
    public int courseAppraise;
    public int courseStar;
    public long trainingRecordId;
    public String intensityAppraisal;
    public List<String> appraisalLables;
    public String comment;


}
