/*
 * Callback passing three int values when the wheel selection changes.
 */
package unnamed;

/**
 * 滚轮滚动后被选中的回调接口
 */
public interface OnOptionsChangedListener {
    void onOptionsSelectChanged(int privous, int middle, int forth);
}
