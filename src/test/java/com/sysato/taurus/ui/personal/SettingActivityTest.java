package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.widget.FunctionEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import unnamed.MirrorRecommendSettingBinding;
import unnamed.NotificationSettingsBinding;
import unnamed.PrivacyAgreementManager;

/**
 * The settings screen that Mine's "Account and services" entry opens shows the mirror recommendation switch's state
 * from the stand-in and opens its page, where turning the switch off is saved on the stand-in and shows on return; its
 * push-notification page shows and saves its switches the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class SettingActivityTest {

    @Test
    public void mirrorRecommendationAndPushSwitchesAreLoadedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        await(() -> entry(mine, "Account and services") != null);
        idleASecond();
        entry(mine, "Account and services").performClick();

        ActivityController<SettingActivity> settings = controller(app, SettingActivity.class);
        FunctionEntryView recommend = entry(settings.get().getWindow().getDecorView(), "Mirror course recommendations");
        await(() -> StartProgram.visibleTexts(recommend).contains("已开启"));
        recommend.performClick();

        MirrorRecommendSettingActivity page = controller(app, MirrorRecommendSettingActivity.class).get();
        ViewGroup content = page.findViewById(android.R.id.content);
        MirrorRecommendSettingBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        await(() -> binding.thumbsUpSwitch.isChecked());
        binding.thumbsUpSwitch.performClick();
        await(() -> user.has("settings") && user.getAsJsonObject("settings").has("courseRecommendInSlim"));
        assertFalse(user.getAsJsonObject("settings").get("courseRecommendInSlim").getAsBoolean());
        assertFalse(binding.thumbsUpSwitch.isChecked());

        page.finish();
        settings.pause().resume();
        await(() -> StartProgram.visibleTexts(recommend).contains("已关闭"));

        // Push notifications: the like switch shows the stand-in's state, and turning it off is kept there.
        idleASecond();
        entry(settings.get().getWindow().getDecorView(), "Push notifications").performClick();
        PushNotificationActivity push = controller(app, PushNotificationActivity.class).get();
        NotificationSettingsBinding pushBinding = DataBindingUtil.getBinding(((ViewGroup) push.findViewById(android.R.id.content)).getChildAt(0));
        // The page has its title, each switch its label, and the entry to the system's notification settings its word.
        assertTrue(StartProgram.visibleTexts(pushBinding.getRoot()).containsAll(Arrays.asList("Push notifications",
                "Followers", "Likes", "Comments", "Subscriptions", "Training together")));
        assertEquals("Turn on notifications", ((TextView) pushBinding.openNotificationEntry.getChildAt(0)).getText().toString());
        await(() -> pushBinding.thumbsUpSwitch.isChecked());
        pushBinding.thumbsUpSwitch.performClick();
        await(() -> user.has("pushClosed") && user.getAsJsonObject("pushClosed").has("like"));
        assertTrue(user.getAsJsonObject("pushClosed").get("like").getAsBoolean());
        assertFalse(pushBinding.thumbsUpSwitch.isChecked());
    }

    /** The function entry whose name is the given text, or null. */
    static FunctionEntryView entry(View view, String name) {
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

    static <T extends Activity> ActivityController<T> controller(Application app, Class<T> type) throws InterruptedException {
        Intent intent = StartProgram.awaitNextStartedActivity(app);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
