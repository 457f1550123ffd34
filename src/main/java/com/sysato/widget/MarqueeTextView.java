/*
 * TextView that scrolls single-line text horizontally once from start to end, driven by
 * Choreographer frame callbacks rather than the built-in marquee. startMarquee resets the scroll
 * and, one second later, measures the text. If the text overflows, tick runs on every frame and
 * advances the scroll by elapsed time × speed until the text end is reached. A further second
 * later, completion stops the marquee and notifies the listener. exit, also called on detach,
 * removes every pending callback.
 */
package com.sysato.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Choreographer;

import com.sysato.virgo.widgets.CustomFontTextView;

import unnamed.AppLog;

public class MarqueeTextView extends CustomFontTextView {

    public interface MarqueeCompleteListener {
        void onMarqueeComplete();
    }

    private MarqueeCompleteListener marqueeListener;

    /**
     * Current horizontal scroll in pixels, reset to 0 by startMarquee.
     */
    private int scrollOffset = 0;
    //判断是否滚动的时间
    private long currentFrameMs;
    /**
     * Frame times in milliseconds, taken from Choreographer nanosecond timestamps.
     */
    private long lastFrameMs;
    private final float pixelsPerMs;
    private int maxScrollX;
    private float scrollRemainder;

    private final Rect textBounds = new Rect();
    /**
     * Set only once scrolling actually begins and cleared by exit, so text that fits leaves it
     * false.
     */
    private boolean marqueeRunning;

    private Choreographer choreographer;
    /**
     * Runs one second after the scroll hits the end. exit() runs before the listener, so a
     * listener that calls startMarquee again is not undone by this stop.
     */
    private final Choreographer.FrameCallback completeFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            AppLog.info("MarqueeTextView", "onMarqueeComplete");
            exit();
            if (marqueeListener != null) {
                marqueeListener.onMarqueeComplete();
            }
        }
    };
    private final Choreographer.FrameCallback startFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            //判断此次TextView中字符串的长度是否超过TextView的显示范围
            // then start scrolling
            String text = getText().toString();
            getPaint().getTextBounds(getText().toString(), 0, text.length(), textBounds);
            // Distance needed to bring the text's right edge to the view edge. For example, 500 px
            // of text in a 300 px view gives 200.
            maxScrollX = textBounds.right - getWidth();
            if (scrollOffset > maxScrollX) {
                AppLog.info("MarqueeTextView", "text width is smaller than view width, no need to scroll");
                // Text that fits ends the marquee here, without scrolling or calling the listener.
                return;
            }
            // Both timestamps are set to the same frame, so the first tick moves 0 px.
            lastFrameMs = frameTimeNanos / 1000000;
            currentFrameMs = lastFrameMs;

            marqueeRunning = true;
            tick();
        }
    };
    private final Choreographer.FrameCallback scrollFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            currentFrameMs = frameTimeNanos / 1000000;
            tick();
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Speed of 40 dp per second. For example, density 2.0 gives 0.08 px per ms, which is about
        // 1.3 px for a 16 ms frame.
        pixelsPerMs = context.getResources().getDisplayMetrics().density * 40 / 1000;
        AppLog.info("MarqueeTextView", "mPixelsPerMs: " + pixelsPerMs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setSingleLine();
    }

    /**
     * Needs a non-null choreographer, so it only works between startMarquee and exit. Removing the
     * pending callback first keeps at most one scroll callback queued.
     */
    private void tick() {
        choreographer.removeFrameCallback(scrollFrameCallback);

        //判断是否需要滚动的逻辑和滚动速度的逻辑
        long frameDelta = currentFrameMs - lastFrameMs;
        lastFrameMs = currentFrameMs;
        // For example, a 16 ms delta at 0.08 px/ms plus a 0.2 carry gives 1.48, so the view moves
        // 1 px and carries 0.48.
        float scrollDelta = frameDelta * pixelsPerMs + scrollRemainder;
        // Whole pixels are applied; the fraction under one pixel is carried to the next frame.
        int scrollStep = (int) scrollDelta;
        scrollRemainder = scrollDelta - scrollStep;
        scrollOffset += scrollStep;

        //判断是否需要滚动的逻辑
        if (scrollOffset > maxScrollX) {
            // Clamps the offset so the last frame never scrolls past the text end. Turning off the
            // fading edge keeps the final characters unfaded.
            scrollOffset = maxScrollX;
            choreographer.postFrameCallbackDelayed(completeFrameCallback, 1000);
            setHorizontalFadingEdgeEnabled(false);
        } else {
            choreographer.postFrameCallback(scrollFrameCallback);
        }
        //手动滑动
        scrollTo(scrollOffset, 0);
    }

    /**
     * Stops all pending frame callbacks and drops the Choreographer. Repeat calls only clear the
     * flag.
     */
    public void exit() {
        marqueeRunning = false;
        if (choreographer != null) {
            choreographer.removeFrameCallback(startFrameCallback);
            choreographer.removeFrameCallback(completeFrameCallback);
            choreographer.removeFrameCallback(scrollFrameCallback);
            choreographer = null;
        }
    }

    public boolean isMarqueeStopped() {
        return !marqueeRunning;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLog.info("MarqueeTextView", "onDetachedFromWindow");
        exit();
    }

    public void setMarqueeListener(MarqueeCompleteListener l) {
        this.marqueeListener = l;
    }

    @Override
    public void startMarquee() {
        setHorizontalFadingEdgeEnabled(true);
        choreographer = Choreographer.getInstance();

        scrollOffset = 0;
        scrollRemainder = 0;
        scrollTo(0, 0);

        choreographer.postFrameCallbackDelayed(startFrameCallback, 1000);
    }
}
