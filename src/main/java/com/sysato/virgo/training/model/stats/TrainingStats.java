/*
 * Collects one training session's results and turns them into a report map. When the course
 * carries roomCrashData, the constructor seeds train time, calories, played seconds and heart-rate
 * history from it. During training, callers add train time, call markStart and markEnd, and fill
 * playedSeconds, segmentStats and the heart-rate cache. getCalories charges only the train time
 * added since its previous call, so it must be called as time advances. getDataToReport merges
 * common fields with one content-type branch, then adds heart-rate, motion, snapshot, invitee,
 * couple-dance and boxing data. Calories are kept in thousandths of kcal and rounded when read.
 */
package com.sysato.virgo.training.model.stats;

import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableInt;

import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.HealthMeasureReq;
import com.sysato.virgo.entity.PointSnapshot;
import com.sysato.virgo.training.model.InviteeParam;
import com.sysato.virgo.training.model.ScoreUnit;
import com.sysato.virgo.training2.CourseRankingView;
import com.sysato.virgo.training2.model.TrainingStopResponse;
import com.sysato.virgo.training2.rankview.v3.PlayerEntity;
import com.sysato.virgo.utils.Formatter;
import com.sysato.virgo.widgets.boxing.BoxingActionTypeEnum;
import com.sysato.virgo.widgets.boxing.BoxingEndReport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppContext;
import unnamed.CalorieCalculator;
import unnamed.CollectionUtils;
import unnamed.MotionEquivalentRecord;
import unnamed.SegmentResult;
import unnamed.SubSectionStats;
import unnamed.UserChangeNotifier;
import unnamed.UserInfoRepository;

public class TrainingStats extends BaseTrainingStats {
    protected long startTime; // 统计开始时间
    protected long endTime; // 统计结束时间
    protected long trainTime; //训练时间
    protected long lastTrainTime;
    public long elapsedTime; // 训练时长
    public boolean finished;// 是否正常完成
    public boolean autoFinished;// 播放到结尾自动结束
    public long playPosition;// 最近记录的播放位置
    public final ObservableInt keyFrameScore = new ObservableInt(0);// 关键帧累计得分
    public final ObservableInt scoreDelta = new ObservableInt(0);
    public final ObservableInt combo = new ObservableInt(0);// 当前连击数
    public String exitType;// 退出origin
    public String effectiveness;// 是否有效

    public CourseInfo.Segment segment;
    public boolean newRecord;
    public CourseRankingView.Ranking rank;//结算榜单
    public int position;//榜单位置(进行中最新)
    public final HeartRateTracker heartRateRecord = new HeartRateTracker();
    // The heart-rate status is the stats' data source itself, so both names see the same changes.
    public final HeartRateStatus heartRateStatus = dataSource;
    public final MotionEquivalentRecord motionEquivalent;
    /**
     * Keyed by segment id; getEffectiveTrainTime sums it and getSegmentAverageScores reads it per
     * segment.
     */
    public final Map<String, SegmentResult> segmentStats = new HashMap<>();
    /**
     * -1 means unset, and the report leaves the field out.
     */
    public int motionEquivalentCompletion = -1;
    public List<PointSnapshot> pointSnapshots = new ArrayList<>();
    public TrainingStopResponse stopResponse;
    public ObservableInt currentIndex = new ObservableInt(-1);
    /**
     * Holds the elapsedRealtime of the last computation and the effective play millis it produced.
     * It starts at 0, so the first call always computes.
     */
    private Pair<Long, Long> effectivePlayTimeCache = new Pair<>(SystemClock.elapsedRealtime(), 0L);
    public HealthMeasureReq healthMeasureReq = new HealthMeasureReq();
    /**
     * Same thousandths-of-kcal unit as calorieSum; it grows only through appendInviteeCalories.
     */
    private float inviteeCalorieSum;
    /**
     * Keyed by play second. getEffectivePlayTime sums the values as seconds, and
     * getWearHrmEffectiveDuration treats a non-zero value as a played second.
     */
    public Map<Integer, Integer> playedSeconds;

