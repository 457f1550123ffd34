/*
 * Floating debug control panel that forwards button presses as training commands to
 * BaseTrainingViewModel's control instance, tagged "test". A shared Handler fades the panel to
 * alpha 0 five seconds after the last tap. While the panel is faded, a tap only brings it back and
 * performs no command.
 */
package com.sysato.virgo.test;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.sysato.virgo.R;
import com.sysato.virgo.training2.BaseTrainingViewModel;

import unnamed.DataResultCallback;
import unnamed.Navigator;

public class TestPlaybackControlView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds only the pending fade-out. Every click clears it with removeCallbacksAndMessages(null)
     * before scheduling a new one, so only one fade is ever queued.
     */
    private final Handler handler;

    public TestPlaybackControlView(Context context) {
        super(context);
        // The no-argument Handler binds to the looper of the constructing thread, so the fade runs
        // on the UI thread when the view is built there.
        this.handler = new Handler();
        inflate(context, R.layout.view_test_playback_control, this);
        findViewById(R.id.btn_test_play).setOnClickListener(this);
        findViewById(R.id.btn_test_pause).setOnClickListener(this);
        findViewById(R.id.btn_test_stop).setOnClickListener(this);
        findViewById(R.id.btn_test_stop_force).setOnClickListener(this);
        findViewById(R.id.btn_test_next_10s).setOnClickListener(this);
        findViewById(R.id.btn_test_pre_10s).setOnClickListener(this);
        findViewById(R.id.btn_test_next).setOnClickListener(this);
        findViewById(R.id.btn_test_pre).setOnClickListener(this);
        findViewById(R.id.btn_enter_learn).setOnClickListener(this);
        findViewById(R.id.btn_exit_learn).setOnClickListener(this);
        findViewById(R.id.btn_test_pre_15s).setOnClickListener(this);
        findViewById(R.id.btn_test_next_15s).setOnClickListener(this);
        findViewById(R.id.btn_test_segment).setOnClickListener(this);
        findViewById(R.id.btn_back_to_welcome).setOnClickListener(this);
        // The panel itself is also a click target, so tapping its background while faded reveals
        // it.
        setOnClickListener(this);
        setAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        handler.removeCallbacksAndMessages(null);
        // A faded panel swallows the first tap. It becomes opaque, the 5 s fade is re-armed and
        // the tapped button's action is skipped.
        if (getAlpha() < 1.0f) {
            this.setAlpha(1.0f);
            handler.postDelayed(() -> setAlpha(0.0f), 5000L);
            return;
        }
        handler.postDelayed(() -> setAlpha(0.0f), 5000L);
        // Commands go through the view model's control instance, not a view model owned by this
        // view.
        BaseTrainingViewModel viewModel = BaseTrainingViewModel.getControlInstance();
        if (v.getId() == R.id.btn_test_play) {
            viewModel.play("test");
            return;
        } else if (v.getId() == R.id.btn_test_pause) {
            viewModel.pausePlay("test");
            return;
        } else if (v.getId() == R.id.btn_test_stop) {
            viewModel.stopTrain("test", false, null);
            return;
        } else if (v.getId() == R.id.btn_test_stop_force) {
            viewModel.stopTrain("test", true, null);
            return;
        } else if (v.getId() == R.id.btn_test_next_10s) {
            // The buttons labelled 10s step by 10000 ms.
            viewModel.forwardOrBackward(10000);
            return;
        } else if (v.getId() == R.id.btn_test_pre_10s) {
            // Negative values step backward, so this moves back 10000 ms, and the 15s buttons
            // below use ±15000.
            viewModel.forwardOrBackward(-10000);
            return;
        } else if (v.getId() == R.id.btn_test_next) {
            viewModel.nextJumpPoint();
            return;
        } else if (v.getId() == R.id.btn_test_pre) {
            viewModel.preJumpPoint(false);
            return;
        } else if (v.getId() == R.id.btn_enter_learn) {
            // Both callback methods are empty, so the result of starting the explanation is
            // ignored.
            viewModel.playExplain(new DataResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
        } else if (v.getId() == R.id.btn_exit_learn) {
            viewModel.stopExplain();
        } else if (v.getId() == R.id.btn_test_pre_15s) {
            viewModel.forwardOrBackward(-15000);
        } else if (v.getId() == R.id.btn_test_next_15s) {
            viewModel.forwardOrBackward(+15000);
        } else if (v.getId() == R.id.btn_test_segment) {
            // Selects segment 2 of the training.
            viewModel.setSegment(2);
        } else if (v.getId() == R.id.btn_back_to_welcome) {
            Navigator.enterWelcome("test", false);
        }
    }
}
