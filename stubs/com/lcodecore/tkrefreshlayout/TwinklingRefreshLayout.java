// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which Maven Central does not serve: pull the content down past the header's height to refresh,
// or up at its end to load more; the header follows the pull and animates while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final float headHeight;
    private final float maxHeadHeight;
    private IHeaderView headerView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float pull;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 120 * density;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        if (header != null) {
            View view = header.getView();
            view.setVisibility(GONE);
            addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) headHeight));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (headerView == null || child != headerView.getView()) {
                return child;
            }
        }
        return null;
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        moveContent(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        // As the library does, the listener hears of the refresh once the header has moved, after the caller's own setup.
        post(() -> {
            if (refreshing && listener != null) {
                listener.onRefresh(this);
            }
        });
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish(() -> {
                moveContent(0);
                headerView.reset();
            });
        } else {
            moveContent(0);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    public void startLoadMore() {
        if (loadingMore || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.getView().setVisibility(offset > 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = event.getY() - downY;
                if (pull > 0) {
                    float offset = Math.min(pull / 2, maxHeadHeight);
                    moveContent(offset);
                    if (headerView != null) {
                        headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = Math.min(Math.max(pull, 0) / 2, maxHeadHeight);
                if (headerView != null && offset > 0) {
                    headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
                }
                if (offset >= headHeight) {
                    startRefresh();
                } else {
                    moveContent(0);
                    if (pull < 0 && enableLoadmore && !loadingMore && listener != null) {
                        loadingMore = true;
                        listener.onLoadMore(this);
                    }
                }
                pull = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
