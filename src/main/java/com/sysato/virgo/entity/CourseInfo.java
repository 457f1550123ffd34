/*
 * Holds a course model that Gson fills from JSON and that data binding can observe, plus nested
 * segment, sub-section and config types. transferInfo copies values from the nested content,
 * course, rank and challenge objects into the flat fields, then calls transformSegments to trim
 * the segments to the video window; it throws if run a second time. Segments own sub-sections. The
 * course flattens them into cached lists, sets each sub-section's back-references, and builds
 * sorted jump points and a cached segment lookup by time. Most mode predicates are derived from
 * the first "BEGIN_TRAINING" classroom entry or from the room detail's classroom type.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableLong;

import com.sysato.virgo.R;
import com.sysato.virgo.challenge.model.Challenge;
import com.sysato.virgo.live.entity.LiveBodyBarrage;
import com.sysato.virgo.live.model.WelcomeMessage;
import com.sysato.virgo.training.continuous.data.TimeNodeType;
import com.sysato.virgo.training.keyframe.model.KeyFrameConfig;
import com.sysato.virgo.training.model.PlaybackData;
import com.sysato.virgo.training.model.Sales;
import com.sysato.virgo.training.model.ShareSource;
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity;
import com.sysato.virgo.widgets.YogaBallView;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppContext;
import unnamed.CollectionUtils;
import unnamed.CourseUIConfig;
import unnamed.KeyFrame;
import unnamed.MediaItem;
import unnamed.PlayerHeartRateInfo;
import unnamed.RedEnvelopes;
import unnamed.RoomItem;
import unnamed.SubSectionStats;

/**
 * Transient fields (caches, back-references, media, stats) are skipped both by Java serialization
 * and by Gson's default exclusion, so after deserialization they start null or freshly
 * initialised.
 */
public class CourseInfo extends BaseObservable implements Serializable {

    /**
     * Values compared against mType and skin; getType falls back to the same text as TYPE_MODELESS
     * when mType is empty.
     */
    public static final String TYPE_ACTION = "ACTION";
    public static final String TYPE_MODELESS = "MODELESS";
    public static final String TYPE_MULTIPLE_MOVEMENT = "MULTIPLE_MOVEMENT";
    public static final String TYPE_KEY_FRAME = "KEYFRAME";
    public static final String SKIN_DEFAULT = "DEFAULT";
    public static final String SKIN_FIBO = "FIBO";
    public static final String TYPE_ON_BOARDING = "ON_BOARDING";

    public CategoryActivityBar categoryActivityBar;

    public Challenge challenge;

    public RedEnvelopes activity;
    /**
     * Expanding canRanking, this is true only when ranking is on and action AI is enabled, with no
     * key-frame classroom, no boxing course, no "STADIUM" content and no multiplayer-style room.
     * The key-frame and boxing branches of canRanking are both ruled out again here.
     */
    public boolean needShowRankingInTraining() {
        return canRanking() && !isKeyFrameAiEnable() && !isContinuous() && !isBoxingCourse() && !isTogether();
    }

    /**
     * Still read by needAiEffective, needPrepare and getTrainingType, so a true value changes the
     * AI, prepare and training-type decisions.
     */
    @Deprecated
    public boolean evaluation;

    /**
     * 内容域
     */
    public ContentInfo contentInfo;

    /**
     * 课程域
     */
    public CourseEntity course;

    /**
     * 活动域
     */
    public ActivityInfo activityInfo;

    /**
     * 课程配置域
     */
    public CourseConfigEntity mCourseConfigEntity;

    public Long trainingTeamId;

    /**
     * 榜单域
     */
    public RankEntity rankData;

    /**
     * 训练汇总域
     */
    public TrainingOverEntity trainingOverview;

    public List<JoinedUsersEntity> joinedUsers;

    /**
     * 运动预约
     */
    public ReserveInfo reserveInfo;

    public BookingContentInfo bookingContentInfo;

    /**
     * 上课的教室域
     */
    public List<ClassroomEntity> availableClassrooms;

    /**
     * 教室
     */
    public RoomItem roomItem;

    public String roomId;

    public TrainingPlanEntity trainingPlan;

    public List<Object> partakeList;

    /**
     * 房间详情
     */
    public RankDetailEntity roomDetailEntity;

    /**
     * 房间
     */
    public RoomCrashData roomCrashData;

    /**
     * 预告片
     */
    public Video trailer;


    public Sales sales;

    /**
     * 火币
     */
    public long heat;
    /**
     * 训练数据的回放
     */
    public PlaybackData playbackData;

    /**
     * 训练计划详细数据
     */
    public TrainingPlanData trainingPlanData;
    /**
     * 挑战者信息
     */
    public UserInfo inviteeUser;

    /**
     * Read from the JSON key "type", then overwritten by transferInfo from contentInfo.getType();
     * readers should use getType, which supplies the "MODELESS" fallback.
     */
    @SerializedName("type")
    private String mType;

    public Map<String, String> clientAttach;

    public String recordId;
    public String measureId;
    @Deprecated
    public String measureType;
    public ReportStartEntity reportStartEntity;

    public LiveBodyBarrage liveBodyBarrage;
    public boolean isSupportBarrage;
    /**
     * Copied as-is; no method in this class reads it.
     */
    public String liveStreamStatus;            // 直播状态

    public WelcomeMessage welcomeMessage;      //直播欢迎语
    public Video video;                        //视频
    public Video mobileVideo;                  //移动端视频
    /**
     * Defaults to true, so barrage stays enabled when the JSON omits the key.
     */
    public boolean barrageStatus = true;       //直播弹幕状态
    public String id;
    public String name;
    public List<SectionMusic> sectionMusics;
    public String regionName;
    public String contentId;
    /**
     * Read from "contentType" and replaced by transferInfo from contentInfo. getContentType
     * exposes it only for some content kinds, while getRawContentType maps null to "COURSE".
     */
    @SerializedName("contentType")
    private String mContentType;
    /**
     * The initial empty list survives only when the JSON has no "bodyParts" key; a present key
     * replaces it.
     */
    public @SerializedName("bodyParts") List<String> bodyParts = new ArrayList<>();
    public List<Coach> coaches;
    public int intensity;
    public int target;
    public long period;
    public long duration;
    public String description;
    public String calories;
    public List<CategoryEntity> categories;
    public List<CategoryEntity> specificCategories;
    public List<TagEntity> normalTags;
    public List<TagEntity> importTags;
    /**
     * Read from the JSON key "sections". transformSegments replaces this list with only the
     * trimmed segments that overlap the video window.
     */
    @SerializedName("sections") public List<Segment> segments;
    public List<Equipment> equipments;
    public List<Music> musics;
    public boolean isAccompanyCourse = false;
    public String specialTopicID = "";
    public boolean isExperienceContent;
    public List<Equipment> secondBodyParts;
    public ShareSource shareSource;

