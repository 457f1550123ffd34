package unnamed;

/**
 * 拥有加载更多监听器的对象
 */
public interface LoadMoreListenerOwner {
    /**
     * 设置加载更多的监听
     *
     * @param loadMoreListener 加载更多的监听器
     */
    void setOnLoadMoreListener(LoadMoreListener loadMoreListener);
}
