package com.sysato.virgo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.sysato.virgo.launcher.SimpleLauncherActivity;
import com.sysato.virgo.receiver.ScreenStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContext;
import unnamed.DeviceStateReporter;
import unnamed.ShellCallback;
import unnamed.ShellService;

/**
 * The mirror's shell, started as the device starts it: the boot and power-menu broadcasts set the reported boot
 * state, the screen broadcasts the screen state, the shell service runs a command it is sent and answers with its
 * output, and the debug launcher closes on a device that is not a debuggable secure build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceShellTest {
    @Test
    public void shellStartsAsTheDeviceStartsItAndDoesItsWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);

        // Shutting down from the power menu, then booting.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("POWER_OFF", commonStates().get("bootState"));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("POWER_ON", commonStates().get("bootState"));

        // Screen off, then on.
        ScreenStateReceiver.INSTANCE.start(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenStateReceiver.INSTANCE.getScreenOn());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenStateReceiver.INSTANCE.getScreenOn());

        // The shell service, bound, runs a command and answers with its output.
        Intent bind = new Intent(app, com.sysato.virgo.service.ShellService.class);
        ShellService shell = ShellService.Stub.asInterface(
                Robolectric.buildService(com.sysato.virgo.service.ShellService.class, bind).create().get().onBind(bind));
        AtomicReference<String> answer = new AtomicReference<>();
        shell.execute(new Intent().putExtra("command", "echo hello").putExtra("needResult", true).putExtra("timeout", 1000L),
                new ShellCallback.Stub() {
                    @Override
                    public void callback(String result) {
                        answer.set(result);
                    }
                });
        // The service waits on the device clock, which moves here as the main looper idles.
        for (long end = System.currentTimeMillis() + 10_000; answer.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(answer.get(), answer.get().contains("exitCode=0") && answer.get().contains("successMsg=hello"));

        // The debug launcher's debuggable and secure checks: neither holds here.
        assertTrue(Robolectric.buildActivity(SimpleLauncherActivity.class).setup().get().isFinishing());
    }

    private static Map<String, Object> commonStates() {
        Map<String, Object> states = new HashMap<>();
        DeviceStateReporter.getCommonStates(states);
        return states;
    }
}
