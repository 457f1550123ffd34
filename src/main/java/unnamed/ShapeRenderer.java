package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a shape onto a canvas.
 */
public interface ShapeRenderer {

    /**
     * Draws the shape for the given data set at (posX, posY) with the given paint.
     */
    void renderShape(Canvas c, ChartShape dataSet, AxisBase viewPortHandler, float posX,
                     float posY, Paint renderPaint);
}
