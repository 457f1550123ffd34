package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.plan.PlanMineActivityTest;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;
import server.StandInServer;
import unnamed.GsonHolder;
import unnamed.PrivacyAgreementManager;
import unnamed.TrainPlanBinding;
import unnamed.UserManager;

/**
 * The weekly training goal (train_plan_setting) on the server stand-in: a new user's profile has no goal, so the wheels
 * start at 3 days and 20 minutes; turning the days wheel to 5 and confirming saves the goal, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class TrainPlanActivityTest {

    @Test
    public void aChosenWeeklyGoalIsSaved() throws Exception {
        StandInServer.start();
        StartProgram.seedRoutes(RuntimeEnvironment.getApplication());
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        // The signed-in user's account, as the login stores it.
        UserManager.getInstance().setPersonalInfo(GsonHolder.getParser().fromJson(user, PersonalInfo.class));

        TrainPlanActivity screen = (TrainPlanActivity) PlanMineActivityTest.open("sysato://page/train_plan_setting");
        TrainPlanBinding binding = screen.getBinding();
        GalleryLayoutManager days = (GalleryLayoutManager) binding.daysRecyclerView.getLayoutManager();
        PlanMineActivityTest.await(() -> days != null && days.getCurSelectedPosition() == 2);
        assertTrue(StartProgram.visibleTexts(binding.daysRecyclerView).containsAll(Arrays.asList("1", "3", "7")));
        assertEquals(2, days.getCurSelectedPosition());
        assertEquals(1, ((GalleryLayoutManager) binding.minutesRecyclerView.getLayoutManager()).getCurSelectedPosition());

        binding.daysRecyclerView.smoothScrollToPosition(4);
        PlanMineActivityTest.await(() -> days.getCurSelectedPosition() == 4);
        binding.rightButton.performClick();
        PlanMineActivityTest.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(5, user.get("weeklyTrainingDays").getAsInt());
        assertEquals(20, user.get("dailyTrainingTime").getAsInt());
        assertEquals(5, UserManager.getInstance().getUserProfile().getWeeklyTrainingDays());
    }
}
