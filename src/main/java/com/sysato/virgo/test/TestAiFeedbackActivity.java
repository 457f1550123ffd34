package com.sysato.virgo.test;

import android.os.Bundle;

import com.sysato.virgo.base.BaseActivity;
import com.sysato.virgo.training2.AiFeedbackView;

/**
 * Manual test screen showing the AI feedback view on its own, started when the screen opens and
 * exited when it closes.
 */
public class TestAiFeedbackActivity extends BaseActivity {
    private static final String TAG = "TestAiFeedbackActivity";
    private AiFeedbackView feedbackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackView = new AiFeedbackView(this, null);
        setContentView(feedbackView);
        feedbackView.init(TAG);
    }

    @Override
    protected void onDestroy() {
        feedbackView.exit(TAG);
        super.onDestroy();
    }
}
