package com.sysato.taurus.ui.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus_base.base.data.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;

/**
 * Sign-in by phone: the launcher hands a signed-out user on to the login screen; the server stand-in sends a code
 * for the number typed there, LoginCodeActivity takes it, and the app saves the session and the user and opens
 * MainActivity for a user whose onboarding is done. The other login tests share this class's steps.
 */
@RunWith(RobolectricTestRunner.class)
// The Weibo SDK loads its Android native library when MainModel registers the share SDKs; Robolectric instruments
// the package, which makes that System.loadLibrary call and its native methods no-ops on the JVM.
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class LoginActivityTest {

    @Test
    public void phoneNumberAndTheCodeTheServerSentSignInToMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        server.addUser("13900001111", "86").addProperty("onboarded", true);
        // A signed-out user who agreed to the privacy terms before (as signing out leaves it) starts the app.
        PrivacyAgreementManager.getInstance().setAgree();
        LoginActivity login = (LoginActivity) StartProgram.launch(null);
        await(() -> login.getBinding().timeText.getText().toString().contains("Privacy Policy"));
        tap(login.getBinding().topLayout);
        // The WeChat sign-in button has its word.
        assertTrue(StartProgram.visibleTexts(login.getWindow().getDecorView()).contains("Sign in with WeChat"));

        Intent next = requestCode(login, "13900001111");
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        LoginCodeActivity codeScreen = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        enterCode(codeScreen, server.smsCodes.get("13900001111"));

        Intent main = StartProgram.awaitNextStartedActivity(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(server.userByPhone("13900001111").get("accountId").getAsString(), LoginManager.getInstance().getAccountId());
        assertTrue(codeScreen.isFinishing());
    }

    /** The login screen of a user who agreed to the privacy terms before, with the server's protocols shown and ticked. */
    static LoginActivity openLogin() throws Exception {
        StartProgram.seedRoutes(RuntimeEnvironment.getApplication());
        PrivacyAgreementManager.getInstance().setAgree();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> login.getBinding().timeText.getText().toString().contains("Privacy Policy"));
        tap(login.getBinding().topLayout);
        return login;
    }

    /** Types the number and taps "get code"; returns the activity the screen starts, or null. */
    static Intent requestCode(LoginActivity login, String phone) throws Exception {
        login.getBinding().inputText.setText(phone);
        tap(login.getBinding().controlLayout);
        return StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
    }

    /**
     * A tap a moment after the last one: the screens' click listeners drop taps within a second of the one before,
     * and the emulated clock starts near zero.
     */
    static void tap(View view) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
    }

    static void enterCode(LoginCodeActivity codeScreen, String code) {
        ViewGroup boxes = codeScreen.getBinding().codeInputView;
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** The texts of the last toast shown, plain or with its own view. */
    static List<String> latestToastTexts() {
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            texts.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
            if (toast.getView() != null) {
                texts.addAll(StartProgram.visibleTexts(toast.getView()));
            }
        }
        return texts;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
