// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which Maven Central does not serve: a header or footer that follows the pull and
// shows the refresh or load-more.
package me.dkzwm.widget.srl;

import android.view.View;

import me.dkzwm.widget.srl.indicator.IIndicator;

public interface IRefreshView<T extends IIndicator> {
    int TYPE_HEADER = 0;
    int TYPE_FOOTER = 1;

    int getType();

    int getStyle();

    int getCustomHeight();

    View getView();

    void onFingerUp(SmoothRefreshLayout layout, T indicator);

    void onReset(SmoothRefreshLayout layout);

    void onRefreshPrepare(SmoothRefreshLayout layout);

    void onRefreshBegin(SmoothRefreshLayout layout, T indicator);

    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);
}
