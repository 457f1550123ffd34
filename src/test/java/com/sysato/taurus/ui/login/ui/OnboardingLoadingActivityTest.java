package com.sysato.taurus.ui.login.ui;

import static com.sysato.taurus.ui.login.ui.LoginActivityTest.enterCode;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.findText;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.openLogin;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.requestCode;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.device.DeviceConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.StandInServer;
import unnamed.AppConfigHolder;
import unnamed.UserManager;

/**
 * Onboarding of a new user: signing in with a number the server does not know yet leads to the name and picture
 * step, whose name the server keeps, and on to the mirror's device confirm step. Quitting there and starting the app
 * again goes through OnboardingLoadingActivity, which reads the user's page and onboarding state from the server, to
 * the profile guide, which greets the user by that name and starts the profile questions.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingLoadingActivityTest {

    @Test
    public void newUserNamesThemselvesThenResumesOnboardingAtTheProfileGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        LoginActivity login = openLogin();
        Intent next = requestCode(login, "13900003333");
        LoginCodeActivity codeScreen = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        enterCode(codeScreen, server.smsCodes.get("13900003333"));

        next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(UserNamePictureActivity.class.getName(), next.getComponent().getClassName());
        UserNamePictureActivity naming = Robolectric.buildActivity(UserNamePictureActivity.class, next).setup().get();
        // The page shows its picture placeholder, the word that changes the picture, and Next.
        assertNotNull(naming.getBinding().ivAvatarDefault.getDrawable());
        assertTrue(StartProgram.visibleTexts(naming.getBinding().getRoot()).containsAll(Arrays.asList("Change photo", "Next")));
        naming.getBinding().etNickname.setText("AlexRunner");
        tap(naming.getBinding().btnNext);
        next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(DeviceConfirmActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = server.userByPhone("13900003333");
        assertEquals("AlexRunner", user.get("username").getAsString());
        assertTrue(user.get("usernameModified").getAsBoolean());

        // The user quits at the mirror step, as its back button offers, and starts the app again.
        DeviceConfirmActivity deviceConfirm = Robolectric.buildActivity(DeviceConfirmActivity.class, next).setup().get();
        deviceConfirm.onBackPressed();
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.quit)));
        Activity shown = StartProgram.launch(null);

        assertEquals(CompletePrefileGuideActivity.class, shown.getClass());
        assertEquals("AlexRunner", UserManager.getInstance().getPersonalInfo().username);
        CompletePrefileGuideActivity guide = (CompletePrefileGuideActivity) shown;
        assertEquals(app.getString(R.string.taurus_complete_prefile_guide_content, "AlexRunner"),
                guide.getBinding().valueView.getText().toString());
        assertEquals("Set up your mirror", guide.getBinding().hintView.getText().toString());
        tap(guide.getBinding().cancelButton);
        next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(AppConfigHolder.getInstance().getEnv().getCompepteProfile(), next.getStringExtra("url"));
    }
}
