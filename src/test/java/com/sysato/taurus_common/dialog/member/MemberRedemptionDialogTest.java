package com.sysato.taurus_common.dialog.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.Toast;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.LocalSettings;
import unnamed.MemberBuyHelper;
import unnamed.PrivacyAgreementManager;

/**
 * The redemption dialog that MemberBuyHelper opens for a stored free-membership offer: a code the stand-in doesn't know
 * is refused with its message and the dialog stays; a code it knows gets its mini-program link, which needs the WeChat
 * app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MemberRedemptionDialogTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static MemberRedemptionDialog shown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof MemberRedemptionDialog && latest.isShowing() ? (MemberRedemptionDialog) latest : null;
    }

    /** The texts of the toasts shown since the first {@code from} (the app's other requests show theirs too). */
    public static List<String> toastTexts(int from) {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (Toast toast : toasts.subList(from, toasts.size())) {
            if (toast.getView() != null) {
                texts.addAll(StartProgram.visibleTexts(toast.getView()));
            }
        }
        return texts;
    }

    @Test
    public void storedRedemptionCodeTheStandInDoesNotKnowIsRefusedWithItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        Activity main = StartProgram.launch(null);
        // The free-membership offer an earlier start stored, with a code the stand-in never gave out.
        LocalSettings.Companion.setMemberRedemption("{\"memberType\":\"FAMILY\",\"redemptionCode\":\"SPRING99\",\"unit\":\"MONTH\",\"quantity\":\"1\"}");

        MemberBuyHelper.Companion.memberBuy(main, "course_detail", "");
        await(() -> shown() != null);
        MemberRedemptionDialog dialog = shown();
        assertNotNull(dialog);

        int before = shadowOf(app).getShownToasts().size();
        dialog.getBinding().btnGet.performClick();
        await(() -> toastTexts(before).contains("This redemption code is not valid"));
        assertTrue(toastTexts(before).contains("This redemption code is not valid"));
        assertTrue(dialog.isShowing());

        // A code the stand-in knows gets its mini-program link, which needs the WeChat app.
        LocalSettings.Companion.setMemberRedemption("{\"memberType\":\"FAMILY\",\"redemptionCode\":\"WELCOME30\",\"unit\":\"DAY\",\"quantity\":\"30\"}");
        dialog.dismiss();
        MemberBuyHelper.Companion.memberBuy(main, "course_detail", "");
        await(() -> shown() != null && shown() != dialog);
        int known = shadowOf(app).getShownToasts().size();
        shown().getBinding().btnGet.performClick();
        String notInstalled = app.getString(R.string.wechat_not_install);
        await(() -> toastTexts(known).contains(notInstalled));
        assertTrue(toastTexts(known).contains(notInstalled));
        assertFalse(toastTexts(known).contains("This redemption code is not valid"));
    }
}
