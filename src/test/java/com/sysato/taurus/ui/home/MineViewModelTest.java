package com.sysato.taurus.ui.home;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.websupport.x5.X5TWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PrivacyAgreementManager;

/**
 * Mine's order and store entries, as the stand-in's Mine page lists them, open their shop pages in the app's web
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MineViewModelTest {

    @Test
    public void orderAndStoreEntriesOpenTheirShopPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        await(() -> entry(mine, "My orders") != null && entry(mine, "Store") != null);

        idleASecond();
        entry(mine, "My orders").performClick();
        X5TWebActivity orders = start(app, X5TWebActivity.class);
        assertEquals("http://mp.example/order/list", ((WebView) orders.findViewById(R.id.webView)).getUrl());

        idleASecond();
        entry(mine, "Store").performClick();
        X5TWebActivity store = start(app, X5TWebActivity.class);
        assertEquals("http://shop.example/shop/products.html", ((WebView) store.findViewById(R.id.webView)).getUrl());

        // A short "#FFF" tip colour is ignored without a crash, and opaque white is applied.
        FunctionEntryView storeEntry = entry(mine, "Store");
        storeEntry.setTvTipContentColor("#FFF");
        storeEntry.setTvTipContentColor("#FFFFFF");
        assertEquals(Color.WHITE, ((TextView) storeEntry.findViewById(R.id.tv_tip_content)).getCurrentTextColor());

        // Tapping the points and referral entries before a Mine page's profile arrives does not crash.
        MineViewModel loading = new MineViewModel(app);
        loading.pointsCommand.execute();
        loading.fissionCommand.execute();
    }

    private static FunctionEntryView entry(View view, String name) {
        if (view instanceof FunctionEntryView && StartProgram.visibleTexts(view).contains(name)) {
            return (FunctionEntryView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FunctionEntryView found = entry(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
