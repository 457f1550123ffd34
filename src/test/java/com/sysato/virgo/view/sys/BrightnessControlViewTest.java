package com.sysato.virgo.view.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.sysato.virgo.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;

/** A brightness change shows the indicator, which fades out after a hold; a change during the fade-out shows it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrightnessControlViewTest {

    @Test
    public void changeDuringFadeOutKeepsTheIndicatorShown() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        BrightnessControlView view = new BrightnessControlView(app);
        View lottie = view.findViewById(R.id.lottie_brightness);
        List<String> parent = new ArrayList<>();
        view.setBrightnessVisibilityListener(new BrightnessControlView.ParentVisibilityListener() {
            @Override
            public void attachParent() {
                parent.add("attach");
            }

            @Override
            public void detachParent() {
                parent.add("detach");
            }
        });
        float[] fadeOut = new float[1];
        Uri brightness = Settings.System.getUriFor("screen_brightness");

        app.getContentResolver().notifyChange(brightness, null);
        // 400 ms fade-in and a 3 s hold, then a second change 200 ms into the 400 ms fade-out.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            fadeOut[0] = lottie.getAlpha();
            app.getContentResolver().notifyChange(brightness, null);
        }, 3600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(fadeOut[0] > 0f && fadeOut[0] < 1f);
        // The restarted sequence keeps the parent attached until its own fade-out ends.
        assertEquals(List.of("attach", "attach", "detach"), parent);
        assertEquals(View.INVISIBLE, lottie.getVisibility());
    }
}
