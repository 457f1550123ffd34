// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a rounded box with an arrow on one side, drawn behind its child.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private Look look = Look.TOP;
    private int lookPosition = -1;
    private boolean lookPositionCenter;
    private float arrowWidth;
    private float arrowLength;
    private final float radius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 12 * density;
        arrowLength = 6 * density;
        radius = 6 * density;
        paint.setColor(Color.WHITE);
        setBubblePadding((int) (4 * density));
    }

    /** Width of the arrow's base, in pixels. */
    public void setLookWidth(int width) {
        arrowWidth = width;
        invalidate();
    }

    /** How far the arrow sticks out of the box, in pixels. */
    public void setLookLength(int length) {
        arrowLength = length;
        invalidate();
    }

    public Paint getPaint() {
        return paint;
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public Look getLook() {
        return look;
    }

    public void setLook(Look look) {
        this.look = look;
        setBubblePadding(getPaddingStart());
    }

    public int getLookPosition() {
        return lookPosition;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        this.lookPositionCenter = false;
        invalidate();
    }

    public void setLookPositionCenter(boolean center) {
        this.lookPositionCenter = center;
        invalidate();
    }

    /** Pads the content on every side, and by the arrow's length more on the arrow's side. */
    public void setBubblePadding(int padding) {
        int extra = (int) arrowLength;
        setPadding(padding + (look == Look.LEFT ? extra : 0), padding + (look == Look.TOP ? extra : 0),
                padding + (look == Look.RIGHT ? extra : 0), padding + (look == Look.BOTTOM ? extra : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        box.set(look == Look.LEFT ? arrowLength : 0, look == Look.TOP ? arrowLength : 0,
                w - (look == Look.RIGHT ? arrowLength : 0), h - (look == Look.BOTTOM ? arrowLength : 0));
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        float span = horizontal ? w : h;
        float at = lookPositionCenter || lookPosition < 0 ? span / 2 : lookPosition;
        at = Math.max(radius + arrowWidth / 2, Math.min(at, span - radius - arrowWidth / 2));
        Path arrow = new Path();
        switch (look) {
            case TOP:
                arrow.moveTo(at - arrowWidth / 2, box.top);
                arrow.lineTo(at, 0);
                arrow.lineTo(at + arrowWidth / 2, box.top);
                break;
            case BOTTOM:
                arrow.moveTo(at - arrowWidth / 2, box.bottom);
                arrow.lineTo(at, h);
                arrow.lineTo(at + arrowWidth / 2, box.bottom);
                break;
            case LEFT:
                arrow.moveTo(box.left, at - arrowWidth / 2);
                arrow.lineTo(0, at);
                arrow.lineTo(box.left, at + arrowWidth / 2);
                break;
            default:
                arrow.moveTo(box.right, at - arrowWidth / 2);
                arrow.lineTo(w, at);
                arrow.lineTo(box.right, at + arrowWidth / 2);
                break;
        }
        arrow.close();
        path.addPath(arrow);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
