/*
 * A Lottie animation view that loads the training progress bar animation as soon as it is built
 * from layout attributes.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;

public class LottieProgressBarView extends LottieAnimationView {
    public LottieProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimation(R.raw.training_progress_bar);
    }
}
