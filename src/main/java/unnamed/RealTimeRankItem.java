package unnamed;

import com.sysato.virgo.training2.rankview.v3.RankTypeEnum;

import java.util.List;

/**
 * One user on the real-time ranking of a training: rank, score, avatar, tags and whether the user
 * is the leader (ruler), the current user (and the only one ranked), a coach or someone the user
 * follows.
 */
public class RealTimeRankItem {
    private int curRank;
    private int curScore;
    private String aveUrl;
    private String accountId;
    private List<Integer> tag;
    private boolean ruler;
    private boolean me;
    private boolean onlyMe;

    public RealTimeRankItem() {
    }

    public static RealTimeRankItem createRankUserInfo(boolean isOnlyMe, boolean isMe, String accountId, String aveUrl,
                                               List<Integer> tag, int curScore, int curRank) {
        RealTimeRankItem item = new RealTimeRankItem();
        item.onlyMe = isOnlyMe;
        item.me = isMe;
        item.accountId = accountId;
        item.aveUrl = aveUrl;
        item.tag = tag;
        item.curScore = curScore;
        item.curRank = curRank;
        return item;
    }

    public int getCurRank() {
        return curRank;
    }

    public void setCurRank(int curRank) {
        this.curRank = curRank;
    }

    public int getCurScore() {
        return curScore;
    }

    public void setCurScore(int curScore) {
        this.curScore = curScore;
    }

    public String getAveUrl() {
        return aveUrl;
    }

    public void setAveUrl(String aveUrl) {
        this.aveUrl = aveUrl;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isRuler() {
        return ruler;
    }

    public void setRuler(boolean ruler) {
        this.ruler = ruler;
    }

    public boolean isMe() {
        return me;
    }

    public boolean isOnlyMe() {
        return onlyMe;
    }

    public List<Integer> getTag() {
        return tag;
    }

    public void setTag(List<Integer> tag) {
        this.tag = tag;
    }

    public boolean isCoach() {
        return tag != null && tag.contains(RankTypeEnum.COCAH.getCode());
    }

    public boolean isAttention() {
        return tag != null && tag.contains(RankTypeEnum.FOLLWERS.getCode());
    }
}
