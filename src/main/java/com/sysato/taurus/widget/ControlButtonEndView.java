/*
 * A press-and-hold button drawn as an outer ring around a rounded stop square, with a progress arc
 * that fills clockwise while the button is held. A touch down blocks further presses, shrinks the
 * ring and square, and posts a delayed long-click message. Once the shrink ends with the finger
 * still down, the arc sweeps to 360 degrees over mTime. Releasing early cancels the running stage,
 * rewinds the arc, restores the sizes and reports finishFail; holding to the end reports
 * finishSuccess. Presses are re-enabled only when the size restore finishes.
 */
package com.sysato.taurus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.utils.Logger;

import unnamed.DisplayUtils;

public class ControlButtonEndView extends View {


    private Paint mBigCirclePaint;
    private Paint mSmallCirclePaint;
    private Paint mGrayCirclePaint;
    private Paint mProgressCirclePaint;

    private ValueAnimator mBigObjAni;
    private ValueAnimator mSmallObjAni;

    private ValueAnimator mProgressAni;

    /**
     * The Back animators return the radii to the values from the first measure; they are rebuilt
     * on each restore.
     */
    private ValueAnimator mBigObjAniBack;
    private ValueAnimator mSmallObjAniBack;
    private ValueAnimator mProgressAniBack;

    private int mWidth;
    private int mHeight;

    /**
     * Current radii, changed frame by frame by the animators and read in onDraw.
     */
    private float mBigRadius;
    private float mSmallRadius;

    /**
     * Radii from the first measure pass; every restore animates back to these.
     */
    private float mInitBitRadius;
    private float mInitSmallRadius;

    /**
     * Sweep of the progress arc in degrees, from 0 to 360.
     */
    private float mCurrentProgress;
    private long mStartTime;

    /**
     * Delay in ms before the long-click message fires; a release sooner than this counts as a
     * plain click.
     */
    private long mLongClickTime = 100;
    /**
     * Duration in ms of a full sweep; init replaces it with the styled value, which defaults to
     * 1500.
     */
    private int mTime = 1500;

    /**
     * Stroke width in px of the arc and the grey track, and also how far the ring radius shrinks
     * on press; init replaces it with the styled value, which defaults to 4 dp.
     */
    private float mProgressW = 4;
    private float mOuterRingW = 2.5f;

    private int mProgressColor;

    /**
     * mIsPressed holds from an accepted touch down until release or a completed sweep. mIsCanClick
     * blocks new presses until the ring restore ends.
     */
    private boolean mIsPressed;
    private boolean mIsCanClick = true;
    private boolean mIsInitMeasure = false;


    public OnLongClickListener onLongClickListener;
    public OnClickListener onClickListener;
    private static final int WHAT_LONG_CLICK = 1;
    private static final String TAG = ControlButtonEndView.class.getSimpleName();

    public ControlButtonEndView(Context context) {
        super(context);
        init(context, null);
    }