    public TrainingStats(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        this.userId = UserInfoRepository.getInstance().getLatestUserId();
        playedSeconds = new ConcurrentHashMap<>();
        heartRateRecord.reset();
        motionEquivalent = new MotionEquivalentRecord();
        if (courseInfo.roomCrashData != null) {
            // 从crashData恢复已训练的数据
            addTrainTime(courseInfo.roomCrashData.getPlayDuration());
            // calorieSum already holds the restored calories, so matching lastTrainTime to the
            // restored train time keeps getCalories from charging that time again.
            lastTrainTime = trainTime;
            // Crash calories are whole kcal; multiplying by 1000 matches calorieSum's unit.
            calorieSum += courseInfo.roomCrashData.getCalories() * 1000;
            long second = courseInfo.roomCrashData.getPlayDuration() / 1000;
            // Marks seconds 0 through the restored duration inclusive. For example, 2500 ms gives
            // second 2, so keys 0, 1 and 2 are marked: three seconds.
            for (int i = 0; i <= second; i++) {
                playedSeconds.put(i, 1);
            }
            if (courseInfo.roomCrashData.getHeartRateChart() != null) {
                heartRateRecord.initTrainingHeartRate(courseInfo.roomCrashData.getHeartRateChart().points);
            }
        }
    }

    /**
     * Fills the fields shared by every report type. The durations come from getEffectiveTrainTime
     * (rounded to whole seconds), getReportDuration (wall clock plus crash time) and
     * getEffectivePlayTime (played seconds in ms).
     */
    private void appendCommonReportData(Map<String, Object> data) {
        data.put("trainingRecordId", courseInfo.recordId);
        data.put("roomId", courseInfo.roomId);
        data.put("classroomCode", courseInfo.getClassroomCode());
        data.put("clientLocalTime", endTime);
        data.put("endType", finished ? "FINISH" : "EXIT");
        data.put("calories", getCalories());
        data.put("effectiveDuration", getEffectiveTrainTime());
        data.put("duration", getReportDuration());
        data.put("playDuration", getEffectivePlayTime());
        data.put("effectiveness", effectiveness);
        data.put("classroomType", courseInfo.getClassroomCode());
        String position = "";
        if (rank != null && courseInfo.canRanking())
            position = rank.rankingName;
        if (!TextUtils.isEmpty(position)) {
            // A rankingName containing '+' passes through as text. Otherwise it must parse as an
            // integer, or parseInt throws. A numeric rank greater than a positive live position
            // drops by one; for example, name "7" with position 5 reports "6".
            if (!position.contains("+")) {
                int num = Integer.parseInt(position);
                if (this.position > 0 && num > this.position) {
                    num -= 1;
                }
                position = String.valueOf(num);
            }
            data.put("currentPosition", position);
        }
        if (courseInfo.roomDetailEntity != null && courseInfo.roomDetailEntity.getItemList() != null) {
            // Every item whose content id matches writes roomItemId, so with duplicates the last
            // match wins.
            courseInfo.roomDetailEntity.getItemList().forEach(roomItem -> {
                if (TextUtils.equals(roomItem.getContentId(), courseInfo.contentId)) {
                    data.put("roomItemId", roomItem.getId());
                }
            });
        }
    }

