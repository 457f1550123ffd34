package com.sysato.taurus.ui.planindividuation;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrivacyAgreementManager;

/** The body assessments page lists the stand-in's body measurements, each with its state. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class AssessmentPhysicalActivityTest {

    @Test
    public void theMeasurementsOfTheStandInAreListed() throws Exception {
        StartProgram.seedRoutes(RuntimeEnvironment.getApplication());
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        AssessmentPhysicalActivity page = Robolectric.buildActivity(AssessmentPhysicalActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (long end = System.currentTimeMillis() + 5000; (list.getAdapter() == null || list.getAdapter().getItemCount() < 3)
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = StartProgram.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.textAssessmentInProgress)));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.textAssessmentFailed)));
    }
}