    public ControlButtonEndView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);

    }

    public ControlButtonEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, each read below falls back to its
        // default.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ControlButtonEndView);
        // styleable indices: 0 = duration, 1 = progress color, 2 = progress width
        mTime = ta.getInt(0, 1500);
        mProgressW = ta.getDimension(2, DisplayUtils.dp2px(context, 4));
        mProgressColor = ta.getColor(1, Color.parseColor("#EB4837"));
        ta.recycle();

        mBigCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBigCirclePaint.setColor(Color.parseColor("#494949"));
        mBigCirclePaint.setStyle(Paint.Style.STROKE);
        mBigCirclePaint.setStrokeWidth(mOuterRingW);

        mGrayCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayCirclePaint.setColor(Color.parseColor("#eeeeee"));
        mGrayCirclePaint.setStyle(Paint.Style.STROKE);
        mGrayCirclePaint.setStrokeWidth(mProgressW);

        mSmallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallCirclePaint.setColor(Color.parseColor("#363636"));

        mProgressCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressCirclePaint.setColor(mProgressColor);

        // Its start value is reset to the current sweep before each use, and the 500 ms duration
        // holds however far the sweep got.
        mProgressAniBack = ValueAnimator.ofFloat(360, 0);
        mProgressAniBack.setDuration(500);

        // Built once with the styled duration and reused for every press; its listeners are
        // replaced on each press.
        mProgressAni = ValueAnimator.ofFloat(0, 360);
        mProgressAni.setDuration(mTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Radii are taken from the first pass only, so later passes during an animation do not
        // reset them. Example: a width of 200 px gives 100 - 1.25 = 98.75 for the ring and 74.06
        // for the square's base radius, since mWidth / 2 is integer division.
        if (!mIsInitMeasure) {
            mIsInitMeasure = true;
            mBigRadius = mWidth / 2 - mOuterRingW / 2;
            mInitBitRadius = mBigRadius;

            mSmallRadius = mBigRadius * (3f / 4f);
            mInitSmallRadius = mSmallRadius;

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The grey track shows while the arc has any sweep, or while the ring sits fully shrunk,
        // exactly mProgressW inside its first radius, which is the value the shrink animator ends
        // on.
        if (mCurrentProgress > 0 || (mBigRadius == mInitBitRadius - mProgressW)) {
            canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2 - mProgressW / 2, mGrayCirclePaint);
        }

        canvas.drawCircle(mWidth / 2, mHeight / 2, mBigRadius, mBigCirclePaint);

        // The square's half side is 0.4 of the small radius, e.g. 29.6 px for 74.06, centred at
        // half the width on both axes.
        RectF rectF = new RectF(mWidth / 2 - mSmallRadius * 0.4f, mWidth / 2 - mSmallRadius * 0.4f, mWidth / 2 + mSmallRadius * 0.4f, mWidth / 2 + mSmallRadius * 0.4f);
        canvas.drawRoundRect(rectF, 10, 10, mSmallCirclePaint);
        drawProgress(canvas);
    }


    private void drawProgress(Canvas canvas) {
        mProgressCirclePaint.setStrokeWidth(mProgressW);
        mProgressCirclePaint.setStyle(Paint.Style.STROKE);
        // Inset by half the stroke so the arc's outer edge meets the view edge; e.g. stroke 8 on
        // width 200 gives an arc of radius 96 covering 92 to 100.
        RectF rectF = new RectF(0 + mProgressW / 2,
                0 + mProgressW / 2,
                mWidth - mProgressW / 2,
                mWidth - mProgressW / 2);
        // -90 starts the sweep at the top, and a positive sweep runs clockwise.
        canvas.drawArc(rectF, -90, mCurrentProgress, false, mProgressCirclePaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press during a running sequence is consumed and ignored.
                if (!mIsCanClick) {
                    return true;
                }

                mIsCanClick = false;
                mIsPressed = true;
                mStartTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.what = WHAT_LONG_CLICK;
                startOuterRingAnimation();
                // The message fires only if no release inside mLongClickTime removes it.
                mHandler.sendMessageDelayed(message, mLongClickTime);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ignores a release with no accepted press, including one that comes after a
                // completed sweep has cleared mIsPressed.
                if (!mIsPressed) {
                    return true;
                }

                // Cleared before any cancel below: Animator.cancel also calls onAnimationEnd, and
                // the end listeners check mIsPressed, so they neither start the sweep nor report
                // success.
                mIsPressed = false;
                boolean isOuterRingAnimationCancel = false;
                boolean isProgressAniCancel = false;

                //取消长按消息
                if (System.currentTimeMillis() - mStartTime < mLongClickTime) {
                    mHandler.removeMessages(WHAT_LONG_CLICK);

                    // Only a real lift fires the click; a cancelled gesture in this window just
                    // drops the pending long click.
                    if (onClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                        onClickListener.onClick();
                    }

                    Logger.v(TAG, "onClick");
                }


                // Release during the 100 ms shrink: the sizes are restored at once, and that
                // restore re-enables presses when it ends.
                if (mBigObjAni != null && mSmallObjAni != null && mBigObjAni.isRunning() && mSmallObjAni.isRunning()) {
                    mBigObjAni.cancel();
                    mSmallObjAni.cancel();
                    endOuterRingAnimation();

                    isOuterRingAnimationCancel = true;
                }

                // Release during the sweep: the rewind runs first and starts the ring restore when
                // it ends, so presses stay blocked until both finish.
                if (mProgressAni != null && mProgressAni.isRunning()) {
                    mProgressAni.cancel();

                    isProgressAniCancel = true;
                    startProgressBackAnimation();
                }

                // A tap shorter than 100 ms normally finds the shrink still running, so it reports
                // finishFail after onClick.
                if (isOuterRingAnimationCancel || isProgressAniCancel) {
                    if (onLongClickListener != null) {
                        onLongClickListener.finishFail();
                    }

                    Logger.v(TAG, "finishFail");
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so this view receives the whole gesture.
        return true;
    }

    private void startOuterRingAnimation() {
        // Shrinks from the current radii, which after a completed restore equal the first-measure
        // values: the ring by mProgressW and the square's base by 10%.
        mBigObjAni = ValueAnimator.ofFloat(mBigRadius, mBigRadius - mProgressW);
        mBigObjAni.setDuration(100);
        mBigObjAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBigRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        mSmallObjAni = ValueAnimator.ofFloat(mSmallRadius, mSmallRadius * 0.9f);
        mSmallObjAni.setDuration(100);
        mSmallObjAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSmallRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mBigObjAni.start();
        mSmallObjAni.start();

        // Starts the sweep only if the finger is still down. A cancel from a release also lands
        // here, with mIsPressed already false.
        mSmallObjAni.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mIsPressed) {
                    startProgressAnimation();
                }

            }
        });
    }


    private void endOuterRingAnimation() {
        // Animates from wherever the shrink stopped back to the first-measure radii.
        mBigObjAniBack = ValueAnimator.ofFloat(mBigRadius, mInitBitRadius);
        mBigObjAniBack.setDuration(100);
        mBigObjAniBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBigRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        mSmallObjAniBack = ValueAnimator.ofFloat(mSmallRadius, mInitSmallRadius);
        mSmallObjAniBack.setDuration(100);
        mSmallObjAniBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSmallRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mBigObjAniBack.start();
        mSmallObjAniBack.start();

        // Only this listener re-enables presses, so every path that ends a press must reach
        // endOuterRingAnimation.
        mSmallObjAniBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsCanClick = true;
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the view; delivers the delayed long-click
     * notice unless a quick release removes it first.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_LONG_CLICK) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick();
                }

                Logger.v("CircleButtonView", "onLongClick");
            }
        }
    };


    private void startProgressBackAnimation() {
        // Rewinds from the sweep reached at release; e.g. released at 180 degrees, the arc falls
        // to 0 over the fixed 500 ms.
        mProgressAniBack.setFloatValues(mCurrentProgress, 0);
        mProgressAniBack.removeAllUpdateListeners();
        mProgressAniBack.removeAllListeners();
        mProgressAniBack.start();

        // Listeners from earlier rewinds are removed above, so each runs once per rewind.
        mProgressAniBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // When the rewind ends, the ring restore starts, and that restore then re-enables presses.
        mProgressAniBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                endOuterRingAnimation();
            }
        });
    }

    private void startProgressAnimation() {
        mProgressAni.removeAllUpdateListeners();
        mProgressAni.removeAllListeners();
        mProgressAni.start();

        // Listeners from earlier presses are removed above, so each callback runs once per frame.
        mProgressAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        mProgressAni.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.v(TAG, "ProgressAni_end:_______mIsPressed:" + mIsPressed);

                // Only a sweep that ran to its end with the finger down gets here, because a
                // release cancels first and clears mIsPressed. Clearing it here makes the later
                // ACTION_UP return early, so no failure is reported.
                if (mIsPressed) {
                    mIsPressed = false;
                    endOuterRingAnimation();
                    mCurrentProgress = 0;
                    invalidate();


                    if (onLongClickListener != null) {
                        onLongClickListener.finishSuccess();
                    }

                    Logger.v(TAG, "finishSuccess");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * These overload View's setters with this class's nested interfaces; onTouchEvent never calls
     * super, so View's own click listeners are not fired.
     */
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * onLongClick fires once the press outlasts mLongClickTime. finishSuccess follows a completed
     * sweep; finishFail follows a release that cuts the shrink or the sweep short.
     */
    public interface OnLongClickListener {
        void onLongClick();

        void finishSuccess();

        void finishFail();
    }

    public interface OnClickListener {
        void onClick();
    }
}
