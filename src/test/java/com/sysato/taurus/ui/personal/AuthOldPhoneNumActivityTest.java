package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;

/**
 * Changing the login phone: the code sent to the old number opens the new-number page, whose own code confirms the
 * switch, after which the stand-in's user has the new number; a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthOldPhoneNumActivityTest {

    @Test
    public void codesOfOldAndNewNumberMoveTheAccountToTheNewNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        JsonObject user = signInWithPhone(app);
        String oldPhone = user.get("phoneNumber").getAsString();

        // Account security hands the signed-in number to the page that checks the old number.
        AuthOldPhoneNumActivity oldPage = Robolectric.buildActivity(AuthOldPhoneNumActivity.class,
                new Intent(app, AuthOldPhoneNumActivity.class).putExtra("KeyExtras", oldPhone)).setup().get();
        idleASecond();
        oldPage.findViewById(R.id.countdown_text).performClick();
        await(() -> server.smsCodes.containsKey(oldPhone));
        String code = server.smsCodes.get(oldPhone);
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        type(oldPage, wrong);
        await(() -> ((EditText) ((ViewGroup) oldPage.findViewById(R.id.code_view)).getChildAt(0)).length() == 0);
        assertNull(shadowOf(app).peekNextStartedActivity());
        type(oldPage, code);

        ModifyLoginPhoneActivity newNumber = start(app, ModifyLoginPhoneActivity.class);
        String newPhone = "13900001234";
        ((EditText) newNumber.findViewById(R.id.et_phone)).setText(newPhone);
        idleASecond();
        newNumber.findViewById(R.id.tv_get_code).performClick();
        AuthPhoneNumActivity newPage = start(app, AuthPhoneNumActivity.class);
        type(newPage, server.smsCodes.get(newPhone));
        await(newPage::isFinishing);
        assertEquals(newPhone, user.get("phoneNumber").getAsString());
        assertEquals(user, server.userByPhone(newPhone));
    }

    /**
     * A signed-in user who agreed to the privacy terms, whose saved login carries the phone number and country code,
     * as the login answer does.
     */
    public static JsonObject signInWithPhone(Application app) throws Exception {
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        LoginResult login = LoginManager.getInstance().getAccountInfo();
        login.userInfo.phoneNumber = user.get("phoneNumber").getAsString();
        login.userInfo.countryCode = user.get("countryCode").getAsString();
        LoginManager.getInstance().saveAccountInfo(login);
        return user;
    }

    /** Types the code into the code view's boxes, one digit each. */
    public static void type(Activity page, String code) {
        ViewGroup boxes = page.findViewById(R.id.code_view);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** The page's click listeners drop a click within a second of the clock's start (a device has been up longer). */
    public static void idleASecond() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    public static <T extends Activity> T start(Application app, Class<T> type) throws InterruptedException {
        Intent intent = StartProgram.awaitNextStartedActivity(app);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }
}
