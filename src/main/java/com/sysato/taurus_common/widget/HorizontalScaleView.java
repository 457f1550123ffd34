/*
 * Draws a ruler-like scale: a horizontal baseline along the top edge, lineNum evenly spaced
 * vertical ticks reaching two thirds of the height, and, when lineNum is odd, a taller highlighted
 * tick at the centre. The attribute constructor reads the count, colors and widths from XML.
 * onMeasure derives the tick spacing and middle index from the measured size, and onDraw reads
 * those cached values, so drawing relies on a measure pass having run first. One Paint is reused:
 * it is styled for the baseline and ordinary ticks, then restyled for the middle tick.
 */
package com.sysato.taurus_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sysato.taurus_common.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScaleView extends View {
    public int measuredWidth;
    public int measuredHeight;
    public int itemSpacing;
    public Map<Integer,View> _$_findViewCache;
    public int lineNum;
    public int lineColor;
    public int middleLineColor;
    public int lineWidth;
    public int middleLineWidth;
    public Paint linePaint;
    /**
     * Index of the highlighted tick, or -1 when lineNum is even; recomputed on every measure pass.
     */
    public int middleIndex;

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Checks the cache first and falls back to findViewById; only non-null results are stored, so
     * an id that is not found is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            if(view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public HorizontalScaleView(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap<>();
        this.lineNum = 5;
        this.lineColor = R.color.color_B3B3B3;
        this.middleLineColor = R.color.color_E82B23;
        this.lineWidth = 1;
        this.middleLineWidth = 4;
        this.linePaint = new Paint();
        this.middleIndex = 1;
    }

    public HorizontalScaleView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    @SuppressLint(
        value = {"ResourceAsColor"}
    )
    public HorizontalScaleView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this._$_findViewCache = new LinkedHashMap<>();
        this.lineNum = 5;
        this.lineColor = R.color.color_B3B3B3;
        this.middleLineColor = R.color.color_E82B23;
        this.lineWidth = 1;
        this.middleLineWidth = 4;
        this.linePaint = new Paint();
        this.middleIndex = 1;
        Intrinsics.checkNotNull(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.horizontalScaleView);
        Intrinsics.checkNotNullExpressionValue(array, "context!!.obtainStyledAt\u2026able.horizontalScaleView)");
        this.lineNum = array.getInteger(R.styleable.horizontalScaleView_hsv_lineNum, this.lineNum);
        // The clamp keeps lineNum - 1 at least 2, so the division in onMeasure never divides by
        // zero.
        if(this.lineNum < 3) {
            this.lineNum = 3;
        }

        // getResourceId keeps these fields as color resource ids, which onDraw resolves through
        // ContextCompat.getColor.
        this.lineColor = array.getResourceId(R.styleable.horizontalScaleView_hsv_lineColor, this.lineColor);
        this.middleLineColor = array.getResourceId(R.styleable.horizontalScaleView_hsv_middleLineColor, this.middleLineColor);
        int lineWidthAttr = R.styleable.horizontalScaleView_hsv_lineWidth;
        // Both widths read the same hsv_lineWidth attribute, so the middle width keeps its default
        // of 4 only when that attribute is absent.
        this.lineWidth = array.getInteger(lineWidthAttr, this.lineWidth);
        this.middleLineWidth = array.getInteger(lineWidthAttr, this.middleLineWidth);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = this.getMeasuredWidth();
        this.measuredHeight = this.getMeasuredHeight();
        int value = this.lineNum;
        // Integer division: a 401 px width with 5 lines gives a spacing of 100, leaving 1 px
        // unused at the right.
        this.itemSpacing = this.measuredWidth / (value - 1);
        // an even line count has no middle line
        if(value % 2 == 0) {
            value = -1;
        } else {
            // For 5 lines, 5 / 2 = 2, which is the third tick.
            value = this.lineNum / 2;
        }

        this.middleIndex = value;
    }

    @Override
    @SuppressLint(
        value = {"ResourceAsColor"}
    )
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.linePaint;
        paint.setStrokeWidth((float)this.lineWidth);
        paint.setColor(ContextCompat.getColor(this.getContext(), this.lineColor));
        if(canvas != null) {
            int width = this.measuredWidth;
            float start = 0.0F;
            canvas.drawLine(start, start, (float)width, start, paint);
        }

        int lineCount = this.lineNum;

        for(int index = 0; index < lineCount; ++index) {
            // The middle tick is skipped here and drawn afterwards with its own width and color.
            if(index != this.middleIndex) {
                float x;
                if(index == 0) {
                    x = 0.0F;
                } else if(index == this.lineNum - 1) {
                    // With width 400, 5 lines and lineWidth 1, the ticks land at 0, 99.5, 299.5
                    // and 399. The last tick is pulled left by a full lineWidth so it stays inside
                    // the right edge; inner ticks move by half a width to centre them.
                    x = (float)this.itemSpacing * index - (float)this.lineWidth;
                } else {
                    x = (float)this.itemSpacing * index - (float)this.lineWidth / (float)2;
                }

                if(canvas != null) {
                    canvas.drawLine(x, 0.0F, x, (float)this.measuredHeight * 2.0F / 3, paint);
                }
            }
        }

        if(this.middleIndex != -1) {
            paint = this.linePaint;
            paint.setStrokeWidth((float)this.middleLineWidth);
            paint.setColor(ContextCompat.getColor(this.getContext(), this.middleLineColor));
            if(canvas != null) {
                int spacing = this.itemSpacing;
                // In the same example middleX is 200, shifted by middleLineWidth / 2 = 2 to 198,
                // and this tick is drawn the full height rather than two thirds.
                float middleX = (float)spacing * this.middleIndex;
                int middleWidth = this.middleLineWidth;
                canvas.drawLine(middleX - (float)middleWidth / (float)2, 0.0F, middleX - (float)middleWidth / (float)2, (float)this.measuredHeight, paint);
            }
        }

    }

}
