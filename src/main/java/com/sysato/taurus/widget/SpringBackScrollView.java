/*
 * Lets the first child be dragged past the top or bottom scroll edge and springs it back on
 * release. While the view is scrolled to either end, the first ACTION_MOVE records the child's
 * resting bounds in mNormal, and later moves shift the child by a third of the finger movement. On
 * ACTION_UP, animation() restores those bounds and clears them. The base class still handles every
 * event afterward.
 */
package com.sysato.taurus.widget;

import com.sysato.taurus_common.widget.ObservableScrollView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class SpringBackScrollView extends ObservableScrollView {
    //第一个子view
    private View mInner;

    //设置y
    private float mY;

    //设置偏移
    private static final int SIZE = 3;

    //设置正常的位置
    private Rect mNormal = new Rect();

    public SpringBackScrollView(Context context) {
        super(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mInner stays null for a childless view, and onTouchEvent then skips the spring-back
        // handling.
        if(getChildCount() > 0){
            mInner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mInner == null){
            return super.onTouchEvent(ev);
        }else{
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void commOnTouchEvent(MotionEvent ev){
        final int action = ev.getAction();
        switch(action){
            case MotionEvent.ACTION_UP:
                if(isNeedAnimation()){
                    animation();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                mY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float deltaY = mY - ev.getY();
                // Example: a 30 px move upward gives deltaY 30 and number 10, so the child shifts
                // up 10 px; moves under 3 px give 0.
                final int number = (int)deltaY / SIZE;
                mY = ev.getY();
                if(isNeedMove()){
                    // The first move at an edge only records the resting bounds, and shifting
                    // starts with the next move.
                    if(mNormal.isEmpty()){
                        mNormal.set(mInner.getLeft(), mInner.getTop(), mInner.getRight(), mInner.getBottom());
                        return;
                    }
                    int yMove = mInner.getTop() - number;
                    mInner.layout(mInner.getLeft(), yMove, mInner.getRight(), mInner.getBottom() - number);
                }
                break;
        }
    }

    //回到初始的位置
    public void animation(){
        // The animation runs from the dragged top to the resting top while the child is laid out
        // back at once. Clearing mNormal makes isNeedAnimation false until the next drag at an
        // edge.
        TranslateAnimation animation = new TranslateAnimation(0, 0, mInner.getTop(), mNormal.top);
        animation.setDuration(200);
        mInner.startAnimation(animation);
        mInner.layout(mNormal.left, mNormal.top, mNormal.right, mNormal.bottom);
        mNormal.setEmpty();
    }

    //是否移动布局
    public boolean isNeedAnimation(){
        return !mNormal.isEmpty();
    }

    //是否滚动到顶部或底部
    public boolean isNeedMove(){
        // offset is the largest possible scrollY, reached at the bottom; scrollY 0 is the top.
        int offset = mInner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        if(scrollY == 0 || scrollY == offset){
            return true;
        }
        return false;
    }
}
