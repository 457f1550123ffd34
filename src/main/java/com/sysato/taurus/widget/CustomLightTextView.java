/*
 * A text view that paints a blurred, coloured rectangle behind its text, giving it a soft glow
 * band. Every constructor calls init, which prepares the paint once. onDraw then draws the
 * rectangle before letting the text view draw the text on top.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AppContext;
import unnamed.DensityUtils;

public class CustomLightTextView extends AppCompatTextView {

    private Paint mPaint;

    public CustomLightTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // BlurMaskFilter is not applied under hardware acceleration, so this view is rendered in a
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint();
        mPaint.setColor(AppContext.getContext().getResources().getColor(2131099934, AppContext.getContext().getTheme()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Blur radius follows the view height, e.g. 40 px high gives 10 px; a view under 4 px high
        // gives radius 0, which BlurMaskFilter rejects, so the rectangle is then drawn without blur.
        int blurRadius = getHeight() / 4;
        mPaint.setMaskFilter(blurRadius > 0 ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) : null);
        // The rectangle is inset 5 dp from the top, 20 dp from the right and 10 dp from the
        // bottom; a 100 × 40 dp view gets a band from (0, 5) to (80, 30) dp.
        canvas.drawRect(0, DensityUtils.dp2px(AppContext.getContext(), 5),
                        getWidth() - DensityUtils.dp2px(AppContext.getContext(), 20),
                        getHeight() - DensityUtils.dp2px(AppContext.getContext(), 10), mPaint);

        // Called after the rectangle so the text is drawn over the glow rather than hidden by it.
        super.onDraw(canvas);
    }

    public CustomLightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
