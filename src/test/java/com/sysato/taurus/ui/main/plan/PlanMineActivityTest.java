package com.sysato.taurus.ui.main.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry;
import com.sysato.module.flutter.activity.FlutterContainerActivity;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.datasource.entity.EndPlanDTOs;
import com.sysato.taurus.ui.main.datasource.entity.ProgressingPlanDTO;
import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity;
import com.sysato.taurus.ui.main.plan.activity.PlanDetailJoinedActivity;
import com.sysato.taurus.ui.main.plan.activity.PlanMineActivity;
import com.sysato.taurus.ui.main.plan.fragment.PlanPracticeFragment;
import com.sysato.taurus.ui.main.plan.fragment.PlanPracticingListFragment;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.DateFormatter;
import unnamed.ItemPlanPracticingBinding;
import unnamed.PlanBridge;
import unnamed.PrivacyAgreementManager;

/**
 * Training plans on the server stand-in, from the app's deep links: the recommended plans open the Flutter plan list;
 * the plan a member joins from its detail (plan_detail)
 * is listed in "My plans" (plan_list_mine_v2) as practised and among the plan's practisers, where a like is kept; ended early from its detail,
 * it moves to the ended plans and the user to the plan's finishers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PlanMineActivityTest {

    private Application app;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        StartProgram.seedRoutes(app);
        user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
    }

    public static Activity open(String page) throws Exception {
        return StartProgram.launch("sysato://android?data=" + URLEncoder.encode(page, "UTF-8"));
    }

    /** Idles the main looper in turns, with short sleeps for the network threads, until the condition holds (5 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPlanJoinedFromItsDetailIsListedAndEndingItMovesItToTheEndedPlans() throws Exception {
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PlanMineTabsTest.makeMember(user);
        await(() -> BridgeApiRegistry.getGlobalInstance().get(PlanBridge.class) != null);

        // The recommended plans (plan_list_recommend) are the Flutter plan list page, which RecommendRouteInterceptor opens.
        Activity recommended = open("sysato://page/plan_list_recommend");
        assertEquals(FlutterContainerActivity.class, recommended.getClass());
        assertEquals("plan_list_index", recommended.getIntent().getStringExtra("url"));

        // The detail's join button opens the Flutter calendar page (plan_calendar_create), which is not in the tree; it
        // joins the plan through the plan join call.
        PlanDetailActivity detail = (PlanDetailActivity) open("sysato://page/plan_detail?id=1");
        await(() -> detail.getString(R.string.join_training).contentEquals(detail.getBinding().actionButton.getText()));
        detail.getBinding().actionButton.performClick();
        Intent calendar = StartProgram.awaitNextStartedActivity(app);
        assertEquals(FlutterContainerActivity.class.getName(), calendar.getComponent().getClassName());
        assertTrue(calendar.getStringExtra("url").startsWith("plan_calendar_create"));
        assertEquals("1", calendar.getStringExtra("planId"));
        PlanMineTabsTest.flutterPagePosts("/user-plan/v2/join", "{\"planId\":" + calendar.getStringExtra("planId") + "}");

        // The plan's practisers (plan_processing_list) count the user in.
        Activity practisers = open("sysato://page/plan_processing_list?id=1");
        String count = practisers.getString(R.string.text_plan_detail_participants_num, 1);
        await(() -> StartProgram.visibleTexts(practisers.getWindow().getDecorView()).contains(count));
        assertTrue(StartProgram.visibleTexts(practisers.getWindow().getDecorView()).contains(count));
        assertTrue(StartProgram.visibleTexts(practisers.getWindow().getDecorView()).contains(user.get("username").getAsString()));
        // Liking a practiser is kept: the page opened again counts the like.
        RecyclerView rows = fragment((FragmentActivity) practisers, PlanPracticingListFragment.class).getBinding().recyclerView;
        ItemPlanPracticingBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        row.lavLike.performClick();
        await(() -> "1".contentEquals(row.tvLikeCount.getText()));
        Activity practisersAgain = open("sysato://page/plan_processing_list?id=1");
        await(() -> StartProgram.visibleTexts(practisersAgain.getWindow().getDecorView()).contains("1"));
        assertTrue(StartProgram.visibleTexts(practisersAgain.getWindow().getDecorView()).contains("1"));

        PlanMineActivity mine = (PlanMineActivity) open("sysato://page/plan_list_mine_v2");
        PlanPracticeFragment practising = fragment(mine, PlanPracticeFragment.class);
        List<Object> plans = practising.getViewModel().getMObservablyEndPlanList();
        await(() -> !plans.isEmpty());
        ProgressingPlanDTO progressing = (ProgressingPlanDTO) plans.get(0);
        assertEquals("Core in three weeks", progressing.getName());
        // The practise tab shows it as a row with its name, adviser and end date.
        RecyclerView list = practising.getBinding().recyclerView;
        await(() -> list.getChildCount() > 0);
        List<String> card = StartProgram.visibleTexts(list.getChildAt(0));
        assertTrue(card.toString(), card.containsAll(List.of("Core in three weeks", progressing.getAdviserName(),
                DateFormatter.format(progressing.getEndTime(), "yyyy/MM/dd"))));

        // Ending it early from the joined plan's detail (its "more" menu, then the confirm dialog) cancels it.
        PlanDetailJoinedActivity joinedDetail = (PlanDetailJoinedActivity) open(
                "sysato://page/plan_detail?id=1&userPlanId=" + progressing.getUserPlanId());
        joinedDetail.getBinding().titleBar.mMoreImg.performClick();
        click(ShadowDialog.getLatestDialog(), joinedDetail.getString(R.string._string_7f140821));
        click(ShadowDialog.getLatestDialog(), joinedDetail.getString(R.string.end_early));
        await(() -> plans.size() > 1 && plans.get(plans.size() - 1) instanceof EndPlanDTOs);
        EndPlanDTOs ended = (EndPlanDTOs) plans.get(plans.size() - 1);
        assertEquals("Core in three weeks", ended.name());
        assertEquals(false, ended.progressing());

        // The plan's finishers (plan_processing_list, its finished tab) list the user who ended it.
        while (StartProgram.awaitNextStartedActivity(app) != null) {
            // the pages that ending the plan opened
        }
        Activity finishers = open("sysato://page/plan_processing_list?id=1&tabKey=finished");
        String finished = finishers.getString(R.string.plan_detail_finished_title, 1);
        await(() -> StartProgram.visibleTexts(finishers.getWindow().getDecorView()).contains(user.get("username").getAsString()));
        List<String> texts = StartProgram.visibleTexts(finishers.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(finished) && texts.contains(user.get("username").getAsString()));
    }

    private static void click(Dialog dialog, String text) throws InterruptedException {
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        view.performClick();
        await(() -> !dialog.isShowing());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
