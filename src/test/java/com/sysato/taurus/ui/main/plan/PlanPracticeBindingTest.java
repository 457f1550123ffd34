package com.sysato.taurus.ui.main.plan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs;
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppContext;
import unnamed.EndPlanBinding;
import unnamed.PlanMineBinding;

/** Data binding: the practice-plan page's list, bound to its view model, shows a finished plan's card with the plan's values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanPracticeBindingTest {
    @Test
    public void aFinishedPlanInTheViewModelShowsAsABoundCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        PlanMineViewModel viewModel = new PlanMineViewModel(activity.getApplication());
        PlanMineBinding page = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_plan_practice, null, false);
        page.setViewModel(viewModel);
        activity.setContentView(page.getRoot());

        viewModel.getMObservablyEndPlanList().add(new EndPlanDTOs(1L, false, 4, null, 2L, "Ann", 4, 0, 0, null, 0, 3L, null,
                "Core 21", 5L, null, false, null, false, null, null, 0, 0));
        page.executePendingBindings();
        RecyclerView list = page.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        EndPlanBinding card = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Core 21", card.endPlanUnit.getText().toString());
        assertEquals(View.VISIBLE, card.endPlanFinishedBadge.getVisibility());
        assertEquals(activity.getString(R.string.plan_special_adviser, "Ann"), card.adviserView.getText().toString());
    }
}
