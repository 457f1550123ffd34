/*
 * Serializable result of one challenge attempt: average heart rate, finish time and result, charts
 * for heart rate and challenge result, all-time and this-week personal bests, and a list of user
 * scores.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeRecord implements Serializable {


    public int avgHeartRate;
    public String contentId;
    public long finishTime;
    public String result;
    public ResultChart heartRateChart;
    public ResultChart challengeResultChart;
    public String trainingRecordId;
    public String unit;
    public ChallengeRank allTimePersonalBest;
    public ChallengeRank thisWeekPersonalBest;
    public String contentName;
    public long duration;
    public String rankString;


    public List<ChallengeRank> userScoreList;
}
