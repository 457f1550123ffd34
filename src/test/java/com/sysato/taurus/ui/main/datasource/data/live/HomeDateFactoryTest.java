package com.sysato.taurus.ui.main.datasource.data.live;

import static org.junit.Assert.assertTrue;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.datasource.entity.Date;
import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus.ui.main.home.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeLiveItemModel;

/**
 * The home page's date strip: choosing a day fetches that day's live classes from the stand-in and the live card
 * beside it shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class HomeDateFactoryTest {

    @Test
    public void choosingTomorrowShowsTomorrowsLiveClassesInTheLiveCard() throws Exception {
        StartProgram.signIn();
        HomeModel model = new HomeModel(RuntimeEnvironment.getApplication());
        HomeLiveItemFactory live = new HomeLiveItemFactory(model);
        model.getHomeModuleManager().getHomeList().add(new HomeLiveItemModel(live));
        HomeDateFactory dates = new HomeDateFactory(model);
        Date tomorrow = dates.eightDays(System.currentTimeMillis()).get(1);

        dates.requestLiveByDate(tomorrow, false);
        List<String> names = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; !names.contains("Live HIIT Blast") && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            names.clear();
            for (Object row : live.getLivingList()) {
                if (row instanceof HomeContent) {
                    names.add(((HomeContent) row).getName());
                }
            }
        }
        assertTrue(names.toString(), names.contains("Live HIIT Blast") && !names.contains("Early Yoga Flow"));
    }
}
