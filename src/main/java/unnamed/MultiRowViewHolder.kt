package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.ui.personal.message.adapter.BaseMessageStyleHolder
import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel

/**
 * Holder for the three-row message styles ("threeRows", "threeRowsWithDetail", "threeRowsWithCourse").
 * Row 4 stays hidden; the course style shows the third item as a course card, the detail style the
 * operator button.
 */
class MultiRowViewHolder(
    mContext: Context,
    mRoleBitmapMap: MutableMap<String, Bitmap>,
    model: MessageViewModel? = null,
    view: View
) : BaseMessageStyleHolder(mContext, mRoleBitmapMap, model, view) {

    override fun bindData(info: MessageInfo) {
        super.bindData(info)
        // A recycled holder may still show the button or the card of another style.
        if ("threeRowsWithDetail" == info.styleId) {
            visible(btnOperator)
        } else {
            gone(btnOperator)
        }
        gone(courseLayoutBg)
        val items = info.contentItems
        if (items.size > 1) {
            setTvData(tvLine2, items[1])
        }
        if (items.size > 2) {
            if ("threeRowsWithCourse" == info.styleId) {
                visible(courseLayoutBg)
                gone(tvLine3)
                tvLine2.maxLines = 4
                tvLine2.ellipsize = TextUtils.TruncateAt.END
                val item = items[2]
                val title = item.extraData?.title
                // The course title line stays hidden when the item has no title.
                if (title != null) {
                    courseLine1.text = title
                    visible(courseLine1)
                } else {
                    gone(courseLine1)
                }
                courseLine2.text = item.content
                addCourseClickListener(item)
            } else {
                visible(tvLine3)
                setTvData(tvLine3, items[2])
                tvLine3.maxLines = 4
                tvLine3.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    override fun initView(view: View) {
        visible(tvLine1, tvLine2, tvLine3)
        gone(tvLine4, courseLine1, btnOperator, courseLayoutBg)
    }
}
