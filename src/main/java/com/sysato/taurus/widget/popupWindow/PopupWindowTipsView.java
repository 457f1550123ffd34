/*
 * Lays out its children like a LinearLayout but first paints a white rounded card with a thin
 * border and a drop shadow behind them. initPaint sets up a single shared Paint in stroke mode,
 * and drawBg switches that paint to fill-plus-shadow partway through, then puts it back. The 4 dp
 * value serves as inset, corner radius and shadow blur.
 */
package com.sysato.taurus.widget.popupWindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import unnamed.DensityUtils;

public class PopupWindowTipsView extends LinearLayout {

    private Paint mBgPaint;
    /**
     * Used as the rect inset, the corner radius and the shadow blur radius.
     */
    private int mShadowMargin;
    private int mShadowOffsetY;


    public PopupWindowTipsView(Context context) {
        super(context);
        initPaint(context);
    }

    public PopupWindowTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public PopupWindowTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * Draws a 1dp stroke, then switches the same paint to a white fill with a shadow. The shadow
     * is cleared and the stroke colour and style are restored at the end, so every draw starts
     * with the stroke. The 4dp inset leaves room for the shadow blur.
     */
    private void drawBg(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The stroke is drawn first and the shadowed fill second over the same rect, so the fill
        // covers the inner half of the stroke.
        canvas.drawRoundRect(mShadowMargin, mShadowMargin, width - mShadowMargin, height - mShadowMargin, mShadowMargin, mShadowMargin, mBgPaint);
        mBgPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setShadowLayer(mShadowMargin, 0, mShadowOffsetY, ContextCompat.getColor(getContext(), 2131099836));
        canvas.drawRoundRect(mShadowMargin, mShadowMargin, width - mShadowMargin, height - mShadowMargin, mShadowMargin, mShadowMargin, mBgPaint);
        mBgPaint.setShadowLayer(0, 0, 0, ContextCompat.getColor(getContext(), 2131099836));
        mBgPaint.setColor(ContextCompat.getColor(getContext(), 2131100040));
        mBgPaint.setStyle(Paint.Style.STROKE);
    }

    private void initPaint(Context context) {
        mShadowMargin = DensityUtils.dp2px(context, 4);
        mShadowOffsetY = DensityUtils.dp2px(context, 2);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setDither(true);
        mBgPaint.setColor(ContextCompat.getColor(context, 2131100040));
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        // Software layer, because hardware rendering draws shadow layers on shapes only on newer
        // platform levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children, so the card sits beneath them.
        drawBg(canvas);
        super.dispatchDraw(canvas);
    }
}
