package com.sysato.taurus_common.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.websupport.TWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wendu.dsbridge.DWebView;

/** Job 44: a web page's image.previewImage call opens the image viewer on the given images at the given one. */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {

    @Test
    public void pagePreviewOpensTheGivenImages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        Intent open = new Intent(app, TWebActivity.class).putExtra("url", "https://h5.example/dynamic");
        TWebActivity web = Robolectric.buildActivity(TWebActivity.class, open).setup().get();
        DWebView view = web.findViewById(R.id.webView);

        // The page calls the bridge as its script would: image.previewImage with two addresses, the second current.
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "image.previewImage",
                "{\"data\":{\"current\":1,\"urls\":[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"]},\"_dscbstub\":\"cb\"}");
        ShadowLooper.idleMainLooper();

        Intent preview = shadowOf(web).getNextStartedActivity();
        ImageDetailActivity viewer = Robolectric.buildActivity(ImageDetailActivity.class, preview).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
