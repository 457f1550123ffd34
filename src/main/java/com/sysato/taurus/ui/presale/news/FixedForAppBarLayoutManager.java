/*
 * A LinearLayoutManager whose first and last visible-position lookups test each child's on-screen
 * position against the parent's global visible rectangle. The layout's own bounds are not used, so
 * the results follow what is actually shown when an outer container clips the list. All four
 * lookups share findVisibleItem: they scan forward from index 0 for the first item and backward
 * from the last child for the last item. A child that passes no test gives
 * RecyclerView.NO_POSITION.
 */
package com.sysato.taurus.ui.presale.news;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedForAppBarLayoutManager extends LinearLayoutManager {
    public FixedForAppBarLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixedForAppBarLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int findFirstVisibleItemPosition() {
        final View child = findVisibleItem(0,getChildCount(),false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        final View child = findVisibleItem(0,getChildCount(),true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    @Override
    public int findLastVisibleItemPosition() {
        final View child = findVisibleItem(getChildCount()-1,-1,false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        final View child = findVisibleItem(getChildCount()-1,-1,true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }
    /**
     * Walks child indexes from start toward end, exclusive, stepping +1 or -1; with 5 children a
     * last lookup checks 4, 3, 2, 1, 0. With no children start equals end, as (0,0) or (-1,-1), so
     * nothing is checked and null is returned.
     */
    private View findVisibleItem(int start,int end,boolean checkCompleteVisible){

        int diff = end > start ?1:-1;
        for(int i = start;i!=end;i+=diff){
            View child = getChildAt(i);
            if(checkIsVisible(child,checkCompleteVisible)){
                return child;
            }
        }
        return null;
    }

    /**
     * Checks along the layout orientation only. Complete mode needs both edges inside the parent's
     * rectangle, while partial mode needs any overlap. For example, a child spanning 900 to 1100
     * against a rectangle ending at 1000 is partly but not completely visible.
     */
    private boolean checkIsVisible(View child,boolean checkCompleteVisible){
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        View parent = (View) child.getParent();
        Rect visibleRect = new Rect();
        parent.getGlobalVisibleRect(visibleRect);
        if(getOrientation() == HORIZONTAL){
            int left = location[0];
            int right = location[0]+child.getWidth();
            return checkCompleteVisible ? left >= visibleRect.left && right <= visibleRect.right : left <= visibleRect.right && right >= visibleRect.left;

        }else{
            int top = location[1];
            int bottom = location[1] + child.getHeight();
            return checkCompleteVisible ? top >= visibleRect.top && bottom <= visibleRect.bottom: top <= visibleRect.bottom && bottom >= visibleRect.top;
        }
    }
}