    /**
     * Sums playerScores[0] into fc and playerScores[1] into sc over all subsections; each
     * playerScores array needs at least two entries. The current user gets fc when followCoach is
     * 0 and sc otherwise. Any other player gets sc when followCoach is 1 and fc otherwise. Each
     * other player overwrites inviteeData, so only the last one is kept. Players without an
     * accountId are skipped.
     */
    private void appendCoupleDanceData(Map<String, Object> data, CourseInfo courseInfo) {
        ArrayList<PlayerEntity> players = courseInfo.roomDetailEntity.getPlayerList();
        int fc = 0, sc = 0;
        List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
        for (CourseInfo.SubSection subSection : subSections) {
            if (subSection.playerScores != null) {
                fc += subSection.playerScores[0];
                sc += subSection.playerScores[1];
            }
        }
        for (PlayerEntity pe : players) {
            String accountId = pe.getAccountId();
            if (accountId == null)
                continue;
            if (userId.equals(accountId)) {
                //本人
                int score;
                if (pe.getFollowCoach() == 0) {
                    score = fc;
                } else {
                    score = sc;
                }
                data.put("result", score);
                data.put("enterOrder", pe.getFollowCoach());
                data.put("unit", ScoreUnit.SCORE);
            } else {
                //对方
                int score;
                if (pe.getFollowCoach() == 1) {
                    score = sc;
                } else {
                    score = fc;
                }
                List<InviteeParam> inviteeData = new ArrayList<>();
                inviteeData.add(new InviteeParam(getInviteeCalories(), pe.getAccountId(), score, ScoreUnit.SCORE.name(), pe.getFollowCoach()));
                data.put("inviteeData", inviteeData);
            }
        }
    }

    /**
     * Counts the actions in each subsection's maxScoreDetail into four buckets by code; codes
     * outside these four are ignored. With no subsections the list is empty. Otherwise it always
     * holds four entries in the order fist, leg, flicker, other, zero counts included.
     */
    private List<BoxingEndReport> createBoxingReport() {

        List<BoxingEndReport> multiMovementInfo = new ArrayList<>();

        List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
        if (!CollectionUtils.isEmpty(subSections)) {

            int fistCount = 0;
            int legCount = 0;
            int flickerCount = 0;
            int otherCount = 0;
            for (CourseInfo.SubSection subSection : subSections) {
                if (subSection.maxScoreDetail != null) {
                    for (String action : subSection.maxScoreDetail.getBoxingMovementActions()) {
                        if (action.equals(BoxingActionTypeEnum.FIST.getCode())) {
                            fistCount = fistCount + 1;
                        } else if (action.equals(BoxingActionTypeEnum.LEG.getCode())) {
                            legCount = legCount + 1;
                        } else if (action.equals(BoxingActionTypeEnum.FLICKER.getCode())) {
                            flickerCount = flickerCount + 1;
                        } else if (action.equals(BoxingActionTypeEnum.OTHER.getCode())) {
                            otherCount = otherCount + 1;
                        }
                    }
                }
            }


            BoxingEndReport boxingEndReportFist = new BoxingEndReport(fistCount, BoxingActionTypeEnum.FIST.getCode());
            BoxingEndReport boxingEndReportLeg = new BoxingEndReport(legCount, BoxingActionTypeEnum.LEG.getCode());
            BoxingEndReport boxingEndReportFlicker = new BoxingEndReport(flickerCount, BoxingActionTypeEnum.FLICKER.getCode());
            BoxingEndReport boxingEndReportOther = new BoxingEndReport(otherCount, BoxingActionTypeEnum.OTHER.getCode());
            multiMovementInfo.add(boxingEndReportFist);
            multiMovementInfo.add(boxingEndReportLeg);
            multiMovementInfo.add(boxingEndReportFlicker);
            multiMovementInfo.add(boxingEndReportOther);
        }
        return multiMovementInfo;
    }


    /**
     * Averages the valid (non-zero) cached rates over the second at duration and the one before
     * it, since size / 2 is 1. Example: duration 10500 ms reads seconds 9 and 10; rates 100 and 0
     * give 100, and 100 and 110 give 105. Returns 0 when the cache is empty or neither second
     * holds a valid rate.
     */
    private int getHeartRate(long duration) {
        if (CollectionUtils.isEmpty(heartRateRecord.valueCache)) {
            return 0;
        }

        int rate = 0;
        int size = 2;
        int average;

        int sectionEndSecond = (int) (duration / 1000);
        int sectionStartSecond = Math.max(0, sectionEndSecond - size / 2);
        int totalRate = 0;
        for (int realSecond = sectionStartSecond; realSecond <= sectionEndSecond; realSecond++) {
            // 多取前一秒
            Integer singleRate = heartRateRecord.valueCache.get(realSecond);

            if (singleRate != null && singleRate > 0) {
                rate++;
                totalRate += singleRate;
            }
        }

        if (rate == 0) {
            average = 0;
        } else {
            average = totalRate / rate;
        }

        return average;
    }

