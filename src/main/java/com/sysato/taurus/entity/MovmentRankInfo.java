/*
 * Data holder for one movement's one-rep-max ranking, plus two helpers that turn its fields into
 * display text. resultString joins weight and repeat, and finishTime formats trainingTime.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.DateFormatter;

public class MovmentRankInfo implements Serializable {
    public double oneRepetitionMax;
    public long trainingTime;
    public String movementId;
    public String movementName;
    public String weight;
    public String repeat;

    public List<ChallengeRank> oneRepetitionMaxRankList;
    public List<OneRMInfo> oneRepetitionMaxList;

    /**
     * Fields are joined as they are, so weight "60" and repeat "8" give "60KG*8次", and an unset
     * field prints as "null".
     */
    public String resultString() {
        return weight + "KG*" + repeat + "次";
    }

    public String finishTime() {
        return DateFormatter.formatToChnDateString(trainingTime) + " 完成训练";
    }
}
