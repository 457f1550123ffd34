/*
 * Serializable training summary holding scores, completion ratios, sections, a heart rate chart,
 * coach and course data, ranks and appraisal state. Its helper methods turn some fields into
 * display values. The rate and AI icons load fixed drawables through the app context. Other
 * helpers check the tags for a game course, read the current user's avatar from UserInfoManager,
 * and compare skin and training model ignoring case.
 */
package com.sysato.taurus.entity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.List;

import unnamed.AppContext;
import unnamed.CollectionUtils;
import unnamed.UserInfoManager;

public class SummaryResponse implements Serializable {
    public int totalResult;
    public long finishTime;
    /**
     * Integer rather than int, so weight and duration can be null when the value is absent.
     */
    public Integer weight;
    public Integer duration;
    public String result;
    public String unit;
    public double completeness;
    public List<MovementCompleteInfo> completenessRatios;
    public boolean aiMode;

    /**
     * Pilot 动作完成情况
     */
    public PilotCompleteInfo pilotCompleteInfoVO;

    public ActivityProSummary activityProSummaryVO;


    /**
     * 心率成绩
     */
    public ResultChart heartRateChart;

    /**
     * 用户自身成绩
     */
    public boolean ai;
    public String userGrade;
    public boolean newRecord;
    public long trainingRecordId;

    public List<SectionInfo> courseSections;
    public double highestSectionScore;
    public double lowestSectionScore;
    public MovementAggregation movementAggregation;

    /**
     * 卡路里计算
     */
    public boolean estimateCalories = false;
    public String calories;

    public String shareTitle;
    public int avgHeartRate;

    public List<String> tags;
    public String contentType;
    public String trainingType;

    public long courseId;
    public String courseName;

    /**
     * 训练时长
     */
    public long effectiveDuration;


    public List<UserInfoVO> userInfos;

    public CourseAppraisal courseAppraisal;
    public boolean recordAppraised;
    public boolean canAppraise;
    public String highestSectionName;
    public String lowestSectionName;
    public String coachCoverImageUrl;


    public String trainingModel;

    public String contentName;

    /**
     * 自由训练: 训练名称与动作
     */
    public String trainingName;
    public List<StandMovementInfo> trainingMovements;

    public String skin;

    public boolean liveCourse;

    public boolean inviter;
    public String coachName;
    public String coachShortName;
    public String courseNameWithRule;



    /**
     * 稀有Achievement
     */
    public String rareAchievement;

    /**
     * 过渡状态标题
     */
    public String transcendental;

    public boolean living;

    public String rankName;
    public ChallengeRank currentTimePersonalRank;
    public ChallengeRank thisWeekPersonalBest;
    public ChallengeRank allTimePersonalBest;

    public long activateDuration;
    public boolean generalDevice;




    /**
     * Returns an icon only when ai is set and userGrade exactly matches SS, S, A or B, with case
     * counted. Any other grade, an empty grade or a non-AI summary gives null. The isEmpty check
     * also keeps a null userGrade away from the string switch, which would throw on null.
     */
    public Drawable getRateIcon() {
        if (!ai || TextUtils.isEmpty(userGrade)) {
            return null;
        }
        switch (userGrade) {
            case "SS": {
                return ContextCompat.getDrawable(AppContext.getContext(), 2131689925);
            }
            case "S": {
                return ContextCompat.getDrawable(AppContext.getContext(), 2131689924);
            }
            case "A": {
                return ContextCompat.getDrawable(AppContext.getContext(), 2131689922);
            }
            case "B": {
                return ContextCompat.getDrawable(AppContext.getContext(), 2131689923);
            }
            default:
                break;
        }
        return null;
    }


    /**
     * For AI summaries, picks one of two fixed drawables depending on newRecord; otherwise returns
     * null.
     */
    public Drawable getAiIcon() {
        if (!ai) {
            return null;
        }
        if (newRecord) {
            return ContextCompat.getDrawable(AppContext.getContext(), 2131689698);
        } else {
            return ContextCompat.getDrawable(AppContext.getContext(), 2131689699);
        }
    }



    /**
     * Checks tags through CollectionUtils.isEmpty first, then looks for an exact GAME_COURSE
     * entry.
     */
    public boolean isGame() {
        return !CollectionUtils.isEmpty(tags) && tags.contains("GAME_COURSE");
    }

    /**
     * Takes the avatar from the current user's personal info, not from any field of this response.
     */
    public String getAvatar() {
        return UserInfoManager.getInstance().getPersonalInfo().avatarUrl;
    }



    /**
     * Null when no activity pro summary is present.
     */
    public String getActivityProCompletion() {
        return activityProSummaryVO != null ? activityProSummaryVO.getCompletion() : null;
    }

    /**
     * Both this check and isMultiTraining ignore case, and give false when the field is null.
     */
    public boolean isFIBO() {
        return "FIBO".equalsIgnoreCase(skin);
    }
    public boolean isMultiTraining() {
        return "MULTI_USER_STANDALONE".equalsIgnoreCase(trainingModel);
    }

}
