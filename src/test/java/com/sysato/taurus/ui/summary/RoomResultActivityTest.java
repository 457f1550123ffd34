package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The room_result route shows the result of a room from the stand-in: the room's card, its totals summed from the
 * user's two rounds there (20 and 18 minutes of Core Strength 20: 182 + 150 kcal) with its three players, each
 * round's score and all-time rank among the course's trainees, and the players.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class RoomResultActivityTest {

    @Test
    public void roomResultShowsTheRoomsTotalsRoundsAndPlayers() throws Exception {
        RoomResultActivity page = (RoomResultActivity) NewCourseDetailActivityTest.open("sysato://page/room_result?roomId=31");
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(page).contains("332"));
        List<String> texts = NewCourseDetailActivityTest.texts(page);
        // The room's card, then the overall tab: rounds completed, players, calories, upvotes, the subject.
        assertTrue(texts.toString(), texts.containsAll(List.of("Evening Core Club", "Great work together!")));
        int calories = texts.indexOf("332");
        assertTrue(texts.toString(), texts.subList(calories - 2, calories + 3).equals(List.of("2", "3", "332", "3", "节Core课程")));

        // The course tab: each round's course, score and all-time rank.
        ViewPager2 tabs = page.findViewById(R.id.vp_summary_tab_view);
        tabs.setCurrentItem(1, false);
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(page)
                .contains(page.getString(R.string.nuLive_performance_my_score, "802")));
        List<String> rounds = NewCourseDetailActivityTest.texts(page);
        int first = rounds.indexOf(page.getString(R.string.nuLive_performance_my_score, "875")) - 1;
        assertTrue(rounds.toString(), first > 0 && rounds.subList(first, first + 6).equals(List.of(
                "Core Strength 20", page.getString(R.string.nuLive_performance_my_score, "875"),
                page.getString(R.string.nuLive_performance_my_rank, "3"),
                "Core Strength 20", page.getString(R.string.nuLive_performance_my_score, "802"),
                page.getString(R.string.nuLive_performance_my_rank, "4"))));

        // The players, at the end of the list.
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(page).containsAll(List.of("Lena", "Omar", "Ivy")));
    }
}