    /**
     * Only accumulates; getCalories later charges the increase since its previous call.
     */
    public void addTrainTime(long time) {
        this.trainTime += time;
    }

    private int getInviteeCalories() {
        // Rounds thousandths to whole kcal: 2499 gives 2 and 2500 gives 3.
        return Math.round(inviteeCalorieSum / 1000);
    }

    /**
     * Wall-clock span between markStart and markEnd, plus the crash-restored duration when
     * present.
     */
    private long getReportDuration() {
        long duration = endTime - startTime;
        if (hasRoomCrashData())
            duration += courseInfo.roomCrashData.getDuration();
        return duration;
    }

    /**
     * A target of 0 or less gives INFINITE. A positive target gives COUNT only for a count-type
     * subsection with a target under 1000, and TIME otherwise. For example, count type with target
     * 20 gives COUNT; target 60000 gives TIME.
     */
    private String getTargetType(CourseInfo.SubSection subSection) {
        String targetType = "TIME";
        if (courseInfo.target <= 0) {
            targetType = "INFINITE";
        } else {
            if (subSection.isCountType() && courseInfo.target < 1000)
                targetType = "COUNT";
        }
        return targetType;
    }

    /**
     * Uses the invitee's weight and sex when inviteeUser is set, otherwise the current user's,
     * with the current segment's intensity. segment must be non-null; getCalories checks it before
     * calling.
     */
    protected void appendInviteeCalories(long time) {
        float weight = UserInfoRepository.getInstance().getUserInfo().weight;
        boolean male = UserInfoRepository.getInstance().getUserInfo().isMale();
        if (courseInfo.inviteeUser != null) {
            weight = courseInfo.inviteeUser.weight;
            male = courseInfo.inviteeUser.isMale();
        }
        inviteeCalorieSum = inviteeCalorieSum + CalorieCalculator.calculateCaloriesDefault(
                time,
                courseInfo.caloriesFactor.courseCategoryFactor, courseInfo.caloriesFactor.courseIntensityFactor,
                segment.intensity, weight, male
        );

    }

    protected boolean hasRoomCrashData() {
        return courseInfo.roomCrashData != null;
    }


    public int getAverageHeartRate() {
        return heartRateRecord.getAverageHeartRate();
    }

    /**
     * Not a pure getter: each call charges trainTime - lastTrainTime and then advances
     * lastTrainTime, so a second call with no new train time adds nothing. Without a segment it
     * only reads the total. The heart rate near elapsedTime selects the heart-rate formula. A rate
     * of 0 falls back to the default formula built from course factors, intensity, weight and sex.
     * Invitee calories are charged with the same time slice for invitee and couple-dance courses.
     */
    @Override
    public int getCalories() {
        if (segment == null) return Math.round(calorieSum / 1000);
        long spentTime = trainTime - lastTrainTime;
        lastTrainTime = trainTime;
        int age = UserInfoRepository.getInstance().getUserInfo().getAge();
        int heartRate = getHeartRate(elapsedTime);
        if (courseInfo.hasInvitee() || courseInfo.isCoupleDance())
            appendInviteeCalories(spentTime);
        if (heartRate <= 0) {
            //无心率，用平均热量折算
            calorieSum += CalorieCalculator.calculateCaloriesDefault(spentTime,
                    courseInfo.caloriesFactor.courseCategoryFactor, courseInfo.caloriesFactor.courseIntensityFactor,
                    segment.intensity, UserInfoRepository.getInstance().getUserInfo().weight, UserInfoRepository.getInstance().getUserInfo().isMale());
        } else {
            //有心率，用精准热量
            calorieSum += CalorieCalculator.calculateCalories(spentTime,
                    UserInfoRepository.getInstance().getUserInfo().isMale(), age,
                    UserInfoRepository.getInstance().getUserInfo().weight, heartRate, segment.intensity);
        }
        return Math.round(calorieSum / 1000);
    }

