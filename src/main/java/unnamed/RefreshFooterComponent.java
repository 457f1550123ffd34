/*
 * Footer contract for a pull-to-refresh layout: re-declares the refresh component callbacks with
 * non-null annotations, covering drag progress, release, animation start and finish, horizontal
 * drag, initialization, colors and state changes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshFooterComponent extends RefreshComponent {
    @NonNull
    @Override
    View getView();

    /**
     * 获取变换方式|样式
     */
    @Override
    @NonNull
    OptionMode getSpinnerStyle();

    /**
     * 视图拖动改变事件回调
     */
    @Override
    void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 释放时事件回调
     */
    @Override
    void onReleased(@NonNull RefreshLayout refreshLayout, int footerHeight, int extendHeight);

    /**
     * 开始动画
     */
    @Override
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int footerHeight, int extendHeight);

    /**
     * 动画结束
     * @param success 数据是否成功刷新或加载
     */
    @Override
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /**
     * 横向拖拽事件回调
     */
    @Override
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平拖动
     */
    @Override
    boolean isSupportHorizontalDrag();

    /**
     * Receives the layout kernel together with the footer height and the maximum drag height.
     */
    @Override
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    @Override
    void setPrimaryColors(int... colors);

    /**
     * Gets both the previous and the new refresh state on each transition.
     */
    @Override
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