    public boolean isTimi = false;
    public List<AccompanyUser> userTrainingSnapshots = new ArrayList<>();
    /**
     * Final and created with the object, so it is never null; its contents are mutated rather than
     * the reference replaced.
     */
    public final LastTrainData lastTrainData = new LastTrainData();
    public String skin;
    public boolean showCalories;
    public boolean showHeartRateTips;
    public boolean needReportScore = false;
    public boolean focusStatus = false;
    public boolean generalDevice;
    public List<VerseConfig> verseConfigList;
    public boolean isShowAiVoice = false;
    public boolean aiVoiceStatus = false;


    public KeyFrameConfig keyFrameConfig;

    public List<MultiMovementEntity> multiMovements;
    public LampEffect lampEffect;
    /**
     * 智能陪练
     */
    public AccompanyStatics accompanyStatics;

    public ChannelTopic interactChannelTopic;
    public String channelTopic;
    public String from;
    /**
     * Default factors apply whenever the JSON carries no "caloriesFactor" object.
     */
    public CaloriesFactor caloriesFactor = new CaloriesFactor();
    public String category;
    public int liveRoomUserCount;
    public LiveInfo liveInfo;

    public CourseRound currentRound;

    public CourseUIConfig courseUIConfig = new CourseUIConfig();

    /**
     * Read from the JSON key "start"; it is the window start that transformSegments subtracts from
     * every kept sub-section time, in the same units as the segment times.
     */
    @SerializedName("start")
    public long videoStartOffset;

    public TrainingCalendar calendar;

    public boolean isSupportFocusStatus;

    public SeriesInfo seriesInfo;
    public Stadium stadium;
    @SerializedName("activityPro")
    public ActivityPro activityPro;
    /**
     * Added to duration by getDisplayDuration only when period is 0.
     */
    public long restDuration;

    /**
     * Gson runs this no-argument constructor, so the field defaults above and the "MODELESS" type
     * stay in place for any key missing from the JSON.
     */
    public CourseInfo() {
        this("MODELESS");
    }

    public CourseInfo(String mType) {
        this.mType = mType;
    }

    public boolean isOnBoarding() {
        return TYPE_ON_BOARDING.equals(mType);
    }

