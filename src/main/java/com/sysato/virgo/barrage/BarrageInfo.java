/*
 * Models one barrage (on-screen bullet comment) message as a Gson-deserialized, Serializable data
 * object, with enums that classify it. Each SerializedName field takes either of two JSON keys, so
 * payloads using either spelling fill the same field. Type is a numbered category, LabelType ties
 * a readable label to one Type, and BarrageCode names event codes; the two predicates test scene
 * together with type or code. BarrageUserInfo holds sender and receiver identity and resolves a
 * display name against the current session user.
 */
package com.sysato.virgo.barrage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.sysato.virgo.R;
import com.sysato.virgo.utils.Formatter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.UserSession;

/**
 * 弹幕通用信息
 */

@Keep
public class BarrageInfo implements Serializable {

    /**
     * A possible value for the from field, whose default is "server".
     */
    public static final String FROM_TAURUS = "taurus";

    /**
     * Gson reads "id" or "serialId" into this field; if a payload carries both keys, the one
     * appearing last wins.
     */
    @SerializedName(alternate = {"serialId"}, value = "id")
    public String id;

    public Long sceneBizId = 0L;
    public Type type;
    public String scene;
    public BarrageCode code;

    @SerializedName(alternate = {"sender"}, value = "send")
    public BarrageUserInfo send;

    public LabelType label; //给人看的
    public String codeString;//给机器看的

    @SerializedName(alternate = {"barrageText"}, value = "text")
    public String text;

    /**
     * Filled from either "ts" or "recordTime"; a primitive long, so it stays 0 when neither key is
     * present.
     */
    @SerializedName(alternate = {"recordTime"}, value = "ts")
    public long ts;

    @SerializedName(alternate = {"receiver"}, value = "receive")
    public BarrageUserInfo receive; //接收者信息（高级，团队）

    public String image; //发做宫格图片

    public boolean isLocalMsg = false;

    public String from = "server";

    public int priority = 1000;

    public int version = 1;

    public int textCheck;

    /**
     * True only in the "stadium" scene with Type.common; calling equals on the literal keeps a
     * null scene from throwing.
     */
    public boolean isCommonBarrage() {
        return "stadium".equals(scene) && type == Type.common;
    }

    /**
     * A message coded BarrageCode.transition counts as system common in the stadium scene whatever
     * its type, e.g. scene "stadium", type common, code transition gives true.
     */
    public boolean isSystemCommonBarrage() {
        return "stadium".equals(scene)
                && (type == Type.system_common || code == BarrageCode.transition);
    }

    /**
     * Values run 0 to 11 in order and then jump to 100 for system_word; getValue exposes the
     * number, while mDesc is stored but has no getter.
     */
    @Keep
    public enum Type {
        stage_show(0, "抢占舞台"),
        enter(1, "欢迎语"),
        welcome(2, "欢迎弹幕"),
        mutual(3, "交互弹幕"),
        heart_beat(4, "心率弹幕"),
        body_language(5, "体式弹幕"),
        preset_word(6, "系统快捷弹幕"),
        verse_selected(7, "段落选择弹幕"),
        ugc_word(8, "用户自定义弹幕"),
        system_activity(9, "红包活动弹幕"),
        common(10, "通用弹幕"),
        system_common(11, "系统(下发)通用弹幕"),

        system_word(100, "系统弹幕");

        private int mValue;
        private String mDesc;

