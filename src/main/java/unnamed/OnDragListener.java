/*
 * Callback that receives a drag movement as offsets dx and dy.
 */
package unnamed;

/**
 * 监听拖拽事件
 */
public interface OnDragListener {

    void onDrag(float dx, float dy);
}
