/*
 * Draws a horizontal ruler that the user drags or flings to pick a value under a fixed center
 * marker. The ruler's position is a pixel offset that runs from 0, with minValue under the marker,
 * down to minOffset, with the last tick under it. Touch events and Scroller frames turn finger or
 * fling movement into moveDistance. changeMoveAndValue or countMoveEnd then applies it, clamps it,
 * derives value and notifies the listener. initViewParam must be called to set the range, tick
 * count and starting offset; until then stepCount is zero and no ticks are drawn.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.sysato.taurus_common.R;

import unnamed.DensityUtils;

public class DecimalScaleRulerView extends View {

    /**
     * Set only by onSizeChanged; the marker and the selected tick sit at viewWidth / 2.
     */
    private int viewWidth, viewHeight;

    private Paint linePaint;

    private Paint middlePaint = new Paint();

    private Paint textPaint;

    private float textHeight;

    private int selectColor;

    /**
     * Every middleStepCount-th tick uses longTickLength and gets a label; the others use
     * shortTickLength.
     */
    private int shortTickLength, longTickLength;

    private int markerSize;
    //表示scroller需要滚动的距离
    private int moveDistance;
    //上一次触摸的x坐标
    private int downX;
    //当前偏移量
    private float offset;
    private int textMargin;
    //中间指示线的长度
    private int middleLineLength;
    //最小偏移量
    private int minOffset;
    //表示单位长度刻度中间的格子数以及一个单位长度的像素值
    private int middleStepCount, stepWidth;
    //刻度标尺的总数
    private int stepCount;
    //记录最小刻度值
    private float minValue;
    //当前刻度值
    private float value = 50f;
    //最大刻度值
    private float maxValue = 100f;
    //每个大刻度表示的值
    private int valuePerStep = 1;
    private OnValueChangeListener valueChangeListener;
    private VelocityTracker velocityTracker;
    /**
     * Release speeds at or below this, in pixels per second, start no fling.
     */
    private int minFlingVelocity;
    private Context context;
    /**
     * x of the first tick from the latest onDraw, where the baseline starts.
     */
    private float startX = 0f;
    private Scroller scroller;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Load attributes
        init(context, attrs, defStyle);
    }

    /**
     * Applies one drag or fling step: a positive distance (finger moved left) lowers offset and
     * raises value. Offset is clamped to [minOffset, 0], and reaching either end also stops a
     * running fling. Value snaps to the nearest small tick, e.g. minValue 0, valuePerStep 1,
     * middleStepCount 10, stepWidth 7 px and offset -45 give round(6.43) = 6 ticks, so value 0.6,
     * while offset stays unsnapped.
     */
    private void changeMoveAndValue() {
        offset -= moveDistance;
        if (offset <= minOffset) {
            offset = minOffset;
            moveDistance = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            moveDistance = 0;
            scroller.forceFinished(true);
        }
        value = minValue + Math.round(Math.abs(offset) * 1.0f / stepWidth) * valuePerStep / (middleStepCount * 1.0f);
        notifyValueChange();
        postInvalidate();
    }

    /**
     * Clamps and derives value as changeMoveAndValue does, then rewrites offset from value so the
     * ruler rests on a tick: in that example -45 becomes (0 - 0.6) * 10 / 1 * 7 = -42. downX is
     * reset to 0 because the fling started next by countVelocityTracker begins at x 0, and
     * computeScroll measures each frame against downX.
     */
    private void countMoveEnd() {
        offset -= moveDistance;
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }
        downX = 0;
        moveDistance = 0;
        value = minValue + Math.round(Math.abs(offset) * 1.0f / stepWidth) * valuePerStep / (middleStepCount * 1.0f);
        offset = (minValue - value) * (middleStepCount * 1.0f) / valuePerStep * stepWidth;
        notifyValueChange();
        postInvalidate();
    }

    private void countVelocityTracker() {
        velocityTracker.computeCurrentVelocity(1000);//初始化速度的单位
        float xVelocity = velocityTracker.getXVelocity();//当前的速度
        if (Math.abs(xVelocity) > minFlingVelocity) {//初始化的速度需要大于这个值才会执行滚动
            // The limits are effectively unbounded, so the clamp in changeMoveAndValue is what
            // halts the fling at the ruler ends.
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void drawMiddleLine(Canvas canvas, int middlePadding) {
        canvas.save();
        middlePaint.setStrokeWidth(4);
        middlePaint.setColor(selectColor);
        // The marker runs from the top edge down middleLineLength at the horizontal center.
        canvas.drawLine((viewWidth / 2), 0, (viewWidth / 2), middleLineLength, middlePaint);
        canvas.restore();
    }

    private void notifyValueChange() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange((float) value);
        }
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        //Initialization view size parameters
        stepWidth = DensityUtils.dp2px(context, 7);
        middleLineLength = DensityUtils.dp2px(context, 20);
        longTickLength = DensityUtils.dp2px(context, 10);
        shortTickLength = DensityUtils.dp2px(context, 5);
        markerSize = DensityUtils.dp2px(context, 3);
        textMargin = DensityUtils.dp2px(context, 6);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.dp2px(context, 12));
        textPaint.setColor(getContext().getResources().getColor(R.color.c_text_tertiary));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(getContext().getResources().getColor(R.color.c_text_secondary));

        selectColor = getContext().getResources().getColor(R.color.c_text_danger);

        // Without attrs, selectColor keeps the resource color read above.
        if (attrs == null) {
            middleStepCount = 10;
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalScaleRulerView);
        selectColor = typedArray.getColor(R.styleable.DecimalScaleRulerView_selectColor, selectColor);
        // middleStepCount defaults to 10, with or without attrs, until setMiddleStep is called.
        middleStepCount = typedArray.getInt(R.styleable.DecimalScaleRulerView_middleStepCount, 10);

        typedArray.recycle();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {//上次的返回值为true，说明还没有滚动完成，继续执行
            if (scroller.getCurrX() == scroller.getFinalX()) {//滚动停止
                // Final frame: apply the remaining distance and snap to a tick.
                moveDistance = downX - scroller.getCurrX();
                countMoveEnd();
            } else {
                int xPosition = scroller.getCurrX();
                moveDistance = downX - xPosition;
                changeMoveAndValue();
                // downX follows the scroller so each frame applies only the change since the
                // previous one.
                downX = xPosition;
            }
        }
    }

    /**
     * Example: range 0 to 100 with valuePerStep 1 and 10 small steps gives stepCount 1001 and, at
     * 7 px per step, minOffset -7000, and value 50 starts at offset -3500.
     */
    public void initViewParam(float value, float minValue, float maxValue, int valuePerStep) {
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.valuePerStep = valuePerStep;
        // The (int) cast applies before dividing by valuePerStep, so the division is integer
        // division.
        stepCount = (int) (middleStepCount * maxValue - middleStepCount * minValue) / valuePerStep + 1;//获取绘制的小标尺的总格数
        minOffset = -(stepCount - 1) * stepWidth;//最小偏移量
        // Puts value under the center marker; the listener is not notified here.
        offset = (minValue - value) / valuePerStep * stepWidth * middleStepCount;

        invalidate();
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int middlePadding = DensityUtils.dp2px(context, 3);

        float temp = 0;
        for (int i = 0; i < stepCount; i++) {
            // Tick i is under the marker when offset equals -i * stepWidth.
            float stepX = (viewWidth / 2) + offset + stepWidth * i;
            // temp ends as the last tick's x even when that tick is off-screen, so the baseline
            // spans the whole ruler.
            temp = stepX;
            if (i == 0) {
                startX = stepX;
            }
            //只绘制视图范围内的刻度
            if (stepX < 0 || stepX > viewWidth) {
                continue;
            }
            canvas.drawLine(stepX, 0, stepX, i % middleStepCount == 0 ? longTickLength : shortTickLength, linePaint);
            if (i % middleStepCount == 0) {
                // valuePerStep * i / middleStepCount is integer division, so labels are whole
                // steps added to minValue and then truncated.
                String text = String.valueOf((int) (minValue + valuePerStep * i / middleStepCount));
                float textWidth = textPaint.measureText(text);
                // Labels sit on a text baseline at twice the marker length.
                float textY = middleLineLength+middleLineLength;
                canvas.drawText(text, stepX - textWidth / 2, textY, textPaint);
            }
        }

        //–––––––水平横线–––––
        canvas.drawLine(startX, 0, temp, 0, linePaint);
        //中间刻度线
        drawMiddleLine(canvas, middlePadding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous dimensions.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int xPosition = (int) event.getX();
        // One tracker is obtained on first touch and reused for later gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling so the finger takes over.
                scroller.forceFinished(true);
                downX = xPosition;
                moveDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                moveDistance = downX - xPosition;
                changeMoveAndValue();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps to a tick before the fling starts; returning false skips
                // the downX update below, leaving downX at the 0 set by countMoveEnd for the
                // fling.
                moveDistance = downX - xPosition;
                countMoveEnd();
                countVelocityTracker();
                return false;
        }
        // Each move is measured from the previous event, not from the touch-down point.
        downX = xPosition;

        return true;
    }

    /**
     * stepCount, minOffset and offset are derived in initViewParam, so they match these values
     * only after that is called again.
     */
    public void setMiddleStep(int stepWidth, int stepCount) {
        this.stepWidth = (int) (stepWidth);
        this.middleStepCount = stepCount;
    }

    /**
     * As with setMiddleStep, minOffset and offset only match the new stepWidth after initViewParam
     * runs again.
     */
    public void setParam(int stepWidth, int height, int tallHeight, int markerHeight, int textDistance, int textSize) {
        this.stepWidth = stepWidth;
        this.longTickLength = height;
        this.shortTickLength = tallHeight;
        this.markerSize = markerHeight;
        this.textMargin = textDistance;
        textPaint.setTextSize(textSize);
    }

    public void setValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
