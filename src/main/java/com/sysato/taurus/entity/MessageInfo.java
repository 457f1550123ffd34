/*
 * Models one message-center entry and classifies it by businessType. Each string constant has
 * exactly one predicate that compares it with businessType. Because every predicate calls equals
 * or equalsIgnoreCase on the constant rather than on the field, a null businessType makes them all
 * return false instead of throwing. contentItems holds the message body as MsgItem parts, each
 * with its own type, style and follow state.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MessageInfo implements Serializable {

    /**
     * Each constant is the exact businessType string one predicate tests; changing a value changes
     * which messages that predicate accepts.
     */
    public static final String BACK_END_INTERACTIVE = "backendInteractive";

    public static final String BACK_END_INTERACTIVE_COURSE = "backendInteractiveCourse";

    public static final String CHANGE_MY_SLIM = "changeMySlim";

    public static final String CHALLENGE_RESERVE = "challengeReserve";

    public static final String LIKE_CHALLENGE = "likeChallenge";

    public static final String LIKE_COMMENT = "likeComment";

    public static final String ADD_COMMENT = "addComment";

    public static final String LIKE_HIT_CHALLENGE = "likeHitChallenge";

    public static final String LIKE_PLAYGROUND_RECORD = "likePlaygroundRecord";

    public static final String LIKE_PLAYGROUND_HISTORY_RECORD = "likePlaygroundHistoryRecord";

    public static final String LIVE_COURSE_CANCEL = "liveCourseCancel";

    public static final String LIVE_COURSE_CHANGE = "liveCourseChange";

    public static final String LIVE_COURSE_ON_LINE = "liveCourseOnline";

    public static final String LIVE_COURSE_TRANSCRIPTION = "liveCourseTranscription";

    public static final String LIVE_RESERVE = "liveReserve";

    public static final String SLIM_RESET = "slimReset";

    public static final String MEMBER_GROUP_MANAGE = "memberGroupManage";

    public static final String TOPIC_NEW_COURSE_ONLINE = "topicNewCourseOnline";

    /**
     * Tested case-sensitively by isTopicCourseOfTheDayOnline, unlike the equalsIgnoreCase
     * predicates, so an all-lowercase variant would not match.
     */
    public static final String TOPICCOURSEOFTHEDAYONLINE = "topicCourseOfTheDayOnline";

    public static final String LIKE_DYNAMIC = "likeDynamic";

    public static final String LIKE_DYNAMIC_COMMENT = "likeDynamicComment";

    /**
     * isLikeGame matches this value case-sensitively.
     */
    public static final String LIKE_GAME_RECORD = "likeGameRecord";

    public static final String DYNAMIC_COMMENT = "dynamicComment";

    public static final String LEVEL_KEEP = "levelKeep";

    public static final String LEVEL_DOWN = "levelDown";

    public static final String FOLLOW_USER = "followUser";

    public static final String SYSTEM_NOTIFICATION = "systemNotification";

    public static final String SERIES_LIVE_NEW_TOPIC = "seriesLiveNewTopic";

    /**
     * The value groupDiaryComment differs from the constant name; isDiaryComment matches it
     * case-sensitively.
     */
    public static final String DIARY_COMMENT = "groupDiaryComment";

    /**
     * The predicates are independent string tests; since the constants are distinct even ignoring
     * case, at most one returns true for a given businessType.
     */
    public boolean isChangeMySlim() {
        return CHANGE_MY_SLIM.equalsIgnoreCase(businessType);
    }

    public boolean isChallengeReserve() {
        return CHALLENGE_RESERVE.equalsIgnoreCase(businessType);
    }

    /**
     * Matches LIKE_CHALLENGE only, so a CHALLENGE_RESERVE or LIKE_HIT_CHALLENGE message returns
     * false here.
     */
    public boolean isChallenge() {
        return LIKE_CHALLENGE.equalsIgnoreCase(businessType);
    }

    public boolean isLikeComment() {
        return LIKE_COMMENT.equalsIgnoreCase(businessType);
    }

    public boolean isAddComment() {
        return ADD_COMMENT.equalsIgnoreCase(businessType);
    }

    public boolean isLikeHitChallenge() {
        return LIKE_HIT_CHALLENGE.equalsIgnoreCase(businessType);
    }

    /**
     * Tests LIKE_PLAYGROUND_RECORD only; history likes are reported by isLikePlayGroundHistory.
     */
    public boolean isLikePlayGround() {
        return LIKE_PLAYGROUND_RECORD.equalsIgnoreCase(businessType);
    }

    public boolean isLikePlayGroundHistory() {
        return LIKE_PLAYGROUND_HISTORY_RECORD.equalsIgnoreCase(businessType);
    }

    public boolean isLiveCourseCancel() {
        return LIVE_COURSE_CANCEL.equalsIgnoreCase(businessType);
    }

    public boolean isLiveCourseChange() {
        return LIVE_COURSE_CHANGE.equalsIgnoreCase(businessType);
    }

    public boolean isLiveCourseOnLine() {
        return LIVE_COURSE_ON_LINE.equalsIgnoreCase(businessType);
    }

    public boolean isLiveCourseTranscription() {
        return LIVE_COURSE_TRANSCRIPTION.equalsIgnoreCase(businessType);
    }

    public boolean isTopicNewCourseOnline() {
        return TOPIC_NEW_COURSE_ONLINE.equalsIgnoreCase(businessType);
    }

    public boolean isLiveReserve() {
        return LIVE_RESERVE.equalsIgnoreCase(businessType);
    }

    /**
     * Matches backendInteractive only; backendInteractiveCourse is a separate value checked by
     * isInteractiveCourse, because equalsIgnoreCase compares whole strings.
     */
    public boolean isInteractive() {
        return BACK_END_INTERACTIVE.equalsIgnoreCase(businessType);
    }

    public boolean isInteractiveCourse() {
        return BACK_END_INTERACTIVE_COURSE.equalsIgnoreCase(businessType);
    }

    public boolean isSlimReset() {
        return SLIM_RESET.equalsIgnoreCase(businessType);
    }

    public boolean isMemberGroupManager() {
        return MEMBER_GROUP_MANAGE.equalsIgnoreCase(businessType);
    }

    public boolean isTopicCourseOfTheDayOnline() {
        return TOPICCOURSEOFTHEDAYONLINE.equals(businessType);
    }

    public boolean isLikeDynamic() {
        return LIKE_DYNAMIC.equalsIgnoreCase(businessType);
    }

    public boolean isLikeDynamicComment() {
        return LIKE_DYNAMIC_COMMENT.equalsIgnoreCase(businessType);
    }

    public boolean isDynamicComment() {
        return DYNAMIC_COMMENT.equalsIgnoreCase(businessType);
    }

    public boolean isLevelKeep() {
        return LEVEL_KEEP.equalsIgnoreCase(businessType);
    }

    public boolean isLevelDown() {
        return LEVEL_DOWN.equalsIgnoreCase(businessType);
    }

    public boolean isLikeGame() {
        return LIKE_GAME_RECORD.equals(businessType);
    }

    public boolean isFollow() {
        return FOLLOW_USER.equalsIgnoreCase(businessType);
    }

    public boolean isSystemNotification() {
        return SYSTEM_NOTIFICATION.equalsIgnoreCase(businessType);
    }

    public boolean isSeriesLiveNewTopic() {
        return SERIES_LIVE_NEW_TOPIC.equalsIgnoreCase(businessType);
    }

    public boolean isDiaryComment() {
        return DIARY_COMMENT.equals(businessType);
    }

    public String id;
    public  String businessType;
    public long sendTime;
    public String displaySendTime;
    public String contentJump;
    public  String avatarJump;
    public  String avatar;
    public String contentImage;
    /**
     * Message body as a list of MsgItem parts, each with its own itemType, content and style.
     */
    public  List<MsgItem> contentItems;
    /**
     * Starts as the empty string rather than null when constructed with new.
     */
    public  String styleId = "";
}
