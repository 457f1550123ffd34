package com.sysato.taurus.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.challenge.UserListActivity;
import com.sysato.taurus.ui.diary.DiaryDetailActivity;
import com.sysato.taurus_common.datasource.entity.DynamicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.FragmentDynamicsCardBindingImpl;
import unnamed.PrivacyAgreementManager;

/**
 * Community from its routes: a post (dynamic_detail) shows its author, text and the stand-in's comments; following its
 * author from the post is kept, and so is it after cancelling the unfollow menu, so the user's follow list (follow_fans)
 * counts one; a diary (diary_detail) shows its author and its comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class DynamicsDetailActivityTest {

    @Test
    public void postAndDiaryShowWithTheirCommentsAndFollowingTheAuthorIsCounted() throws Exception {
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity post = open("sysato://page/dynamic_detail?dynamicId=7001");
        assertTrue(post instanceof DynamicsDetailActivity);
        List<String> texts = awaitText(post, "Finished my first 5k this morning!");
        assertTrue(texts.toString(), texts.contains("Lena Park"));
        // The post, its author named once, comes before its comments.
        texts = awaitText(post, " Great pace, well done!");
        assertEquals(1, java.util.Collections.frequency(texts, "Lena Park"));
        assertTrue(texts.indexOf("Finished my first 5k this morning!") < texts.indexOf(" Great pace, well done!"));

        // The follow button ignores clicks within a second of the last one (the clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((DynamicsDetailActivity) post).getBinding().taurusButton.performClick();
        awaitText(post, "\u5DF2\u5173\u6CE8");
        // Tapping it again asks before unfollowing; the menu's Cancel keeps the author followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((DynamicsDetailActivity) post).getBinding().taurusButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> cancel = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cancel, post.getString(R.string.cancel), View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();

        Activity follows = open("sysato://page/follow_fans?tabType=FOLLOW&userName=Me&accountId=" + user.get("accountId").getAsString());
        assertTrue(follows instanceof UserListActivity);
        awaitText(follows, String.format(follows.getString(R.string.text_follow_num), "1"));

        Activity diary = open("sysato://page/diary_detail?diaryId=8001");
        assertTrue(diary instanceof DiaryDetailActivity);
        awaitText(diary, "Sam Ortiz");
        awaitText(diary, " Welcome to the group!");
    }

    @Test
    @Config(application = Application.class)
    public void postWithAnEmptyTopicListShowsNoTopic() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentDynamicsCardBindingImpl card = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_dynamics_card, null, false);
        DynamicInfo info = new DynamicInfo();
        info.setUsername("Lena Park");
        info.setTopicInfo(new ArrayList<>());
        card.setDynamicInfo(info);
        card.executePendingBindings();
        assertEquals("Lena Park", card.userName.getText().toString());
        assertEquals("", card.topicText.getText().toString());
    }

    private static Activity open(String page) throws Exception {
        return StartProgram.launch("sysato://android?data=" + URLEncoder.encode(page, "UTF-8"));
    }

    private static List<String> awaitText(Activity activity, String text) throws InterruptedException {
        List<String> texts = StartProgram.visibleTexts(activity.getWindow().getDecorView());
        for (long end = System.currentTimeMillis() + 5000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = StartProgram.visibleTexts(activity.getWindow().getDecorView());
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }
}
