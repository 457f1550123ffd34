package com.sysato.taurus.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.GsonHolder;
import unnamed.MemberChildAccountManagerBinding;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * member_account_manage, for a member's main account: the family group the stand-in keeps is listed; adding a phone
 * number (verification code sent by the stand-in, typed into the code page) and removing it again are kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MemberChildAccountManagerActivityTest {

    private static final String FAMILY_PHONE = "13900000001";

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static boolean shows(View root, String text) {
        return StartProgram.visibleTexts(root).contains(text);
    }

    /** The next activity of this type that the activity starts for a result. */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity, Class<?> type) throws InterruptedException {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        await(() -> {
            for (next[0] = shadowOf(activity).getNextStartedActivityForResult(); next[0] != null
                    && !type.getName().equals(next[0].intent.getComponent().getClassName()); ) {
                next[0] = shadowOf(activity).getNextStartedActivityForResult();
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void familyAccountsAreListedAndAddingAndRemovingOneIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        String accountId = user.get("accountId").getAsString();
        StandInServer.start().makeMember(accountId);
        // The member's own state as the Mine page stored it from the profile: the main account of a family membership.
        UserManager.getInstance().setPersonalInfo(GsonHolder.getParser().fromJson("{\"accountId\":\"" + accountId + "\","
                + "\"userMember\":{\"accountId\":\"" + accountId + "\",\"status\":\"ACTIVATED\",\"memberType\":\"FAMILY\",\"isMainAccount\":true},"
                + "\"userMember2\":{\"effectiveMemberType\":\"FAMILY\",\"effectiveUserMember\":{\"accountId\":\"" + accountId
                + "\",\"status2\":\"ACTIVATED\",\"memberType\":\"FAMILY\",\"mainAccount\":true}}}", PersonalInfo.class));

        MemberChildAccountManagerActivity manager = (MemberChildAccountManagerActivity) StartProgram.launch(
                "sysato://android?data=" + Uri.encode("sysato://page/member_account_manage"));
        MemberChildAccountManagerBinding page = manager.getBinding();
        await(() -> page.layoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.remain_sub_account, 3), page.tvRemainSubAccount.getText().toString());
        assertEquals(View.VISIBLE, page.btnBottomAction.getVisibility());
        // The bottom button adds an account, as it says for a sub-account; the rules link has its word.
        assertEquals(app.getString(R.string._string_7f1406df), page.tvBottomAction.getText().toString());
        assertEquals(app.getString(R.string.blue_belt_sub_account_tip_ask), page.tvAccountRule.getText().toString());

        // Add: the phone number, then the code the stand-in sent to it.
        page.btnBottomAction.performClick();
        ShadowActivity.IntentForResult toAdd = nextForResult(manager, MemberAddAccountActivity.class);
        MemberAddAccountActivity add = Robolectric.buildActivity(MemberAddAccountActivity.class, toAdd.intent).setup().get();
        add.getBinding().maaEditAccount.setText(FAMILY_PHONE);
        add.getBinding().maaTxtSubmit.performClick();
        ShadowActivity.IntentForResult toCode = nextForResult(add, AuthChildAccountActivity.class);
        AuthChildAccountActivity codePage = Robolectric.buildActivity(AuthChildAccountActivity.class, toCode.intent).setup().get();
        String code = StandInServer.start().smsCodes.get(FAMILY_PHONE);
        ViewGroup boxes = codePage.getBinding().factWidConfirmAuthCode;
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        await(codePage::isFinishing);
        shadowOf(add).receiveResult(toCode.intent, Activity.RESULT_OK, shadowOf(codePage).getResultIntent());
        assertTrue(add.isFinishing());
        shadowOf(manager).receiveResult(toAdd.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        await(() -> shows(page.getRoot(), FAMILY_PHONE));
        assertEquals(View.GONE, page.layoutEmpty.getVisibility());
        assertEquals(app.getString(R.string.remain_sub_account, 2), page.tvRemainSubAccount.getText().toString());
        assertEquals(app.getString(R.string._string_7f1406df), page.tvBottomAction.getText().toString());

        // Remove: the row's "more" button, "remove" in the sheet, then the confirmation.
        ViewGroup row = (ViewGroup) page.rvSubAccount.getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("MemberChildAccountManagerActivity");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.tv_select_two).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_btn).performClick();

        await(() -> page.layoutEmpty.getVisibility() == View.VISIBLE);
        assertFalse(shows(page.getRoot(), FAMILY_PHONE));
        // Opened again, once the pages started on the way are off the queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
        MemberChildAccountManagerBinding again = ((MemberChildAccountManagerActivity) StartProgram.launch(
                "sysato://android?data=" + Uri.encode("sysato://page/member_account_manage"))).getBinding();
        await(() -> again.layoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.remain_sub_account, 3), again.tvRemainSubAccount.getText().toString());
    }
}
