/*
 * Ranking data for one course: the constructor copies fields from a NewCourseDetailInfo, while
 * rankRecordTraining and ranks are left for callers to set. getMyPosition and getParticipantCount
 * return 0 until rankRecordTraining is set. The membership checks read the personal info from
 * UserManager at call time, so their answers follow that info, not the state at construction.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;

/**
 * 课程排名信息。
 * */
public class CommonCourseRankInfo implements Serializable {
    public RankRecordTraining rankRecordTraining;

    public boolean isChallengeType;

    public String id;
    public String scoreUnit;
    public String name;
    public NewCourseDetailInfo.ContentMember member;
    public long contentId;
    public List<ChallengeRank> followRank;
    public List<ChallengeRank> ranks;

    public CommonCourseRankInfo(NewCourseDetailInfo course) {

        isChallengeType = NewCourseDetailInfoKt.isChallenge(course);

        // id is the content info's id as text, separate from the contentId read below.
        id = String.valueOf(course.getContentInfo().getId());
        scoreUnit = course.getContentInfo().getScoreUnit();
        name = course.getContentInfo().getName();
        member = course.getContentMember();
        contentId = course.getContentInfo().getContentId();

        // Missing rank data gives an empty list rather than null.
        followRank = course.getRankData() == null ?
                new ArrayList<>() : course.getRankData().getFollowRank();
    }

    public Long getMyPosition() {
        if (rankRecordTraining != null) {
            return rankRecordTraining.getMyPosition();
        }
        return 0L;
    }

    public Long getParticipantCount() {
        if (rankRecordTraining != null) {
            return rankRecordTraining.getParticipantCount();
        }
        return 0L;
    }

    public boolean isMemberCourse() {
        return member != null && member.isMember();
    }

    public boolean isNotMember() {
        // Mini users always get false; otherwise any one of the three conditions below makes it
        // true.
        PersonalInfo person = UserManager.getInstance().getPersonalInfo();
        if (person.isMini()) { // mini 情况下不显示会员
            return false;
        }
        return person.isNotMember() // 未开通过会员
                || (isMemberCourse() && !person.isUserMember()) // 会员课程但未开通
                || person.isFrozenMember(); // 冻结状态
    }

    /**
     *  是否需要购买会员
     * */
    public boolean needBuyVip() {
        // A course that is not for members never needs a purchase. A member course needs one when
        // there is no personal info or the user is not a member.
        if (!isMemberCourse()) {
            return false;
        }
        PersonalInfo person = UserManager.getInstance().getPersonalInfo();
        return person == null || !person.isUserMember();
    }

}
