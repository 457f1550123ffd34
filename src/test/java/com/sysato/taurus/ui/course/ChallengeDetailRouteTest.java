package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.fragment.CourseDetailChallengeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.List;

import unnamed.PrivacyAgreementManager;

/**
 * The challenge_detail route opens the course detail of a challenge: above its name the page shows the label of the
 * challenge activity it belongs to (and no subject or rank label, which it has not), and its challenge section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ChallengeDetailRouteTest {

    @Test
    public void challengeDetailShowsItsChallengeActivity() throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        NewCourseDetailActivity activity = (NewCourseDetailActivity) StartProgram.launch(
                "sysato://android?data=" + URLEncoder.encode("sysato://page/challenge_detail?contentId=6101", "UTF-8"));
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains("Spring Core Cup"));
        List<String> texts = NewCourseDetailActivityTest.texts(activity);
        assertTrue(texts.toString(), texts.contains("Plank Week Challenge"));
        assertTrue(texts.indexOf("Spring Core Cup") < texts.indexOf("Plank Week Challenge"));
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("null")));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CourseDetailChallengeFragment));
    }
}
