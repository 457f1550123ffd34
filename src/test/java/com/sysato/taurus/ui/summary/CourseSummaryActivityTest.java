package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.TrainingTeam;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.ui.course.fragment.PostersFragment;
import com.sysato.taurus.ui.course.view.CourseResultShareActivity;
import com.sysato.taurus_common.websupport.api.ShareApiTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.TeamMemberBinding;

/**
 * The training summary, opened from its route: a record the server does not know shows its message and a retry
 * button; the stand-in's record shows its score, duration, calories and heart-rate chart; share opens the share
 * screen with the poster the app draws, which "Save album" saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class CourseSummaryActivityTest {

    @Test
    public void summaryShowsTheRecordAndShareOpensThePoster() throws Exception {
        // A record the server does not know: the page says so and offers a retry.
        Activity unknown = NewCourseDetailActivityTest.open("sysato://page/course_summary?id=9999");
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(unknown).containsAll(
                List.of("This training record does not exist", unknown.getString(R.string.retry))));
        Activity activity = NewCourseDetailActivityTest.open("sysato://page/course_summary?id=7001");
        assertTrue(activity instanceof CourseSummaryActivity);
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains("875"));

        List<String> texts = NewCourseDetailActivityTest.texts(activity);
        // Score, effective duration (20 minutes) and calories of record 7001, and its tabs: the result and the heart-rate chart.
        for (String text : new String[]{"875", "00:20", "182", activity.getString(R.string.taurus_results_switching_overall),
                activity.getString(R.string.taurus_results_switching_heartrate)}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // A team member's row, bound as the summary's team card binds it, shows the member's name and score.
        TeamMemberBinding member = TeamMemberBinding.inflate(activity.getLayoutInflater());
        member.setVariable(BR.item, new TrainingTeam.Member("9021", "Mia", null, "4", "880", null, null, false));
        member.executePendingBindings();
        assertEquals(List.of("Mia", "880"), List.of(member.tvUsername.getText().toString(), member.infoView.getText().toString()));

        activity.findViewById(R.id.myStartTime).performClick();
        Intent share = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
        assertNotNull(share);
        assertEquals(CourseResultShareActivity.class.getName(), share.getComponent().getClassName());
        CourseResultShareActivity shareActivity = Robolectric.buildActivity(CourseResultShareActivity.class, share).setup().get();
        // The poster tab: the share bar shows under the poster drawn from the same record.
        shareActivity.getBinding().vpContainer.setCurrentItem(1, false);
        NewCourseDetailActivityTest.await(() -> shareActivity.getBinding().shareView.getVisibility() == View.VISIBLE);
        View poster = shareActivity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PostersFragment).findFirst().get().getView();
        List<String> posterTexts = StartProgram.visibleTexts(poster);
        for (String text : new String[]{"875", "00:20", "182"}) {
            assertTrue(text + " in " + posterTexts, posterTexts.contains(text));
        }
        // The share bar's second button shares to WeChat Moments and says so.
        assertEquals(List.of(shareActivity.getString(R.string.share_moments)),
                StartProgram.visibleTexts(shareActivity.getBinding().taurusShareView.getChildAt(1)));

        // "Save album" saves the poster to the album (the system's media store, as ShareApiTest has it): one image more.
        Robolectric.buildContentProvider(ShareApiTest.MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowContentResolver album = shadowOf(shareActivity.getContentResolver());
        int saved = album.getInsertStatements().size();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        shareActivity.getBinding().taurusShareView.getChildAt(3).performClick();
        NewCourseDetailActivityTest.await(() -> album.getInsertStatements().size() > saved);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getInsertStatements().get(saved).getUri());
        Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        NewCourseDetailActivityTest.await(() -> {
            try (ParcelFileDescriptor file = shareActivity.getContentResolver().openFileDescriptor(image, "r")) {
                return file.getStatSize() > 0;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        // Turned (recreated), the share screen still saves the poster that its pager shows.
        CourseResultShareActivity turned = Robolectric.buildActivity(CourseResultShareActivity.class, share).setup().recreate().get();
        turned.getBinding().vpContainer.setCurrentItem(1, false);
        ShadowContentResolver turnedAlbum = shadowOf(turned.getContentResolver());
        int before = turnedAlbum.getInsertStatements().size();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        turned.getBinding().taurusShareView.getChildAt(3).performClick();
        NewCourseDetailActivityTest.await(() -> turnedAlbum.getInsertStatements().size() > before);
    }
}
