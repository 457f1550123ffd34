package com.sysato.taurus.ui.planindividuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.MeasureAnswer;
import com.sysato.taurus.entity.MeasureStartInfo;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.DecimalScaleRulerView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusRulerView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.ApiCallback;
import unnamed.AppConfigHolder;
import unnamed.JsonRequestBody;
import unnamed.PrivacyAgreementManager;
import unnamed.TaurusRepository;
import unnamed.UserManager;

/**
 * The fitness assessment on the server stand-in, from the app's heath_measure link: once the mirror has reported the
 * assessment course done, the questionnaire comes from the stand-in, its answers go back to it, and the report opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class AssessmentFlowTest {

    private Application app;
    private JsonObject user;

    @Before
    public void signInAndTrainTheAssessmentCourse() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        StartProgram.seedRoutes(app);
        user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        // The landing page starts the assessment only with a mirror connected, which then plays the assessment course
        // and reports it done (TrainingReporter.reportHealthMeasure); both calls are made here through the app's APIs.
        MeasureStartInfo[] started = {null};
        TaurusRepository.getInstance().measureStart(new ApiCallback<MeasureStartInfo>() {
            @Override
            public void onSuccess(MeasureStartInfo data) {
                started[0] = data;
            }
        });
        await(() -> started[0] != null);
        Map<String, Object> report = new HashMap<>();
        report.put("measureId", started[0].getMeasureId());
        report.put("effectiveness", true);
        VirgoApplication.getVirgoApiService().measureComplete(JsonRequestBody.create(report)).blockingFirst();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theQuestionnaireFromTheStandInIsAnsweredAndTheReportOpens() throws Exception {
        // The user's profile gives their height and weight, which the app has loaded.
        user.addProperty("height", 175);
        user.addProperty("weight", 68.5);
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                UserManager.getInstance().setPersonalInfo(info);
            }
        });
        await(() -> UserManager.getInstance().getPersonalInfo().weight == 68.5);
        Activity landing = StartProgram.launch("sysato://android?data=" + URLEncoder.encode("sysato://page/heath_measure", "UTF-8"));
        assertEquals(NewAssessmentCourseActivity.class, landing.getClass());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        landing.findViewById(R.id.titleText).performClick();
        AssessmentQuestionActivity questions = Robolectric.buildActivity(AssessmentQuestionActivity.class,
                StartProgram.awaitNextStartedActivity(app)).setup().get();
        ViewPager2 pager = questions.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && page(questions, 0) != null && page(questions, 0).getView() != null);

        // Step 1: the two rulers of the stand-in's first two questions. Its next button refuses to move on until both
        // are answered.
        View habit = page(questions, 0).getView();
        assertEquals("How many days a week do you work out?", ((TextView) habit.findViewById(R.id.primary_text)).getText().toString());
        assertEquals("How many minutes a day?", ((TextView) habit.findViewById(R.id.secondary_text)).getText().toString());
        inWindow(habit);
        next(habit, () -> false);
        assertEquals(0, pager.getCurrentItem());
        drag(habit.findViewById(R.id.left_ruler));
        drag(habit.findViewById(R.id.right_ruler));
        next(habit, () -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());

        // Steps 2 to 7: choices; steps 8 to 10: rulers; step 11: the body data the profile gives.
        for (int step = 1; step < 10; step++) {
            View view = page(questions, step).getView();
            RecyclerView choices = find(view, RecyclerView.class);
            if (choices != null) {
                choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
                choices.layout(0, 0, 1080, 1200);
                if (step == 1) {
                    assertEquals("Under 6 hours", find(choices.getChildAt(0), TextView.class).getText().toString());
                }
                choices.getChildAt(0).performClick();
                // The tap rebinds the rows; the selected row's bind records the answer.
                choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
                choices.layout(0, 0, 1080, 1200);
                if (step == 1) {
                    // The chosen row reads apart from the others, and the others are not white on the light page.
                    TextView chosen = find(choices.getChildAt(0), TextView.class);
                    TextView other = find(choices.getChildAt(1), TextView.class);
                    assertTrue(chosen.isSelected() && !other.isSelected());
                    assertNotEquals(other.getCurrentTextColor(), chosen.getCurrentTextColor());
                    assertNotEquals(Color.WHITE, other.getCurrentTextColor());
                    // The white step counter sits inside the dark title bar.
                    TaurusTitleBar bar = questions.findViewById(R.id.title_bar);
                    assertEquals(Color.BLACK, ((ColorDrawable) bar.getMViewBg().getBackground()).getColor());
                    assertTrue(bar.getMTitleTxt().getTop() >= 0 && bar.getMTitleTxt().getBottom() <= bar.getHeight());
                }
            } else {
                inWindow(view);
                drag(find(view, TaurusRulerView.class));
            }
            int following = step + 1;
            next(view, () -> pager.getCurrentItem() == following);
            assertEquals(following, pager.getCurrentItem());
        }
        // Step 11, with no scale reading: the manual entry shows the profile's height and weight, which are sent.
        View body = page(questions, 10).getView();
        await(() -> StartProgram.visibleTexts(body).containsAll(List.of("175 cm", "68.5 kg")));
        assertTrue(StartProgram.visibleTexts(body).toString(), StartProgram.visibleTexts(body).containsAll(List.of("175 cm", "68.5 kg")));
        next(body, () -> true);

        // The stand-in takes the answers and the report opens.
        Intent report = StartProgram.awaitNextStartedActivity(app);
        assertEquals(AssessmentReportActivity.class.getName(), report.getComponent().getClassName());
        // The report is the H5 page that the app's environment names, opened from the assessment.
        AssessmentReportActivity reportShown = Robolectric.buildActivity(AssessmentReportActivity.class, report).setup().get();
        assertEquals(AppConfigHolder.getInstance().getEnv().getMeasureReport() + "?from=measure",
                reportShown.mCommonWebView.getX5TWebView().getUrl());

        Map<String, Object> sent = new HashMap<>();
        for (MeasureAnswer.Item item : TaurusRepository.getInstance().getUserLatestAnswer().blockingFirst().getContent().getItems()) {
            sent.put(item.getQuestionCode(), item.getAnswer());
        }
        assertEquals(175.0, ((Number) sent.get("HEIGHT")).doubleValue(), 0);
        assertEquals(68.5, ((Number) sent.get("WEIGHT")).doubleValue(), 0);

        // The stand-in kept the answers: heath_measure now opens the report page.
        Activity reportPage = StartProgram.launch("sysato://android?data=" + URLEncoder.encode("sysato://page/heath_measure", "UTF-8"));
        assertEquals(AppConfigHolder.getInstance().getEnv().getMeasureReport(), reportPage.getIntent().getStringExtra("url"));
    }

    private static Fragment page(AssessmentQuestionActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Taps the step's next button (its last button), a second after the last tap (a button takes one tap a second). */
    private static void next(View step, BooleanSupplier done) throws InterruptedException {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        List<TaurusButton> buttons = new ArrayList<>();
        collect(step, TaurusButton.class, buttons);
        buttons.get(buttons.size() - 1).performClick();
        await(done);
    }

    /** The step's questions, their rulers and its next button show in the window (Robolectric's default, 470 px high). */
    private static void inWindow(View step) {
        List<View> shown = new ArrayList<>();
        collect(step, TextView.class, shown);
        collect(step, TaurusRulerView.class, shown);
        for (View view : shown) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view + " at " + at[1], !view.isShown() || at[1] + view.getHeight() <= step.getRootView().getHeight());
        }
    }

    private static <T extends View> void collect(View view, Class<T> type, List<? super T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Drags a ruler leftwards, as a finger does, to a value above its zero. */
    private static void drag(TaurusRulerView ruler) {
        DecimalScaleRulerView scale = ruler.getBinding().rulerView;
        long time = SystemClock.uptimeMillis();
        float width = 400;
        scale.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 10, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_MOVE, 500 - width, 10, 0));
        String dragged = ruler.getBinding().unitText.getText().toString();
        scale.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 500 - width, 10, 0));
        // Lifting the finger where it stopped keeps the value it was dragged to.
        assertEquals(dragged, ruler.getBinding().unitText.getText().toString());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
