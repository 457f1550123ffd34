// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which Maven Central does not serve: the same pull sideways: the content is
// pulled left past its end to show the footer on the right.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {
    public HorizontalSmoothRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int footerSize() {
        IRefreshView<?> footer = getFooterView();
        if (footer == null) {
            return 0;
        }
        int custom = footer.getCustomHeight();
        return custom > 0 ? custom : footer.getView().getWidth();
    }

    @Override
    protected boolean canTargetScrollToEnd() {
        View target = getScrollTargetView();
        return target != null && target.canScrollHorizontally(1);
    }

    @Override
    protected void onFingerMove(MotionEvent event) {
        // sideways: the horizontal movement takes the place of the vertical one
        indicator.onFingerMove(event.getY(), event.getX());
    }

    @Override
    protected void onFingerDown(MotionEvent event) {
        indicator.onFingerDown(event.getY(), event.getX());
    }

    @Override
    protected void applyOffset() {
        View target = getScrollTargetView();
        if (target != null) {
            target.setTranslationX(-indicator.getCurrentPos());
        }
        IRefreshView<?> footer = getFooterView();
        if (footer != null) {
            View view = footer.getView();
            view.setVisibility(indicator.getCurrentPos() > 0 ? VISIBLE : INVISIBLE);
            view.setTranslationX(getWidth() - indicator.getCurrentPos());
        }
    }
}
