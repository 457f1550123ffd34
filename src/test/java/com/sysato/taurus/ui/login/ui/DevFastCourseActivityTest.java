package com.sysato.taurus.ui.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContext;

/** The quick course page: without a connected mirror, starting a course only asks to connect one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevFastCourseActivityTest {
    @Test
    public void startingWithoutAMirrorAsksToConnectOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        MMKV.initialize(app, MMKVLogLevel.LevelError);
        DevFastCourseActivity activity = Robolectric.buildActivity(DevFastCourseActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_room_id)).setText("1001");
        ((EditText) activity.findViewById(R.id.et_content_id)).setText("2002");

        // Clicks count only a second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.route_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.weak_toast_txt);
        assertEquals("请先连接魔镜", toastText.getText().toString());
    }
}
