package com.sysato.taurus.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.member.MemberRedemptionDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.ActivityMemberDetailBinding;
import unnamed.ApiCallback;
import unnamed.DetailBindingBase;
import unnamed.PrivacyAgreementManager;
import unnamed.UserInfoManager;

/**
 * auto_renew_manage: a member with an automatic renewal sees the contract the stand-in keeps (product, amount, payment
 * channel); cancelling it, confirmed in the two dialogs, is kept: the page then shows no renewal, also when opened
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MemberAutoRenewActivityTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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

    /** The button with this text in the dialog shown last. */
    private static TextView dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
    }

    /** The pictures the album (the media store) holds. */
    private static int storedPictures(Application app) {
        try (Cursor pictures = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return pictures.getCount();
        }
    }

    private static DetailBindingBase openAutoRenew() throws Exception {
        Activity page = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/auto_renew_manage"));
        return ((MemberAutoRenewActivity) page).getBinding();
    }

    @Test
    public void showsTheContractAndKeepsItsCancellation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        StandInServer.start().makeMember(user.get("accountId").getAsString());
        JsonObject agreement = new JsonObject();
        agreement.addProperty("itemName", "Annual membership");
        agreement.addProperty("skuUnit", "MONTH");
        agreement.addProperty("skuQuantity", "12");
        agreement.addProperty("cyclePayAmount", "349.00");
        agreement.addProperty("payType", "WXPAY");
        agreement.addProperty("nextCyclePayTime", 1767225600000L);
        agreement.addProperty("memberExpireDate", 1767225600000L);
        agreement.addProperty("freezeTimes", 0);
        user.add("agreement", agreement);

        DetailBindingBase page = openAutoRenew();
        await(() -> page.emptyLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        assertEquals(app.getString(R.string.sysato_cancel_user_confirm_tips_title, "Annual membership"),
                page.subscriptionTitle.getText().toString());
        assertTrue(StartProgram.visibleTexts(page.getRoot()).stream().anyMatch(t -> t.contains("349.00")));

        page.cancelRenewButton.performClick();
        await(() -> dialogButton(app.getString(R.string.sysato_resume_renew)) != null);
        dialogButton(app.getString(R.string.sysato_resume_renew)).performClick();
        await(() -> dialogButton(app.getString(R.string.sysato_cancel_success_btn)) != null);
        dialogButton(app.getString(R.string.sysato_cancel_success_btn)).performClick();
        await(() -> page.contentLayout.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
        assertFalse(StartProgram.visibleTexts(page.getRoot()).stream().anyMatch(t -> t.contains("349.00")));
        DetailBindingBase again = openAutoRenew();
        await(() -> again.contentLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.emptyLayout.getVisibility());
        // A renewal signed after this page read none can still be cancelled here, and the page says so.
        JsonObject renewed = agreement.deepCopy();
        renewed.remove("status");
        user.add("agreement", renewed);
        again.cancelRenewButton.performClick();
        await(() -> dialogButton(app.getString(R.string.sysato_resume_renew)) != null);
        dialogButton(app.getString(R.string.sysato_resume_renew)).performClick();
        await(() -> dialogButton(app.getString(R.string.sysato_cancel_success_btn)) != null);
        dialogButton(app.getString(R.string.sysato_cancel_success_btn)).performClick();

        // The membership page, for this member: whose membership and until when (nickname, expiry date), its
        // buttons carry their words (redeem, benefits, renew, adviser, family accounts, subscription), its benefits
        // are listed by name, and the benefit details show the benefits picture.
        user.addProperty("memberExpireTime", 1767268800000L);
        // The profile as Mine loads it, from which the page names the member.
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                UserInfoManager.getInstance().setPersonalInfo(info);
            }
        });
        await(() -> UserInfoManager.getInstance().getPersonalInfo().username != null);
        ActivityMemberDetailBinding detail = Robolectric.buildActivity(MemberDetailActivity.class).setup().get().getBinding();
        await(() -> detail.tvExchange.getVisibility() == View.GONE && detail.rvRights.getChildCount() == 3);
        assertEquals(List.of(user.get("username").getAsString(), "2026/01/01", app.getString(R.string.member_volume_no),
                app.getString(R.string.member_detail_rights), app.getString(R.string.member_rhythm_plus),
                app.getString(R.string._string_7f14082d), app.getString(R.string._string_7f1406df),
                app.getString(R.string.member_detail_manage_subscription), "All courses", "Training plans", "Family accounts"),
                StartProgram.visibleTexts(detail.getRoot()));
        detail.tvRightsDetail.performClick();
        MemberRightActivity rights = Robolectric.buildActivity(MemberRightActivity.class,
                StartProgram.awaitNextStartedActivity(app)).setup().get();
        await(() -> rights.getBinding().A.getDrawable() != null);
        assertNotNull(rights.getBinding().A.getDrawable());

        // Redeem membership opens the code dialog: its title, then Cancel and Confirm. An unknown code gets
        // the stand-in's refusal; a code it holds says Redeemed and the page reads the membership again (here its new end).
        int toasts = shadowOf(app).getShownToasts().size();
        for (String code : List.of("SPRING99", " WELCOME30 ")) {
            detail.tvMemberExchange.performClick();
            await(() -> dialogButton(app.getString(R.string.confirm)) != null);
            Dialog edit = ShadowDialog.getLatestDialog();
            assertEquals(List.of(app.getString(R.string.member_volume_no), "Cancel", "Confirm"),
                    StartProgram.visibleTexts(edit.getWindow().getDecorView()));
            assertEquals(R.id.title_view, dialogButton("Cancel").getId());
            assertEquals(R.id.subtitle_view, dialogButton("Confirm").getId());
            ((EditText) edit.findViewById(R.id.input_text)).setText(code);
            dialogButton("Confirm").performClick();
            await(() -> MemberRedemptionDialogTest.toastTexts(toasts).contains(code.equals("SPRING99") ? "This redemption code is not valid" : "Redeemed"));
            // The membership's end the server gives from now on (the stand-in's redemption leaves it as it is).
            user.addProperty("memberExpireTime", 1798804800000L);
        }
        assertTrue(MemberRedemptionDialogTest.toastTexts(toasts).contains("This redemption code is not valid"));
        assertTrue(MemberRedemptionDialogTest.toastTexts(toasts).contains(app.getString(R.string.member_exchange_success)));
        await(() -> StartProgram.visibleTexts(detail.getRoot()).contains("2027/01/01"));
        assertTrue(StartProgram.visibleTexts(detail.getRoot()).contains("2027/01/01"));

        // The redemption then shows the adviser's poster (the stand-in's, portrait) at a readable size; a long press,
        // with storage access allowed, saves it to the album; its close shuts it, and Your adviser shows it again.
        await(() -> ShadowDialog.getLatestDialog() instanceof MemberAdviserDialog);
        Dialog adviser = ShadowDialog.getLatestDialog();
        ImageView poster = adviser.findViewById(R.id.img_qr_code);
        await(() -> poster.getDrawable() != null && poster.getDrawable().getIntrinsicHeight() > poster.getDrawable().getIntrinsicWidth());
        assertTrue(adviser.isShowing() && poster.getDrawable().getIntrinsicHeight() > poster.getDrawable().getIntrinsicWidth());
        assertTrue(poster.getWidth() >= 200 && poster.getHeight() > poster.getWidth());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int pictures = storedPictures(app);
        int saveToasts = shadowOf(app).getShownToasts().size();
        poster.performLongClick();
        await(() -> MemberRedemptionDialogTest.toastTexts(saveToasts).contains(app.getString(R.string.download_success)));
        assertTrue(MemberRedemptionDialogTest.toastTexts(saveToasts).contains(app.getString(R.string.download_success)));
        assertEquals(pictures + 1, storedPictures(app));
        adviser.findViewById(R.id.iv_close).performClick();
        assertFalse(adviser.isShowing());
        detail.tvAdviser.performClick();
        await(adviser::isShowing);
        assertTrue(adviser.isShowing());
    }
}
