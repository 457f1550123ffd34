/*
 * LottieAnimationView that performs its own asset and URL loads and keeps only the newest request.
 * Each load records its task, and a result that arrives from an older task is dropped. On success
 * it sets the composition, then logs and reports the time elapsed since the request. A failure is
 * only reported. Exceptions in either listener are printed, not rethrown. On SDK 24 and below the
 * view draws in software render mode.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.RenderMode;

import com.airbnb.lottie.LottieComposition;
import unnamed.AppLog;
import unnamed.LottieReporter;

public class SafeLottieAnimationView extends LottieAnimationView {

    /**
     * Latest load task, compared by identity in the success listener, so a slow earlier load
     * cannot replace a newer animation.
     */
    private LottieTask<LottieComposition> currentTask;

    public SafeLottieAnimationView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // SDK_INT 24 and below means Android 7.0 and older.
        if (Build.VERSION.SDK_INT <= 24) {
            setRenderMode(RenderMode.SOFTWARE);
        }
    }

    private void setCompositionTask(String url, LottieTask<LottieComposition> task) {
        // start is taken before the listeners are attached, so cost covers the whole wait. A
        // request at 1000 ms whose result lands at 1350 ms logs and reports 350.
        long start = SystemClock.elapsedRealtime();
        currentTask = task;
        task.addListener(composition -> {
            if (task != currentTask) {
                return;
            }
            try {
                setComposition(composition);
                long cost = SystemClock.elapsedRealtime() - start;
                AppLog.d("lottie loaded resource: " + url + ", time: " + cost);
                LottieReporter.INSTANCE.reportSuccess(url, cost);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).addFailureListener(error -> {
            try {
                LottieReporter.INSTANCE.reportFailed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setAnimation(String animationName) {
        // Sends asset loads through setCompositionTask instead of the superclass loader, so the
        // stale-result guard, timing and reporting apply. URL loads below take the same path.
        setCompositionTask(animationName, LottieCompositionFactory.fromAsset(getContext(), animationName));
    }

    @Override
    public void setAnimationFromUrl(String url) {
        setCompositionTask(url, LottieCompositionFactory.fromUrl(getContext(), url));
    }

    /**
     * Alias that goes through the overridden setAnimation, so it gets the same guarded loading.
     */
    public void setLottieFileName(String lottieFileName) {
        setAnimation(lottieFileName);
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
