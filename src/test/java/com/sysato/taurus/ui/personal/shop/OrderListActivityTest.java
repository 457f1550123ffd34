package com.sysato.taurus.ui.personal.shop;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;

/**
 * My orders: a failed refresh or load-more can be tried again, asks again for the page it missed, and a load-more
 * before any page has arrived does not crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class OrderListActivityTest {

    private static void idleAWhile() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void failedRequestsCanBeTriedAgain() throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        // The pages of orders the page asks for; while fail is set the stand-in answers with an error.
        List<Long> pages = new CopyOnWriteArrayList<>();
        AtomicBoolean fail = new AtomicBoolean(true);
        StandInServer.start().route("/sale/user/mine", request -> {
            pages.add(request.number("pageNumber", 0));
            if (fail.get()) {
                throw new StandInServer.Failure("SERVER_BUSY", "Try again later");
            }
            JsonArray orders = new JsonArray();
            for (int i = 0; i < 30; i++) {
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", "NO" + i);
                orders.add(order);
            }
            JsonObject info = new JsonObject();
            info.add("orders", orders);
            return info;
        });
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).create();
        TwinklingRefreshLayout refresh = controller.get().findViewById(R.id.refresh_layout);
        // The header's animation repeats until the refresh finishes, which the paused clock would run without end.
        refresh.setHeaderView(null);
        controller.start().postCreate(null).resume().visible();

        // The first refresh fails; pulling down again asks again.
        await(() -> pages.size() == 1);
        idleAWhile();
        refresh.startRefresh();
        await(() -> pages.size() == 2);
        idleAWhile();

        // Pulling up before any page has arrived asks for nothing.
        fail.set(false);
        refresh.startLoadMore();
        idleAWhile();
        assertEquals(2, pages.size());

        // A full first page, then a load-more that fails: the next load-more asks for page 2 again.
        refresh.startRefresh();
        await(() -> pages.size() == 3);
        idleAWhile();
        fail.set(true);
        refresh.startLoadMore();
        await(() -> pages.size() == 4);
        idleAWhile();
        fail.set(false);
        refresh.startLoadMore();
        await(() -> pages.size() == 5);
        assertEquals(Long.valueOf(2), pages.get(3));
        assertEquals(Long.valueOf(2), pages.get(4));
    }
}