    /**
     * Charges rest time at intensity 1 with the default formula. Unlike getCalories, it leaves
     * lastTrainTime untouched.
     */
    public void appendRestCalories(long millis) {
        calorieSum += CalorieCalculator.calculateCaloriesDefault(
                millis,
                courseInfo.caloriesFactor.courseCategoryFactor, courseInfo.caloriesFactor.courseIntensityFactor,
                1, UserInfoRepository.getInstance().getUserInfo().weight, UserInfoRepository.getInstance().getUserInfo().isMale()
        );
    }

    /**
     * Played share of the course as a percentage. For example, 30 played seconds (30000 ms) of a
     * 60000 ms course gives 50. A course duration of 0 yields infinity or NaN from the float
     * division.
     */
    public float getCompleteness() {
        long playTime = getEffectivePlayTime();
        return (float) playTime / (float) courseInfo.duration * 100f;
    }

    public String getCostTime() {
        return Formatter.formatDurationTime(trainTime / 1000);
    }

    /**
     * Adds counts only from count-type subsections with a positive preValue that need no play
     * replacement. Time-type subsections pass the outer check but add nothing.
     */
    @Override
    public int getCount() {
        int count = 0;
        List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
        for (CourseInfo.SubSection subSection : subSections) {
            if (subSection.isCountOrTimeType() && !subSection.needPlayReplacement()) {
                if (subSection.preValue > 0) {
                    if (subSection.isCountType()) {
                        count += subSection.getSubSectionStats().count.get();
                    }
                }
            }
        }
        return count;

    }

    /**
     * Sum of every subsection's historyMaxScore; getScore adds the crash-restored result on top.
     */
    public int calculateScore() {
        int score = 0;
        List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
        for (CourseInfo.SubSection subSection : subSections) {
            score += subSection.historyMaxScore;
        }
        return score;
    }

