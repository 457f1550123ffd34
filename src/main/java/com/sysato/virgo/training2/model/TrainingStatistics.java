/*
 * Holds the result of one training session: scores, heart-rate chart, plan progress, medals, rank,
 * level and vitality, weekly goal progress, activity QR info, multi-movement groups and
 * friend-battle ranking, each as a nested Serializable type. Most of the logic sits in UserLevel,
 * which uses LevelEnum to convert between codes such as LV_0003 and their order. From that it
 * works out the level and vitality the user had before this session. isShowLevelView decides
 * whether the level section appears, and the mock helpers build sample plan, medal and level
 * objects.
 */
package com.sysato.virgo.training2.model;

import android.graphics.Bitmap;

import com.sysato.virgo.entity.TrainingImproveInfo;
import com.sysato.virgo.training.model.stats.TrainingStats;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainingStatistics implements Serializable {

    public boolean complete = false;
    /** 训练成绩 */
    public TrainingData trainingData;
    /** 心率图表信息 */
    public HeartRate trainingHeartRate;
    public List<Medal> medals;
    public TrainingPlanResult trainingPlanResult;
    public PlanExperience planExperiencePopup;
    /**
     * 上次训练改进信息
     */
    public TrainingImproveInfo trainingImproveInfo;
    /**
     * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation; without
     * that option this field is handled like the others.
     */
    @Expose
    public String contentId;
    public String contentName;
    public String status;
    public Rank rank;
    public DoubleDance doubleDance;
    public UserLevel userLevel;
    public TrainingGoalPerformance trainingGoalPerformance;
    public String transcendental;
    public String transcendentalPercentage;
    public ActivityInfo activityInfo;
    public MovementAggregation movementAggregation;
    public int multiMovementTotalCount;
    public Achievement rareAchievement;
    public RoomResult  friendBattle;

    //mock
    public void creaetMockPlan(){
        // Replaces planExperiencePopup with a fixed sample plan whose images stay null, so
        // getImgUrlByRatio on it returns null.
        PlanExperience planExperience = new PlanExperience();
        planExperience.name = "小明的计划";
        planExperience.cycle = 4;
        planExperience.dailyTime = 1;
        planExperience.frequency = 2;

        planExperiencePopup = planExperience;
    }

    public boolean isShowLevelView() {
        // Example: workoutRecordVitality 0 with dayUppermost false hides the view; 0 with
        // dayUppermost true shows it, as does any nonzero gain such as 15.
        if (userLevel == null) {
            return false;
        }
        //无训练活力值且未达当日上限时不显示
        if (userLevel.workoutRecordVitality == 0 && !userLevel.dayUppermost) {
            return false;
        }
        return true;
    }

    //mock
    public List<Medal> mock(){
        // Builds a new one-medal sample list without assigning it to the medals field.
        List<Medal> medals = new ArrayList<>();
        medals.add(Medal.create());
        return medals;
    }


    public static class TrainingPlanResult implements Serializable{
        /** 计划名称 */
        public String name;
        /** 是否完成 */
        public boolean completed;
        /** 完成课程数 */
        public int completedCourseCount;
        /** 总课程数 */
        public int courseCount;
        public List<TrainingPlanCourses> courses;
    }

    /**
     * 计划课程情况回复
     */
    public static class TrainingPlanCourses implements Serializable{
        /** 第几天的安排 */
        public int scheduleId;
        /** 第几周 */
        public int week;
        /** 第几天 */
        public int day;
        /** 第几课时 */
        public int courseIndex;
        /** 是否完成 */
        public boolean completed;
        /** 是否是当前课程 */
        public boolean currentCourse;
        /** 总课程数 */
        public int totalCourseCount;
    }


    public static class HeartRate implements Serializable{
        /** 平均心率 */
        public String avgHeartRate;
        /**
         * 心率信息
         */
        public TrainingStats.Chart heartRateChart;
    }



    public static class TrainingData implements Serializable{
        /** 消耗卡路里 */
        public int calories;
        /** 有效时间 */
        public long effectiveDuration;
        /** 是否是新纪录 */
        public boolean newRecord;
        /** 成绩 */
        public int result;
        /** 评定 */
        public String userGrade;
    }

    /**
     * Level state after this session: upgraded marks that the session raised the level, and
     * vitality is the total that already includes workoutRecordVitality.
     */
    public static class UserLevel implements Serializable{

        public boolean upgraded = false;
        public String levelCode; // LV_0001
        public String status; // PROTECTED or not
        public CurrentLevel currentLevel;

        public int workoutRecordVitality; // 本次活力值
        public int vitality; // 总活力值
        public boolean dayUppermost = false; // 是否达到当日上限

        public static UserLevel createMock() {
            // Only currentLevel is filled, so its vitality bounds can be read without a null
            // check; every other field keeps its default.
            UserLevel userLevel = new UserLevel();
            userLevel.currentLevel = new CurrentLevel();
            return userLevel;
        }

        // 获取上次练习完成的等级：仅有升级才需要获取上次的等级
        public String getLastLevelCode() {
            // Example: upgraded to LV_0003 gives index 3, minus one is 2, so LV_0002. Upgraded at
            // LV_0001, or with an unknown code, the index becomes 0 or -1, which matches no level
            // and yields an empty string.
            if (upgraded) {
                return LevelEnum.getCode(LevelEnum.getIndex(levelCode) - 1);
            }
            return levelCode;
        }

        // 获取之前活力值， 当前活力值 - 本次增加的活力值
        public int getLastVitality() {
            // Example: a total of 120 with 20 earned this session gives 100 before the session.
            return vitality - workoutRecordVitality;
        }

        public boolean isProtected() {
            // The constant is the receiver of equals, so a null status reads as not protected
            // rather than throwing.
            return "PROTECTED".equals(status);
        }

        public boolean isMaxLevel() {
            // LV_0006 is the highest index in LevelEnum.
            return LevelEnum.LV_0006.getCode().equals(levelCode);
        }

        // 判断上次是否已是最高等级
        public boolean isMaxLevelLastTime() {
            // Being at LV_0006 with upgraded true means this session reached the top level, a case
            // isFiveToSixLevel covers instead.
            return isMaxLevel() && !upgraded;
        }

        // 判断是不是升级到最大级 - 6
        public boolean isFiveToSixLevel() {
            return LevelEnum.LV_0006.getCode().equals(levelCode) && upgraded;
        }

    }

    public static class CurrentLevel implements Serializable {
        public int lowerVitality;
        public int upperVitality;
    }

    /**
     * Pairs each level code with its order 1 to 6; both static lookups scan values() in order and
     * stop at the first match.
     */
    public enum LevelEnum {
        LV_0001("LV_0001", 1),
        LV_0002("LV_0002", 2),
        LV_0003("LV_0003", 3),
        LV_0004("LV_0004", 4),
        LV_0005("LV_0005", 5),
        LV_0006("LV_0006", 6);

        private String mCode;
        private int mIndex;

        LevelEnum(String code, int index) {
            this.mCode = code;
            this.mIndex = index;
        }

        public String getCode() {
            return mCode;
        }

        public int getIndex() {
            return mIndex;
        }

        public void setCode(String mCode) {
            this.mCode = mCode;
        }

        public void setIndex(int mIndex) {
            this.mIndex = mIndex;
        }

        public static String getCode(int index) {
            // Returns an empty string when no level has the given index, for example 0 or 7.
            String code = "";
            for (LevelEnum level : LevelEnum.values()) {
                if (level.mIndex == index) {
                    code = level.mCode;
                    break;
                }
            }
            return code;
        }

        public static int getIndex(String code) {
            // Returns 0 for a null or unknown code, since equals with a null argument is false; 0
            // is below every real level index.
            int index = 0;
            for (LevelEnum levelEnum: LevelEnum.values()) {
                if (levelEnum.mCode.equals(code)) {
                    index = levelEnum.mIndex;
                    break;
                }
            }
            return index;
        }
    }

    public static class TrainingGoalPerformance implements Serializable{
        /**
         * Entries are TrainingCompletion objects, whose equality depends only on the day name.
         */
        public List<TrainingCompletion> dailyTrainingCompletions;
        public int weeklyTrainingDays;
    }

    public static class PlanImage implements Serializable {
        public String url;
        public String ratio;
    }

    /**
     * 计划体验
     */
    public static class PlanExperience implements Serializable {
        public List<PlanImage> images;
        public String name;
        public int cycle;
        public int frequency;
        public int dailyTime;

        public String getImgUrlByRatio(String ratio) {
            // Returns the url of the first image whose ratio equals the argument, or null when
            // images is null or nothing matches; each image's ratio must be non-null or the
            // comparison throws.
            if (images == null) {
                return null;
            }

            for (PlanImage image : images) {
                if (image.ratio.equals(ratio)) {
                    return image.url;
                }
            }
            return null;
        }
    }

    public static class ActivityInfo implements Serializable {
        /*
        * 二维码link
        * */
        public String qrCode;
        /*
        * 二维码描述
        * */
        public String description;
        /*
        * 二维码title
        * */
        public String title;
    }

    public static class MovementAggregation implements Serializable {
        /** 多动作 */
        public int totalGroup;
        /** 多动作动作分组 */
        public List<Object> movements;
    }

    public static class Rank implements Serializable {
        public AllTimePersonalBest allTimePersonalBest;
        public AllTimePersonalBest currentScore;
        /**
         * Used for both the all-time best and the current score, each a position string with a
         * float score.
         */
        public static class AllTimePersonalBest implements Serializable {
            public String position;
            public float score;

        }
    }

    public static class DoubleDance implements Serializable {
        public List<PartakeUser> partakeUser;
    }

    public static class PartakeUser implements Serializable {
        /*
        * 用户头像
        * */
        public String accountAvatar;
        /*
        *accountId
        * */
        public String accountId;
        /*
        *入场顺序
        * */
        public int enterOrder;

        public int result;

        public String unit;
        /*
        * 是不是教练
        * */
        public boolean isCoach;


    }

    public static class RoomResult implements Serializable {
        public String battleResult;
        public List<RankInfo> rankInfo;
    }

    public static class RankInfo implements Serializable{
        public String accountId;
        public String avatarUrl;
        public String nickname;
        public int rank;
        public int score;
    }

    public static class Medal implements Serializable{
        //名称
        public String name;
        //勋章的编码
        public String code;
        //描述
        public String description;
        //勋章url
        public String imageUrl;
        //bitmap
        public Bitmap bitmap;
        public Boolean received;

        public static Medal create(){
            // Sample medal for the mock list; received and bitmap are left null.
            Medal medal = new Medal();
            medal.name = "略懂一二";
            medal.code = "abc";
            medal.description = "完成了4节课了哦哦哦哦";
            medal.imageUrl =
                "http://cdn.example/CONTENT/2b772606498e48f09ebf1ba5a2026549.png";
            return medal;
        }
    }
}
