/*
 * Holds a user's profile, body data, training goals and statistics, and turns some of them into
 * display strings for data binding. Each such getter returns null when its value is unset, so a
 * bound view can show nothing. It converts to and from taurus_common's PersonalInfo by writing
 * JSON and parsing it back, so the two classes map onto each other only through matching field
 * names. The copy constructor takes over most fields by reference.
 */
package com.sysato.taurus.entity;

import androidx.databinding.BaseObservable;

import unnamed.StringUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.DoubleUtils;
import unnamed.JsonParserHolder;
import unnamed.NumberStringUtils;
import unnamed.TimeFormatUtils;

public class PersonalInfo extends BaseObservable implements Serializable {
    public String accountId;
    public String username;
    public String avatarUrl;

    public String gender;

    /**
     * 生日
     * （格式为毫秒）
     */
    public long birthday;

    /**
     * 用户身体高度
     * （单位cm）
     */
    public double height;
    /**
     * 用户身体体重
     */
    public double weight;


    //用户的省份ID
    public long provinceId;
    //用户的城市ID
    public long cityId;
    //用户简介
    public String description;
    //用户的健身经验
    public String trainingExperience;
    //用户的健身目标
    public List<String> trainingAim;
    //用户的健康情况
    public List<InjuryTypeEnum> injuryInfo;
    //每周的训练天数
    public int weeklyTrainingDays;
    //训练时间（以分钟为单位）
    public int dailyTrainingTime;


    //关注的人数
    public long followCount;
    //被关注的人数
    public long fansCount;
    public int noticeCount;
    public boolean newRecord;

    //    用户的本周的训练日期
    public List<String> thisWeekTrainingDays;
    //    历史最高消耗热量
    public int highestBurnedCalories;
    //    最佳连续有效训练天数
    public int bestContinuedEffectiveTrainingDays;
    //    累积训练次数
    public int totalTrainingCount;
    //    累积训练时长
    public long totalTrainingDuration;
    //    累积消耗热量
    public int totalBurnedCalories;
    //    总计有效训练天数
    public int totalEffectiveTrainingDays;

    public List<OrderInfo> orders;

    public boolean profileIntact;

    public String sysatoCodeContent;

    public boolean loginSlim;
    public boolean usernameModified;
    public boolean avatarModified;





    public String getGenderValue() {
        // Null or empty gender, and any value other than exactly "FEMALE" or "MALE", falls through
        // to null.
        if (!StringUtils.isEmpty(gender)) {
            if ("FEMALE".equals(gender)) {
                return "女";
            } else if ("MALE".equals(gender)) {
                return "男";
            }
        }
        return null;
    }

    public String getBirthDay() {
        // 0 is read as "no birthday set", so a stored birthday of exactly 0 ms also shows as
        // empty.
        if (birthday == 0) {
            return null;
        }
        return TimeFormatUtils.formatToChnDateString(birthday);
    }

    public String getUserHeight() {
        // Zero or negative height counts as unset. Otherwise %.0f rounds to whole centimetres,
        // e.g. 175.6 gives "176 cm".
        if (height <= 0) {
            return null;
        }
        return String.format("%1$.0f cm", height);
    }

    public String getUserWeight() {
        // Same unset rule as height: zero or negative weight yields null.
        if (weight <= 0) {
            return null;
        }
        // Weights that DoubleUtils.isIntegerValue accepts drop the decimal, e.g. 70.0 gives "70
        // kg". Others keep one place, so 65.56 becomes "65.6 kg".
        if (DoubleUtils.isIntegerValue(weight)) {
            return String.format("%1$.0f kg", weight);
        } else {
            return String.format("%1$.1f kg", weight);
        }
    }

    public boolean isMale() {
        // The comparison is exact and case-sensitive, so isMale and isFemale are both false for
        // null or any other string.
        return "MALE".equals(gender);
    }

    public boolean isFemale() {
        return "FEMALE".equals(gender);
    }

