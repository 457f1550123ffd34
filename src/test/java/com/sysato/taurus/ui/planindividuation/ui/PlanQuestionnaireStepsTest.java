package com.sysato.taurus.ui.planindividuation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.planindividuation.AssessmentCourseActivity;
import com.sysato.taurus.ui.planindividuation.PlanInformationActivity;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrivacyAgreementManager;
import unnamed.UserInfoManager;

/**
 * The personalised-plan questionnaire from its information page: with the basic profile complete, the four question
 * steps show the stand-in's questions, their answers go to the stand-in, and the assessment course page opens with its
 * course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PlanQuestionnaireStepsTest {

    private Application app;

    @Test
    public void theStepsShowTheStandInsQuestionsAndItKeepsTheAnswers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        PersonalInfo info = new PersonalInfo();
        info.gender = "FEMALE";
        info.trainingExperience = "NOVICE";
        info.height = 168;
        info.weight = 60;
        info.birthday = 631152000000L;
        UserInfoManager.getInstance().setPersonalInfo(info);

        Activity intro = Robolectric.buildActivity(PlanInformationActivity.class).setup().get();
        click(intro.findViewById(R.id.start_button));
        Activity basics = next(BasicInfoPlan1Activity.class);
        click(basics.findViewById(R.id.tv_next));

        Activity style = next(SportsStylePlan2Activity.class);
        View balanced = row(style.findViewById(R.id.recycler_view), 2);
        assertTrue(texts(style).contains("Pick the style that suits you best"));
        click(balanced);
        click(style.findViewById(R.id.confirm_button));

        Activity goal = next(TargetPlan3Activity.class);
        View relax = row(goal.findViewById(R.id.recycler_view), 3);
        assertTrue(texts(goal).contains("What do you want from training?"));
        click(relax);
        click(goal.findViewById(R.id.next_button));

        Activity preference = next(CoursePreferencePlan4Activity.class);
        View strength = row(preference.findViewById(R.id.recycler_view), 1);
        assertTrue(texts(preference).contains("Which courses do you enjoy?"));
        click(strength);
        click(preference.findViewById(R.id.submit_button));

        Activity frequency = next(TrainingFrequencyPlan5Activity.class);
        View threeDays = row(frequency.findViewById(R.id.rv_select), 2);
        assertTrue(texts(frequency).contains("How many days a week can you train?"));
        assertTrue(texts(frequency).contains("You can change this later"));
        click(threeDays);
        click(frequency.findViewById(R.id.btn_next));

        Activity course = next(AssessmentCourseActivity.class);
        await(() -> course.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertFalse(course.isFinishing());

        StringBuilder kept = new StringBuilder();
        for (JsonElement answer : user.getAsJsonArray("planQuestionAnswers")) {
            JsonObject item = answer.getAsJsonObject();
            kept.append(item.get("questionCode").getAsString()).append('=')
                    .append(item.getAsJsonArray("answers").get(0).getAsJsonObject().get("code").getAsString()).append(' ');
        }
        assertEquals("SPORT_STYLE=B TRAINING_GOAL=C COURSE_PREFERENCE=A TRAINING_FREQUENCY=B ", kept.toString());

        // The step opened again picks the kept answer, so Next goes on without a new tap on a row.
        Activity again = Robolectric.buildActivity(TrainingFrequencyPlan5Activity.class, frequency.getIntent()).setup().get();
        click(again.findViewById(R.id.btn_next));
        next(AssessmentCourseActivity.class);
    }

    private <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = StartProgram.awaitNextStartedActivity(app);
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** The row at the adapter position, once the list has its rows laid out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a second after the last tap (the pages take one tap a second). */
    private static void click(View view) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(Activity activity) {
        return StartProgram.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
