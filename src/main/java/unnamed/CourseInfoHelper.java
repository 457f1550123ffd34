/*
 * Static helpers that normalize and check course data. adjustCourseInfo rewrites combination
 * courses so rest subsections only feed timing, and retypes movement-training courses as "ACTION".
 * Other helpers pull the dl_data list out of a movement's raw AI config JSON and map feedback
 * items by id. Validation returns a CourseConfigException rather than throwing it, and intensity
 * labels are looked up by clamped level.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.sysato.virgo.R;
import com.sysato.virgo.challenge.model.Challenge;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.sysato.virgo.entity.OriginalAIModel;
import com.sysato.virgo.utils.CourseConfigException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseInfoHelper {
    /**
     * Folds each run of rest subsections into the restTime of the next non-rest subsection and
     * moves that subsection's start back by all rest seen so far. Example: rest 10 and rest 5
     * before a movement starting at 40 give restTime 15 and start 25, and add 15 to restDuration.
     * setDur spans segments, so later segments shift by every earlier rest. Rest at a segment's
     * end still shifts later starts but is given to no subsection.
     */
    private static CourseInfo adjustCombinationCourseInfo(final CourseInfo courseInfo) {
        // Reset so the total is rebuilt only from the restTime values assigned below.
        courseInfo.restDuration = 0;

        long setDur = 0;
        for (final CourseInfo.Segment segment : courseInfo.segments) {
            final List<CourseInfo.SubSection> rawSubSections = segment.getRawSubSections();
            if (CollectionUtils.isEmpty(rawSubSections)) {
                continue;
            }

            long restDur = 0;
            for (final CourseInfo.SubSection section : rawSubSections) {
                if (section.isRestType()) {
                    // Rest subsections stay in the list but are marked calculation-only instead of
                    // being removed.
                    section.onlyForCalculate = true;
                    restDur += section.duration;
                    setDur += section.duration;
                    continue;
                }

                section.restTime = restDur;
                restDur = 0;
                section.start -= setDur;
                // The rest given to this subsection counts into the course's total rest.
                courseInfo.restDuration += section.restTime;
            }

            segment.setRawSubSections(rawSubSections);
        }

        courseInfo.invalidateSubSections();
        return courseInfo;
    }

    public static CourseInfo adjustCourseInfo(final CourseInfo courseInfo) {
        if (courseInfo.isCombinationContent()) {
            return adjustCombinationCourseInfo(courseInfo);
        }

        // Reached only by non-combination courses, since combination courses return above.
        if (courseInfo.isMovementTrainingContent()) {
            courseInfo.setType("ACTION");
        }

        return courseInfo;
    }

    public static List<CourseInfo.DlData> getDlDataList(final CourseInfo.SubSection section) {
        if (null == section || null == section.subSectionMovement || null == section.subSectionMovement.originAiConfigStr) {
            return null;
        }

        return parseOriginDlData(section.subSectionMovement.originAiConfigStr);
    }

    public static CourseInfo.DlData getChallengeNewDlData(final Challenge challenge) {
        if (null == challenge || null == challenge.getMovement() || null == challenge.getMovement().feedbackInfo) {
            return null;
        }

        return challenge.getMovement().feedbackInfo;
    }

    public static List<CourseInfo.DlData> getChallengeDlDataList(final Challenge challenge) {
        if (null == challenge || null == challenge.getMovement() || null == challenge.getMovement().originAiConfigStr) {
            return null;
        }

        return parseOriginDlData(challenge.getMovement().originAiConfigStr);
    }

    /**
     * Walks custom_json.ml_counter.dl_data. A missing key or malformed string throws org.json's
     * JSONException, which is printed. That case and an empty array both yield null, so callers
     * get either a non-empty list or null.
     */
    private static List<CourseInfo.DlData> parseOriginDlData(final String analyzeStr) {
        try {
            final JSONObject jObj = new JSONObject(analyzeStr);
            final JSONObject customJson = jObj.getJSONObject("custom_json");
            final JSONObject mlCounter = customJson.getJSONObject("ml_counter");
            final JSONArray dlDataArray = mlCounter.getJSONArray("dl_data");
            final String dlDataArrayStr = dlDataArray.toString();
            final List<CourseInfo.DlData> dlDataList = JSON.parseArray(dlDataArrayStr, CourseInfo.DlData.class);
            if (!CollectionUtils.isEmpty(dlDataList)) {
                return dlDataList;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Keys each item by the string form of feedbackId, so a duplicate id keeps the last item.
     * Returns null rather than an empty map when there are no items.
     */
    public static Map<String, Feedback> transferFeedBack(final OriginalAIModel.FeedbackMap feedbackMap) {
        if (null == feedbackMap || CollectionUtils.isEmpty(feedbackMap.fdList)) {
            return null;
        }

        Map<String, Feedback> feedbackMapping = new HashMap<>();
        for (OriginalAIModel.FeedbackMap.FeedbackItem fd : feedbackMap.fdList) {
            Feedback feedbackModel = new Feedback();
            feedbackModel.id = fd.feedbackId.toString();
            feedbackModel.audioUrl = fd.audioUrl;
            feedbackModel.videoUrl = fd.videoUrl;
            feedbackModel.fileUrl = fd.animaUrl;
            feedbackModel.pictureUrl = fd.picUrl;
            feedbackModel.text = fd.feedbackText;
            feedbackMapping.put(feedbackModel.id, feedbackModel);
        }

        return feedbackMapping;
    }

    /**
     * A null result means the course is valid. Stadium courses skip the segment check, while
     * single training movement courses get only the segment check.
     */
    public static CourseConfigException checkCourseInfoValidation(final CourseInfo courseInfo) {
        if (null == courseInfo) {
            return new CourseConfigException("课程数据不能为空");
        }

        if (courseInfo.isCombinationContent()) {
            // 组合课程，动作视频不能为空
            for (CourseInfo.SubSection section : courseInfo.getSubSections()) {
                if (!section.isRestType() && section.getMedia() == null) {
                    return new CourseConfigException("组合课程动作视频不能为空");
                }
            }
        } else if ("TRAINING_MOVEMENT".equals(courseInfo.getContentType())) {
            // 单一训练动作课程
        } else if ("STADIUM".equals(courseInfo.getContentType())) {
            // 场馆课程不校验环节
            return null;
        }

        if (courseInfo.segments == null) {
            return new CourseConfigException("课程环节不能为空");
        }

        return null;
    }

    private static int limitRange(final int value, final int min, final int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * Clamps the level to the array bounds, so with three names a level of -2 gives the first name
     * and 7 gives the last.
     */
    public static String getIntensityName(final Context context, final int level) {
        final String[] levelNames = context.getResources().getStringArray(R.array.intensity_name);
        final int index = limitRange(level, 0, levelNames.length - 1);
        return levelNames[index];
    }
}
