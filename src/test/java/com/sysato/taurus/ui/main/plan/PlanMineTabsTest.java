package com.sysato.taurus.ui.main.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry;
import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.datasource.entity.PlanRecords;
import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity;
import com.sysato.taurus.ui.main.plan.activity.PlanMineActivity;
import com.sysato.taurus.ui.main.plan.fragment.PlanCollectFragment;
import com.sysato.taurus.ui.main.plan.fragment.PlanSelfBuildFragment;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.MethodChannel;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;
import unnamed.ApiCallback;
import unnamed.FlutterRouter;
import unnamed.NetworkConfig;
import unnamed.PlanBridge;
import unnamed.PlanHighQualityCard;
import unnamed.PlanHighQualityItemCardBinding;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * "My plans" (plan_list_mine_v2), collected and self-built tabs, on the server stand-in: a plan collected from its detail
 * and a plan saved by the plan editor (the Flutter page custom_plan_title_create, played here: its save call and its
 * customPlanChangeNotify on the bridge channel) are listed in their tabs' lists, each inside its refresh layout; the
 * saved plan's preview puts it online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PlanMineTabsTest {

    /** Keeps the reply that the Dart side would get. */
    private static final class Reply implements MethodChannel.Result {
        Object value;
        boolean answered;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = errorCode;
            answered = true;
        }

        @Override
        public void notImplemented() {
            answered = true;
        }
    }

    static Map<?, ?> callNative(String module, String method, Object... data) throws InterruptedException {
        MethodChannel dart = new MethodChannel(FlutterRouter.instance.getEngine().getDartExecutor(), "com.jalderen.flutter.channel");
        Map<String, String> target = new HashMap<>();
        target.put("_module_", module);
        target.put("_method_", method);
        Reply reply = new Reply();
        dart.invokeMethod("_callNative_", Arrays.asList(target, Arrays.asList(data)), reply);
        for (int i = 0; i < 300 && !reply.answered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Map<?, ?>) reply.value;
    }

    @Test
    public void collectedAndSelfBuiltPlansAreListedInTheirTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        // A monthly member: the detail offers collecting.
        makeMember(user);

        // Collecting the plan from its detail.
        PlanDetailActivity detail = (PlanDetailActivity) PlanMineActivityTest.open("sysato://page/plan_detail?id=1");
        PlanMineActivityTest.await(() -> detail.getBinding().llCollect.getVisibility() == View.VISIBLE);
        detail.getBinding().llCollect.performClick();
        PlanMineActivityTest.await(() -> detail.getBinding().imageView.isSelected());
        assertTrue(detail.getBinding().imageView.isSelected());

        PlanMineActivity mine = (PlanMineActivity) PlanMineActivityTest.open("sysato://page/plan_list_mine_v2");
        PlanCollectFragment collect = fragment(mine, PlanCollectFragment.class);
        RecyclerView collected = collect.getBinding().recyclerView;
        PlanMineActivityTest.await(() -> collected.getChildCount() == 1);
        assertSame(collect.getBinding().minePlanRefreshView, collected.getParent());
        PlanHighQualityItemCardBinding row = DataBindingUtil.getBinding(collected.getChildAt(0));
        PlanHighQualityCard card = (PlanHighQualityCard) row.getViewModel();
        assertEquals("Core in three weeks", card.getMPlanObservableField().get().getName());
        assertEquals(Arrays.asList("Core in three weeks", card.getMPlanObservableField().get().getPlanTime()),
                StartProgram.visibleTexts(row.getRoot()));

        // The self-built tab's create button opens the plan editor, which saves the plan and tells the native side.
        PlanMineActivityTest.await(() -> BridgeApiRegistry.getGlobalInstance().get(PlanBridge.class) != null);
        mine.getBinding().titleBar.mRightBtnTxt.performClick();
        Intent editor = StartProgram.awaitNextStartedActivity(app);
        assertEquals(FlutterContainerActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("url").startsWith("custom_plan_title_create"));
        String planId = flutterPagePosts("/plan/v2/ugc/save", "{\"name\":\"My morning plan\",\"cycle\":2,\"frequency\":3,\"dailyTime\":15}")
                .getAsString();
        Map<String, Object> change = new HashMap<>();
        change.put("type", "CREATE");
        change.put("planId", planId);
        callNative("PlanApi", "customPlanChangeNotify", change);

        PlanSelfBuildFragment self = fragment(mine, PlanSelfBuildFragment.class);
        RecyclerView selfBuilt = (RecyclerView) self.getBinding().selfPlanRefreshView.getChildAt(0);
        PlanMineActivityTest.await(() -> StartProgram.visibleTexts(selfBuilt).contains("My morning plan"));
        assertTrue(StartProgram.visibleTexts(selfBuilt).contains("My morning plan"));
        assertEquals(1, selfBuilt.getAdapter().getItemCount());
        assertEquals("SAVED", ((PlanRecords) self.getViewModel().getMObservablySelfPlanList().get(0)).getStatus());

        // The editor's preview is the native plan detail in preview mode, whose button puts the plan online.
        PlanDetailActivity preview = (PlanDetailActivity) PlanMineActivityTest.open(
                "sysato://page/plan_detail?id=" + planId + "&" + PlanDetailActivity.FROM_PLAN_PREVIEW + "=true");
        PlanMineActivityTest.await(() -> preview.getString(R.string.plan_use).contentEquals(preview.getBinding().actionButton.getText()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        preview.getBinding().actionButton.performClick();
        PlanMineActivityTest.await(() -> "ONLINE".equals(((PlanRecords) self.getViewModel().getMObservablySelfPlanList().get(0)).getStatus()));
        assertEquals("ONLINE", ((PlanRecords) self.getViewModel().getMObservablySelfPlanList().get(0)).getStatus());
        assertEquals(1, selfBuilt.getAdapter().getItemCount());
    }

    /** A member on the stand-in, whose profile the app then loads from it (as the Mine tab does). */
    static void makeMember(JsonObject user) throws Exception {
        StandInServer.start().makeMember(user.get("accountId").getAsString());
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                UserManager.getInstance().setPersonalInfo(info);
            }
        });
        PlanMineActivityTest.await(() -> UserManager.getInstance().getPersonalInfo() != null
                && UserManager.getInstance().getPersonalInfo().isUserMember());
    }

    /**
     * A call that a Flutter page (not in the tree) makes to the app's server, with the session the native side gives it
     * (fetchInitInfo); returns the answer's content.
     */
    static JsonElement flutterPagePosts(String path, String body) throws Exception {
        Map<?, ?> init = callNative("FlutterAppBaseInfo", "fetchInitInfo");
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", (String) ((Map<?, ?>) ((Map<?, ?>) init.get("data")).get("session")).get("sessionId"));
        Request request = new Request.Builder()
                .url(NetworkConfig.getUrl("BFS", path))
                .header("_SESSION_OBJECT", URLEncoder.encode(session.toString(), "UTF-8"))
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals("SUCCESS", envelope.get("status").getAsString());
            return envelope.get("content");
        }
    }

    private static <T extends Fragment> T fragment(PlanMineActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
