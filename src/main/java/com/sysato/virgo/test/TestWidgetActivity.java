/*
 * Test menu screen whose public methods taking a View are shaped as click handlers for
 * activity_test_widget. Each handler with a body opens one test activity by explicit class. The
 * static start() lets code with no activity at hand open the menu through the application context.
 */
package com.sysato.virgo.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.virgo.R;
import com.sysato.virgo.base.BaseActivity;

import unnamed.AppContext;

public class TestWidgetActivity extends BaseActivity {

    /** Opens this menu from anywhere in the app, as a new task. */
    public static void start() {
        Context context = AppContext.getContext();
        // The application context is not an activity, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK here or Android throws.
        context.startActivity(new Intent(context, TestWidgetActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_widget);
    }

    public void testAiFeedback(View view) {
        // An empty Intent plus setClass builds the same explicit intent as the two-argument
        // constructor used in testWebView.
        Intent intent = new Intent();
        intent.setClass(this, TestAiFeedbackActivity.class);
        startActivity(intent);
    }

    public void testBoilingComplete(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestBoilingCompleteActivity.class);
        startActivity(intent);
    }

    public void testAlarm(View view) {
    }

    public void testFatScale(View view) {
    }

    public void testHeartRateView(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestHeartRateActivity.class);
        startActivity(intent);
    }

    public void testWeatherBgView(View view) {
    }

    public void testNormal(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestNormatWidgetActivity.class);
        startActivity(intent);
    }

    public void testRankView(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestRealTimeRankActivity.class);
        startActivity(intent);
    }

    public void testRecommend(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestRecommendActivity.class);
        startActivity(intent);
    }

    public void testTrainingAchievementActivity(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestAchievementActivity.class);
        startActivity(intent);
    }

    public void testTrainingCoupleDanceHeadScoreActivity(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TestTrainingCoupleDanceHeadScoreActivity.class);
        startActivity(intent);
    }

    public void testWebView(View view) {
        Intent intent = new Intent(this, TestWebActivity.class);
        startActivity(intent);
    }
}
