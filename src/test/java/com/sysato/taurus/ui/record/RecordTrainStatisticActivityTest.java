package com.sysato.taurus.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.RecordData;
import com.sysato.taurus.entity.SubjectsDuration;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.ui.record.fragment.RecordTrainFragment;
import com.sysato.taurus.ui.record.fragment.RecordTrainTotalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.FragmentTrainTotalStatisticBinding;
import unnamed.RecordGraphAdapter;
import unnamed.RecordTrainStatisticBinding;
import unnamed.TipGraphAdapter;

/**
 * The training statistics page, opened from its route, shows the month's sums of the stand-in's training history
 * (two sessions today with Coach Mia: 20 + 18 minutes, 182 + 150 kcal; one with Coach Ravi on the 10th of last month:
 * 20 minutes, 176 kcal); choosing last month shows that month's sums, and the total tab sums the whole history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class RecordTrainStatisticActivityTest {

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type, int tag) {
        for (Fragment fragment : ((RecordTrainStatisticActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && (tag < 0 || fragment.getArguments().getInt("KeyExtras") == tag)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Minutes, calories, training days and sessions of the period a week or month page shows. */
    private static List<String> figures(RecordTrainFragment page) {
        RecordTrainStatisticBinding binding = page.getBinding();
        return List.of(binding.valueView4.getText().toString(), binding.valueView1.getText().toString(),
                binding.valueView3.getText().toString(), binding.valueView2.getText().toString());
    }

    @Test
    public void monthAndTotalShowTheSumsOfTheHistory() throws Exception {
        Activity activity = NewCourseDetailActivityTest.open("sysato://page/sport_statistics");
        assertTrue(activity instanceof RecordTrainStatisticActivity);
        RecordTrainFragment month = fragment(activity, RecordTrainFragment.class, 1);
        // This month: the two sessions of today.
        NewCourseDetailActivityTest.await(() -> figures(month).equals(List.of("38", "332", "1", "2")));
        // The tabs name the pages they sit over; the sessions count as classes; the coach of both reads their 38
        // minutes; the min/Kcal switch sits on a light backdrop, where its unselected label (black, as the code sets
        // it) reads over the dark chart.
        assertEquals(List.of("Week", "Month", "All time"),
                StartProgram.visibleTexts(((RecordTrainStatisticActivity) activity).getBinding().trainRecordMagicIndicator));
        assertTrue(StartProgram.visibleTexts(month.getView()).containsAll(List.of("Classes", "Trained 38 min with this coach")));
        int backdrop = ((ColorDrawable) month.getBinding().headerLayout.getBackground()).getColor();
        assertNotEquals(backdrop, month.getBinding().countText.getCurrentTextColor());
        assertNotEquals(backdrop, month.getBinding().durationText.getCurrentTextColor());

        // Last month's bar: the graph centres the item tapped and shows its period.
        RecyclerView graph = month.getView().findViewById(R.id.record_recycler_view_time);
        RecyclerView.ViewHolder lastMonth = graph.findViewHolderForAdapterPosition(4);
        lastMonth.itemView.performClick();
        NewCourseDetailActivityTest.await(() -> figures(month).equals(List.of("20", "176", "1", "1")));
        List<RecordData> months = month.getViewModel().getMMonthData().getValue();
        // A month list that comes back empty leaves the page and its figures standing.
        month.getViewModel().getMMonthData().setValue(java.util.Collections.emptyList());
        assertEquals(List.of("20", "176", "1", "1"), figures(month));
        // A shorter month list (its two oldest months) while last month is selected: the strip settling on its first
        // items selects within the new list instead of failing on the old selection.
        month.getViewModel().getMMonthData().setValue(months.subList(0, 2));
        ((RecordGraphAdapter) graph.getAdapter()).refreshSelectItem(2);
        assertEquals(2, graph.getAdapter().getItemCount());

        ((RecordTrainStatisticActivity) activity).getBinding().trainRecordViewPager.setCurrentItem(2);
        RecordTrainTotalFragment total = fragment(activity, RecordTrainTotalFragment.class, -1);
        // All time: 58 minutes, 508 kcal on 2 days in 3 sessions.
        NewCourseDetailActivityTest.await(() -> "58".equals(total.getBinding().tvSumTrainTime.getText().toString()));
        FragmentTrainTotalStatisticBinding totals = total.getBinding();
        assertEquals(List.of("508", "2", "3"), List.of(totals.tvTotalCalories.getText().toString(),
                totals.durationValue.getText().toString(), totals.countValue.getText().toString()));
        assertTrue(StartProgram.visibleTexts(total.getView()).contains("Classes"));
        // Each coach's bar spans the row and fills to their share of the longest time: Mia's 38 minutes full, Ravi's 20
        // minutes 20/38 of it.
        NewCourseDetailActivityTest.await(() -> totals.rvRecordCoachContact.getChildCount() == 2);
        List<Integer> bars = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ProgressBar bar = totals.rvRecordCoachContact.getChildAt(i).findViewById(R.id.contact_progress);
            assertFalse(bar.isIndeterminate());
            assertEquals(totals.rvRecordCoachContact.getWidth(), bar.getWidth());
            bars.add(bar.getProgress() * 100 / bar.getMax());
        }
        assertEquals(List.of(100, 52), bars);

        // The subjects' legend beside the chart: only the first four rows get a gradient circle, so a fifth subject's
        // row, scrolled into the view the first row left, shows none, as it does in a fresh view.
        TipGraphAdapter tips = new TipGraphAdapter(java.util.Collections.nCopies(5, new SubjectsDuration("yoga", "Yoga", 1_200_000L)));
        TipGraphAdapter.TipViewHolder row = tips.onCreateViewHolder(totals.rvRecordSubjects, 0);
        tips.onBindViewHolder(row, 0);
        tips.onBindViewHolder(row, 4);
        assertNull(row.getGuideCircle().getBackground());
    }
}