    public String getFollowString() {
        // Below 1000 the raw count is shown. From 1000 up it is divided by 1000 as a float and
        // formatted to one decimal, e.g. 1234 becomes "1.2", which then passes through
        // NumberStringUtils.subZeroAndDot before the "k" suffix.
        return followCount < 1000 ? "关注 " + followCount : "关注 " + NumberStringUtils.subZeroAndDot(String.format("%.1f", ((float) followCount / 1000))) + "k";
    }

    public String getFansString() {
        // Same scheme as getFollowString, applied to fansCount.
        return fansCount < 1000 ? "粉丝 " + fansCount : "粉丝 " + NumberStringUtils.subZeroAndDot(String.format("%.1f", ((float) fansCount / 1000))) + "k";
    }

    public String getTrainGoal() {
        // Built from weeklyTrainingDays with no range check, so an unset 0 shows as "目标 0 天".
        return "目标 " + weeklyTrainingDays + " 天";
    }

    public String getTrainDurting() {
        // dailyTrainingTime is in minutes and is printed unchanged, including 0.
        return "运动时长 " + dailyTrainingTime + " 分钟";
    }

    public PersonalInfo() {
    }

    /**
     * The app-wide profile that UserInfoManager holds (taurus_common's copy of this class) as this
     * class, field by field; a field missing there keeps its default here.
     */
    public static PersonalInfo from(com.sysato.taurus_common.datasource.entity.PersonalInfo info) {
        // A null argument returns null before the parser is used. Otherwise each call serializes
        // the whole object to a JSON string and parses it again.
        return info == null ? null : JsonParserHolder.getParser().fromJson(JsonParserHolder.getParser().toJson(info), PersonalInfo.class);
    }

    /**
     * This profile as the app-wide class that UserInfoManager holds, field by field.
     */
    public com.sysato.taurus_common.datasource.entity.PersonalInfo toCommon() {
        // The same JSON round trip as from, run in the other direction; there is no null case here
        // because the source is this object.
        return JsonParserHolder.getParser().fromJson(JsonParserHolder.getParser().toJson(this),
                com.sysato.taurus_common.datasource.entity.PersonalInfo.class);
    }

    /**
     * Copies field by field without null checks, so a null argument throws NullPointerException on
     * the first read. profileIntact and loginSlim are not assigned and stay false.
     */
    public PersonalInfo(PersonalInfo personalInfo) {
        this.accountId = personalInfo.accountId;
        this.username = personalInfo.username;
        this.avatarUrl = personalInfo.avatarUrl;
        this.gender = personalInfo.gender;
        this.birthday = personalInfo.birthday;
        this.height = personalInfo.height;
        this.weight = personalInfo.weight;
        this.provinceId = personalInfo.provinceId;
        this.cityId = personalInfo.cityId;
        this.description = personalInfo.description;
        this.trainingExperience = personalInfo.trainingExperience;
        // List fields (trainingAim, injuryInfo, thisWeekTrainingDays, orders) are the same list
        // objects as the source's, so changing one profile's list changes the other's.
        this.trainingAim = personalInfo.trainingAim;
        this.injuryInfo = personalInfo.injuryInfo;
        this.weeklyTrainingDays = personalInfo.weeklyTrainingDays;
        this.dailyTrainingTime = personalInfo.dailyTrainingTime;
        this.followCount = personalInfo.followCount;
        this.fansCount = personalInfo.fansCount;
        this.noticeCount = personalInfo.noticeCount;
        this.newRecord = personalInfo.newRecord;
        this.thisWeekTrainingDays = personalInfo.thisWeekTrainingDays;
        this.highestBurnedCalories = personalInfo.highestBurnedCalories;
        this.bestContinuedEffectiveTrainingDays = personalInfo.bestContinuedEffectiveTrainingDays;
        this.totalTrainingCount = personalInfo.totalTrainingCount;
        this.totalTrainingDuration = personalInfo.totalTrainingDuration;
        this.totalBurnedCalories = personalInfo.totalBurnedCalories;
        this.totalEffectiveTrainingDays = personalInfo.totalEffectiveTrainingDays;

        this.sysatoCodeContent = personalInfo.sysatoCodeContent;
        this.orders = personalInfo.orders;
        this.usernameModified = personalInfo.usernameModified;
        this.avatarModified = personalInfo.avatarModified;
    }
}
