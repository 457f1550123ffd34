/*
 * Copies a view's layout edges and rotation, then derives width and height from those edges.
 */
package unnamed;

import android.view.View;

public class ViewBounds {

    public int top;
    public int left;
    public int bottom;
    public int right;
    public float rotation;

    /**
     * Overwrites all five fields, so call it again after each layout change.
     */
    public void getState(View view){
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
        this.rotation = view.getRotation();
    }

    public int height() {
        // top 10 and bottom 50 give 40; rotation is not applied.
        return this.bottom - this.top;
    }

    public int width() {
        return this.right - this.left;
    }
}
