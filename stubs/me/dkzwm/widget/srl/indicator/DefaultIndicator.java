// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which Maven Central does not serve: tracks the finger and turns its movement
// into the content's offset, kept between 0 and the largest allowed pull.
package me.dkzwm.widget.srl.indicator;

public class DefaultIndicator implements IIndicator {
    protected final float[] lastTouchPoint = new float[2];
    protected float deltaX;
    protected float deltaY;
    private int currentPos;
    private int lastPos;
    private int offsetToLoadMore = 1;
    private int maxMove = Integer.MAX_VALUE;

    @Override
    public void onFingerDown(float x, float y) {
        lastTouchPoint[0] = x;
        lastTouchPoint[1] = y;
    }

    @Override
    public void onFingerMove(float x, float y) {
        float dy = y - lastTouchPoint[1];
        handleDeltaY(dy);
        deltaX = x - lastTouchPoint[0];
        deltaY = dy;
        lastTouchPoint[0] = x;
        lastTouchPoint[1] = y;
    }

    /** A pull against the end of the content (finger moving back) moves it further from its start. */
    protected void handleDeltaX(float dx) {
        setCurrentPos(Math.round(currentPos - dx));
    }

    protected void handleDeltaY(float dy) {
        setCurrentPos(Math.round(currentPos - dy));
    }

    @Override
    public void setCurrentPos(int pos) {
        lastPos = currentPos;
        currentPos = Math.max(0, Math.min(pos, maxMove));
    }

    @Override
    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    public float getCurrentPercentOfLoadMoreOffset() {
        return currentPos / (float) offsetToLoadMore;
    }

    @Override
    public boolean hasJustLeftStartPosition() {
        return lastPos == 0 && currentPos > 0;
    }

    @Override
    public void setOffsetToLoadMore(int offset) {
        offsetToLoadMore = Math.max(1, offset);
    }

    @Override
    public void setMaxMove(int maxMove) {
        this.maxMove = maxMove;
    }
}
