/*
 * Interface for a view that takes part in nested scrolling. It restates the start, stop,
 * pre-scroll, scroll and fling dispatch methods and the enabled and parent queries of
 * NestedScrollingChildV2, and adds one more dispatch overload.
 */
package unnamed;

public interface NestedScrollingChildV3 extends NestedScrollingChildV2 {

    @Override
    boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

    @Override
    boolean dispatchNestedPreFling(float velocityX, float velocityY);

    @Override
    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

    @Override
    boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type);

    void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed);

    @Override
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow);

    @Override
    boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type);

    @Override
    boolean hasNestedScrollingParent();

    @Override
    boolean hasNestedScrollingParent(int type);

    @Override
    boolean isNestedScrollingEnabled();

    @Override
    void setNestedScrollingEnabled(boolean enabled);

    @Override
    boolean startNestedScroll(int axes);

    @Override
    boolean startNestedScroll(int axes, int type);

    @Override
    void stopNestedScroll();

    @Override
    void stopNestedScroll(int type);
}
