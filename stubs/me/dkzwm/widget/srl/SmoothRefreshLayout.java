// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which Maven Central does not serve: a layout whose content can be pulled
// past its end (vertically here, sideways in HorizontalSmoothRefreshLayout) to show a footer and start a load-more;
// listeners follow every position change.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.indicator.DefaultIndicator;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class SmoothRefreshLayout extends FrameLayout {
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    public interface OnUIPositionChangedListener {
        void onChanged(byte status, IIndicator indicator);
    }

    protected final IIndicator indicator = new DefaultIndicator();
    protected byte status = SR_STATUS_INIT;
    private final List<OnUIPositionChangedListener> positionListeners = new ArrayList<>();
    private IRefreshView<IIndicator> footerView;
    private boolean enableOverScroll = true;
    private boolean disableLoadMore = true;
    private boolean disableRefresh;
    private boolean enableAutoLoadMore;
    private boolean enableInterceptEventWhileLoading;
    private boolean enableKeepRefreshView = true;
    private float ratioOfFooterToRefresh = 1.1f;
    private float maxMoveRatioOfFooter = 0f;
    private int durationToCloseFooter = 500;

    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The content: the first child that is not the footer. */
    public View getScrollTargetView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (footerView == null || child != footerView.getView()) {
                return child;
            }
        }
        return null;
    }

    public IRefreshView<IIndicator> getFooterView() {
        return footerView;
    }

    @SuppressWarnings("unchecked")
    public void setFooterView(IRefreshView<? extends IIndicator> footer) {
        if (footerView != null) {
            removeView(footerView.getView());
        }
        footerView = (IRefreshView<IIndicator>) footer;
        if (footer != null) {
            addView(footer.getView());
            footer.getView().setVisibility(INVISIBLE);
        }
    }

    public void addOnUIPositionChangedListener(OnUIPositionChangedListener listener) {
        if (!positionListeners.contains(listener)) {
            positionListeners.add(listener);
        }
    }

    public boolean isEnableOverScroll() {
        return enableOverScroll;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public boolean isDisableLoadMore() {
        return disableLoadMore;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    public boolean isDisableRefresh() {
        return disableRefresh;
    }

    public void setDisableRefresh(boolean disable) {
        disableRefresh = disable;
    }

    public boolean isEnableAutoLoadMore() {
        return enableAutoLoadMore;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    public boolean isEnableInterceptEventWhileLoading() {
        return enableInterceptEventWhileLoading;
    }

    public void setEnableInterceptEventWhileLoading(boolean enable) {
        enableInterceptEventWhileLoading = enable;
    }

    public boolean isEnableKeepRefreshView() {
        return enableKeepRefreshView;
    }

    public void setEnableKeepRefreshView(boolean enable) {
        enableKeepRefreshView = enable;
    }

    public void setRatioOfFooterToRefresh(float ratio) {
        ratioOfFooterToRefresh = ratio;
    }

    public void setMaxMoveRatioOfFooter(float ratio) {
        maxMoveRatioOfFooter = ratio;
    }

    public int getDurationToCloseFooter() {
        return durationToCloseFooter;
    }

    public void setDurationToCloseFooter(int duration) {
        durationToCloseFooter = duration;
    }

    /** The footer's size along the pull. */
    protected int footerSize() {
        if (footerView == null) {
            return 0;
        }
        int custom = footerView.getCustomHeight();
        return custom > 0 ? custom : footerView.getView().getHeight();
    }

    /** Whether the content can still scroll towards its end. */
    protected boolean canTargetScrollToEnd() {
        View target = getScrollTargetView();
        return target != null && target.canScrollVertically(1);
    }

    /** Moves the content and the footer to the indicator's position. */
    protected void applyOffset() {
        View target = getScrollTargetView();
        if (target != null) {
            target.setTranslationY(-indicator.getCurrentPos());
        }
        if (footerView != null) {
            View footer = footerView.getView();
            footer.setVisibility(indicator.getCurrentPos() > 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(getHeight() - indicator.getCurrentPos());
        }
    }

    /** Feeds the finger's position to the indicator, along the direction of the pull second. */
    protected void onFingerMove(MotionEvent event) {
        indicator.onFingerMove(event.getX(), event.getY());
    }

    protected void onFingerDown(MotionEvent event) {
        indicator.onFingerDown(event.getX(), event.getY());
    }

    private void notifyPosition() {
        if (footerView != null) {
            if (status == SR_STATUS_LOADING_MORE) {
                footerView.onRefreshPositionChanged(this, status, indicator);
            } else {
                footerView.onPureScrollPositionChanged(this, status, indicator);
            }
        }
        for (OnUIPositionChangedListener listener : new ArrayList<>(positionListeners)) {
            listener.onChanged(status, indicator);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (footerView == null || disableLoadMore
                || (status == SR_STATUS_LOADING_MORE && !enableInterceptEventWhileLoading)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onFingerDown(ev);
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !canTargetScrollToEnd();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (footerView == null || disableLoadMore) {
            return super.onTouchEvent(event);
        }
        int size = footerSize();
        indicator.setOffsetToLoadMore(Math.round(size * ratioOfFooterToRefresh));
        indicator.setMaxMove(maxMoveRatioOfFooter > 0 ? Math.round(size * maxMoveRatioOfFooter) : Integer.MAX_VALUE);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onFingerDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (status == SR_STATUS_INIT) {
                    status = SR_STATUS_PREPARE;
                    footerView.onRefreshPrepare(this);
                }
                onFingerMove(event);
                applyOffset();
                notifyPosition();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                footerView.onFingerUp(this, indicator);
                if (indicator.getCurrentPercentOfLoadMoreOffset() >= 1f) {
                    status = SR_STATUS_LOADING_MORE;
                    footerView.onRefreshBegin(this, indicator);
                    notifyPosition();
                } else {
                    closeFooter();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Ends the load-more and moves the content back to its start. */
    public void refreshComplete() {
        if (footerView != null && status == SR_STATUS_LOADING_MORE) {
            status = SR_STATUS_COMPLETE;
            footerView.onRefreshComplete(this, true);
        }
        closeFooter();
    }

    private void closeFooter() {
        indicator.setCurrentPos(0);
        applyOffset();
        status = SR_STATUS_INIT;
        if (footerView != null) {
            footerView.onReset(this);
        }
        notifyPosition();
    }
}
