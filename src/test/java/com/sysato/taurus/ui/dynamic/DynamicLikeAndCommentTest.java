package com.sysato.taurus.ui.dynamic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.dialog.CommentInputDialog;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.CommentInputBinding;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * Liking and commenting on a post (dynamic_detail): a user who is not a member gets the app's notice and the like is not
 * sent; a member's like is kept by the stand-in and counted (the post, opened again, knows it is liked: a tap takes the
 * like back), and the member's comment is kept and shows in the post's comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class DynamicLikeAndCommentTest {

    @Test
    public void aMembersLikeAndCommentAreKeptWhileOthersMeetTheGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        DynamicsDetailActivity post = open();
        awaitText(post, "Finished my first 5k this morning!");
        click(post.getBinding().thumbUpLayout);
        await(() -> ShadowToast.getLatestToast() != null
                // ToastUtils shows its own toast view, the strong one breaking long lines.
                && String.join("", StartProgram.visibleTexts(ShadowToast.getLatestToast().getView())).replace("\n", "")
                        .equals(app.getString(R.string.fb_delete_toast)));

        StandInServer.start().makeMember(user.get("accountId").getAsString());
        StartProgram.seedRoutes(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        await(() -> UserManager.getInstance().getPersonalInfo().isUserMember());

        post = open();
        awaitText(post, "Finished my first 5k this morning!");
        DynamicsDetailActivity liked = post;
        click(liked.getBinding().thumbUpLayout);
        await(() -> "2".contentEquals(liked.getBinding().timeText.getText()));

        click(liked.getBinding().editComment);
        await(() -> ShadowDialog.getLatestDialog() instanceof CommentInputDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CommentInputBinding input = DataBindingUtil.getBinding(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        input.commentEdit.setText("Nice run, see you Saturday");
        click(input.sendText);
        awaitText(liked, "Nice run, see you Saturday");

        // Opened again, the post is liked by the user as the stand-in kept it: a tap takes the like back.
        DynamicsDetailActivity again = open();
        awaitText(again, "Nice run, see you Saturday");
        click(again.getBinding().thumbUpLayout);
        await(() -> "1".contentEquals(again.getBinding().timeText.getText()));
    }

    private static DynamicsDetailActivity open() throws Exception {
        Activity shown = StartProgram.launch("sysato://android?data="
                + URLEncoder.encode("sysato://page/dynamic_detail?dynamicId=7001", "UTF-8"));
        assertTrue(String.valueOf(shown), shown instanceof DynamicsDetailActivity);
        return (DynamicsDetailActivity) shown;
    }

    /** Clicks ignore a click within a second of the last one (the clock starts near zero). */
    private static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void awaitText(Activity activity, String text) throws InterruptedException {
        await(() -> StartProgram.visibleTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }
}
