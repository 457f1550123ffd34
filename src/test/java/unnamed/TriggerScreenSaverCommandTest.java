package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.screensaver.ScreenSaverView;
import com.sysato.virgo.training2.TrainingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The phone's "screen_saver/trigger" start command shows the mirror's screen saver with the user's medal. */
@RunWith(RobolectricTestRunner.class)
public class TriggerScreenSaverCommandTest {

    private static ScreenSaverView find(android.view.View view) {
        if (view instanceof ScreenSaverView) {
            return (ScreenSaverView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ScreenSaverView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startCommandShowsTheScreenSaver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        StartProgram.signIn();
        WorkManager.initialize(context, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        try (ActivityController<TrainingActivity> controller =
                     Robolectric.buildActivity(TrainingActivity.class, new Intent(context, TrainingActivity.class)).setup()) {
            Request request = new Request();
            request.ac = "screen_saver/trigger";
            request.content = "{\"state\":\"start\"}";
            BaseRes answer = ActionRegistry.getInstance().findAction(request.ac).doAction(null, request);
            assertEquals("SUCC", answer.status);
            ScreenSaverView[] shown = new ScreenSaverView[1];
            for (long end = System.currentTimeMillis() + 8000; shown[0] == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                shown[0] = find(controller.get().findViewById(R.id.other_page_view));
            }
            assertTrue(shown[0] != null);
            // The saver plays the user's medal from the stand-in: its achievement shows.
            for (int i = 0; i < 40 && !StartProgram.visibleTexts(shown[0]).contains("Seven days strong"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                Thread.sleep(20);
            }
            java.util.List<String> texts = StartProgram.visibleTexts(shown[0]);
            assertTrue(texts.toString(), texts.contains("First week") && texts.contains("Seven days strong"));
        }
    }
}
