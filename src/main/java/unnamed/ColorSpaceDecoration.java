package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of {@code space} px between the items of a linear list and draws a divider line of
 * {@code lineWidth} px in {@code color} in the middle of each gap (a vertical line for horizontal
 * lists, a horizontal one otherwise). Nothing goes before the first or after the last item.
 */
public class ColorSpaceDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineWidth;
    private final int space;

    public ColorSpaceDecoration(int color, int lineWidth, int space) {
        this.lineWidth = lineWidth;
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (horizontal) {
                float left = child.getRight() + (space - lineWidth) / 2f;
                canvas.drawRect(left, child.getTop(), left + lineWidth, child.getBottom(), paint);
            } else {
                float top = child.getBottom() + (space - lineWidth) / 2f;
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + lineWidth, paint);
            }
        }
    }
}