    /**
     * 上报参数
     */
    public Map<String, Object> getDataToReport() {
        Map<String, Object> map = new HashMap<>();
        appendCommonReportData(map);
        // exitType is optional, so the key appears only after setExitType (or a direct assignment)
        // gives a non-null value.
        if (exitType != null)
            map.put("exitType", exitType);
        map.put("isRoomExit", courseInfo.isExitRoom());
        // Combination content gets one movementParams entry per subsection. The result is the mean
        // completion of subsections with a positive preValue, capped at 100. Example: counts 8 of
        // 10 and 15 of 10 give (0.8 + 1.5) * 100 / 2 = 115, which is capped to 100. With no such
        // subsection the result stays 100.
        if (courseInfo.isCombinationContent()) {
            int sectionCount = 0;
            float totalProgress = 0;
            List<Map> movementParams = new ArrayList<>();
            List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
            for (CourseInfo.SubSection subSection : subSections) {
                Map<String, Object> movementParam = new HashMap<>();
                SubSectionStats subSectionStats = subSection.getSubSectionStats();
                movementParam.put("subSectionId", subSection.id);
                if (subSection.subSectionMovement != null) {
                    movementParam.put("movementId", subSection.subSectionMovement.id);
                    movementParam.put("movementName", subSection.subSectionMovement.name);
                }
                movementParam.put("movementType", subSection.getStaticsType());
                if (subSection.isCountType()) {
                    long count = subSectionStats.count.get();
                    movementParam.put("repeats", count);
                    if (subSection.preValue > 0) {
                        totalProgress += (float) count * 1f / subSection.preValue;
                        sectionCount++;
                    }
                } else if (subSection.isTimeType()) {
                    long duration = subSectionStats.duration.get();
                    movementParam.put("duration", duration);
                    if (subSection.preValue > 0) {
                        totalProgress += (float) duration * 1f / subSection.preValue;
                        sectionCount++;
                    }
                }
                movementParam.put("preValue", subSection.preValue);
                movementParam.put("startTime", subSectionStats.startTime);
                movementParam.put("endTime", subSectionStats.endTime);
                movementParams.add(movementParam);
            }

            map.put("movementParams", movementParams);
            int score = 100;
            if (sectionCount > 0) {
                score = Math.min(100, Math.round(totalProgress * 100 / sectionCount));
            }
            map.put("result", score);
            // 百分比
            map.put("unit", ScoreUnit.SCORE);
        } else if (courseInfo.isMovementTrainingContent()) {
            List<Map> movementParams = new ArrayList<>();
            Map<String, Object> movementParam = new HashMap<>();
            CourseInfo.SubSection subSection = courseInfo.getSubSections().get(0);
            movementParam.put("subSectionId", subSection.id);
            movementParam.put("movementId", subSection.subSectionMovement.id);
            movementParam.put("movementName", subSection.subSectionMovement.name);
            movementParam.put("movementType", subSection.getStaticsType());
            String targetType = getTargetType(subSection);
            movementParam.put("targetType", targetType);
            movementParam.put("startTime", subSection.getSubSectionStats().startTime);
            movementParam.put("endTime", subSection.getSubSectionStats().endTime);
            if (subSection.isCountType()) {
                movementParam.put("repeats", subSection.getSubSectionStats().count.get());
                movementParam.put("effectiveDuration", getEffectiveTrainTime());
                map.put("result", subSection.getSubSectionStats().count.get());
                map.put("unit", ScoreUnit.REPEAT);
            } else {
                movementParam.put("effectiveDuration", subSection.getSubSectionStats().duration.get());
                map.put("result", subSection.getSubSectionStats().duration.get());
                map.put("unit", ScoreUnit.MILLISECOND);
            }
            if (courseInfo.target > 0)
                movementParam.put("target", courseInfo.target);
            movementParams.add(movementParam);
            map.put("movementParams", movementParams);
        } else if (courseInfo.isSupportScore()) {
            map.put("generalDevice", courseInfo.generalDevice);
            map.put("result", getScore());
            map.put("unit", ScoreUnit.SCORE);
            map.put("strongFeedbackNum", getStrongFeedbackNum());
        }

        // Couple dance leaves out heart-rate data even when heart rate was recorded.
        if (hasHeartRate() && !courseInfo.isCoupleDance()) {
            Chart gestureChart = new Chart("HEART_RATE_CHART");
            gestureChart.points.addAll(heartRateRecord.getValuesForReport());
            map.put("heartRateChart", gestureChart);
            map.put("avgHeartRate", getAverageHeartRate());
            map.put("wearHrmEffectiveDuration", getWearHrmEffectiveDuration());
        }
        if (!motionEquivalent.isEmpty()) {
            Chart chart = new Chart("MOTION_EQUIVALENT");
            chart.points.addAll(motionEquivalent.getPoints());
            map.put("motionEquivalentChart", chart);
        }
        if (!pointSnapshots.isEmpty()) {
            map.put("pointSnapshots", pointSnapshots);
        }
        if (motionEquivalentCompletion != -1)
            map.put("motionEquivalentCompletion", motionEquivalentCompletion);
        // This entry carries only calories and the account id. For a couple dance,
        // appendCoupleDanceData runs afterwards and replaces inviteeData whenever the player list
        // holds another account.
        if (courseInfo.hasInvitee()) {
            List<InviteeParam> inviteeData = new ArrayList<>();
            inviteeData.add(new InviteeParam(getInviteeCalories(), courseInfo.inviteeUser.accountId, null, null, null));
            map.put("inviteeData", inviteeData);
        }
        if (courseInfo.isCoupleDance() && courseInfo.roomDetailEntity != null) {
            appendCoupleDanceData(map, courseInfo);
        }
        if (courseInfo.isBoxingCourse()) {
            map.put("multiMovementInfo", createBoxingReport());
        }
        return map;
    }

