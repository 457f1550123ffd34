/*
 * Binds a message's content items into up to four text rows and turns the fourth item into a
 * course card for the course styles. initView sets the baseline visibility, and bindData then
 * shows or hides views from there.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.ui.personal.message.adapter.BaseMessageStyleHolder
import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel

class FourRowMessageHolder(
    mContext: Context,
    mRoleBitmapMap: MutableMap<String, Bitmap>,
    model: MessageViewModel? = null,
    view: View
) : BaseMessageStyleHolder(mContext, mRoleBitmapMap, model, view) {

    override fun bindData(info: MessageInfo) {
        super.bindData(info)
        val items = info.contentItems
        // Only the detail course style shows the operator button; otherwise it keeps the
        // visibility that initView gave it.
        if ("fourRowsWithCourseDetail" == info.styleId) {
            btnOperator.visible()
        }
        // A row is filled only when its item exists, so a two-item message leaves rows three and
        // four as they were.
        if (items.size > 1) {
            setTvData(tvLine2, items[1])
        }
        if (items.size > 2) {
            setTvData(tvLine3, items[2])
        }
        if (items.size > 3) {
            // For both course styles the fourth item becomes a course card: row four is hidden,
            // and row three gets up to four lines with an end ellipsis.
            if ("fourRowsWithCourse" == info.styleId || "fourRowsWithCourseDetail" == info.styleId) {
                courseLayoutBg.visible()
                tvLine4.gone()
                tvLine3.maxLines = 4
                tvLine3.ellipsize = TextUtils.TruncateAt.END
                val item = items[3]
                val title = item.extraData?.title
                // When the item has no title, the course title line keeps the hidden state that
                // initView set.
                if (title != null) {
                    courseLine1.text = title
                    courseLine1.visible()
                }
                courseLine2.text = item.content
                addCourseClickListener(item)
            } else {
                tvLine4.visible()
                setTvData(tvLine4, items[3])
                tvLine4.maxLines = 4
                tvLine4.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    override fun initView(view: View) {
        tvLine1.visible()
        tvLine2.visible()
        tvLine3.visible()
        tvLine4.visible()
        courseLine1.gone()
        btnOperator.gone()
        courseLayoutBg.gone()
    }
}
