package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刷新内核
 */
public interface RefreshKernel {
    /**
     * 移动Spinner
     */
    void moveSpinner(int spinnerOffset, int duration, int durationDelay);

    /**
     * 手指按下事件
     */
    void onActionDown(MotionEvent evt);

    /**
     * 设置一个滚动边界判断器
     * @param boundary 边界判断器
     */
    void setScrollBoundaryDecider(ScrollBoundaryDecider boundary);

    /**
     * 设置是否允许在内容不满一屏时开启上拉加载功能
     * @param enable 是否允许
     */
    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    /**
     * 指定RefreshKernel的组件对象
     * @param component 组件对象
     * @param fixedHeaderView Header视图
     * @param fixedFooterView Footer视图
     */
    void setUpComponent(RefreshComponent component, View fixedHeaderView, View fixedFooterView);

    /**
     * 滚动内容完成时的动画监听
     * @param actionEvent 将要执行的事件
     */
    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int actionEvent);

    /**
     * 是否可以刷新
     */
    boolean canRefresh();

    /**
     * 是否可以加载更多
     */
    boolean canLoadMore();

    /**
     * 返回刷新布局自身的视图
     */
    View getView();

    /**
     * 返回内容中可滚动的视图,用于判断滚动边界
     */
    View getScrollableView();
}
