package com.sysato.taurus.ui.main.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StandInServer;
import unnamed.AppConfigHolder;
import unnamed.PrivacyAgreementManager;

/** A plan's detail (plan_detail) on the server stand-in, for a user who is not a member: the membership gate. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PlanDetailActivityTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
    }

    @Test
    public void aUserWhoIsNotAMemberGetsTheMemberButtonInsteadOfJoining() throws Exception {
        // The plan's first course is a trial day (PlanCourse.trial); PlanDetailViewModel.needMember() does not look at it.
        PlanDetailActivity detail = (PlanDetailActivity) PlanMineActivityTest.open("sysato://page/plan_detail?id=1");
        View member = detail.findViewById(R.id.tvMember);
        PlanMineActivityTest.await(() -> member.getVisibility() == View.VISIBLE);
        assertTrue(StartProgram.visibleTexts(detail.getWindow().getDecorView()).contains("Core in three weeks"));
        assertEquals(View.VISIBLE, member.getVisibility());
        // The join and collect buttons sit in the hidden row.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_plan_detail_btn).getVisibility());
        assertFalse(detail.findViewById(R.id.action_button).isShown());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        member.performClick();
        Intent next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(AppConfigHolder.getInstance().getEnv().getMemberRenewH5(), next.getSerializableExtra("url"));
    }
}
