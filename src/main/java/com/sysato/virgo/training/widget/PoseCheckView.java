/*
 * Plays three frame ranges of one Lottie file: startCheck plays up to frame 15, checkCorrect plays
 * frames 50 to 60 and checkError plays 16 to 49. The flag makes each switch play only once, and
 * checkError animates only after a checkCorrect.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;

public class PoseCheckView extends LottieAnimationView {

    /**
     * Starts false, so a marker that was never marked correct never plays the error range.
     */
    private boolean correct=false;

    public PoseCheckView(Context context) {
        super(context);
        init();
    }

    public PoseCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PoseCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setAnimation(R.raw.pose_check);
        setMaxFrame(15);
    }

    public void checkCorrect(){
        if (!correct){
            setMinAndMaxFrame(50,60);
            playAnimation();
            correct=true;
        }
    }

    public void checkError(){
        if (correct){
            setMinAndMaxFrame(16,49);
            playAnimation();
            correct=false;
        }

    }

    public void startCheck(){
        playAnimation();
    }
}
