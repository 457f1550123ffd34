/*
 * Exercises RealTimeRankingView's enter, exit, update and initial-score transitions with made-up
 * rank items. Three lists of state (the initial list, the current ranking list and the user's own
 * item) are mutated by the buttons and passed to the view on each call. Because entries are
 * appended, repeated clicks make the lists longer.
 */
package com.sysato.virgo.test;

import android.os.Bundle;
import android.view.View;

import com.sysato.virgo.R;
import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.training2.rankview.v3.RealTimeRankingView;

import java.util.ArrayList;
import java.util.List;

import unnamed.RealTimeRankItem;

public class TestRealTimeRankActivity extends BaseActivity {

    private RealTimeRankingView rankingView;

    private List<RealTimeRankItem> initialList = new ArrayList<>();
    private RealTimeRankItem myRank = new RealTimeRankItem();
    private List<RealTimeRankItem> rankList = new ArrayList<>();

    /**
     * Size used by buildData for both lists. testLessOver and testOver change it by one after each
     * rebuild.
     */
    private int rankCount = 5;

    /**
     * Clears and refills both lists with rankCount items each. In rankList the last item is the
     * ruler at rank 10. In initialList the ruler is index 4, which is the last item only when
     * rankCount is 5. At 6 it is the fifth item, and below 5 there is no ruler.
     */
    private void buildData() {
        int recommendCount = rankCount;
        rankList.clear();
        for (int i = 0; i < recommendCount; i++) {
            int score = 88888;
            RealTimeRankItem item = new RealTimeRankItem();
            item.setCurScore(score);
            item.setAveUrl("https://c-ssl.duitang.com/uploads/item/201508/22/20150822124549_LuQzP.jpeg");

            if (i == recommendCount - 1) {
                item.setCurRank(10);
                item.setRuler(true);
            }
            rankList.add(item);
        }

        int initCount = rankCount;
        initialList.clear();
        for (int i = 0; i < initCount; i++) {
            RealTimeRankItem item = new RealTimeRankItem();
            item.setCurScore(10);
            item.setAveUrl("https://c-ssl.duitang.com/uploads/item/201508/22/20150822124549_LuQzP.jpeg");
            if (i == 4) {
                item.setCurRank(10);
                item.setRuler(true);
            }
            initialList.add(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_realtime_rank);
        rankingView = findViewById(R.id.realTimeRankView);
    }

    public void testAdvanceExit(View view) {
        // Shows the lists as they stand. Before any other button both are empty.
        rankingView.showInitScore(initialList, rankList);
    }

    /**
     * Appends five items to each list without clearing, so every press adds five more. The first
     * appended ranking item is the ruler at rank 1, and the user's item is set to rank 101.
     */
    public void testEnter(View view) {
        for (int i = 0; i < 5; i++) {
            RealTimeRankItem item = new RealTimeRankItem();
            item.setCurScore(5);
            initialList.add(item);
        }

        for (int i = 0; i < 5; i++) {
            RealTimeRankItem item = new RealTimeRankItem();
            item.setCurScore(10);
            item.setAveUrl("https://c-ssl.duitang.com/uploads/item/201508/22/20150822124549_LuQzP.jpeg");
            if (i == 0) {
                item.setCurRank(1);
                item.setRuler(true);
            }
            rankList.add(item);
        }

        myRank.setCurRank(101);
        myRank.setAveUrl("https://c-ssl.duitang.com/uploads/item/201508/22/20150822124549_LuQzP.jpeg");
        rankingView.enter(initialList, myRank, rankList);
    }

    public void testExit(View view) {
        // When more than two items exist, the third one's score is raised to 100. One extra item
        // is then appended before the exit transition.
        if (rankList.size() > 2) {
            rankList.get(2).setCurScore(100);
        }

        RealTimeRankItem item = new RealTimeRankItem();
        item.setCurScore(10);
        item.setAveUrl("https://img.zcool.cn/community/010cb65e205811a80120a895cf85b3.jpg@2o.jpg");
        rankList.add(item);
        rankingView.exit(initialList, myRank, rankList);
    }

    public void testExpand(View view) {
        rankingView.update(initialList, myRank, rankList);
    }

    /**
     * Moves the user one rank lower and rebuilds with the current count before raising it, so the
     * next press builds one more item. From 5, this press builds 5 and the count becomes 6.
     */
    public void testLessOver(View view) {
        myRank.setCurRank(myRank.getCurRank() + 1);
        buildData();
        rankCount++;
        rankingView.update(initialList, myRank, rankList);
    }

    /**
     * The mirror of testLessOver: the user moves one rank up and the count drops after the
     * rebuild. From 6, this press builds 6 and the count becomes 5.
     */
    public void testOver(View view) {
        myRank.setCurRank(myRank.getCurRank() - 1);
        buildData();
        rankCount--;
        rankingView.update(initialList, myRank, rankList);
    }
}
