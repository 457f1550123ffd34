package com.sysato.virgo.training2.rankview.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.virgo.training2.CourseRankingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The training's real-time ranking lays out its cells (each draws its avatar mask at the size of its shape image) and
 * shows the user's place with the one ahead of them: behind a single 300-point trainee, 100 points rank second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class RankingListViewTest {

    @Test
    public void rankingShowsMyPlaceAndTheOneAhead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RankingListView ranking = new RankingListView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(ranking);
        shadowOf(Looper.getMainLooper()).idle();

        List<CourseRankingView.Ranking> list = new ArrayList<>();
        list.add(new CourseRankingView.Ranking("Ann", 300f, null, 1));
        ranking.initRank(list, new CourseRankingView.Ranking("Me", 100f, null, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        RankCellView mine = ranking.findViewById(R.id.rank_mine);
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_rank)).getText().toString());
        RankSwitchView ahead = ranking.findViewById(R.id.rank_switch_right);
        assertEquals("1", ((TextView) ahead.getChildAt(0).findViewById(R.id.tv_rank)).getText().toString());
    }
}
