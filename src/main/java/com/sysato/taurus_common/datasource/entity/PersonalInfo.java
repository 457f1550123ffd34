/*
 * User profile model that extends BaseObservable for Android data binding. It holds raw profile,
 * training, social and membership fields, and its getters turn them into display strings.
 * Membership queries read userMember2: getMemberStatus takes the effective member's status, and
 * getUserType tests mini, mini2, expired and not-member in that order. Measurement getters return
 * null for zero or negative values, and count getters switch to a 万 suffix from 10000.
 */
package com.sysato.taurus_common.datasource.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import unnamed.DateFormatter;
import unnamed.DoubleUtils;
import unnamed.GradeLevels;
import unnamed.NumberFormatUtils;
import unnamed.StringUtils2;

public class PersonalInfo extends BaseObservable implements Serializable {
    public String username;
    public String avatarUrl;
    public String phoneNumber;
    public String gender;
    /**
     * 个人签名信息
     */
    public String description;
    /**
     * Boxed so that an unknown birthday stays null, which makes getBirthDay return null.
     */
    public Long birthday = null;
    public String accountId;
    public boolean profileIntact; // 个人资料信息是否完善
    /** 是否需要提示签署协议 */
    public boolean needNoticeSignAgreement;
    /** 到期时间 */
    public long signAgreementDeadline;

    public double weight;
    public double height;
    public String trainingExperience;
    public List<String> trainingAim;
    public List<com.sysato.taurus.entity.InjuryTypeEnum> injuryInfo;
    public int weeklyTrainingDays;
    public int dailyTrainingTime;
    public boolean newRecord;
    public boolean newActivity;
    public List<EntryGroups> entryGroups;

    public int bestContinuedEffectiveTrainingDays; // 最多连续有效训练天数。
    public int totalEffectiveTrainingDays; // 累计有效训练天数。

    public long fansCount;
    public long followCount;
    public int likedCount;

    public BpkBenefit bpkBenefit;

    /**
     * 是否允许使用 kg 作为体重单位
     */
    public boolean allowUseKg;
    /**
     * 本周训练日
     */
    public List<String> thisWeekTrainingDays;
    // 是否为种子用户。
    public boolean isSeedUser;
    // 总燃脂。
    public int totalBurnedCalories;
    public int userMaxHeartRate;  // 最大心率值。
    public int highestBurnedCalories;
    /**
     * 累计训练次数
     */
    public int totalTrainingCount;
    /**
     * 累计训练时长
     */
    public long totalTrainingDuration;

    public long serverTime;
    public boolean isGrayUser;
    public boolean isInternalUser;
    public boolean banned;
    /**
     * 系统隐私语音控制开关
     */
    public boolean systemPrivacyVoiceControlSwitch;

    /**
     * Falls back to NOT_MEMBER when userMember2 or its effective member is missing, so
     * isUserMember is false in that case.
     */
    private String getMemberStatus() {
        return userMember2 != null && userMember2.getEffectiveUserMember() != null ? userMember2.getEffectiveUserMember().getStatus2() : "NOT_MEMBER";
    }

