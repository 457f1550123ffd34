/*
 * Profile page model of one user, observable for data binding and serializable. It holds counts,
 * identity, follow status and training totals, and its getters turn raw fields into display text:
 * Chinese or English follow labels, compact k or 万 counts, and placeholders or empty strings for
 * missing or zero values. followStatus alone drives isFoucs, getFollowEvent and both label
 * getters, so a new status value needs handling in each of them.
 */
package com.sysato.taurus.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.sysato.taurus_common.datasource.entity.UserLevel;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import unnamed.NumberFormatUtils;
import unnamed.NumberStringUtils;

public class UserPageInfo extends BaseObservable implements Serializable {

    /**
     * Both the threshold and the divisor used by the 万 formatters getFormatFollowCount and
     * getFormatFansCount.
     */
    public static final int TEN_THOUSAND = 10000;

    public static final String FOLLOW_STATUS_NO_FOLLOW = "NON_FOLLOW"; //无关系
    public static final String FOLLOW_STATUS_FOLLOWED = "FOLLOWED"; //已关注
    public static final String FOLLOW_STATUS_FANS = "FANS"; //粉丝
    public static final String FOLLOW_STATUS_MUTUAL_FOLLOW = "MUTUAL_FOLLOW"; //互相关注

    //粉丝数
    public long fansCount;

    //关注数
    public long followCount;

    // "MALE", "FEMALE"
    public String gender;

    //头像地址:
    public String avatarUrl;

    //用户id
    public String accountId;

    //用户名称
    public String username;

    public UserLevel userLevel;

    public List<String> roles;

    //简介
    public String description;

    public boolean deleted;


    // "NON_FOLLOW"(无关系),"FOLLOWED"(已关注),"FANS"(粉丝),"MUTUAL_FOLLOW"(互相关注)
    public String followStatus;

    public long provinceId;
    public long cityId;

    public long likedCount;

    /**
     * The comparison is case-sensitive, so a null or lowercase gender is neither male nor female.
     */
    public boolean isMale() {
        return "MALE".equals(gender);
    }

    public boolean isFemale() {
        return "FEMALE".equals(gender);
    }

    //是否已经关注
    public boolean isFoucs() {
        // True for FOLLOWED and MUTUAL_FOLLOW. FANS, NON_FOLLOW, null and unknown values all give
        // false.
        return FOLLOW_STATUS_FOLLOWED.equals(followStatus) || FOLLOW_STATUS_MUTUAL_FOLLOW.equals(followStatus);
    }


    /**
     * 根据关注状态获取关注事件类型 ("FOLLOW", "CANCEL")
     */
    public String getFollowEvent() {
        // Only NON_FOLLOW and FANS give FOLLOW. Any other value, including null or an unknown
        // status, gives CANCEL, even though isFoucs is false for those same values.
        return (FOLLOW_STATUS_NO_FOLLOW.equals(followStatus) || FOLLOW_STATUS_FANS.equals(followStatus)) ? "FOLLOW" : "CANCEL";
    }

    public String getFollowStatusString() {
        // A null or unrecognised status falls through to an empty label.
        if (FOLLOW_STATUS_NO_FOLLOW.equals(followStatus)) {
            return "关注";
        } else if (FOLLOW_STATUS_FOLLOWED.equals(followStatus)) {
            return "已关注";
        } else if (FOLLOW_STATUS_MUTUAL_FOLLOW.equals(followStatus)) {
            return "互相关注";
        } else if (FOLLOW_STATUS_FANS.equals(followStatus)) {
            return "回关";
        } else {
            return "";
        }
    }

    public String getFollowStatusStringEn() {
        if (FOLLOW_STATUS_NO_FOLLOW.equals(followStatus)) {
            return "follow";
        } else if (FOLLOW_STATUS_FOLLOWED.equals(followStatus)) {
            return "followed";
        } else if (FOLLOW_STATUS_MUTUAL_FOLLOW.equals(followStatus)) {
            return "friended";
        } else if (FOLLOW_STATUS_FANS.equals(followStatus)) {
            return "follow_back";
        } else {
            return "";
        }
    }

    public String getHighestBurnedCalories(){
        // A value of zero or below gives an empty string. For example, 520 gives 最佳日消耗 520 千卡.
        return highestBurnedCalories > 0 ? "最佳日消耗 " + highestBurnedCalories + " 千卡" : "";
    }

    public String getDescription() {
        // A null or empty description is replaced by the placeholder text. The raw public field is
        // left unchanged.
        return TextUtils.isEmpty(description) ? "还没有任何介绍" : description;
    }

    public String getTrainedDayCount(){
        return bestContinuedEffectiveTrainingDays > 0 ? "最佳连续运动天数 " + bestContinuedEffectiveTrainingDays + " 天" : "";
    }

    public String getFollowString() {
        // Counts below 1000 are shown raw. Larger counts are divided by 1000 as a float, formatted
        // to one decimal in the default locale, passed through subZeroAndDot and suffixed with k.
        // For example, 12345 becomes 12.3 before those last two steps, and a locale with a comma
        // separator gives 12,3 instead. Fans and likes below use the same scheme.
        return followCount < 1000 ? String.valueOf(followCount) : NumberStringUtils.subZeroAndDot(String.format(java.util.Locale.getDefault(), "%.1f", followCount/1000F) ) + "k";
    }

    public String getFansString() {
        return fansCount < 1000 ? String.valueOf(fansCount) : NumberStringUtils.subZeroAndDot(String.format(java.util.Locale.getDefault(), "%.1f", fansCount/1000F)) + "k";
    }

    public String getLikeCountString() {
        return likedCount < 1000 ? String.valueOf(likedCount) : NumberStringUtils.subZeroAndDot(String.format(java.util.Locale.getDefault(), "%.1f", likedCount/1000F)) + "k";
    }

    public String getFormatFollowCount(){
        // Counts below TEN_THOUSAND are shown raw. Otherwise the count is divided by 10000 as a
        // float, so 25000 becomes 2.5, which getFormatOneRoundDecimal formats before 万 is
        // appended.
        return followCount < TEN_THOUSAND ? String.valueOf(followCount) : NumberFormatUtils.getFormatOneRoundDecimal(followCount/(float)TEN_THOUSAND)+"万";
    }

    public String getFormatFansCount(){
        return fansCount < TEN_THOUSAND ? String.valueOf(fansCount) : NumberFormatUtils.getFormatOneRoundDecimal(fansCount/(float)TEN_THOUSAND)+"万";
    }

    /**
     * Only this field and highestBurnedCalories have text getters in this class; the other totals
     * are exposed only as raw fields.
     */
    public int bestContinuedEffectiveTrainingDays;
    public long totalTrainingDuration;
    public int highestBurnedCalories;
    public int totalTrainingCount;
    public int totalEffectiveTrainingDays;
    public int totalBurnedCalories;
    public boolean isSeedUser;

    public boolean othersViewMyTrainingRecords;

    public String homepageImageUrl;
}
