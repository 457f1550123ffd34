/*
 * Contract for an object that keeps a collection of drawables that callers add and remove.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableListHolder {
    /**
     * 添加Drawable资源
     */
    void add(Drawable _Drawable);

    /**
     * 移除Drawable资源
     */
    void remove(Drawable _Drawable);
}
