package com.sysato.taurus.ui.comment.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.ui.course.dialog.CommentInputDialog;
import com.sysato.taurus_base.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Writing a comment is for members: on a course detail, a user who is not a member gets no input box, only the app's notice. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class BaseCommentModelTest {

    @Test
    public void aUserWhoIsNotAMemberCannotWriteAComment() throws Exception {
        Activity activity = NewCourseDetailActivityTest.open("sysato://page/course_detail?contentId=1");
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains(activity.getString(R.string.content_comment_hint)));

        activity.findViewById(R.id.tv_comment_tip).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(ShadowDialog.getLatestDialog() instanceof CommentInputDialog);
        // ToastUtils shows its own toast view, the strong one breaking long lines.
        String toast = String.join("", StartProgram.visibleTexts(ShadowToast.getLatestToast().getView())).replace("\n", "");
        assertEquals(activity.getString(R.string.com_not_vip), toast);
        // The white toast carries its message too.
        ToastUtils.showWhiteToast(activity.getString(R.string.com_not_vip));
        assertEquals(java.util.List.of(activity.getString(R.string.com_not_vip)), StartProgram.visibleTexts(ShadowToast.getLatestToast().getView()));
    }
}
