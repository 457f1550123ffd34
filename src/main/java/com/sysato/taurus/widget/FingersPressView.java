/*
 * Detects a two-finger long press: when two fingers stay inside the view for 5 seconds, the
 * registered listener is called on the UI thread. ACTION_DOWN stores the first finger and
 * ACTION_POINTER_DOWN the second. The stored points, and on each ACTION_MOVE the live pointers 0
 * and 1, are checked against the size cached in dispatchDraw. A java.util.Timer runs the delay,
 * mTimerInitialed keeps it from being scheduled twice, and mIsLongClick freezes the gesture after
 * it fires until the finger lifts.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ThreadUtils3;

@SuppressWarnings("FieldCanBeLocal")
public class FingersPressView extends View {
    private int mFirstX;
    private int mFirstY;
    private int mSecondX;
    private int mSecondY;
    /**
     * Timer and task are rebuilt after every reset, because a cancelled Timer or an already
     * scheduled TimerTask cannot be scheduled again.
     */
    private Timer mLongClickTimer;
    private TimerTask mTimerTask;
    private boolean mTimerInitialed;
    /**
     * Set when the delay expires. While it is true, pointer and move events no longer reset the
     * timer, and only ACTION_UP or ACTION_DOWN clears it.
     */
    private boolean mIsLongClick;
    private int mViewX;
    private int mViewY;
    private int mViewWidth;
    private int mViewHeight;
    private FingerLongClickListener mFingerLongClickListener;

    public FingersPressView(Context context) {
        super(context);
    }

    public FingersPressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FingersPressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initTimer() {
        if (mLongClickTimer == null) {
            mLongClickTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's background thread, so the listener call is posted
                    // to the UI thread. The flag is set here whether or not a listener exists.
                    mIsLongClick = true;
                    ThreadUtils3.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mFingerLongClickListener != null) {
                                mFingerLongClickListener.onFingerLongClick();
                                mIsLongClick = true;
                                resetTimer();
                            }
                        }
                    });

                }
            };
        }
        mLongClickTimer.schedule(mTimerTask, 5000);
        // Marks the countdown as running so repeated ACTION_MOVE events don't schedule it again.
        mTimerInitialed = true;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mViewX = 0;
        // The top and left edges are fixed at 0, so the X and Y checks run in view-local terms.
        mViewY = 0;
        // The size is cached only here, so before the first draw the bounds are 0 by 0 and the
        // checks fail for any touch away from the origin.
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    private boolean needInitTimer() {
        // The right and bottom limits are the measured size, matching the view-local left and top
        // edges of 0.
        return mFirstX >= mViewX && mFirstX <= mViewWidth && mFirstY >= mViewY && mFirstY <= mViewHeight
                && mSecondX >= mViewX && mSecondX <= mViewWidth && mSecondY >= mViewY && mSecondY <= mViewHeight;
    }

    private void resetTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mLongClickTimer != null) {
            mLongClickTimer.cancel();
            mLongClickTimer = null;
        }
    }

    private boolean checkMoveArea(MotionEvent event) {
        // Exactly two pointers are required; a third finger makes this false, and onTouchEvent
        // then resets the countdown.
        return event.getPointerCount() == 2 &&
                event.getX(0) >= mViewX && event.getX(0) <= mViewWidth &&
                event.getY(0) >= mViewY && event.getY(0) <= mViewHeight &&
                event.getX(1) >= mViewX && event.getX(1) <= mViewWidth &&
                event.getY(1) >= mViewY && event.getY(1) <= mViewHeight;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending countdown so the listener isn't called after the view leaves the
        // window.
        resetTimer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mIsLongClick) {
                    resetTimer();
                    mTimerInitialed = false;
                    // The action index selects the pointer that just went down as the second finger.
                    mSecondX = (int) event.getX(event.getActionIndex());
                    mSecondY = (int) event.getY(event.getActionIndex());
                    // Only the stored points are checked here, not the current ones; ACTION_MOVE
                    // later rechecks the live pointers.
                    if (needInitTimer() && !mTimerInitialed) {
                        initTimer();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (!mIsLongClick) {
                    resetTimer();
                    mTimerInitialed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                resetTimer();
                mTimerInitialed = false;
                mIsLongClick = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsLongClick) {
                    if (checkMoveArea(event)) {
                        if (!mTimerInitialed) {
                            initTimer();
                        }
                    } else {
                        resetTimer();
                        mTimerInitialed = false;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                resetTimer();
                mTimerInitialed = false;
                mIsLongClick = false;
                mFirstX = (int) event.getX();
                mFirstY = (int) event.getY();
                break;
        }
        // Returning true for every action, ACTION_DOWN included, makes the view consume the whole
        // gesture so it keeps receiving the later pointer events.
        return true;
    }

    public void setFingerLongClickListener(FingerLongClickListener listener) {
        mFingerLongClickListener = listener;
    }

    public interface FingerLongClickListener {
        void onFingerLongClick();
    }
}