        Type(int value, String desc) {
            mValue = value;
            mDesc = desc;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Several labels can share one Type, e.g. welcome, new_guy, old_friend and medal all map to
     * Type.welcome, so getType recovers the category from a label.
     */
    @Keep
    public enum LabelType {

        stage_show(BarrageInfo.Type.stage_show, "抢占舞台"),

        welcome(BarrageInfo.Type.welcome, "欢迎"),
        new_guy(BarrageInfo.Type.welcome, "新伙伴"),
        old_friend(BarrageInfo.Type.welcome, "老朋友"),
        medal(BarrageInfo.Type.welcome, "勋章"),

        upvote(BarrageInfo.Type.mutual, "点赞"),
        first(BarrageInfo.Type.mutual, "第一"),
        rocket(BarrageInfo.Type.mutual, "播报"),

        heart(BarrageInfo.Type.heart_beat, "心率"),

        body_hand_heart(BarrageInfo.Type.body_language, "比心"),
        body_wipe_sweat(BarrageInfo.Type.body_language, "擦汗"),
        body_namaste(BarrageInfo.Type.body_language, "双手合十"),

        system_quick(BarrageInfo.Type.preset_word, "快捷"),

        verse_selected(BarrageInfo.Type.verse_selected, "选择段落"),

        ugc_word(BarrageInfo.Type.ugc_word, "自定义"),

        system_activity(BarrageInfo.Type.system_activity, "抢到红包"),

        battle(BarrageInfo.Type.common, "课中竞技弹幕"),

        /**
         * This label maps to Type.common and is a separate constant from BarrageCode.transition,
         * which is what isSystemCommonBarrage checks.
         */
        transition(BarrageInfo.Type.common,"转场提醒弹幕");

        private final Type mType;
        private final String mDesc;

        LabelType(Type type, String desc) {
            mType = type;
            mDesc = desc;
        }

        public String getDesc() {
            return mDesc;
        }

        public Type getType() {
            return this.mType;
        }
    }

    /**
     * Gson maps enum constants by exact name, so JSON must match the mixed upper- and lower-case
     * spellings here exactly.
     */
    @Keep
    public enum BarrageCode {
        USER_ENTER, //观众进入直播间

        COACH_ENTER, //教练迎新

        HEART_RATE_COLLECTED, //采集心率

        FIRST_BURNING_POINT,//首次燃脂区

        ACHIEVE_BURNING_POINT_GOAL, //到达燃脂目标

        CONTINUOUS_BURNING_POINT_3, //连续3次燃脂

        GET_BURNING_POINT, //获得燃脂点

        FIRST_ORANGE_HEART_RATE, //首次橙色心率

        BODY_HAND_HEART, //比心

        BODY_NAMASTE, //双手合十

        NEW_GUY, //新人欢迎语

        OLD_GUY, //老朋友欢迎语

        UGC_WORD, //自定义弹幕

        COACH_EMOJI, //教练互动

        CONTINUOUS_SUPER_PRAISE, //连续点赞

        FIRST_STAR, //初次获得星星

        SINGLE_FIRST_STAR, //只有自己星星第一

        FULL_STAR, //星星榜第一写满

        GET_STAR, //个人星星分布变化主状态

        TEAM_SUPER_PRAISE_3, //同队伍三个人连续点赞

        TEAM_SUPER_PRAISE_6, //全员同时点赞

        UPVOTE_RANK, //点赞排行榜

        UPVOTE_USER, //点赞人

        PRESET_WORD,//快捷弹幕

        CALORIES_MILESTONE,  //热量

        SUB_SECTION_KEYFRAME_FIRST,  //第一个打卡点

        MOVEMENT_COUNT_FIST,  //动作完成第一

        MOVEMENT_TIME_FIST,  //动作用时第一

        MOVEMENT_PACE_FIST,  //配速第一

        COMBO, //应援弹幕

        QUICK_OVERPASS, //提前完成下一节

        transition, //转场指示弹幕

        battle, //课中竞技的弹幕

        welcome,//新欢迎语

        stage_show //抢占舞台
    }

    @Override
    public String toString() {
        // Multi-line debug text; it leaves out type, scene, code, image, priority and the flags.
        return "\nsend=" + send +
                "\nlabel=" + label +
                "\ncodeString=" + codeString +
                "\nid=" + id +
                "\ntext=" + text +
                "\nts=" + ts +
                "\nreceive=" + receive;
    }

    /**
     * Identity of a sender or receiver; uid and uname each accept an alternate JSON key.
     */
    @Keep
    public static final class BarrageUserInfo implements Serializable {
        @SerializedName(alternate = {"userId"}, value = "uid")
        public String uid;

        @SerializedName(alternate = {"username"}, value = "uname")
        public String uname;

        public String avatar;

        public boolean isCoach = false;

        public boolean isClubMember = false;

        public Long teamId;

        public String userRole;

        /**
         * Returns the localized "myself" string when uid matches the session's latest user id,
         * otherwise the uname passed through Formatter.formatUsername.
         */
        public String displayName(Context context) {
            // TextUtils.equals treats two nulls as equal, so the explicit null check stops a null
            // uid from matching a null session id.
            if (uid != null && TextUtils.equals(uid, UserSession.getInstance().getLatestUserId()))
                return context.getString(R.string.myself);
            return Formatter.formatUsername(uname);
        }
    }
}
