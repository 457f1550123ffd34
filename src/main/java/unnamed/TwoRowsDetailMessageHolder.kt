/*
 * Message list holder for a two-line style: initView shows only the first two text lines, and
 * bindData, after the base binding, toggles the operator button by style and fills the second
 * line.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.ui.personal.message.adapter.BaseMessageStyleHolder
import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel

class TwoRowsDetailMessageHolder(
    mContext: Context,
    mRoleBitmapMap: MutableMap<String, Bitmap>,
    model: MessageViewModel? = null,
    view: View
) : BaseMessageStyleHolder(mContext, mRoleBitmapMap, model, view) {

    override fun bindData(info: MessageInfo) {
        super.bindData(info)
        // With the constant first, a null styleId hides the button.
        if ("twoRowsWithDetail" == info.styleId) {
            visible(btnOperator)
        } else {
            gone(btnOperator)
        }
        val contentItems = info.contentItems
        // With fewer than two items, tvLine2 is not changed here; otherwise it shows item 1 in up
        // to four lines.
        if (contentItems.size > 1) {
            setTvData(tvLine2, contentItems[1])
            tvLine2.maxLines = 4
            tvLine2.ellipsize = TextUtils.TruncateAt.END
        }
    }

    override fun initView(view: View) {
        visible(tvLine1)
        visible(tvLine2)
        gone(tvLine3)
        gone(tvLine4)
        gone(btnOperator)
        gone(courseLayoutBg)
    }
}
