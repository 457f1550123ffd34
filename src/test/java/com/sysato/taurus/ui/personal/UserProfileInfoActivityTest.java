package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * The profile picture that Mine's profile changes: a photo chosen from the album and cropped is uploaded to the
 * stand-in, which keeps it; the profile takes the picture's new address from the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class UserProfileInfoActivityTest {

    @Test
    public void aPictureFromTheAlbumIsUploadedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        // On Android 13 and later the album's pictures are granted as READ_MEDIA_IMAGES, not external storage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        await(() -> !UserManager.getInstance().noUserInfo());
        idleASecond();
        mine.findViewById(R.id.edit_profile_container).performClick();
        UserProfileInfoActivity profile = start(app, UserProfileInfoActivity.class);

        // Under the title bar, each entry is labelled; the picture row opens the camera/album menu; the album is chosen.
        assertTrue(StartProgram.visibleTexts(profile.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Profile", "Profile picture", "Name", "Signature", "Gender", "Birthday", "Height", "Weight", "Max heart rate")));
        ((ViewGroup) profile.findViewById(R.id.iv_head_picture_ripple).getParent()).getChildAt(1).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        // Both rows are dark on the white sheet.
        assertEquals(app.getColor(R.color.c_text_primary), ((TextView) find(menu.getWindow().getDecorView(), "拍照")).getCurrentTextColor());
        assertEquals(app.getColor(R.color.c_text_primary), ((TextView) find(menu.getWindow().getDecorView(), "从相册选择照片")).getCurrentTextColor());
        clickable(find(menu.getWindow().getDecorView(), "从相册选择照片")).performClick();

        // The album answers with a picture.
        Intent pick = started(profile, Intent.ACTION_PICK);
        File photo = new File(app.getCacheDir(), "album.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(profile, pick, new Intent().setData(Uri.fromFile(photo)));

        // The crop step writes the cropped picture where the app asked.
        Intent crop = started(profile, "com.android.camera.action.CROP");
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(profile, crop, null);

        await(() -> user.has("avatarUrl") && UserManager.getInstance().getPersonalInfo().avatarUrl != null
                && UserManager.getInstance().getPersonalInfo().avatarUrl.equals(user.get("avatarUrl").getAsString()));
        assertTrue(user.get("avatarModified").getAsBoolean());
    }

    /** The next page started for a result with the given action (pages started earlier are passed over). */
    private static Intent started(Activity activity, String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (action.equals(next.intent.getAction())) {
                    found[0] = next.intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void answer(Activity activity, Intent request, Intent result) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
