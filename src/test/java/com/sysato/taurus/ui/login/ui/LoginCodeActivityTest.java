package com.sysato.taurus.ui.login.ui;

import static com.sysato.taurus.ui.login.ui.LoginActivityTest.await;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.enterCode;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.latestToastTexts;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.openLogin;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.requestCode;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StandInServer;
import unnamed.LogoutHelper;

/**
 * Sign-ins that the login screens or the server refuse keep the user where they are, with the reason shown: an
 * empty number (the screen), a short one (the server), WeChat without the WeChat app (the SDK), and a wrong code
 * (the server), after which the code screen clears its boxes for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeActivityTest {

    @Test
    public void refusedSignInsKeepTheUserOnTheirScreenWithTheReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        LoginActivity login = openLogin();

        login.getBinding().inputText.setText("");
        tap(login.getBinding().controlLayout);
        await(() -> latestToastTexts().contains(app.getString(R.string.taurus_str_login_phone_null_tips)));

        login.getBinding().inputText.setText("13900");
        tap(login.getBinding().controlLayout);
        await(() -> latestToastTexts().contains("Enter a valid phone number"));

        tap(login.getBinding().fullscreenImage);
        await(() -> latestToastTexts().contains(app.getString(com.sysato.taurus_common.R.string.wechat_not_install)));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());

        Intent next = requestCode(login, "13900002222");
        LoginCodeActivity codeScreen = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        assertEquals("Code sent to 13900002222", codeScreen.getBinding().phoneHintText.getText().toString());
        assertTrue(codeScreen.getBinding().resendButton.getText().toString().matches("Resend in \\d+s"));
        String sent = server.smsCodes.get("13900002222");
        enterCode(codeScreen, sent.equals("1111") ? "2222" : "1111");
        await(() -> latestToastTexts().contains("The verification code is incorrect"));
        assertEquals("", codeScreen.getBinding().codeInputView.getInputCode());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertFalse(codeScreen.isFinishing());
        assertFalse(LogoutHelper.Companion.isUserLogin());
    }
}
