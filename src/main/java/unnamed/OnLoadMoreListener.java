/*
 * One callback, onLoadMore, which is handed the RefreshLayout involved.
 */
package unnamed;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
