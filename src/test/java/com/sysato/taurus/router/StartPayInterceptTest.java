package com.sysato.taurus.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.MemberContractPayDialog;
import unnamed.PrivacyAgreementManager;

/**
 * The start_pay route, as a deep link opens it for a signed-in user: StartPayIntercept has the stand-in create the
 * order and opens the pay dialog with its amount and the cashier's payment method; paying goes to the payment
 * stand-in, which answers not paid, so the dialog closes and the user stays a non-member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class StartPayInterceptTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static MemberContractPayDialog payDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MemberContractPayDialog) {
                return (MemberContractPayDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void startPayOpensThePayDialogAndPayingLeavesTheUserANonMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/start_pay?subject="
                + Uri.encode("Annual membership") + "&tradeBizCode=MEMBER&itemCode=MEMBER_YEAR&quantity=1&skuName=Year"));
        await(() -> payDialog() != null && ((TextView) payDialog().findViewById(R.id.tv_choice_pay)).length() > 0);

        MemberContractPayDialog dialog = payDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_pay_tips)).getText().toString().endsWith("399.00"));
        assertEquals("WeChat Pay", ((TextView) dialog.findViewById(R.id.tv_choice_pay)).getText().toString());

        dialog.findViewById(R.id.btn_pay).performClick();
        await(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        assertFalse(user.get("member").getAsBoolean());
    }
}