    /**
     * Wall clock since markStart. Unlike getReportDuration, it neither stops at endTime nor adds
     * crash time.
     */
    public long getDuration() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Sums playedSeconds values as seconds and returns milliseconds; for example, 45 entries of 1
     * give 45000. The cached value is reused only when positive, so a zero total is recomputed on
     * every call.
     */
    public long getEffectivePlayTime() {
        // 200ms内复用上次的计算结果
        if (SystemClock.elapsedRealtime() - effectivePlayTimeCache.first < 200 && effectivePlayTimeCache.second > 0) {
            return effectivePlayTimeCache.second;
        }
        int total = 0;
        if (playedSeconds != null)
            total = playedSeconds.values().stream().mapToInt(Integer::intValue).sum();
        effectivePlayTimeCache = new Pair<>(SystemClock.elapsedRealtime(), total * 1000L);
        return effectivePlayTimeCache.second;
    }

    /**
     * Adds each segment's effective train time and any crash-restored effective duration, then
     * rounds to whole seconds: 12499 ms gives 12000 and 12500 gives 13000.
     */
    public long getEffectiveTrainTime() {
        long roomVideoTime = 0;
        for (Map.Entry<String, SegmentResult> entry : segmentStats.entrySet()) {
            roomVideoTime += entry.getValue().getEffectiveTrainTime();
        }
        if (hasRoomCrashData())
            roomVideoTime += courseInfo.roomCrashData.getEffectiveDuration();
        return Math.round(roomVideoTime * 1f / 1000) * 1000L;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    /**
     * Scans whole seconds from startTime / 1000 up to but excluding endTime / 1000. For example,
     * 3000 to 6999 checks seconds 3, 4 and 5. Returns 0 when no cached value lies in the range.
     */
    public int getMaxHeartRate(long startTime, long endTime) {
        int max = 0;
        for (int i = (int) (startTime / 1000), l = (int) (endTime / 1000); i < l; i++) {
            Integer value = heartRateRecord.valueCache.get(i);
            if (value != null && max < value) max = value;
        }
        return max;
    }

    @Override
    public float getScore() {
        float score = calculateScore();
        if (hasRoomCrashData())
            score += courseInfo.roomCrashData.getResult();
        return score;
    }

    /**
     * Builds one entry per course segment in course order, with sequence set to the index.
     * Segments that have no SegmentResult keep the default zero score, times and duration.
     */
    public List<SegmentReportData> getSegmentAverageScores() {
        List<SegmentReportData> result = new ArrayList<>();
        for (int i = 0; i < courseInfo.segments.size(); i++) {
            final CourseInfo.Segment segment = courseInfo.segments.get(i);
            SegmentReportData data = new SegmentReportData();
            result.add(data);
            data.sectionId = segment.id;
            data.sectionName = segment.name;
            data.sequence = i;
            SegmentResult segmentResult = segmentStats.get(data.sectionId);
            if (segmentResult != null) {
                data.score = segmentResult.getAverageScore();
                data.startTime = segmentResult.startMillis;
                data.endTime = segmentResult.endMillis;
                data.effectiveDuration = segmentResult.getEffectiveTrainTime();
            }
        }
        return result;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    /**
     * Counts the key frames of subsections whose feedbackDegree is STRONG; a null feedbackDegree
     * counts as not strong.
     */
    public int getStrongFeedbackNum() {
        int count = 0;
        List<CourseInfo.SubSection> subSections = courseInfo.getSubSections();
        for (CourseInfo.SubSection subSection : subSections) {
            if ("STRONG".equals(subSection.feedbackDegree))
                count += subSection.keyFrames.size();
        }
        return count;
    }

    /**
     * Picks the new-record or the normal template; both are formatted with the display name and
     * parsed as HTML.
     */
    public CharSequence getSummaryText() {
        String userName = UserInfoRepository.getInstance().getUserInfo().getDisplayName();
        if (newRecord)
            return Html.fromHtml(AppContext.getContext().getString(R.string.f_training_summary_new_record, userName));
        else
            return Html.fromHtml(AppContext.getContext().getString(R.string.f_training_summary_normal, userName));
    }

    public long getTrainTime() {
        return trainTime;
    }

    /**
     * Counts played seconds (non-zero value) that also have a non-zero cached heart rate, returned
     * in milliseconds. For example, 40 played seconds with 30 covered by heart-rate data give
     * 30000.
     */
    public long getWearHrmEffectiveDuration() {
        if (playedSeconds == null)
            return 0;
        int count = 0;
        for (Map.Entry<Integer, Integer> entry : playedSeconds.entrySet()) {
            if (entry.getValue() != 0)
                count += heartRateRecord.valueCache.get(entry.getKey()) != null && heartRateRecord.valueCache.get(entry.getKey()) != 0 ? 1 : 0;
        }
        return count * 1000;
    }

    @Override
    public boolean hasHeartRate() {
        return heartRateRecord.hasHeartRate();
    }

    /**
     * True when heart-rate coverage is at least half of the effective play time: 30000 of 60000
     * gives 0.5, so true. No play time gives false, which avoids dividing by zero.
     */
    public boolean isCaloriesPlus() {
        long play = getEffectivePlayTime();
        if (play == 0)
            return false;
        long wear = getWearHrmEffectiveDuration();
        float rate = wear * 1f / play;
        return rate >= 0.5f;
    }

    /**
     * Requires effective play time of at least 60% of the course duration; a 600000 ms course
     * needs 360 played seconds.
     */
    public boolean isCompleted() {
        long playTime = getEffectivePlayTime();
        float minimalDuration = courseInfo.duration * 0.6f;
        return playTime >= minimalDuration;
    }

    /**
     * Only the first call sets endTime. For live courses with a recorded start, it is clamped to
     * start plus course duration. synchronized makes the first-call check and the set one step.
     */
    public synchronized void markEnd() {
        if (endTime > 0) return;
        endTime = System.currentTimeMillis();
        if (courseInfo.isLive() && startTime > 0)
            endTime = Math.min(endTime, startTime + courseInfo.duration);
    }

    /**
     * Only the first call records startTime; later calls keep it, so getReportDuration measures
     * from the earliest start.
     */
    public synchronized void markStart() {
        if (startTime > 0) return;
        startTime = System.currentTimeMillis();
    }

    /**
     * Stored as the text values EFFECTIVE or DEFICIENT, which go out as the report's effectiveness
     * field.
     */
    public void setEffective(boolean effective) {
        effectiveness = effective ? "EFFECTIVE" : "DEFICIENT";
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    /**
     * Per-segment row filled by getSegmentAverageScores; all fields after sequence stay at
     * defaults when the segment has no result.
     */
    private static class SegmentReportData implements Serializable {
        public String sectionId;
        public String sectionName;
        public long effectiveDuration;
        public long startTime;
        public float score;
        public int sequence;
        public long endTime;
    }


    public static class HeartInfo implements Serializable {
        public long max;
        public long min;
        public String icon;
        public String cueWord;
    }

    /**
     * Report chart of typed points. The constructor captures the heart-rate device type and name
     * in use at that moment, also for charts that are not heart rate, such as MOTION_EQUIVALENT.
     */
    public static class Chart implements Serializable {
        public final String chartType;
        public final List<Point> points = new ArrayList<>();
        public String heartDeviceType;
        public String heartDeviceName;
        public HeartInfo average;
        public HeartInfo target;

        public Chart(String type) {
            this.chartType = type;
            this.heartDeviceType = UserChangeNotifier.getInstance().getUsedHeartType();
            this.heartDeviceName = UserChangeNotifier.getInstance().getUsedHeartName();
        }
    }

    public static class Point implements Serializable {
        public final int x;
        public final float y;

        public Point(int x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
