/*
 * Renders message alerts in a RecyclerView. Each MessageInfo's styleId decides which rows of
 * item_message_list are visible, and which contentItems, by index, fill those rows.
 * onBindViewHolder does several things in turn: it logs a "display" event once per message id,
 * binds the avatar and send time, and hands layout to handleAlertMsg. It also wires a long click
 * to viewModel.notifyDeleteItem and a row click to the message's contentJump. Every jump goes to
 * H5Utils when WebUrlChecker accepts the string, and to TaurusRouter otherwise. After a
 * reservation, updateReserveButtonItem changes the stored extraData and notifies with the
 * UPDATE_RESERVE payload, and the payload overload of onBindViewHolder then rebuilds only the
 * live-course button.
 */
package com.sysato.taurus.ui.personal.message.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.entity.MsgItem
import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.widget.TaurusButton
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.SafeClickListener2
import unnamed.WebUrlChecker
import unnamed.gone
import unnamed.loadCircle
import unnamed.visible

/**
 * setList, addAllData and remove change messageData in place, so a list passed in by the caller is
 * edited by the adapter. getItemCount reads the list with !!.
 */
class MessageAlertAdapter(
    private val messageData: MutableList<MessageInfo?>? = ArrayList(),
    private val viewModel: MessageViewModel
) : RecyclerView.Adapter<MessageAlertAdapter.AlertViewHolder>() {
    /**
     * Holds the ids already logged with a "display" event. Nothing in this adapter clears it, so
     * setList does not reset it. A message logs once per adapter even if it scrolls back into
     * view, and every null id shares a single entry.
     */
    private val mMessageIds: HashSet<String?> = hashSetOf()

    /**
     * Replaces all rows and does a full refresh. A null or empty list is ignored, so the old rows
     * stay on screen rather than the list being cleared.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<MessageInfo>?) {
        if (!list.isNullOrEmpty()) {
            messageData?.clear()
            messageData?.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends rows for paging. An empty page is ignored, and a non-empty one triggers a full
     * refresh rather than an insert range.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(list: List<MessageInfo>?) {
        if (!list.isNullOrEmpty()) {
            messageData?.addAll(list)
            notifyDataSetChanged()

        }
    }

    /**
     * Returns the set itself, so callers that add to or clear it change which ids will log
     * "display" again.
     */
    fun getMMessageIds() = mMessageIds

    /**
     * Each view is looked up once per holder. tvRightText is nullable, so every use of it is
     * guarded with ?.let.
     */
    class AlertViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImg: ImageView = itemView.findViewById(R.id.ic_user)
        val titleTxt: TaurusTextView = itemView.findViewById(R.id.title)
        val contentTxt: TextView = itemView.findViewById(R.id.content)
        val contentDetailTxt: TextView = itemView.findViewById(R.id.content_detail)
        val courseLayoutBg: RelativeLayout = itemView.findViewById(R.id.course_layout_bg)
        val courseTimeTxt: TextView = itemView.findViewById(R.id.course_time)
        val courseNameTxt: TextView = itemView.findViewById(R.id.course_name)
        var tvRightText: TextView? = itemView.findViewById(R.id.tv_right_text)
        val timeTxt: TextView = itemView.findViewById(R.id.send_time)
        val systemNotifyBtn: TaurusButton = itemView.findViewById(R.id.system_notify_btn)

    }

    override fun getItemCount() = messageData!!.size

    /**
     * removeAt throws on an index outside the list. notifyDataSetChanged runs even when the list
     * is already empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun remove(index: Int) {
        if (!messageData.isNullOrEmpty()) {
            messageData.removeAt(index)
        }
        notifyDataSetChanged()
    }

    /**
     * Each row is inflated through data binding and given the view model as the viewModel
     * variable. The holder then finds its views by id on the binding root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_message_list, parent, false
        )
        binding.setVariable(BR.viewModel, viewModel)
        return AlertViewHolder(binding.root)
    }

    /**
     * Full bind. handleAlertMsg rewrites visibility and listeners on each call because holders are
     * reused across messages with other styles.
     */
    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val list = messageData ?: return
        val info = list[position]
        // The check runs before the null check below, so a null entry still logs one display event
        // with a null id and businessType.
        if (!mMessageIds.contains(info?.id)) {
            viewModel.logMessageEvent(
                "display",
                "message_content",
                info?.id,
                info?.businessType
            )
            mMessageIds.add(info?.id)
        }
        // A null entry returns here with its views left as the reused holder last had them.
        if (info == null) return
        loadCircle(holder.userImg, info.avatar, R.mipmap.user_default)
        handleAlertMsg(info, holder)
        holder.timeTxt.text = info.displaySendTime

        // adapterPosition is read when the long press happens, not captured at bind time, so it
        // reflects the row's position at that moment.
        holder.itemView.setOnLongClickListener {
            viewModel.notifyDeleteItem(holder.adapterPosition, info)
            true
        }

        // A click on the row, outside any child with its own listener, logs the click with
        // contentJump and then routes to it.
        holder.itemView.setOnClickListener(SafeClickListener2 {
            viewModel.logMessageEvent(
                "click",
                "message_content",
                info.id,
                info.businessType,
                info.contentJump
            )
            jumpItemRoute(holder, info, null)
        })
    }

    /**
     * Lays out one message by style. Each branch sets the visibility of contentTxt,
     * contentDetailTxt, courseLayoutBg and systemNotifyBtn, then maps contentItems by index. For
     * example, with threeRowsWithDetail, item 0 goes to the title, item 1 to the content and item
     * 2 to the detail, and the button shows a cancel-reservation label. Indexes beyond a style's
     * mapping are ignored.
     */
    private fun handleAlertMsg(
        info: MessageInfo,
        holder: AlertViewHolder
    ) {
        // courseTimeTxt is restored here because the file style hides it, and
        // jumpOnClickContentItemJump hides it when the course title is empty.
        visible(holder.courseTimeTxt)
        // Only the file style shows tvRightText, so it is hidden here on every bind.
        holder.tvRightText?.let {
            gone(it)
        }
        when (info.styleId) {
            STYLE_ID_TWO_ROWS -> {
                visible(holder.contentTxt)
                gone(holder.contentDetailTxt)
                gone(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        else -> {}
                    }
                }


            }
            STYLE_ID_THREE_ROWS_WITH_COURSE -> {
                visible(holder.contentTxt)
                gone(holder.contentDetailTxt)
                gone(holder.systemNotifyBtn)
                visible(holder.courseLayoutBg)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        // One course item feeds three views. The name shows its content, the time
                        // shows extraData.title, and the whole course block takes a click. Each of
                        // the three logs a course click before jumping to the item's own jump.
                        2 -> {
                            jumpOnClickContentItemJump(item, holder.courseNameTxt, info, holder) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseTimeTxt, info, holder, true) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseLayoutBg, info, holder) {
                                logClickCourse(info)
                            }
                        }
                        else -> {}
                    }
                }
            }
            STYLE_ID_TWO_ROWS_WITH_DETAIL -> {
                visible(holder.contentTxt)
                gone(holder.contentDetailTxt)
                gone(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        else -> {}
                    }
                }
                // The button is white on a fixed background and always enabled. Its click routes
                // to contentJump like a row click, but without logging a click event.
                initBtn(info, holder, R.color.textColorWhite, R.drawable.layer_color_fa705c, R.string.cancel_reserve_button_text, true) {
                    jumpItemRoute(holder, info, null)
                }
            }
            STYLE_ID_THREE_ROWS_WITH_DETAIL -> {
                visible(holder.contentTxt)
                visible(holder.contentDetailTxt)
                gone(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        2 -> jumpOnClickContentItemJump(item, holder.contentDetailTxt, info, holder)
                        else -> {}
                    }
                }
                initBtn(info, holder, R.color.textColorWhite, R.drawable.layer_color_fa705c, R.string.cancel_reserve_button_text, true) {
                    jumpItemRoute(holder, info, null)
                }
            }
            STYLE_ID_THREE_ROWS_WITH_CHECK -> {
                visible(holder.contentTxt)
                visible(holder.contentDetailTxt)
                gone(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        2 -> jumpOnClickContentItemJump(item, holder.contentDetailTxt, info, holder)
                        else -> {}
                    }
                }
                // Same setup as the detail styles, except that the label is the reserve text.
                initBtn(info, holder, R.color.textColorWhite, R.drawable.layer_color_fa705c, R.string.reserve_button_text, true) {
                    jumpItemRoute(holder, info, null)
                }
            }
            STYLE_ID_FOUR_ROWS_WITH_COURSE -> {
                visible(holder.contentTxt)
                visible(holder.contentDetailTxt)
                visible(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        2 -> jumpOnClickContentItemJump(item, holder.contentDetailTxt, info, holder)
                        3 -> {
                            jumpOnClickContentItemJump(item, holder.courseNameTxt, info, holder) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseTimeTxt, info, holder, true) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseLayoutBg, info, holder) {
                                logClickCourse(info)
                            }
                        }
                        else -> {}
                    }
                }
            }
            STYLE_ID_LIVE_COURSE_ONLINE -> {
                visible(holder.contentTxt)
                visible(holder.contentDetailTxt)
                gone(holder.systemNotifyBtn)
                visible(holder.courseLayoutBg)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        2 -> jumpOnClickContentItemJump(item, holder.contentDetailTxt, info, holder)
                        3 -> {
                            jumpOnClickContentItemJump(item, holder.courseNameTxt, info, holder) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseTimeTxt, info, holder, true) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseLayoutBg, info, holder) {
                                logClickCourse(info)
                            }
                        }
                        else -> {}
                    }
                }
                // Runs after the rows are bound. The button's look comes from extraData on item 3,
                // and it stays hidden when that item has no extraData.
                liveCourseOnlineBtn(info, holder)
            }
            STYLE_ID_THREE_ROWS -> {
                visible(holder.contentTxt)
                visible(holder.contentDetailTxt)
                gone(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        2 -> jumpOnClickContentItemJump(item, holder.contentDetailTxt, info, holder)
                        else -> {}
                    }
                }
            }
            STYLE_ID_THREE_ROWS_WITH_FILE -> {
                visible(holder.contentTxt)
                gone(holder.contentDetailTxt)
                // Only this style hides courseTimeTxt. The reset at the top of handleAlertMsg
                // shows it again for the next message bound to this holder.
                gone(holder.courseTimeTxt)
                gone(holder.systemNotifyBtn)
                visible(holder.courseLayoutBg)
                // Only the file style shows tvRightText; every other style keeps it hidden from
                // the reset at the start of the bind.
                holder.tvRightText?.let {
                    visible(it)
                }
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> jumpOnClickContentItemJump(item, holder.titleTxt, info, holder)
                        1 -> jumpOnClickContentItemJump(item, holder.contentTxt, info, holder)
                        2 -> {
                            // Item 2 fills two places: its extraData.title goes to the right-hand
                            // text and its content goes to the course name.
                            holder.tvRightText?.let {
                                it.text = item?.extraData?.title
                            }
                            jumpOnClickContentItemJump(item, holder.courseNameTxt, info, holder) {
                                logClickCourse(info)
                            }
                            jumpOnClickContentItemJump(item, holder.courseLayoutBg, info, holder) {
                                logClickCourse(info)
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Any styleId outside the constants lands here. Only item 0's content is shown as
                // the title, the second row shows a fixed default string, and this branch attaches
                // no click listeners.
                visible(holder.contentTxt)
                gone(holder.contentDetailTxt)
                gone(holder.courseLayoutBg)
                gone(holder.systemNotifyBtn)
                info.contentItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> holder.titleTxt.text = item.content
                        1 -> holder.contentTxt.text = holder.contentTxt.context.getString(R.string.message_default_content)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 单个按钮
     */
    private fun initBtn(
        info: MessageInfo,
        holder: AlertViewHolder,
        @ColorRes textColor: Int,
        @DrawableRes backgroundRes: Int,
        @StringRes textRes: Int,
        isClickEnabledBtn: Boolean,
        clickCallback: () -> Unit
    ) {
        // With no content items the button is hidden. Otherwise it is styled from the given
        // resources. A click listener is attached only when the button is enabled, and a disabled
        // button receives no clicks whatever listener it kept from an earlier bind.
        if (info.contentItems.isNullOrEmpty()) {
            gone(holder.systemNotifyBtn)
        } else {
            visible(holder.systemNotifyBtn)
            holder.systemNotifyBtn.setTextColor(ContextCompat.getColor(holder.itemView.context, textColor))
            holder.systemNotifyBtn.isEnabled = isClickEnabledBtn//是否可以点击
            holder.systemNotifyBtn.setTaurusBackGroundResource(backgroundRes)
            holder.systemNotifyBtn.text = holder.itemView.context.getString(textRes)
            if (isClickEnabledBtn) {//点击
                holder.systemNotifyBtn.setOnClickListener(SafeClickListener2 {
                    clickCallback()
                })
            }
        }
    }

    /**
     * 跳转下一个页面 路由
     */
    private fun jumpItemRoute(holder: AlertViewHolder, info: MessageInfo, jumpRouteCallBack: (() -> Unit)?) {
        // Nothing happens when contentJump is null, and the callback runs only when there is a
        // jump. Every call in this adapter passes a null callback.
        info.contentJump?.let { jump ->
            jumpRouteCallBack?.invoke()
            // A string that WebUrlChecker accepts opens in the web container; any other string is
            // treated as an in-app route.
            if (WebUrlChecker.checkWebUrl(jump)) {
                holder.itemView.context?.let {
                    H5Utils.startUrl(it, jump, null)
                }
            } else {
                holder.itemView.context?.let {
                    TaurusRouter.open(it, jump)
                }

            }
        }
    }

    /**
     * 直播 预约课程 按钮 状态 取决于 isLiveReserved 字段
     */
    private fun liveCourseOnlineBtn(info: MessageInfo, holder: AlertViewHolder) {
        // Scans contentItems and keeps values only from position 3, and only when its extraData is
        // non-null. return@forEachIndexed ends just that iteration. If isLiveReserved is still
        // null afterwards, the button is left as handleAlertMsg set it, which is hidden.
        var isLiveReserved: Boolean? = null
        var liveStartTime: Long? = 0
        var title: String? = null
        var contentId: Long? = 0
        info.contentItems.forEachIndexed { pos, item ->
            val extraData = item.extraData
            extraData?.let {
                if (pos == 3) {
                    isLiveReserved = it.isLiveReserved
                    liveStartTime = it.liveStartTime
                    title = item.content
                    contentId = it.contentId
                    return@forEachIndexed
                }
            }
        }
        // When reserved is true, the button is gray, shows "have ordered" and is disabled. When it
        // is false, the button is orange, shows the reserve label and is enabled, and a click logs
        // reserve_course with contentId and then asks the view model to reserve.
        isLiveReserved?.let { isReserved ->
            initBtn(info, holder, R.color.textColorWhite, if (isReserved) R.drawable.layer_color_gray else R.drawable.layer_color_fa705c, if (isReserved) R.string.have_ordered else R.string.reserve_live_course, !isReserved) {
                viewModel.logMessageEvent("click", "reserve_course", info.id, info.businessType, contentId = contentId?.toString())
                viewModel.reservationCourse(contentId, info.id, title, liveStartTime)
            }
        }
    }

    /**
     * A TextView gets its text set. Any other view, such as courseLayoutBg, only gets the click
     * behaviour. With isShowCourseTime the text comes from extraData.title instead of content, and
     * the view is hidden when that title is null or empty.
     */
    private fun jumpOnClickContentItemJump(
        item: MsgItem,
        view: View,
        info: MessageInfo,
        holder: AlertViewHolder,
        isShowCourseTime: Boolean = false,
        jumpRouteCallBack: (() -> Unit)? = null
    ) {
        (view as? TextView)?.text =
            if (isShowCourseTime) {
                if (item.extraData?.title.isNullOrEmpty()) gone(view) else visible(view)
                item.extraData?.title
            } else item.content
        // A listener is attached only when the item has a jump; otherwise any earlier one is
        // cleared.
        item.jump?.let { jump ->
            view.setOnClickListener(SafeClickListener2 {
                jumpRouteCallBack?.invoke()
                if (WebUrlChecker.checkWebUrl(jump)) {
                    view.context?.let {
                        H5Utils.startUrl(it, jump, null)
                    }
                } else {
                    view.context?.let {
                        TaurusRouter.open(it, jump)
                    }
                }
            })
        } ?: run {
            view.setOnClickListener(null)
            view.isClickable = false
        }


    }


    /**
     * The course click is logged with the message-level contentJump even when the clicked item
     * routes to its own jump.
     */
    private fun logClickCourse(info: MessageInfo) {
        viewModel.logMessageEvent(
            "click",
            "view_object_detail_link",
            info.id,
            info.businessType,
            info.contentJump
        )
    }

    /**
     * With no payload, super forwards to the full bind. With payloads, only those are applied, so
     * display logging, texts and listeners stay as they were.
     */
    override fun onBindViewHolder(holder: AlertViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNullOrEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else
            messageData?.let { refreshItemViews(holder, payloads, it[position]) }
    }

    private fun refreshItemViews(
        holder: AlertViewHolder,
        payloads: MutableList<Any>,
        info: MessageInfo?,
    ) {
        // Payloads other than UPDATE_RESERVE are ignored. If several UPDATE_RESERVE payloads are
        // merged, the button setup simply runs once for each.
        payloads.forEach {
            when (it) {
                UPDATE_RESERVE -> {
                    refreshReverseButton(holder, info)
                }
            }
        }
    }

    /**
     * Rows of any other style are left untouched, so a range notification over the whole list only
     * changes live-course rows.
     */
    private fun refreshReverseButton(holder: AlertViewHolder, info: MessageInfo?) {
        if (info != null && info.styleId == STYLE_ID_LIVE_COURSE_ONLINE) {
            liveCourseOnlineBtn(info, holder)
        }
    }

    /**
     * 更新 直播预约按钮 状态
     * @param messageId 消息id
     * @param isLiveReserved 是否预约
     */
    fun updateReserveButtonItem(messageId: String? = null, isLiveReserved: Boolean = false) {
        // Finds the first message whose id matches. It skips the message when there are no content
        // items, when isLiveCourseOnLine() is false, or when item 3 has no extraData. Otherwise it
        // writes the flag into that extraData and notifies once. For example, with 20 rows and a
        // match at row 5, notifyItemRangeChanged(0, 20, UPDATE_RESERVE) is called, each bound
        // live-course row rebuilds its button from its own data, and the method then returns.
        if (!messageData.isNullOrEmpty()) {
            messageData.forEachIndexed { _, messageInfo ->
                messageInfo?.let {
                    if (it.id == messageId) {
                        if (it.contentItems.isNullOrEmpty() || !it.isLiveCourseOnLine())
                            return@forEachIndexed
                        // Updates the extraData at index 3, the same one liveCourseOnlineBtn
                        // reads.
                        it.contentItems.getOrNull(3)?.extraData?.apply {
                            this.isLiveReserved = isLiveReserved
                        } ?: return@forEachIndexed

                        // The range covers every row rather than only the matched one. Other live
                        // rows recompute from unchanged data, so only the updated message's button
                        // changes.
                        notifyItemRangeChanged(0, messageData.size, UPDATE_RESERVE)
                        return
                    }
                }
            }
        }
    }

    /**
     * handleAlertMsg compares info.styleId against these strings. Any other value, including null,
     * gets the default layout. UPDATE_RESERVE is the payload sent by updateReserveButtonItem and
     * matched in refreshItemViews.
     */
    companion object {
        const val STYLE_ID_TWO_ROWS = "twoRows"
        const val STYLE_ID_THREE_ROWS_WITH_COURSE = "threeRowsWithCourse"
        const val STYLE_ID_TWO_ROWS_WITH_DETAIL = "twoRowsWithDetail"
        const val STYLE_ID_THREE_ROWS_WITH_DETAIL = "threeRowsWithDetail"
        const val STYLE_ID_THREE_ROWS_WITH_CHECK = "threeRowsWithCheck"
        const val STYLE_ID_FOUR_ROWS_WITH_COURSE = "fourRowsWithCourse"
        const val STYLE_ID_LIVE_COURSE_ONLINE = "liveCourseOnline"
        const val STYLE_ID_THREE_ROWS = "threeRows"
        const val STYLE_ID_THREE_ROWS_WITH_FILE = "threeRowsWithFile"

        // payload for refreshing the live reserve button
        const val UPDATE_RESERVE = 1
    }
}
