/*
 * Renders a list of shape descriptions onto a copy of a bitmap. The draw extension makes a
 * same-sized bitmap, paints the original into it, then passes each part by its type to a helper
 * that makes the matching Canvas call with that part's own paint. Paths are built node by node
 * from move, line, arc and curve steps, can be closed, and are then drawn in one call.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

//在bitmap中绘制图形
fun Bitmap.draw(option: DrawOption): Bitmap {
    // The copy takes the source's width, height and config, so the receiver bitmap is never drawn
    // on and the result has the same size.
    val dstBitmap: Bitmap = Bitmap.createBitmap(this.width, this.height, this.config)
    val canvas: Canvas = Canvas(dstBitmap)
    // The original pixels go down first, so every shape below is painted over them.
    canvas.drawBitmap(this, 0f, 0f, null)
    val drawParts = option.drawPart
    for (drawPart in drawParts) {
        // Parts are drawn in list order, so later parts cover earlier ones; a part matching none
        // of these types draws nothing.
        when (drawPart) {
            is DrawLine -> {
                drawLine(canvas, drawPart)
            }
            is DrawRect -> {
                drawRect(canvas, drawPart)
            }
            is RectElement -> {
                drawOval(canvas, drawPart)
            }
            is OffsetsParam -> {
                drawPoints(canvas, drawPart)
            }
            is DrawPath -> {
                drawPath(canvas, drawPart)
            }
        }
    }
    return dstBitmap
}

private fun drawLine(canvas: Canvas, drawPart: DrawLine) {
    val paint = drawPart.paint
    canvas.drawLine(
        drawPart.start.x.toFloat(),
        drawPart.start.y.toFloat(),
        drawPart.end.x.toFloat(),
        drawPart.end.y.toFloat(),
        paint
    )
}

fun drawOval(canvas: Canvas, drawPart: RectElement) {
    val paint = drawPart.paint
    // The oval is fitted inside the part's rect bounds.
    canvas.drawOval(RectF(drawPart.rect), paint)
}

fun drawPath(canvas: Canvas, drawPart: DrawPath) {
    val path = Path()
    val paint = drawPart.paint
    val autoClose = drawPart.autoClose
    val pathNodes = drawPart.paths
    for (node in pathNodes) {
        when (node) {
            is OffsetPropertyMap -> {
                // moveTo starts a new contour; if a line or curve comes before any moveTo, Path
                // starts it from (0,0).
                path.moveTo(node.offset.x.toFloat(), node.offset.y.toFloat())
            }
            is OffsetParams -> {
                path.lineTo(node.offset.x.toFloat(), node.offset.y.toFloat())
            }
            is ArcTo -> {
                // Angles are in degrees, measured clockwise from the positive x axis; the fourth
                // argument is Path's forceMoveTo flag, so true starts the arc as a new contour and
                // false joins it to the current point with a line.
                path.arcTo(
                    RectF(node.rect),
                    node.start.toFloat(),
                    node.sweep.toFloat(),
                    node.useCenter
                )
            }
            is CubicCurveSpec -> {
                // kind 2 uses control1 as the single quadratic control point; kind 3 also needs
                // control2, which must be non-null or the !! throws; any other kind adds nothing
                // to the path.
                if (node.kind == 2) {
                    path.quadTo(
                        node.control1.x.toFloat(),
                        node.control1.y.toFloat(),
                        node.target.x.toFloat(),
                        node.target.y.toFloat()
                    )
                } else if (node.kind == 3) {
                    path.cubicTo(
                        node.control1.x.toFloat(),
                        node.control1.y.toFloat(),
                        node.control2!!.x.toFloat(),
                        node.control2!!.y.toFloat(),
                        node.target.x.toFloat(),
                        node.target.y.toFloat()
                    )
                }
            }
        }
    }
    // close adds a straight segment from the last point back to the start of the current contour
    // before the path is drawn.
    if (autoClose) {
        path.close()
    }
    canvas.drawPath(path, paint)
}

fun drawPoints(canvas: Canvas, drawPart: OffsetsParam) {
    val offsets = drawPart.offsets
    val paint = drawPart.paint
    offsets.forEach {
        canvas.drawPoint(it.x.toFloat(), it.y.toFloat(), paint)
    }
}

fun drawRect(canvas: Canvas, drawPart: DrawRect) {
    canvas.drawRect(drawPart.rect, drawPart.paint)
}