    /**
     * True only for a MINI member with at least one listed entry whose status is ACTIVATED and
     * whose type is MINI2, both compared ignoring case.
     */
    public boolean hasMini2() {
        if (userMember2 != null && userMember2.getUserMembers() != null && isMemberMini()) {
            for (EffectiveUserMember member : userMember2.getUserMembers()) {
                if ("ACTIVATED".equalsIgnoreCase(member.getStatus2()) && "MINI2".equalsIgnoreCase(member.getMemberType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为 MINI 会员
     */
    public boolean isMemberMini() {
        return userMember2 != null && userMember2.isMini();
    }
    public boolean isMemberMini2() {
        return userMember2 != null && userMember2.isMini2();
    }

    /**
     * Either mini kind counts.
     */
    public boolean isMini() {
        return isMemberMini() || isMemberMini2();
    }

    /**
     * 是否可以使用 AI 功能
     *
     * @return false - 不支持 true - 支持
     */
    public boolean isAiCoachEnabled() {
        // False when the feature list is null.
        return aicoachUserFeatures != null && aicoachUserFeatures.contains(UserFeature.AICOACH_ENABLED);
    }

    /**
     * Case-sensitive comparison with the ACTIVATED constant.
     */
    public boolean isUserMember() {
        return UserMember.MemberStatus.ACTIVATED.equals(getMemberStatus());
    }

    public boolean isMale() {
        return "MALE".equals(gender);
    }
    public boolean isFemale() {
        return "FEMALE".equals(gender);
    }

    /**
     * Maps exactly FEMALE and MALE (case-sensitive) to Chinese labels; any other value, empty or
     * null gives null.
     */
    public String getGenderValue() {
        if (!StringUtils2.isEmpty(gender)) {
            if ("FEMALE".equals(gender)) {
                return "女";
            } else if ("MALE".equals(gender)) {
                return "男";
            }
        }

        return null;
    }

    /**
     * A whole-number weight prints with no decimals and any other weight with one, e.g. 70.0 gives
     * "70 kg" and 65.5 gives "65.5 kg". The decimal separator follows the default locale.
     */
    public String getUserWeight() {
        if (weight <= 0) {
            return null;
        }
        if (DoubleUtils.isIntegerValue(weight)) {
            return String.format(Locale.getDefault(), "%1$.0f kg", weight);
        } else {
            return String.format(Locale.getDefault(), "%1$.1f kg", weight);
        }
    }

    /**
     * Height is rounded to whole centimeters, e.g. 175.6 gives "176 cm".
     */
    public String getUserHeight() {
        if (height <= 0) {
            return null;
        }
        return String.format(Locale.getDefault(), "%1$.0f cm", height);
    }

    /**
     * Zero or negative means unknown and gives null; 180 gives "180次/分".
     */
    public String getMaxHeartRate() {
        if (userMaxHeartRate <= 0) {
            return null;
        }
        return String.format(Locale.getDefault(), "%d次/分", userMaxHeartRate);
    }

    public String getBirthDay() {
        if (birthday == null) {
            return null;
        }

        return DateFormatter.formatToChnDateString(birthday);
    }

    /**
     * Never returns an empty value: a null or empty description is replaced by the prompt text for
     * filling in a signature.
     */
    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "点击这里填写个人签名";
        } else {
            return description;
        }
    }

    /**
     * The order decides ties: MINI wins over MINI2, and expired is checked before not-member.
     * Everything left over, such as an activated non-mini member or a frozen one, is reported as
     * FAMILY.
     */
    public String getUserType() {
        if (isMemberMini()) {
            return "MINI";
        }

        if (isMemberMini2()) {
            return "MINI2";
        }
        if (isExpiredMember()) {
            return "EXPIRED";
        }
        if (isNotMember()) {
            return "NO_MEMBER";
        }
        return "FAMILY";
    }

    /**
     * Returns an empty string when there is no effective member or its expire time is 0; otherwise
     * returns the Chinese-formatted date plus the 到期 suffix.
     */
    public String getExpireTime() {
        if (userMember2 != null && userMember2.getEffectiveUserMember() != null) {
            if (userMember2.getEffectiveUserMember().getExpireTime() == 0) {
                return "";
            }
            return DateFormatter.formatToChnDateString(userMember2.getEffectiveUserMember().getExpireTime()) + "到期";
        } else {
            return "";
        }
    }

    /**
     * The flag is a Boolean, so it is null-checked before unboxing.
     */
    public boolean isExpiredMember() {
        return userMember2 != null && userMember2.getHasExpiredFamilyMember() != null && userMember2.getHasExpiredFamilyMember();
    }

    public boolean isCycleMember() {
        return userMember2 != null && userMember2.getEffectiveUserMember() != null && userMember2.getEffectiveUserMember().isCyclePay();
    }

    /**
     * A user is a non-member only when the effective status is NOT_MEMBER and neither a frozen nor
     * an expired family membership is flagged, because those two cases are reported separately.
     */
    public boolean isNotMember() {

        return UserMember.MemberStatus.NOT_MEMBER.equals(getMemberStatus()) && !isFrozenMember() && !isExpiredMember();
    }

    /**
     * Null-checked before unboxing, as in isExpiredMember.
     */
    public boolean isFrozenMember() {
        return userMember2 != null && userMember2.getHasFrozenFamilyMember() != null && userMember2.getHasFrozenFamilyMember();
    }

    /**
     * Below 10000 the raw count is shown. Otherwise the count is divided by 10000, e.g. 12345
     * becomes 1.2345f, then formatted by NumberFormatUtils.getFormatOneRoundDecimal and given the
     * 万 suffix.
     */
    public String getFansStr() {

        if (fansCount < 10000) {
            return String.valueOf(fansCount);
        } else {
            return NumberFormatUtils.getFormatOneRoundDecimal(fansCount / 10000f) + "万";
        }
    }

    /**
     * Uses the same 万 threshold and formatting as getFansStr.
     */
    public String getFollowStr() {
        if (followCount < 10000) {
            return String.valueOf(followCount);
        } else {
            return NumberFormatUtils.getFormatOneRoundDecimal(followCount / 10000f) + "万";
        }
    }

    /**
     * Uses the same 万 threshold and formatting as getFansStr.
     */
    public String getLikeCountStr() {
        if (likedCount < 10000) {
            return String.valueOf(likedCount);
        } else {
            return NumberFormatUtils.getFormatOneRoundDecimal(likedCount / 10000f) + "万";

        }
    }

    // 0元购剩余时间。
    public long zeroDollarsBuyLimitTime(long serverTimeNow) {
        // Positive while time remains; zero or negative once the deadline is reached.
        return signAgreementDeadline - serverTimeNow;
    }

    public List<String> roles;
    public List<UserFeature> aicoachUserFeatures;
    public UserMember userMember;
    public UserMember2 userMember2;//大会员的状态
    public PBanner banner;
    public long cityId;
    public long provinceId;
    public String link;
    public boolean timiUser;

    /**
     * 会员等级
     */
    public UserLevel userLevel;
    /**
     * 是否修改过头像
     */
    public boolean avatarModified;
    public boolean usernameModified;
    public boolean hasConsultant;
    public MedalStatisticDTO medalStatisticDTO;

    public boolean boundConsultant;

    /**
     * Defaults to level 1 when there is no level, its code is empty, or GradeLevels cannot map the
     * code.
     */
    public int getCurrentLevelInt() {
        int level = 1;
        if (userLevel != null && !StringUtils2.isEmpty(userLevel.levelCode)) {
            Integer gradeInt = GradeLevels.getGradeCodeValue(userLevel.levelCode);
            if (gradeInt != null) {
                level = gradeInt;
            }
        }

        return level;
    }

    public static class MedalStatisticDTO implements Serializable {
        /**
         * 徽章总数量
         */
        public int totalRcvCount;
        /**
         * 新徽章数量
         */
        public int newRcvCount;
    }
}
