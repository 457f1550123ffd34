package com.sysato.taurus.ui.presale.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StandInServer;
import unnamed.DisplayUtils;

/** The product page names the product of the page shown: on the third of the stand-in's three products, its label is the one in front. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ProductFragmentTest {

    @Test
    public void theThirdProductsLabelComesToTheFrontOnItsPage() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductFragment fragment = new ProductFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup labels = fragment.requireView().findViewById(R.id.indicator_container);
        for (long end = System.currentTimeMillis() + 5000; labels.getChildCount() < 3 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        assertEquals(3, labels.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ViewPager pager = fragment.requireView().findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        TextView second = labels.getChildAt(1).findViewById(R.id.tv_name);
        TextView third = labels.getChildAt(2).findViewById(R.id.tv_name);
        assertEquals("Yoga mat", third.getText().toString());
        // The third product's label is full size, white and centred; the second's has shrunk and gone off the left edge.
        assertEquals(1f, third.getScaleX(), 0.01f);
        assertEquals(255, third.getCurrentTextColor() & 0xff, 1);
        int screenX = DisplayUtils.getScreenSize(activity).x;
        assertEquals((screenX - third.getWidth()) / 2f, labels.getChildAt(2).getTranslationX(), 2f);
        assertEquals(0.43f, second.getScaleX(), 0.01f);
        assertTrue(labels.getChildAt(1).getTranslationX() < 0);
    }
}
