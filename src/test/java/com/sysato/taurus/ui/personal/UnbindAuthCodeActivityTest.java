package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.signInWithPhone;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.login.ui.LoginActivity;
import com.sysato.taurus_common.router.TaurusRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.LogoutHelper;

/** Cancelling the account: the code sent to the user's number confirms it, the stand-in ends the account, the app signs out. */
@RunWith(RobolectricTestRunner.class)
public class UnbindAuthCodeActivityTest {

    @Test
    public void theCodeEndsTheAccountAndTheAppSignsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        JsonObject user = signInWithPhone(app);
        String phone = user.get("phoneNumber").getAsString();

        TaurusRouter.Companion.open(app, "sysato://page/account_cancel_verify");
        UnbindAuthCodeActivity page = start(app, UnbindAuthCodeActivity.class);
        idleASecond();
        page.findViewById(R.id.resend_button).performClick();
        await(() -> server.smsCodes.containsKey(phone));
        type(page, server.smsCodes.get(phone));

        Intent next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.users.containsKey(user.get("accountId").getAsString()));
        assertFalse(LogoutHelper.Companion.isUserLogin());
    }
}
