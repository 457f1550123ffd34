/*
 * Lottie view that switches to software rendering on API 24 and below. Every constructor calls
 * init after super, so this applies however the view is created.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

public class SafeLottieAnimationView extends LottieAnimationView {
    public SafeLottieAnimationView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // 低版本系统使用软件渲染
        if (Build.VERSION.SDK_INT <= 24) {
            setRenderMode(RenderMode.SOFTWARE);
        }
    }

    public void setLottieFileName(String fileName) {
        // Loads an animation by file name through Lottie's setAnimation(String), which reads from
        // the app's assets.
        setAnimation(fileName);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
