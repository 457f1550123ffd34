/*
 * A RecyclerView that intercepts a move only once it clearly passes the touch slop along a
 * direction its layout manager can scroll. On down events it records the tracked pointer's start
 * point, and later moves are measured against it. It keeps its own touchSlop in step with the
 * value set through setScrollingTouchSlop. All other actions go straight to the RecyclerView
 * logic.
 */
package com.sysato.taurus_main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlanHorizontalRecycler extends RecyclerView {

    /**
     * These fields hold the tracked pointer id and its start coordinates; down events write them
     * and moves read them.
     */
    public int activePointerId;
    public int initialTouchY;
    public int initialTouchX;
    public int touchSlop;

    public PlanHorizontalRecycler(Context context) {
        super(context);
        init();
    }

    public PlanHorizontalRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanHorizontalRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ViewConfiguration vc = ViewConfiguration.get(getContext());

        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // A layout manager must be set before touches arrive; these non-null checks throw
        // otherwise.
        Intrinsics.checkNotNull(layoutManager);
        boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
        RecyclerView.LayoutManager layoutManager1 = getLayoutManager();
        Intrinsics.checkNotNull(layoutManager1);
        boolean canScrollVertically = layoutManager1.canScrollVertically();
        int action = e.getActionMasked();
        int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel;
                // for example, 10.6 becomes 11.
                initialTouchX = (int) (e.getX() + 0.5f);
                initialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger going down becomes the tracked pointer and resets the start
                // point.
                activePointerId = e.getPointerId(actionIndex);
                initialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                initialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_UP:
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(activePointerId);
                // If the tracked id is not in this event, nothing is intercepted.
                if (index < 0) {
                    return false;
                }
                int x = (int) (e.getX(index) + 0.5f);
                int y = (int) (e.getY(index) + 0.5f);
                // Once dragging has started, the decision is left entirely to super.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Only intercept when the move exceeds the slop along an axis the layout manager scrolls
                    int dx = x - initialTouchX;
                    int dy = y - initialTouchY;
                    boolean startScroll = false;
                    // Worked example: in a horizontal layout with slop 8, dx 10 and dy 4
                    // qualifies, but dx 10 and dy 12 does not. A mostly vertical swipe therefore
                    // stays with the children or the parent.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop &&
                            Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop &&
                            Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Short-circuit evaluation means super runs only for a qualifying move, and it
                    // must also agree before the move is intercepted; every other move returns
                    // false without reaching super.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        ViewConfiguration vc = ViewConfiguration.get(this.getContext());
        switch (slopConstant) {
            // Mirrors the two constants RecyclerView accepts. Any other value leaves touchSlop
            // unchanged, though super still receives it.
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }

}
