package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 上下拉刷新状态监听器
 */
public interface RefreshStateListener {
    /**
     * 当刷新状态发生改变时
     *
     * @param refreshLayout 刷新布局
     * @param oldState      旧状态
     * @param newState      新状态
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
