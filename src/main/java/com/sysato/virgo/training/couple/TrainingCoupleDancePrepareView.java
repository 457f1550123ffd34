package com.sysato.virgo.training.couple;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortenia.gpadc.ssddemo.AiController;
import com.dortenia.gpadc.ssddemo.PoseWrapper;
import com.sysato.emptyailibrary.algorithm.Mode;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.CourseInfo;

import unnamed.AiDelegate;
import unnamed.FormChecker;
import unnamed.HandsUpInfo;

/**
 * Prepare page of a couple-dance course: shows the course name and asks both partners to raise a
 * hand; once two persons have a hand up, it calls the callback once and stops listening.
 */
public class TrainingCoupleDancePrepareView extends FrameLayout {

    private static final String TAG = "TrainingCoupleDancePrepareView";

    private final TextView tipView;
    private CompleteCallback callback;
    private boolean completed;

    private final AiDelegate handsUpDelegate = new AiDelegate() {
        @Override
        public PoseWrapper.FitnessType getFitnessType() {
            return PoseWrapper.FitnessType.HANDS_UP;
        }

        @Override
        public Mode getAiMode() {
            return Mode.MULTI_HAND_UP;
        }

        @Override
        public String getName() {
            return TAG;
        }

        @Override
        public void onHandsUp(@NonNull FormChecker checker) {
            int handsUp = 0;
            for (HandsUpInfo info : checker.getResult()) {
                if (info.leftHandUp == 1 || info.rightHandUp == 1) {
                    handsUp++;
                }
            }
            if (handsUp >= 2) {
                post(TrainingCoupleDancePrepareView.this::complete);
            }
        }
    };

    public TrainingCoupleDancePrepareView(Context context) {
        this(context, null);
    }

    public TrainingCoupleDancePrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(32);
        tipView.setGravity(Gravity.CENTER);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show(CourseInfo courseInfo, CompleteCallback callback) {
        this.callback = callback;
        this.completed = false;
        String name = courseInfo != null && courseInfo.name != null ? courseInfo.name + "\n" : "";
        tipView.setText(name + getContext().getString(R.string.hands_up_please));
        setKeepScreenOn(true);
        AiController.INSTANCE.addAiDelegate(handsUpDelegate);
    }

    private void complete() {
        if (completed || !isAttachedToWindow()) {
            return;
        }
        completed = true;
        AiController.INSTANCE.removeAiDelegate(handsUpDelegate);
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setKeepScreenOn(false);
        AiController.INSTANCE.removeAiDelegate(handsUpDelegate);
    }

    public interface CompleteCallback {
        void onComplete();
    }
}