    /**
     * Both null and "" map to "MODELESS", so callers never get an empty type.
     */
    public String getType() {
        return TextUtils.isEmpty(mType) ? "MODELESS" : mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * On first use with a null or empty list, the field itself is replaced by a one-item list
     * holding a localized "no equipment" entry, and later calls return that same list. The live
     * field is returned, not a copy.
     */
    public List<Equipment> getEquipments() {
        if (CollectionUtils.isEmpty(equipments)) {
            equipments = new ArrayList<>();
            Equipment equipment = new Equipment(AppContext.getContext().getString(R.string.training_no_equipment), null);
            equipments.add(equipment);
        }
        return equipments;
    }

    /**
     * All three conditions must hold: some category with code "COMBAT_TRAINNING" (spelled as it
     * stands), a non-null course, and a "BEGIN_TRAINING" classroom entry whose isBoxing is true.
     */
    public boolean isBoxingCourse() {

        boolean is = false;

        if (!CollectionUtils.isEmpty(categories)) {
            for (CategoryEntity entity : categories) {
                if ("COMBAT_TRAINNING".equals(entity.getCode())) {
                    is = true;
                    break;
                }
            }
        }

        if (course != null) {
            ClassroomEntity entity = getUsefullyClassroomEntity();
            return is && entity != null && entity.isBoxing();
        } else {
            return false;
        }
    }

    /**
     * Only the first category is checked, so a yoga code in a later position does not count.
     */
    public boolean isYoga() {
        return !CollectionUtils.isEmpty(categories) && "YOGA".equals(categories.get(0).getCode());
    }

    /**
     * Yoga courses never show a timer or counter. Otherwise the sub-section must be displayed,
     * support AI, and have a COUNT or TIME statistics type.
     */
    public boolean needShowTimingOrCount(SubSection subSection) {
        if (subSection == null) {
            return false;
        }

        if (isYoga()) {
            return false;
        }

        return subSection.display && subSection.isSupportAi() && subSection.isCountOrTimeType();
    }

    public String getCategoryCode() {
        // Returns null both for a missing or empty category list and for a null first entry.
        return CollectionUtils.isEmpty(categories) ? null : categories.get(0) != null ? categories.get(0).getCode() : null;
    }

    public List<TagEntity> getMergedTags() {
        // The result is a new list with import tags first and normal tags after; duplicates across
        // the two lists are kept.
        List<TagEntity> tags = new ArrayList<>();
        if (!CollectionUtils.isEmpty(importTags)) {
            tags.addAll(importTags);
        }
        if (!CollectionUtils.isEmpty(normalTags)) {
            tags.addAll(normalTags);
        }
        return tags;
    }

    public String getPreviewCntId() {
        // A contentId of "c1" and a trailer id of "t9" give "c1+t9"; with no trailer the result is
        // "c1+".
        return contentId + "+" + (trailer != null ? trailer.id : "");
    }

    public boolean isValid() {
        return video != null && video.isValid();
    }

    /**
     * Attaches each key frame to the displayed sub-section whose half-open window [start, start +
     * duration) holds its timestamp and whose feedbackDegree matches. For start 1000 and duration
     * 500, timestamps 1000 to 1499 qualify. Sub-sections that already have key frames are skipped,
     * so repeated calls add no duplicates. Changes persist because the flattened list holds the
     * same SubSection objects.
     */
    public void parseKeyFrames() {
        if (keyFrameConfig == null) {
            return;
        }
        for (SubSection subSection : getSubSections()) {
            if (!subSection.keyFrames.isEmpty()) {
                continue;
            }
            for (KeyFrame keyFrame : keyFrameConfig.getKeyFrames()) {
                final long start = subSection.start;
                if (start <= keyFrame.timestamp && start + subSection.duration > keyFrame.timestamp && TextUtils.equals(subSection.feedbackDegree, keyFrame.getFeedbackDegree())) {
                    subSection.keyFrames.add(keyFrame);
                }
            }

            // "NONE" makes isKeyFrameType, isBoxing and isSuperStrong false for this sub-section,
            // so it is then handled as a plain action.
            if (subSection.keyFrames.isEmpty()) {
                //没有SubSection对应关键帧AI，设为非AI动作
                subSection.feedbackDegree = "NONE";
            }
        }
    }

    public boolean hasAiSubSection() {
        List<SubSection> subSections = getSubSections();
        for (SubSection subSection : subSections) {
            // Appraise sub-sections always report AI support, so they are excluded to find a real
            // AI action.
            if (subSection.isSupportAi() && !subSection.isAppraise()) {
                return true;
            }
        }
        return false;
    }

    public SubSection getAppraiseSubSection() {
        List<SubSection> subSections = getSubSections();
        if (CollectionUtils.isEmpty(subSections)) return null;
        // Only the last flattened sub-section can be the appraisal; an appraise entry elsewhere is
        // ignored.
        SubSection lastSubSection = subSections.get(subSections.size() - 1);
        return lastSubSection.isAppraise() ? lastSubSection : null;
    }

    public boolean hasAppraised() {
        SubSection appraiseSubSection = getAppraiseSubSection();
        // Appraisal is counted as done when the appraise sub-section's skip flag is set.
        return appraiseSubSection != null && appraiseSubSection.hasAppraised();
    }

    /**
     * 跳转点
     */

    private List<JumpPoint> mJumpPoints;

    /**
     * key frame 配置文件
     */
    public CourseResFile getKeyFrameConfigResFile() {
        // Returns the first course file whose apply value is "KEY_FRAME_JSON_FILE", or null when
        // there is no course, no file list, or no match.
        List<CourseResFile> courseFiles = course == null ? null : course.getCourseFiles();
        if (courseFiles == null) {
            return null;
        }
        for (CourseResFile courseFile : courseFiles) {
            if ("KEY_FRAME_JSON_FILE".equals(courseFile.apply)) {
                return courseFile;
            }
        }
        return null;
    }


    /**
     * On first call, adds one point per segment, then one per sub-section that is displayed or is
     * an appraisal, and sorts by start. Collections.sort is stable, so on an equal start a segment
     * stays before its first sub-section. Each call returns a fresh copy, so callers cannot
     * reorder the cached list.
     */
    public List<JumpPoint> getJumpPoints() {
        if (mJumpPoints != null) {
            return new ArrayList<>(mJumpPoints);
        }
        mJumpPoints = new ArrayList<>();
        for (Segment segment : segments) {
            long end = segment.start + segment.duration;
            mJumpPoints.add(new JumpPoint(segment.start, end, segment));
        }
        for (SubSection subSection : getSubSections()) {
            if (!subSection.display && !subSection.isAppraise()) {
                continue;
            }
            long end = subSection.start + subSection.duration;
            mJumpPoints.add(new JumpPoint(subSection.start, end, subSection));
        }
        Collections.sort(mJumpPoints);
        return new ArrayList<>(mJumpPoints);
    }

    /**
     * bind holds either the Segment or the SubSection the point was built from, so callers must
     * check its type.
     */
    public static class JumpPoint implements Serializable, Comparable<JumpPoint> {
        public long start;
        public long end;
        public Object bind;

        public JumpPoint(long start, long end, Object bind) {
            this.start = start;
            this.end = end;
            this.bind = bind;
        }

        @Override
        public int compareTo(JumpPoint o) {
            // Only start is compared, so two points with the same start compare as equal even when
            // their ends or bindings differ.
            return Long.compare(this.start, o.start);
        }
    }

    public String getContentType() {

        // Combination, movement, challenge and "STADIUM" content report the raw content type;
        // everything else reports getType instead.
        if (isCombinationContent() || isMovementTrainingContent() || isChallenge() || isContinuous()){
            return mContentType;
        }

        return getType();
    }

    public boolean isInteraction() {
        // An "INTERACTION" content type wins first; otherwise the room detail's classroom type
        // decides, and a missing room detail means false.
        if ("INTERACTION".equals(mContentType)) {
            return true;
        }
        if (roomDetailEntity == null) {
            return false;
        }
        return roomDetailEntity.getClassroomType() == ClassroomTypeEnum.INTERACTION;
    }

    public boolean isLive(){
        // Needs a course whose broadcast type is "LIVE"; isExitRoom and isAiEnable both build on
        // this.
        return course != null && "LIVE".equals(course.getBroadcastType());
    }

    public boolean isGame() {
        return "GAME".equals(mContentType);
    }

    public boolean isChallenge() {
        return "CHALLENGE".equals(mContentType);
    }

    public boolean isContinuous() {
        return "STADIUM".equals(mContentType);
    }

    public Long getPageTime(TimeNodeType pageName) {
        // The map is built once from reportStartEntity's page-time list; if that entity is absent
        // then, the empty map stays. A later duplicate page name overwrites an earlier one, and
        // unknown pages return null.
        if (pageTimeConfig == null) {
            pageTimeConfig = new HashMap<>();
            ReportStartEntity entity = this.reportStartEntity;
            if (entity != null) {
                if (entity.getPageTimeList() != null) {
                    entity.getPageTimeList().forEach(item -> pageTimeConfig.put(item.getPageName(), item.getMillis()));
                }
            }
        }
        return pageTimeConfig.get(pageName);
    }

    /**
     * Public and lazily filled by getPageTime; assigning it directly bypasses the build from
     * reportStartEntity.
     */
    public Map<TimeNodeType, Long> pageTimeConfig;

    private transient List<SubSection> subSectionCache;

    /**
     * Flattens every segment's filtered sub-sections in segment order. Each one gets its segment
     * index, its segment and this course as back-references. The cache keeps the first result and
     * callers receive copies of it, although the SubSection objects inside are shared.
     */
    public List<SubSection> getSubSections() {
        if (subSectionCache != null) {
            return new ArrayList<>(subSectionCache);
        }
        subSectionCache = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            List<SubSection> sections = segments.get(i).getSubSections();
            for (int j = 0; j < sections.size(); j++) {
                sections.get(j).parentSegmentIndex = i;
                sections.get(j).parentSegment = segments.get(i);
                SubSection subSection = sections.get(j);
                subSection.parent = this;
                subSectionCache.add(subSection);
            }
        }
        return new ArrayList<>(subSectionCache);
    }

    private transient List<SubSection> rawSubSectionCache;

