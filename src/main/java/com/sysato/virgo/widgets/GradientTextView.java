/*
 * Text view whose text is painted with a horizontal colour gradient, merged with a narrow
 * translucent white band that sweeps across it. initShader runs on every size change and builds
 * both shaders. setAnimationDelayed starts a loop that invalidates every 30 ms after the given
 * delay. Each onDraw moves the band by a twentieth of the width until it passes twice the width,
 * which ends the loop. A new setGradientColor only shows after the next initShader.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;

public class GradientTextView extends CustomFontTextView {

    private final Matrix shiftMatrix = new Matrix();
    private LinearGradient shiftShader;
    /**
     * The band spans 60 pixels in both x and y, so it runs diagonally.
     */
    private final int shiftWidth = 60;
    private int shiftOffset;
    private boolean animationFinished;
    private int viewWidth;
    private long animationDelay = 500;
    private int[] gradientColors = new int[]{0xFF4052C6, 0xFFA05FB7, 0xFFEF6362};

    private final Runnable redrawRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Rescheduling stops once onDraw has set animationFinished.
            if (!animationFinished)
                postDelayed(this, 30L);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending redraw so the loop does not keep posting after detach.
        removeCallbacks(redrawRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shiftShader == null)
            return;
        // Any redraw advances the band, not only those from the loop. With a width of 400 the step
        // is 20. After 41 steps the offset reaches 820, which passes 800, so it resets to -400 and
        // the loop ends.
        shiftOffset += viewWidth / 20;
        if (shiftOffset > viewWidth * 2) {
            shiftOffset = -viewWidth;
            animationFinished = true;
        }
        shiftMatrix.setTranslate(shiftOffset, 0f);
        shiftShader.setLocalMatrix(shiftMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initShader();
    }

    public void initShader() {
        viewWidth = getMeasuredWidth();
        // The band starts one width to the left of the text. Its clamped ends are 0, which is
        // fully transparent, so the text outside the band keeps the plain gradient.
        shiftShader = new LinearGradient(-viewWidth, 0, -viewWidth + shiftWidth, shiftWidth, new int[] {0, 0x99FFFFFF, 0}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        LinearGradient gradient =
                new LinearGradient(0, 0, viewWidth, 0, gradientColors, null, Shader.TileMode.CLAMP);
        // LIGHTEN keeps the lighter of the two colours in each channel, so the white band
        // brightens the gradient only where it passes.
        ComposeShader composeShader = new ComposeShader(gradient, shiftShader, PorterDuff.Mode.LIGHTEN);
        getPaint().setShader(composeShader);
    }

    public void setGradientColor(int[] colors) {
        gradientColors = colors;
    }

    public void setAnimationDelayed(long millis) {
        animationDelay = millis;
        animationFinished = false;
        startAnimation();
    }

    private void startAnimation() {
        // Removing first keeps at most one redraw pending when the loop is restarted.
        removeCallbacks(redrawRunnable);
        postDelayed(redrawRunnable, animationDelay);
    }

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
