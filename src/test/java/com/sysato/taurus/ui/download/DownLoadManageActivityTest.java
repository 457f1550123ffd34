package com.sysato.taurus.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.DownLoadContent;
import com.sysato.taurus.entity.DownloadInfo;
import com.sysato.taurus.ui.course.CoursePlayActivityTest;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus_common.widget.CourseDownloadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mirror.MirrorStandIn;

/**
 * A member connected to the mirror downloads a course onto it from the course's page: the page's download icon
 * follows the mirror's progress to done, and the download manager lists the course as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class DownLoadManageActivityTest {

    @Test
    public void courseDownloadedOntoTheMirrorShowsItsProgressAndIsListed() throws Exception {
        // A list row whose downloads in progress are kept by id survives a parcel.
        DownLoadContent row = new DownLoadContent();
        row.setDownLoadSyncData(new LinkedHashMap<>(Map.of(1L, new DownloadInfo())));
        Parcel parcel = Parcel.obtain();
        row.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(row, DownLoadContent.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        MirrorStandIn mirror = MirrorStandIn.start();
        // Downloads need a mirror version of at least 1190.
        mirror.versionName = "2.4.0(1200)";
        try {
            CoursePlayActivityTest.connectMember(mirror);
            NewCourseDetailActivity detail = (NewCourseDetailActivity) StartProgram.launch(
                    "sysato://android?data=" + Uri.encode("sysato://page/course_detail?contentId=1"));
            CourseDownloadView icon = detail.getBinding().layoutGradientTitle.mDownloadImg;
            // Nothing downloaded yet: the icon offers the download.
            CoursePlayActivityTest.await(() -> mirror.received.contains("course_download/query") && icon.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, icon.getBinding().firstView.getVisibility());

            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            icon.performClick();
            // The mirror downloads it: the icon shows the progress, then done.
            await(() -> mirror.downloads.containsKey(1L) && mirror.downloads.get(1L).get("pdl").getAsInt() > 0
                    && icon.getBinding().progressBar.getVisibility() == View.VISIBLE);
            await(icon::isCompleted);
            assertEquals(4, mirror.downloads.get(1L).get("state").getAsInt());

            // The download manager lists it among the downloaded courses, with the mirror's free space.
            Activity manage = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/download_manage"));
            assertTrue(manage instanceof DownLoadManageActivity);
            // The title bar names the page as the entry that opens it does.
            assertEquals(manage.getString(com.sysato.taurus.R.string._string_7f1406b3),
                    ((DownLoadManageActivity) manage).getBinding().titleBar.mTitleTxt.getText().toString());
            await(() -> NewCourseDetailActivityTest.texts(manage).contains("Core Strength 20"));
            // 32 GB with 12 GB used before the course's 400 MB.
            assertTrue(NewCourseDetailActivityTest.texts(manage).containsAll(java.util.List.of("Coach Mia",
                    manage.getString(com.sysato.taurus.R.string.storage_tip, "19.60G"))));
        } finally {
            mirror.stop();
        }
    }

    /** Idles the main looper, its clock running (the app polls the mirror at most once a second), until the condition holds. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(50)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
