package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.entity.SummaryResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The summary's rank block: each rank row shows only with its data, the current rank only on the full summary. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrainRankListViewTest {

    private static ChallengeRank rank(int position, int score) {
        ChallengeRank rank = new ChallengeRank();
        rank.position = position;
        rank.score = score;
        return rank;
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void rowsFollowTheirRanks() {
        TrainRankListView view = new TrainRankListView(RuntimeEnvironment.getApplication(), null);
        SummaryResponse data = new SummaryResponse();
        data.currentTimePersonalRank = rank(12, 340);
        data.thisWeekPersonalBest = rank(3, 512);

        // Not the full summary: the current rank row gives way to the divider.
        view.setRankData(data, false);
        assertEquals(View.VISIBLE, visibility(view, R.id.layout_rank_root));
        assertEquals(View.GONE, visibility(view, R.id.layout_this_rank));
        assertEquals(View.VISIBLE, visibility(view, R.id.divide));
        assertEquals(View.VISIBLE, visibility(view, R.id.layout_rank_week));
        assertEquals("3", ((TextView) view.findViewById(R.id.tv_rank_this_week_rank)).getText().toString());
        assertEquals("512", ((TextView) view.findViewById(R.id.tv_rank_this_week_score)).getText().toString());
        assertEquals(View.GONE, visibility(view, R.id.layout_rank_all));

        view.setRankData(data, true);
        assertEquals(View.VISIBLE, visibility(view, R.id.layout_this_rank));
        assertEquals(View.GONE, visibility(view, R.id.divide));
        assertEquals("12", ((TextView) view.findViewById(R.id.tv_rank_this_rank)).getText().toString());

        // Built in code from a context alone, the view shows the same rows.
        TrainRankListView coded = new TrainRankListView(RuntimeEnvironment.getApplication());
        coded.setRankData(data, false);
        assertEquals(View.VISIBLE, visibility(coded, R.id.layout_rank_week));

        // No rank at all hides the whole block.
        view.setRankData(new SummaryResponse(), true);
        assertEquals(View.GONE, visibility(view, R.id.layout_rank_root));
    }
}
