// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which Maven Central does not serve: how far the content has been
// pulled from its start position.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    int getCurrentPos();

    float getCurrentPercentOfLoadMoreOffset();

    boolean hasJustLeftStartPosition();

    void onFingerDown(float x, float y);

    void onFingerMove(float x, float y);

    void setOffsetToLoadMore(int offset);

    void setMaxMove(int maxMove);

    void setCurrentPos(int pos);
}
