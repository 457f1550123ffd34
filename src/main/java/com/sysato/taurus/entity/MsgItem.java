/*
 * Represents one piece of a message body, typed by itemType as TEXT, ACCOUNT or TEXT_WITH_IMAGE,
 * with optional style, jump, extra data and a referenced account's follow state. The follow
 * helpers read followStatus as FollowInfo does: NON_FOLLOW and FANS offer a follow, while FOLLOWED
 * and MUTUAL_FOLLOW count as followed.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MsgItem implements Serializable {
    public static final String TEXT = "TEXT";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String TEXT_WITH_IMAGE = "TEXT_WITH_IMAGE";

    public String getFollowEvent() {
        return "NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus) ? "FOLLOW" : "CANCEL";
    }

    public boolean isImage() {
        // True only for TEXT_WITH_IMAGE items whose first four characters equal the four-character
        // marker 【图片】; shorter content returns false before substring is called.
        return TEXT_WITH_IMAGE.equalsIgnoreCase(itemType)
                && content.length() >= 4
                && content.substring(0, 4).contains("【图片】");
    }

    public boolean isFoucs() {
        return "FOLLOWED".equals(followStatus) || "MUTUAL_FOLLOW".equals(followStatus);
    }

    /**
     * Serializable extras for an item: content and series ids, live start time raw and as text,
     * plus reservation and reply flags.
     */
    public static class ExtraData implements Serializable {

        public long contentId;
        public String title;
        public long liveStartTime;
        public long seriesId;
        public String liveStartTimeDisplay;
        public boolean isLiveReserved;
        public boolean isReplyComment;
    }

    public MsgStyle getContentStyle(){
        // Never returns null: a missing contentStyle yields a fresh default MsgStyle that is not
        // stored back.
        return contentStyle == null ? new MsgStyle():contentStyle;
    }

    public boolean isHeight() {
        return "NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus);
    }

    public String getFollowStatusString() {
        if ("NON_FOLLOW".equals(followStatus))
            return "关注";
        else if ("FOLLOWED".equals(followStatus))
            return "已关注";
        else if ("MUTUAL_FOLLOW".equals(followStatus))
            return "互相关注";
        else if ("FANS".equals(followStatus))
            return "回关";
        return "";
    }

    public String getFollowStatusStringEn() {
        if ("NON_FOLLOW".equals(followStatus))
            return "follow";
        else if ("FOLLOWED".equals(followStatus))
            return "followed";
        else if ("MUTUAL_FOLLOW".equals(followStatus))
            return "friended";
        else if ("FANS".equals(followStatus))
            return "follow_back";
        return "";
    }

    public String itemType;
    public String content;
    public String businessType;
    public String jump;
    public MsgStyle contentStyle;
    public String id;
    public ExtraData extraData;
    public String accountId;
    public List<String> roles;
    public boolean isCoach;
    public String followStatus;
    public boolean deleted;
}
