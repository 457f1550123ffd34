package com.sysato.taurus.ui.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.sysato.networklib.config.HostConfig;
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

import unnamed.DevUrlResolver;
import unnamed.NetworkManager;

/** The host page: saved host overrides are shown; reset puts the configured hosts back in the inputs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostActivityTest {
    @Test
    public void savedOverridesShowAndResetRestoresTheConfiguredHosts() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app, MMKVLogLevel.LevelError);
        NetworkManager.INSTANCE.init(app, new NetworkManager.Config2(
                new HostConfig.Builder(new HostConfig.HostEntry("https://api", "https://api-qa", "https://api-dev"),
                        HostConfig.Env.PROD).build()));
        DevUrlResolver.saveHostCache("BFF", "https://bff.test");

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        EditText bff = activity.findViewById(R.id.phone_input);
        assertEquals("https://bff.test", bff.getText().toString());

        // Clicks count only a second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals(NetworkManager.INSTANCE.getUrl("BFF", ""), bff.getText().toString());
    }
}
