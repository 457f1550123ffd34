/*
 * Age and rate are held in the activity. The age buttons only change the stored age, which reaches
 * the text and the component at the next rate button press. The remind button toggles the
 * component's reminder flag.
 */
package com.sysato.virgo.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysato.virgo.R;
import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.widgets.HeartRateComponentView;

/**
 * Manual test screen that feeds heart rate and age values into the heart-rate component.
 */
public class TestHeartRateActivity extends BaseActivity {
    /**
     * Both start at 0 and have no bounds, so repeated reduce clicks make them negative.
     */
    private int rate = 0;
    private int age = 0;
    private boolean remindEnabled = true;
    private TextView tipView;
    private HeartRateComponentView heartRateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_heart_rate);
        tipView = findViewById(R.id.tv_info);
        heartRateView = findViewById(R.id.heartRateComponent);
    }

    public void testAgeImprovement(View view) {
        age += 10;
    }

    public void testAgeReduce(View view) {
        age -= 10;
    }

    /**
     * Rate moves in steps of 5; the tip text and then the component get the current rate and age.
     */
    public void testImprovement(View view) {
        rate += 5;
        tipView.setText("rate:"+ rate + " age:" + age);
        heartRateView.setValue(rate, age);
    }
    public void testReduce(View view) {
        rate -= 5;
        tipView.setText("rate:"+ rate + " age:" + age);
        heartRateView.setValue(rate, age);
    }

    public void testRemind(View view) {
        // The first press turns reminders off, because remindEnabled starts true.
        remindEnabled = !remindEnabled;
        heartRateView.setHeartRemind(remindEnabled);
    }
}