    /**
     * Unlike getSubSections, this keeps onlyForCalculate entries and does not set the parent
     * course, so those entries keep whatever parent they had.
     */
    public List<SubSection> getRawSubSections() {
        if (rawSubSectionCache != null) {
            return new ArrayList<>(rawSubSectionCache);
        }
        rawSubSectionCache = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            List<SubSection> sections = segments.get(i).getRawSubSections();
            for (int j = 0; j < sections.size(); j++) {
                sections.get(j).parentSegmentIndex = i;
                sections.get(j).parentSegment = segments.get(i);
                rawSubSectionCache.add(sections.get(j));
            }
        }
        return new ArrayList<>(rawSubSectionCache);
    }

    /**
     * Clears only the two flattened caches; jump points, the cached segment lookup and each
     * Segment's own cache are left as they are.
     */
    public void invalidateSubSections() {
        subSectionCache = null;
        rawSubSectionCache = null;
    }

    /**
     * Returns the musics of the first SectionMusic whose tag equals the segment's tag. The result
     * is empty when there are no section musics or the segment has no tag, and index must be a
     * valid segment position.
     */
    public List<Music> getSectionMusics(int index) {
        List<Music> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(sectionMusics)) {
            return result;
        }
        Segment segment = segments.get(index);
        if (TextUtils.isEmpty(segment.tag)) {
            return result;
        }
        for (SectionMusic sectionMusic : sectionMusics) {
            if (TextUtils.equals(segment.tag, sectionMusic.tag)) {
                result.addAll(sectionMusic.getMusics());
                break;
            }
        }
        return result;
    }

    /**
     * 根据时间查找所在的 Segment，优先从上次查找结果附近开始查找；
     * 超出最后一个 Segment 时返回最后一个，找不到时返回第一个
     */
    public Pair<Integer, Segment> getSegment(long time) {
        // Given segments [0,1000), [1000,3000) and [3000,4000): time 5000 is at or past the last
        // end and yields index 2. With no cache, 1500 scans forward to 1. Then 3500 is past the
        // cached end 3000, so scanning from 2 finds 2. Then 500 is before the cached start, so
        // scanning backward finds segment 0 (start 0 ≤ 500). A time before the first start ends at
        // -1 and is clamped to 0. At least one segment must exist.
        int size = segments.size();
        int index = size - 1;
        Segment lastSegment = segments.get(index);
        if (time < lastSegment.start + lastSegment.duration) {
            index = -1;
            if (mSegmentPair != null) {
                Segment cached = mSegmentPair.second;
                if (time >= cached.start) {
                    if (time < cached.start + cached.duration) {
                        // Returning the same pair on a hit avoids allocating a new pair on every
                        // call for the common case of time inside the last found segment.
                        return mSegmentPair;
                    }
                    for (int i = mSegmentPair.first + 1; i < size; i++) {
                        Segment segment = segments.get(i);
                        if (time < segment.start + segment.duration) {
                            index = i;
                            break;
                        }
                    }
                } else {
                    for (int i = mSegmentPair.first - 1; i >= 0; i--) {
                        Segment segment = segments.get(i);
                        if (time >= segment.start) {
                            index = i;
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    Segment segment = segments.get(i);
                    if (time < segment.start + segment.duration) {
                        index = i;
                        break;
                    }
                }
            }
            if (index < 0) {
                index = 0;
            }
        }
        mSegmentPair = new Pair<>(index, segments.get(index));
        return mSegmentPair;
    }

    public boolean canRanking() {
        // Requires the "ai" flag (or contentInfo's open-rank value after transferInfo) and at
        // least one of key-frame AI, action AI or a boxing course.
        return mNeedRanking && (isKeyFrameAiEnable() || isActionAiEnable() || isBoxingCourse());
    }

    /**
     * Times are absolute in the JSON and become relative to videoStartOffset after
     * transformSegments.
     */
    public static class Segment implements Serializable {

        public String id;
        public String mode;
        public String name;
        public String tag;
        public int intensity;
        public long start;
        public long duration;
        public ClassroomTypeEnum classroomCode;

        /**
         * Read from the JSON key "subSections"; it may be null, and transformSegments replaces it
         * with the trimmed list.
         */
        @SerializedName("subSections")
        private List<SubSection> mRawSubSections;
        /**
         * Holds the filtered sub-sections and is reset only by setRawSubSections.
         */
        private transient List<SubSection> subSectionCache;

        public float getIntensityInPercent() {
            // Intensity 3 gives 0.6 and intensity 5 gives 1.0.
            return intensity / 5f;
        }

        /**
         * This check and the three below scan only the filtered sub-sections, so onlyForCalculate
         * entries never make a segment count, time, key-frame or scoring.
         */
        public boolean isCount() {
            for (SubSection section : getSubSections()) {
                if (section.isCountType()) {
                    return true;
                }
            }
            return false;
        }

        public boolean isTime() {
            for (SubSection section : getSubSections()) {
                if (section.isTimeType()) {
                    return true;
                }
            }
            return false;
        }

        public boolean isKeyFrame() {
            for (SubSection section : getSubSections()) {
                if (section.isKeyFrameType()) {
                    return true;
                }
            }
            return false;
        }

        public boolean isScoreSegment() {
            for (SubSection section : getSubSections()) {
                if (section.isScoreEnable()) {
                    return true;
                }
            }

            return false;
        }

        @Deprecated
        public boolean isTrainType() {
            return "TRAIN".equals(tag);
        }

        public List<SubSection> getSubSections() {
            // Drops onlyForCalculate entries and caches the rest; a null raw list yields an empty
            // result. Callers get copies.
            if (subSectionCache != null) {
                return new ArrayList<>(subSectionCache);
            }
            subSectionCache = new ArrayList<>();
            if (mRawSubSections != null) {
                for (SubSection subSection : mRawSubSections) {
                    if (!subSection.onlyForCalculate) {
                        subSectionCache.add(subSection);
                    }
                }
            }
            return new ArrayList<>(subSectionCache);
        }

        public List<SubSection> getRawSubSections() {
            // Returns the live list, possibly null, so changes made through it bypass the filtered
            // cache unless setRawSubSections is called.
            return mRawSubSections;
        }

        public void setRawSubSections(List<SubSection> subSections) {
            // Clearing the cache here makes the next getSubSections refilter the new list.
            mRawSubSections = subSections;
            subSectionCache = null;
        }
    }

    /**
     * The float literals are widened to double, so courseCategoryFactor holds the float's nearest
     * value (about 0.15000000596) rather than exactly 0.15.
     */
    public static class CaloriesFactor implements Serializable {
        //课程消耗系数
        public double courseCategoryFactor = 0.15f;
        //课程难度系数
        public double courseIntensityFactor = 1f;
    }

    public static class CategoryActivityBar implements Serializable {

        @SerializedName("maxAmountOfExercises")
        private float mMaxAmountOfExercises;

        /**
         * 是否展示 CategoryActivityBar
         */
        public boolean enable;

        public float getMaxAmountOfExercises() {
            // A missing, zero or negative JSON value falls back to 80.
            return mMaxAmountOfExercises <= 0 ? 80f : mMaxAmountOfExercises;
        }
    }

    public static class ActivityPro implements Serializable {
        public float ratio;
        public String activityProUrl;
        public Integer danceValueMax;
    }

    /**
     * Times and durations are in the same units as the segment times and become relative to
     * videoStartOffset after transformSegments.
     */
    public static class SubSection implements Serializable {
        public String id;
        @SerializedName("subSectionType") public String type;
        @SerializedName("displayName") private String mDisplayName;
        public String name;
        public String pattern;
        public String resourceType;
        public long start;
        public long duration;
        public long unitDuration;
        public PlayRule playRule;
        public boolean display;
        public boolean enableStatistics = true;
        public SubSectionVideo subSectionVideo;
        /**
         * Gson accepts either "subSectionMovement" or "movementDetail" for this field.
         */
        public @SerializedName(alternate = {"movementDetail"}, value = "subSectionMovement") SubSectionMovement subSectionMovement;
        public int[] playerScores;
        public int score;
        public List<Integer> scores;
        public int historyMaxScore = 0;

        @SerializedName("statisType") private String mStaticsType;


        /**
         * Gson accepts either "replaceMovement" or "replaceMovementDetail".
         */
        @SerializedName(alternate = {"replaceMovementDetail"}, value = "replaceMovement")
        public ReplaceMovement replaceMovement;
        public boolean skip;
        public int intensity;
        public long restTime;
        /**
         * Transient, so Gson never fills it and it is always created fresh with the object.
         */
        public transient ObservableLong played = new ObservableLong();
        public List<GroupEntity> groups; //动作分组
        public List<GroupEntity> transferGroups; //中转分组信息
        public String feedbackDegree;
        public long startTime;

        public ScoreDetailEntity maxScoreDetail;

        public ScoreDetailEntity curScoreDetail;

        public boolean isEnableActivityPro;
        //是否动作AI打分
        @SerializedName("enableScore")private boolean mEnableScore;

        public int benchmark;


        public int preValue;

        public VoicePacketConfig voicePacketConfig;
        /**
         * Written by both course-level flattening methods; it defaults to 0 until one of them
         * runs.
         */
        public int parentSegmentIndex = 0;

        /**
         * 均速动作，需要此字段
         */
        public float paceStandardSpeed;

        /**
         * Set only by CourseInfo.getSubSections, so it stays null for entries reached only through
         * the raw list.
         */
        public transient CourseInfo parent;

        public transient Segment parentSegment;

        private transient SubSectionStats subSectionStats;
        private transient MediaItem media;

        /**
         * Final and empty at creation; parseKeyFrames fills it and uses its emptiness to skip
         * sub-sections already processed.
         */
        public final List<KeyFrame> keyFrames = new ArrayList<>();

        public List<Float> paceSpeedIntervals;

        /**
         * SubSection 是否只用于计算，不参与实际训练
         */
        public boolean onlyForCalculate;

        public String getDisplayName() {
            // Falls back to name when the display name is null or empty.
            return TextUtils.isEmpty(mDisplayName) ? name : mDisplayName;
        }

        public MediaItem getMedia() {
            // Media exists only for a sub-section video with positive duration and a non-empty
            // URL. The first result is cached, so later changes to duration or loop settings do
            // not reach an already built item.
            if (subSectionVideo != null && subSectionVideo.videoDuration > 0 && !TextUtils.isEmpty(subSectionVideo.videoUrl)) {
                if (media != null) {
                    return media;
                }
                media = new MediaItem(subSectionVideo.videoUrl)
                        .playDuration(duration)
                        .loopFirstWindow(isLoop())
                        .resourceDuration(subSectionVideo.videoDuration);
                return media;
            }
            return null;
        }

        public SubSectionStats getSubSectionStats() {
            // Created lazily and never serialized, so stats live only in memory.
            if (subSectionStats == null) {
                subSectionStats = new SubSectionStats();
            }
            return subSectionStats;
        }

        public String getStaticsType() {
            return mStaticsType;
        }

        public void setStaticsType(String staticsType) {
            mStaticsType = staticsType;
        }

        public boolean isSubscribe() {
            return "SUBSCRIBE".equals(type);
        }

        public boolean isEnableScore() {
            return mEnableScore;
        }

        public boolean isScoreEnable() {
            // Needs both the enableScore flag and AI support; an appraise sub-section passes the
            // AI part automatically.
            return mEnableScore && isSupportAi();
        }

        public boolean hasThreshold() {
            return (playRule != null && playRule.exitThreshold > 0);
        }

        public boolean isSuperStrong() {
            return "SUPER_STRONG".equals(feedbackDegree);
        }

        public boolean hasLearn() {
            // Learn mode needs a movement that offers it and AI support for this sub-section.
            return subSectionMovement != null && subSectionMovement.hasLearnMode && isSupportAi();
        }

        public boolean isKeyFrameType() {
            // Only "STRONG" and "WEAK" count as key-frame; isBoxing also accepts "SUPER_STRONG".
            return "STRONG".equals(feedbackDegree) || "WEAK".equals(feedbackDegree);
        }

        public boolean isBoxing() {
            return "STRONG".equals(feedbackDegree) || "WEAK".equals(feedbackDegree) || "SUPER_STRONG".equals(feedbackDegree);
        }

        @Deprecated
        public boolean isTrainType() {
            return "DEFAULT".equals(type) || "EXPLAIN".equals(type) || "PRACTISE".equals(type);
        }

        public boolean isPace() {
            // Needs the "PACE" pattern and exactly four speed intervals; any other count disables
            // pace mode.
            return TextUtils.equals(pattern, "PACE") && paceSpeedIntervals != null && paceSpeedIntervals.size() == 4;
        }

        public boolean needReport() {
            return isCountOrTimeType() || isKeyFrameType() || isBoxing();
        }

        //是否循环
        public boolean isLoop() {
            // Loops only when no replacement video is played, AI is supported, and a play rule has
            // a positive exit threshold.
            return !needPlayReplacement() && isSupportAi() && playRule != null && playRule.exitThreshold > 0;
        }

        public void init() {
            // Derives the target only when none was given. A duration of 60000 with a standard
            // speed of 2 gives 60000 / 2000 = 30. A speed of 0 makes the float division infinite,
            // and the int cast then yields Integer.MAX_VALUE.
            if (preValue == 0 && isPace()) {
                preValue = (int) (duration / (paceStandardSpeed * 1000));
            }
        }

        public boolean needPlayReplacement() {
            // A replacement plays only when there is no play rule, so a play rule always takes
            // precedence.
            return playRule == null && replaceMovement != null;
        }


        public boolean isRestType() {
            return "REST".equals(type);
        }

        public boolean isCountType() {
            // The statistics type alone is not enough; the sub-section must also support AI, and
            // isTimeType follows the same rule.
            return "COUNT".equals(mStaticsType) && isSupportAi();
        }

        public boolean isCountOrTimeType() {
            return isCountType() || isTimeType();
        }

        public boolean isTimeType() {
            return "TIME".equals(mStaticsType) && isSupportAi();
        }

        public boolean isAppraise() {
            return "APPRAISE".equals(type);
        }

        public boolean hasAppraised() {
            // The skip flag is what records that an appraisal has been done.
            return skip;
        }

        /**
         * 是否支持AI
         *
         * @return true:ai模式 false:不能用ai
         */
        public boolean isSupportAi() {
            // Appraisal sub-sections always qualify. Others need statistics enabled, a non-null
            // statistics type and a movement that supports AI.
            return isAppraise() || (enableStatistics && mStaticsType != null && (subSectionMovement != null && subSectionMovement.isSupportAi()));
        }

        /**
         * 更新动作得分
         */
        public void updateScoreDetail(long timeStamp, int score) {
            // The current attempt's detail is created on first score and accumulates until the
            // no-argument updateScoreDetail closes it.
            if (curScoreDetail == null) {
                curScoreDetail = new ScoreDetailEntity();
            }
            curScoreDetail.addScoreAndTs(score, timeStamp, subSectionMovement);
        }


        public void updateBoxingAction(int actionScore, String actionIid, String actionCode, Long startTs, Long endTs) {
            if (curScoreDetail == null) {
                curScoreDetail = new ScoreDetailEntity();
            }

            curScoreDetail.addBoxingAction(actionScore, actionIid, actionCode, startTs, endTs);
        }

        /**
         * 更新动作得分
         */
        public void updateScoreDetail() {
            // Closes the current attempt. It becomes the best when none exists or its score is at
            // least the best, so a tie replaces the older best. The current detail is then cleared
            // so the next attempt starts empty.
            if (curScoreDetail != null) {
                if (maxScoreDetail != null) {
                    if (curScoreDetail.calculateScore() >= maxScoreDetail.calculateScore()) {
                        this.maxScoreDetail = curScoreDetail;
                    }
                } else {
                    this.maxScoreDetail = curScoreDetail;
                }
            }
            curScoreDetail = null;
        }

        @Override
        public String toString() {
            // A fixed English locale keeps the format independent of the device language.
            return String.format(Locale.ENGLISH, "{id: %s, name: %s, display: %s, type: %s}", id, getDisplayName(), display, mStaticsType);
        }
    }

    /**
     * 视频替换动作
     */
    public static class ReplaceMovement extends BaseObservable implements Serializable {

        public String id;
        public String name;
        public String videoUrl;

        public boolean needShow() {
            // Shown whenever an id is present, regardless of name or URL.
            return id != null;
        }
    }

    public static class SubSectionVideo implements Serializable {
        public String videoId;
        public String videoUrl;
        public long videoDuration;
        public String videoName;
    }

    public static class PlayRule implements Serializable {
        public int exitThreshold; // 退出阈值
        public long loopBegin; // 开始循环时间点
        public long loopDuration; // 循环时长
        public int repeats; // 重复次数
    }

    public static class AiConfig implements Serializable {
        public boolean needPrepare;
        public String config;
    }

    public static class DlData implements Serializable {
        public String filePath = "";
        public String md5;
        public String url;
        public String name;
        public String jsonStr;
    }

    public static class Stadium implements Serializable {
        public String broadcastStatus;
        public long endTime;
        public long startTime;
    }

    /**
     * 是否开启排行
     */
    @SerializedName("ai")
    private boolean mNeedRanking;
    /**
     * Last result of getSegment; it is the starting point for the next search and is never
     * serialized.
     */
    private transient Pair<Integer, Segment> mSegmentPair;

    public boolean isExitRoom() {
        // Any course that is not live counts as exiting the room.
        return !isLive();
    }

    public boolean isTogether(){
        if (roomDetailEntity == null) {
            return false;
        }

        // Multiplayer, official group fitness and magic group rooms all count as together; with no
        // room detail the result is false.
        return roomDetailEntity.getClassroomType() == ClassroomTypeEnum.MULTIPLAYER
                || roomDetailEntity.getClassroomType() == ClassroomTypeEnum.OFFICIAL_GROUP_FITNESS
                || roomDetailEntity.getClassroomType() == ClassroomTypeEnum.MAGIC_GROUP;
    }


    public boolean isSingleSerialized() {
        if (roomDetailEntity == null) {
            return false;
        }

        return roomDetailEntity.getClassroomType() == ClassroomTypeEnum.SINGLE_SERIALISED;
    }
    public boolean isGroupClass() {
        if (roomDetailEntity == null) {
            return false;
        }

        return roomDetailEntity.getClassroomType() == ClassroomTypeEnum.GROUP_FITNESS_CLASS;
    }

    public boolean isOfficialGroupClass() {
        if (roomDetailEntity == null) {
            return false;
        }

        return roomDetailEntity.getClassroomType() == ClassroomTypeEnum.OFFICIAL_GROUP_FITNESS;
    }

    public boolean isMagicGroupClass() {
        if (roomDetailEntity == null) {
            return false;
        }

        return roomDetailEntity.getClassroomType() == ClassroomTypeEnum.MAGIC_GROUP;
    }

    public boolean needActivityBar() {
        // Needs an enabled activity bar, activity-pro data and content that is not "STADIUM".
        return categoryActivityBar != null && categoryActivityBar.enable && activityPro != null && !isContinuous();
    }


    public boolean isActivityType(String activityType) {
        // The argument is dereferenced, so it must be non-null; a missing activity info gives
        // false.
        return activityInfo != null && activityType.equals(activityInfo.getType());
    }

    public boolean needYogaBall() {
        // Only non-"STADIUM" yoga courses are checked, and any single supported sub-section is
        // enough.
        if (!isYoga() || isContinuous()) {
            return false;
        }
        for (SubSection subSection : getSubSections()) {
            if (YogaBallView.YogaBallViewModel.supportYogaBall(subSection)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFibo() {
        return SKIN_FIBO.equals(skin);
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }


    public String getRawContentType() {
        // Before transferInfo, or when the JSON has no content type, this reports "COURSE".
        if (mContentType == null) {
            return "COURSE";
        } else {
            return mContentType;
        }
    }

    /**
     * 是否是开启 AI 相关的任一开关
     */
    public boolean isAiEnable() {
        // && binds tighter than ||, so an appraisal counts only while it is present and not yet
        // done; any one of the other switches alone also makes this true.
        return needAiEffective() || getAppraiseSubSection() != null && !hasAppraised() || inviteeUser != null || isLive() || needSubscribe();
    }

    public boolean needAiEffective() {
        // Any of the evaluation flag, action AI, key-frame AI, activity bar or yoga ball enables
        // AI.
        return evaluation || isActionAiEnable() || isKeyFrameAiEnable() || needActivityBar() || needYogaBall();
    }

    /**
     * 空课
     */
    public boolean isModeless() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        // A family classroom counts as modeless too.
        return entity != null && (entity.isModeless() || entity.isFamily());
    }

    /**
     * 组合课
     */
    public boolean isCombinationContent() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isCombination();
    }

    /**
     * 动作课
     */
    public boolean isMovementTrainingContent() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isMovement();
    }

    /**
     * 双人跳舞
     */
    public boolean isCoupleDance() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        if (entity != null)
            return entity.isCoupleDance();
        else
            return false;
    }

    /**
     * 混合课
     */
    public boolean isMixCourse() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        if (entity != null)
            return entity.isMixCourse();
        else
            return false;
    }

    /**
     * 支持ai动作的课 不包括 KF
     */
    public boolean isActionAiEnable() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        // Six classroom kinds qualify; key-frame classrooms are left to isKeyFrameAiEnable.
        return entity != null && (entity.isStrengthPace() || entity.isTopNTimeLine() || entity.isAsyncPK() || entity.isAction() || entity.isMovement() || entity.isCombination());
    }

    /**
     * 支持KF的ai动作课
     */
    public boolean isKeyFrameAiEnable() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isKeyFrame();
    }

    public boolean isAsyncPK() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isAsyncPK();
    }

    public boolean isBarre() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isBarre();
    }
    /**
     * 是否支持实时排行
     */
    public boolean isSupportRealTimeRank() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isTopNTimeLine();
    }

     public boolean isStrength() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        return entity != null && entity.isStrength();

    }


    /**
     * 获得当前教室
     */
    public ClassroomEntity getUsefullyClassroomEntity() {
        // Returns the first entry whose biz type equals "BEGIN_TRAINING" with exact case; the
        // result is not cached, so every predicate built on it rescans the list.
        if (!CollectionUtils.isEmpty(availableClassrooms)) {
            for (ClassroomEntity entity : availableClassrooms) {
                if(entity.getBizType().equals("BEGIN_TRAINING")){
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * 支持ai实时的taiji
     */
    public boolean isTAIJI() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        if (entity != null)
            return entity.isTAIJI();
        else
            return false;
    }

    /**
     * 是否是健康测量
     */
    public boolean isHealthMeasure() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        if (entity != null)
            return entity.isHealthMeasure();
        else
            return false;
    }


    /**
     * 获得最大心率
     *
     * @return 如果没有返回220
     */
    public int getUserMaxHearRate() {

        // 220 is returned when there is no room detail or no heart-rate info on it.
        PlayerHeartRateInfo playerHeartRateInfo = roomDetailEntity == null ? null : roomDetailEntity.getPlayerHeartRateInfo();
        if (playerHeartRateInfo == null) {
            return 220;
        }
        return playerHeartRateInfo.getUserMaxHeartRate();
    }

    public ClassroomTypeEnum getClassroomType() {
        return roomDetailEntity == null ? null : roomDetailEntity.getClassroomType();
    }

    public String getDisplayDuration() {
        // Prefers period and otherwise uses duration plus rest, converted to whole minutes by
        // integer division. Period 0, duration 1,500,000 and rest 90,000 give 1,590,000 / 60,000 =
        // 26, with 26.5 truncated.
        return String.valueOf((period == 0 ? duration + restDuration : period) / 60 / 1000);
    }

    public boolean hasLearn() {
        // The first learnable sub-section decides, and together rooms never offer learn mode.
        List<SubSection> subSections = getSubSections();
        for (SubSection subSection : subSections) {
            if (subSection.hasLearn()) {
                return !isTogether();
            }
        }
        return false;
    }

    public Music getCurrentMusic(long current) {
        // Expects musics sorted by start and returns the last one that started at or before
        // current. For starts 0, 60000 and 120000, current 90000 stops at index 2 and returns
        // index 1. A time before the first start gives null, and a time past all starts gives the
        // last music.
        if (musics == null || musics.isEmpty()) {
            return null;
        }

        for (int i = 0, l = musics.size(); i < l; i++) {
            if (current < musics.get(i).start) {
                if (i == 0) {
                    return null;
                }
                return musics.get(i - 1);
            }
        }

        return musics.get(musics.size() - 1);
    }

    /**
     * 教练名称
     */
    public String getCoachName() {
        // Only the first coach is named.
        return CollectionUtils.isEmpty(coaches) ? null : coaches.get(0).name;
    }

    public String getClassroomCode() {
        ClassroomEntity entity = getUsefullyClassroomEntity();
        // Reads the code of the "BEGIN_TRAINING" entry, which transferInfo may already have
        // rewritten to "COURSE_MODELESS".
        if (entity != null)
            return entity.getAvailableClassroom().getClassroomCode();
        else
            return null;
    }

    public boolean needPrepare() {
        return evaluation || isFibo();
    }

    public boolean needShowAccompany() {
        return isAccompanyCourse;
    }

    /**
     * 是否需要计算打分
     */
    public boolean isSupportScore() {
        // Key-frame, boxing and mix courses always score. Action-AI courses score only if some
        // displayed sub-section has scoring enabled with AI support.
        if (isKeyFrameAiEnable() || isBoxingCourse() || isMixCourse()) {
            return true;
        } else if (isActionAiEnable()) {
            for (SubSection section : this.getSubSections()) {
                if (section.isScoreEnable()) {
                    return true;
                }
            }
            return false;
        }
        return false;

    }

    /**
     * 是否支持上传AI模型数据
     */
    public boolean isSupportUploadDataByLive() {
        return liveInfo != null && liveInfo.getAiIntroduce() != null;
    }

    /**
     * 是否支持显示动作评分列表
     */
    public boolean isSupportRecordScoreDetail() {
        return needReportScore;
    }


    public String getTrainingType() {
        // Checks run in order, so a combination classroom wins over live, and a plan is checked
        // only after those. Without a plan, the evaluation flag picks a measure mode, and a
        // measure type of "experience" selects the experience variant.
        if (isCombinationContent()) {
            return "COMBINATION_MODE";
        } else if (isMovementTrainingContent()) {
            return "TRAINING_MOVEMENT";
        } else if ( isLive()) {
            return "LIVING_MODE";
        } else if (trainingPlanData == null) {
            if (evaluation) {
                // 当前所处场景, 体验
                return "experience".equals(measureType) ? "EXPERIENCE_MEASURE_MODE" : "MEASURE_MODE";
            } else {
                return "COURSE_MODE";
            }
        } else {
            return "PLAN_MODE";
        }
    }

    /**
     * 是否有挑战者
     */
    public boolean hasInvitee() {
        return inviteeUser != null;
    }


    /**
     * Guard that makes transformSegments a one-time step.
     */
    private boolean mSegmentsTransformed = false;

    /**
     * 是否需要订阅
     */
    public boolean needSubscribe() {
        // Subscription is needed only while the subject's subscription exists and is not
        // subscribed, and some displayed sub-section is a "SUBSCRIBE" type.
        SubjectInfo subjectInfo = contentInfo.getSubject();
        if (subjectInfo != null && subjectInfo.subjectSubscribe != null && !subjectInfo.subjectSubscribe.subscribed) {
            for (SubSection subSection : getSubSections()) {
                if (subSection.isSubscribe()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isNeedUpdate() {
        ClassroomEntity currentEntity = getUsefullyClassroomEntity();
        // Any "BEGIN_TRAINING" classroom whose status is not START_COURSE requests an update; with
        // no such classroom the result is false.
        return currentEntity != null && currentEntity.getClassroomStatus() != ClassroomEntity.ClassroomStatus.START_COURSE;
    }

    public boolean hasActivityInfo(){
        return activityInfo != null && activityInfo.getType() != null;
    }

    protected void transferCourse() {
        if (course != null) {
            // Copies display and skin settings from the course; isFibo and needPrepare read the
            // copied skin.
            showCalories = course.getShowCalories();
            showHeartRateTips = course.getShowHeartRateTips();
            skin = course.getSkin();
            isAccompanyCourse = course.isAccompanyCourse();
        }
    }

    public void transferInfo() {
        // Copies contentInfo's values over the flattened fields, including type, content type and
        // the ranking flag. Tag lists are replaced only when the new ones are non-empty. This
        // method ends by calling transformSegments, so a second call throws.
        if (rankData != null) {
            this.partakeList = rankData.getPartakeList();
        }
        if (contentInfo != null) {
            this.id = contentInfo.getId();
            this.contentId = contentInfo.getContentId();
            this.name = contentInfo.getName();
            this.mContentType = contentInfo.getContentType();
            this.period = contentInfo.getPeriod();
            this.duration = contentInfo.getDuration();
            this.intensity = contentInfo.getIntensity();
            this.description = contentInfo.getDescription();
            this.calories = contentInfo.getCalories();
            this.mNeedRanking = contentInfo.isOpenRank();
            this.isExperienceContent = contentInfo.isExperienceContent();
            this.heat = contentInfo.getHeat();
            this.mType = contentInfo.getType();
            if (!CollectionUtils.isEmpty(contentInfo.getImportTags()))
                this.importTags = contentInfo.getImportTags();
            if (!CollectionUtils.isEmpty(contentInfo.getNormalTags()))
                this.normalTags = contentInfo.getNormalTags();
            this.isTimi = contentInfo.isTimi();

        }

        if (!CollectionUtils.isEmpty(specificCategories)) {
            // Only the first specific category's name is kept.
            this.category = specificCategories.get(0).getName();
        }

        if (challenge != null) {
            // The challenge id is set from the flattened id, then again from contentInfo when
            // present; the second assignment is the one that stays.
            challenge.setName(name);
            challenge.setId(id);
            challenge.setJoinedUsers(joinedUsers);
            if (trainingOverview != null) {
                challenge.setBestPosition(trainingOverview.getBestPosition());
                challenge.setBestResult(trainingOverview.getBestResult());
                challenge.setTrainingTimes(trainingOverview.getTrainingTimes());
                challenge.setTrainerCount(trainingOverview.getTrainerCount());
            }
            if (contentInfo != null) {
                challenge.setImportTags(contentInfo.getImportTags());
                challenge.setNormalTags(contentInfo.getNormalTags());
                challenge.setDuration(contentInfo.getDuration());
                challenge.setId(contentInfo.getId());
                challenge.setContentId(contentInfo.getContentId());
            }
            challenge.setTrailer(trailer);
        }

        if (liveInfo != null && !CollectionUtils.isEmpty(joinedUsers)) {
            // Avatar order follows the joined users list, one entry per user.
            List<String> avatars = new ArrayList<>();
            for (JoinedUsersEntity valueItem : joinedUsers) {
                avatars.add(valueItem.getAvatar());
            }
            liveInfo.setJoinedUserAvatars(avatars);
        }
        // Runs after the flattened fields are set, so the segment trim uses the final duration and
        // start offset.
        transferCourse();
        transformSegments();
        if (this.availableClassrooms != null) {
            for (ClassroomEntity bizTypeItem : availableClassrooms) {
                if ("BEGIN_TRAINING".equalsIgnoreCase(bizTypeItem.getBizType())) {
                    String code = bizTypeItem.getAvailableClassroom().getClassroomCode();
                    // Multiple-movement, double-dance and mix classroom codes are rewritten to
                    // "COURSE_MODELESS" and the course type to "MODELESS". Predicates called
                    // afterwards, such as isCoupleDance or isMixCourse, see the rewritten
                    // classroom.
                    if ("COURSE_MULTIPLE_MOVEMENT".equalsIgnoreCase(code) || "DOUBLE_DANCE".equalsIgnoreCase(code) || "COURSE_MIX".equalsIgnoreCase(code)) {
                        bizTypeItem.getAvailableClassroom().setClassroomCode("COURSE_MODELESS");
                        course.setCourseType("MODELESS");
                    }
                }
            }
        }
    }

    /**
     * 按视频起始偏移和时长裁剪 Segment 与 SubSection，时间改为相对偏移的值；
     * 空缺部分先以 "fake" SubSection 补齐参与计算，最后再移除
     */
    public void transformSegments() {
        // Example: offset 10000, duration 30000 gives window [10000, 40000). A segment [0,20000)
        // with sub-sections [0,8000) and [8000,16000) first gains a fake [16000,20000). [0,8000)
        // is dropped. [8000,16000) becomes start 0, duration 6000. The fake becomes start 6000,
        // duration 4000. The segment gets start 0 and duration 10000, and keeps only the 6000-long
        // real sub-section once the fake is removed.
        if (mSegmentsTransformed) {
            throw new RuntimeException("不能重复 transformSegments");
        }
        mSegmentsTransformed = true;
        List<Segment> newSegments = new ArrayList<>();
        final long start = videoStartOffset;
        final long end = videoStartOffset + duration;
        // The fake entry is appended to the segment's own raw list when that list exists, before
        // being filtered out again below.
        segments.forEach(segment -> {
            List<SubSection> subSections = segment.getRawSubSections();
            if (subSections == null) {
                subSections = new ArrayList<>();
            }
            long segTotalDuration = 0;
            for (SubSection section : subSections) {
                segTotalDuration += section.duration;
            }
            // Filling the gap keeps the trimmed segment's duration covering its tail even when its
            // sub-sections do not reach its end.
            if (segment.duration > segTotalDuration) {
                SubSection fakeSection = new SubSection();
                fakeSection.id = "fake";
                fakeSection.start = segment.start + segTotalDuration;
                fakeSection.duration = segment.duration - segTotalDuration;
                subSections.add(fakeSection);
            }
            List<SubSection> newSubSections = new ArrayList<>();
            long totalDuration = 0;
            for (SubSection sub : subSections) {
                long subSectionStart = sub.start;
                long subSectionEnd = sub.start + sub.duration;
                // Half-open ranges: a sub-section ending exactly at the window start, or starting
                // exactly at its end, is dropped.
                boolean overlap = subSectionEnd > start && subSectionStart < end;
                if (!overlap) {
                    continue;
                }
                subSectionStart -= start;
                // A sub-section that begins before the window keeps only its part after the window
                // start and is moved to relative time 0.
                if (subSectionStart < 0) {
                    sub.duration = subSectionEnd - start;
                    subSectionStart = 0;
                }
                // sub.start is still the absolute start here, which is why it is reassigned only
                // on the next line; this line caps the part that runs past the window end.
                sub.duration = Math.min(end - Math.max(sub.start, start), sub.duration);
                sub.start = subSectionStart;
                newSubSections.add(sub);
                totalDuration += sub.duration;
            }
            // Segments with no overlapping sub-section are dropped. Kept ones take their relative
            // start from their first kept sub-section and their duration from the sum, fake part
            // included.
            if (!newSubSections.isEmpty()) {
                newSegments.add(segment);
                segment.duration = totalDuration;
                segment.start = newSubSections.get(0).start;
                for (int i = newSubSections.size() - 1; i >= 0; i--) {
                    if ("fake".equals(newSubSections.get(i).id)) {
                        newSubSections.remove(i);
                    }
                }
                // Going through the setter also clears the segment's filtered sub-section cache.
                segment.setRawSubSections(newSubSections);
            }
        });
        // Flattened sub-section lists, jump points and the cached segment pair built before this
        // line still describe the old list.
        this.segments = newSegments;
    }

}
