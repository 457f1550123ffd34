/*
 * Item decoration that paints a rounded panel behind the pages of one group. The panel runs from a
 * fixed height above the bottom of the start page down to the bottom of the end page.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * 分组之间的divider
 * [start]分组起始page的position
 * [end]分组结束page的position
 */
class GroupDividerDecoration(
    val start: Int,
    val end: Int
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint().apply {
        color = ResourceHelper.getColor(R.color.white_30)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        try {
            // start and end are adapter positions; nothing is drawn while either page is
            // not attached.
            val startView = parent.layoutManager?.findViewByPosition(start) ?: return
            val endView = parent.layoutManager?.findViewByPosition(end) ?: return
            val left = startView.left
            // The panel starts 52dp above the start page's bottom edge, not at its top. For
            // example, a page bottom at 400px with 3x density gives a top of 244px.
            val top = startView.bottom - DisplayUtils.getDp(52)
            val right = endView.right
            val bottom = endView.bottom
            val radius = DisplayUtils.getDp(6).toFloat()

            // 先给canvas涂上白色
            c.drawColor(Color.WHITE)
            // Drawn after the white fill, so the panel sits on a white background.
            c.drawRoundRect(
                left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(),
                radius, radius, dividerPaint
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
