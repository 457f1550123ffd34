/*
 * Drives an appointment room detail page: fetchTeamDetail loads the room by roomId into data, and
 * handleData then rebuilds the course and player lists, the status tips, the start button and the
 * share, delete and exit icons from that one entity. Page actions (start, share, join, exit,
 * delete, rules) call TaurusRepository, and each team change that succeeds calls
 * updatePracticingDetail to reload and re-render silently. The activity is reached only through a
 * weak reference, so every view update does nothing once the page is gone. roomId and setActivity
 * must be set before fetchTeamDetail runs. The ended flag stops further silent reloads once the
 * room has ended or been cancelled.
 */
package com.sysato.taurus.ui.appointment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppointmentDetailEntity
import com.sysato.taurus.entity.CoachInfo
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.practicing.PracticingBtnType
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.widget.StatusLayout
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ApiCallback
import unnamed.AppointmentItemViewModel
import unnamed.AppointmentRoomGroupItem
import unnamed.AppointmentRoomItem
import unnamed.CardInfoFormatter
import unnamed.CommonDialog
import unnamed.DialogMenuProvider.OnMenuClickListener
import unnamed.DialogMenuProvider.OnMenuItemSelectListener
import unnamed.DimensionUtils
import unnamed.EquipmentIconHelper
import unnamed.AppointmentCourseBinding
import unnamed.UserDetailBinding
import unnamed.NumberFormatUtils
import unnamed.ResourceHelper
import unnamed.RoleUtils
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.StringUtils2
import unnamed.TaurusRepository
import unnamed.ThreadUtils2
import unnamed.UserManager
import unnamed.AppManager
import unnamed.DateFormatter
import unnamed.gone
import unnamed.setCommonBtnStateAnim
import unnamed.weekStrCh

/**
 * The log* calls come from the parent view model; the open statusLayout, buttonStart and
 * updateTips members are the only paths by which view updates leave this class.
 */
open class AppointmentDetailViewModel(application: Application) : AppointmentDetailLogViewModel(application) {

    /**
     * This is a getter, so the lazy formatter declared further down is read only when it is used,
     * never while the object is being built.
     */
    private val timeFormat
        get() = timeFormatLazy.value

    /**
     * Every repository call here sends this id; it stays 0 until the page sets it.
     */
    var roomId: Long = 0
    /**
     * This is used only to build the share URL; when it is null the URL carries the room id alone.
     */
    var password: String? = null
    /**
     * The reference is weak so this view model does not keep the activity alive; all reads go
     * through get() and yield null once the activity is collected.
     */
    var activityReference: WeakReference<AppointmentDetailActivity>? = null

    /**
     * The page's status layout, start button and tips bar; the official appointment page overrides them.
     */
    protected open val statusLayout: StatusLayout?
        get() = activityReference?.get()?.statusLayout

    protected open val buttonStart: TextView?
        get() = activityReference?.get()?.buttonStart

    /**
     * This forwards to the activity when one is attached and otherwise does nothing.
     */
    protected open fun updateTips(tips: String?, color: Int, textColor: Int, showLottie: Boolean) {
        activityReference?.get()?.updateTips(tips, color, textColor, showLottie)
    }
    /**
     * This is set only by updateButton; the layout picks the normal, accept or buy-member button
     * set from it.
     */
    val mButtonVisibleType = ObservableField<PracticingBtnType>()
    /**
     * handleData sets this on END or CANCELLED and nothing here clears it; while it is true,
     * updatePracticingDetail returns at once.
     */
    var ended: Boolean = false

    /**
     * 课程详情
     */
    override val data = ObservableField<AppointmentDetailEntity>()

    /**
     * updateIconVisible resets these three flags to false on every run before it sets any of them.
     */
    val shareVisible = ObservableField(false)
    val deleteVisible = ObservableField(false)
    val exitVisible = ObservableField(false)

    /**
     * The pattern is fixed to the China locale and is shared by the tip text and the share text.
     */
    private val timeFormatLazy = lazy {
        SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)
    }
    /**
     * A timer exists only while the room is STARTED; setupTips cancels the previous one and
     * onCleared cancels the last one.
     */
    private var tipsTimer: Timer? = null

    var courseList: ObservableList<AppointmentItemViewModel> = ObservableArrayList()
    var courseItemBinding = ItemBinding.of<AppointmentItemViewModel>(
        BR.viewModel, R.layout.item_appointment_course
    )
    /**
     * Course cards come from the shared item layout; this adapter fixes their width and fills
     * their equipment and label rows after each bind.
     */
    val courseAdapter = object : BindingRecyclerViewAdapter<AppointmentItemViewModel>() {

        fun setUpEquipment(rootView: LinearLayout, content: HomeContent?) {
            EquipmentIconHelper.createEquipmentList(content?.equipments, rootView)
        }

        // The row is cleared first because recycled rows still hold the previous item's labels;
        // when the item has no tags, the row stays empty.
        fun setUpLabels(rootView: LinearLayout, content: HomeContent?) {
            rootView.removeAllViews()
            content?.importTags?.let {
                EquipmentIconHelper.createLabels(it,
                    rootView,
                    Pair(com.sysato.taurus_ui.R.color.color_FFA600,
                        com.sysato.taurus_ui.R.drawable.svg_appointment_list_goal))
            }
        }

        // The pixel width is computed once per adapter, not on every bind.
        private val dp320 by lazy { DimensionUtils.getDp(320) }

        override fun onBindBinding(binding: ViewDataBinding,
                                   variableId: Int,
                                   layoutRes: Int,
                                   position: Int,
                                   item: AppointmentItemViewModel?) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Other layouts keep only the default variable binding.
            if (binding !is AppointmentCourseBinding) return

            val root = binding.root
            root.setCommonBtnStateAnim()

            // setupCourseList makes a single course an AppointmentRoomItem, which fills the row;
            // with two or more courses each card gets a fixed 320dp width.
            if (item is AppointmentRoomItem) {
                root.updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                root.updateLayoutParams {
                    width = dp320
                }
            }
            val llLabelEquipment = binding.llLabelEquipment
            setUpEquipment(llLabelEquipment, item?.data?.contentCard)

            val rv = binding.llLabelTag
            setUpLabels(rv, item?.data?.contentCard)
        }
    }

    var playerList: ObservableList<AppointmentDetailEntity.UserDetail> = ObservableArrayList()
    var playerItemBinding = ItemBinding.of<AppointmentDetailEntity.UserDetail>(
        BR.viewModel, R.layout.item_appointment_player
    )
    val playerAdapter = object : BindingRecyclerViewAdapter<AppointmentDetailEntity.UserDetail>() {

        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: AppointmentDetailEntity.UserDetail?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            (binding as? UserDetailBinding?)?.avatar?.setOnClickListener(SafeClickListener2 {
                val adapterItem = getAdapterItem(position)
                gotoPersonalDetail(adapterItem)
            })
        }
    }

    /**
     * This leaves the team and, on success, reloads silently; failures get only ApiCallback's
     * default handling.
     */
    private fun cancelTeamAccept() {
        logClickCancel()
        TaurusRepository.getInstance().teamExit(roomId, object : ApiCallback<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                super.onSuccess(t)
                updatePracticingDetail()
            }
        })
    }

    /**
     * A true result makes updateButton disable the start button.
     */
    private fun checkCrowd(detailEntity: AppointmentDetailEntity): Boolean {
        // 不在群不能进入
        return detailEntity.isNotInGroup()
    }

    /**
     * A true result means the buy-member button is shown. isMemberMini is checked first, so it
     * wins over isMemberMini2. When the room requires a member check, an expired member also
     * counts; otherwise only non-members and frozen members do.
     */
    private fun checkMember(): Boolean {
        if (UserManager.instance.personalInfo.isMemberMini) return false
        if (UserManager.instance.personalInfo.isMemberMini2) return true

        return if (data.get()?.isNeedMemberCheck == true) {
            UserManager.instance.personalInfo.let {
                it.isNotMember || it.isExpiredMember || it.isFrozenMember
            }
        } else {
            UserManager.instance.personalInfo.let {
                it.isNotMember || it.isFrozenMember
            }
        }
    }

    /**
     * This dissolves the room and, on success, reloads silently.
     */
    private fun deleteTeamAccept() {
        logClickDelete()
        TaurusRepository.getInstance().teamDissolve(roomId, object : ApiCallback<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                super.onSuccess(t)
                updatePracticingDetail()
            }
        })
    }

    /**
     * 运动时长（到秒）
     *
     * @param startTime 时间戳
     */
    private fun getStartedTimeStr(startTime: Long): String {
        // This is whole seconds since startTime, not milliseconds.
        val millis = (System.currentTimeMillis() - startTime) / 1000
        // The result is empty when the start is still ahead or less than a second ago.
        if (millis <= 0) {
            return ""
        }
        // Both parts are padded to two digits and minutes are not capped at 60; 125 s gives min
        // "02", sec "05", and 7500 s gives min "125", sec "00".
        var sec = (millis % 60).toString()
        var min = (millis / 60).toString()
        sec = if (sec.length == 1) {
            "0$sec"
        } else {
            sec
        }
        min = if (min.length == 1) {
            "0$min"
        } else {
            min
        }
        return ResourceHelper.getString(
            R.string.detail_course_started_with_time,
            min,
            sec
        )
    }

    /**
     * The callback runs only on success. The rules ["a", "b"] become "1. a\n2. b\n", and a null
     * list yields an empty string.
     */
    private fun getRules(callBack: (rule: String) -> Unit) {
        TaurusRepository.getInstance().teamRules(object : ApiCallback<List<String>>() {
            override fun onSuccess(t: List<String>?) {
                super.onSuccess(t)
                val builder = StringBuilder()
                t?.forEachIndexed { index, s ->
                    builder.append("${index + 1}. ")
                    builder.append(s)
                    builder.append("\n")
                }
                callBack(builder.toString())
            }
        })
    }

    /**
     * This opens the profile from whichever activity AppManager reports as current and does
     * nothing if there is none.
     */
    private fun gotoPersonalDetail(userDetail: AppointmentDetailEntity.UserDetail) {
        logClickAvatar(userDetail)
        AppManager.getAppManager().currentActivity()?.let {
            RoleUtils.gotoPersonalHomePage(it, userDetail.userRoles, "${userDetail.accountId}")
        }
    }

    /**
     * 转队
     */
    private fun replace(context: Context, content: String?) {
        // The title is the server message when there is one. The positive button only cancels, and
        // the negative button asks the server to exchange this user into this room, then reloads.
        CommonDialog.CommonDialogBuilder(context).setTitle(content
            ?: ResourceHelper.getString(R.string.detail_course_share_team_in))
            .setPositiveButton(R.string.cancel)
            .setNegativeButton(R.string.detail_course_share_team_change,
                OnMenuClickListener {
                    TaurusRepository.getInstance().teamExchange(roomId, null,
                        object : ApiCallback<Void>() {

                            override fun onSuccess(t: Void?) {
                                super.onSuccess(t)
                                updatePracticingDetail()
                            }
                        })
                }).show()
    }

    /**
     * REST entries are dropped and the others are numbered from 1 through localIndex, which
     * changes the entity items themselves. For [A, REST, B], A gets 1 and B gets 2, and both
     * become group items because two remain; a single remaining item becomes an
     * AppointmentRoomItem.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupCourseList(detail: AppointmentDetailEntity) {
        val itemList = detail.roomDetail.itemList
        var plusCount = 0
        itemList.filter {
            it.type != "REST"
        }.let {
            val items: List<AppointmentItemViewModel> = it.map { item ->
                plusCount++
                item.localIndex = plusCount
                if (it.size > 1) {
                    AppointmentRoomGroupItem(item)
                } else {
                    AppointmentRoomItem(item)
                }
            }
            // The list is replaced wholesale and the adapter is told everything changed.
            courseList.clear()
            courseList.addAll(items)
            courseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * getPlayerNum counts this list, so the player count is right only after this runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupPlayerList(detail: AppointmentDetailEntity) {
        playerList.clear()
        playerList.addAll(detail.userDetailList)
        playerAdapter.notifyDataSetChanged()
    }

    /**
     * Statuses other than INIT, CREATED and STARTED leave the tip empty with both colors at 0.
     * Each call cancels any earlier timer, so repeated reloads never leave two timers ticking.
     */
    private fun setupTips(detail: AppointmentDetailEntity) {
        var tips = ""
        var textColor = 0
        var backgroundColor = 0
        var autoRebound = false
        if (tipsTimer != null) {
            tipsTimer?.cancel()
        }
        detail.roomDetail.roomStatus.let {
            when (it) {
                AppointmentDetailEntity.RoomDetail.Status.INIT.name -> {
                    textColor = ResourceHelper.getColor(R.color.color_FFA600)
                    backgroundColor = ResourceHelper.getColor(R.color.color_FFF9EF)
                    // For INIT the tip is the expected start time with its weekday, followed by a
                    // start label.
                    val expectTimeStr = getExpectTimeStr(detail.expectStartTime)
                    tips = "$expectTimeStr 开始"
                    autoRebound = false
                }
                AppointmentDetailEntity.RoomDetail.Status.CREATED.name -> {
                    textColor = ResourceHelper.getColor(R.color.color_FF4D4D)
                    backgroundColor = ResourceHelper.getColor(R.color.color_FFECE5)
                    tips = ResourceHelper.getString(R.string.detail_course_room_end)
                    autoRebound = true
                }
                AppointmentDetailEntity.RoomDetail.Status.STARTED.name -> {
                    textColor = ResourceHelper.getColor(R.color.color_FF4D4D)
                    backgroundColor = ResourceHelper.getColor(R.color.color_FFECE5)
                    // The timer fires at once and then every 1000 ms on its own thread. Each tick
                    // rebuilds the elapsed-time text and posts the update to the UI thread.
                    tipsTimer = Timer()
                    tipsTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            tips = ResourceHelper.getString(R.string.detail_course_started_with_text,
                                getStartedTimeStr(detail.roomDetail.startTime))
                            ThreadUtils2.runOnUiThread {
                                updateTips(tips,
                                    textColor,
                                    backgroundColor,
                                    true)
                            }
                        }
                    }, 0L, 1000L)
                    // This placeholder with an empty elapsed part is what shows until the timer's
                    // first posted update replaces it.
                    tips = ResourceHelper.getString(R.string.detail_course_started_with_text, "")
                    autoRebound = true
                }
            }
        }
        // This synchronous call always runs, so every status, even an unknown one, resets the tips
        // bar.
        updateTips(tips, textColor, backgroundColor, autoRebound)
    }

    /**
     * The coach or user name goes into the share content; shareText is passed in both text slots.
     * The dialog's title text is then set and its second share view is hidden.
     */
    private fun shareShowDialog(
        view: View,
        shareUrl: String,
        detail: AppointmentDetailEntity,
        shareText: String,
        content: String
    ) {
        val shareContent = ResourceHelper.getString(R.string.detail_course_share_content, content)
        val dialog = ShareDialog.create(view.context,
            "MULTI_PLAYER_THEME_ROOM",
            shareUrl,
            shareContent,
            detail.shareCardImg,
            shareText,
            shareText)
        dialog?.getBinding {
            it.shareText.setText(R.string.detail_course_share)
            it.shareView2.gone()
        }
    }

    /**
     * The practicing page gets the room id as a string along with the room password.
     */
    private fun gotoPracticing(detail: AppointmentDetailEntity) {
        logClickStart()
        Router.instance.build("/taurus/PracticingDetailActivity")
            .withString("id", detail.roomDetail.roomId.toString())
            .withString("password", detail.roomDetail.password)
            .navigation()
    }

    /**
     * Toasts from the callback are turned off, so onError shows its own. On success the optional
     * jump runs first and the silent reload follows.
     */
    private fun teamAccept(context: Context, jumpPracticing: (() -> Unit)? = null) {
        logClickJoin()
        TaurusRepository.getInstance().teamAttend(roomId, object : ApiCallback<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                super.onSuccess(t)
                jumpPracticing?.invoke()
                updatePracticingDetail()
            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                // These two codes open the exchange dialog with the server message. Otherwise, an
                // empty code or one containing an underscore shows the message alone, and any
                // other code is formatted into the network error text with the message and code.
                when (code) {
                    "_100055", "1166100055" -> {
                        replace(context, msg)
                    }
                    else -> {
                        if (StringUtils2.isEmpty(code) || code?.contains("_") == true) {
                            ToastUtils.showToast(msg)
                        } else {
                            val content = context.getString(R.string.network_error_msg)
                            val formattedContent = String.format(content, msg, code)
                            ToastUtils.showToast(formattedContent)
                        }
                    }
                }
            }
        })
    }

    /**
     * The checks run in priority order: membership first, then group membership, then room status.
     * With no button attached, nothing changes, not even the button type.
     */
    private fun updateButton(detail: AppointmentDetailEntity) {
        val buttonStart = this.buttonStart ?: return

        if (checkMember()) {
            mButtonVisibleType.set(PracticingBtnType.BUY_MEMBER)
        } else {
            if (checkCrowd(detail)) {
                mButtonVisibleType.set(PracticingBtnType.NORMAL)
                buttonStart.isSelected = false
                buttonStart.isEnabled = false
                buttonStart.setText(R.string.detail_course_un_attend)
                return
            }

            when (detail.roomDetail.roomStatus) {
                // In INIT the owner's button shares the room, an attendee gets the accept layout,
                // and anyone else gets a join button.
                AppointmentDetailEntity.RoomDetail.Status.INIT.name -> {
                    buttonStart.isSelected = true
                    buttonStart.isEnabled = true
                    if (detail.isRoomOwner()) {
                        mButtonVisibleType.set(PracticingBtnType.NORMAL)
                        buttonStart.setText(R.string.detail_course_share_card)
                    } else if (detail.isAttended) {
                        mButtonVisibleType.set(PracticingBtnType.ACCEPT)
                    } else {
                        mButtonVisibleType.set(PracticingBtnType.NORMAL)
                        buttonStart.setText(R.string.detail_course_join)
                    }
                }
                AppointmentDetailEntity.RoomDetail.Status.END.name -> {
                    mButtonVisibleType.set(PracticingBtnType.NORMAL)
                    buttonStart.isSelected = false
                    buttonStart.isEnabled = false
                    buttonStart.setText(R.string.detail_course_end)
                }
                AppointmentDetailEntity.RoomDetail.Status.CANCELLED.name -> {
                    mButtonVisibleType.set(PracticingBtnType.NORMAL)
                    buttonStart.isSelected = false
                    buttonStart.isEnabled = false
                    buttonStart.setText(R.string.detail_course_cancel)
                }
                else -> {
                    mButtonVisibleType.set(PracticingBtnType.NORMAL)
                    if (detail.roomDetail.canJoin) {
                        buttonStart.isSelected = true
                        buttonStart.isEnabled = true
                        buttonStart.setText(R.string.detail_course_start)
                    } else {
                        buttonStart.isSelected = false
                        buttonStart.isEnabled = false
                        // A server-given reason replaces the default not-started text and returns
                        // early.
                        detail.roomDetail.whetherCanJoin?.reason?.let {
                            buttonStart.text = it
                            return
                        }
                        buttonStart.setText(R.string.detail_course_not_start)
                    }
                }
            }
        }
    }

    /**
     * Icons are shown only in INIT and CREATED. In INIT the owner sees delete, an attendee outside
     * the group sees exit, and an in-group non-owner sees share. In CREATED, anyone in the group
     * sees share.
     */
    private fun updateIconVisible(detail: AppointmentDetailEntity) {
        shareVisible.set(false)
        deleteVisible.set(false)
        exitVisible.set(false)
        when (detail.roomDetail.roomStatus) {
            AppointmentDetailEntity.RoomDetail.Status.INIT.name -> {
                if (detail.isRoomOwner()) {
                    deleteVisible.set(true)
                } else {
                    if (detail.isNotInGroup()) {
                        if (detail.isAttended) {
                            exitVisible.set(true)
                        }
                    } else {
                        shareVisible.set(true)
                    }
                }
            }
            AppointmentDetailEntity.RoomDetail.Status.CREATED.name -> {
                if (!detail.isNotInGroup()) { // 在队内
                    shareVisible.set(true)
                }
            }
        }
    }

    /**
     * The bottom menu has one entry, so only index 0 is handled; it exits the team and closes the
     * menu.
     */
    fun cancelAccept(view: View) {
        CommonDialog.CommonDialogBuilder(view.context)
            .setDialogType(DialogType.BOTTOM_DELETE_MENU)
            .setBottomMenu(mutableListOf(
                Pair(ResourceHelper.getString(R.string.page_exit_room),
                    R.color.color_444444)))
            .setOnItemSelectListener(object : OnMenuItemSelectListener {
                override fun onItemSelect(item: Int, dialog: CommonDialog) {
                    when (item) {
                        0 -> {
                            cancelTeamAccept()
                            dialog.dismiss()
                        }
                    }
                }
            }).show()
    }

    /**
     * 删除
     */
    fun delete(view: View) {
        val fragmentManager = view.context
        val builder = CommonDialog.CommonDialogBuilder(fragmentManager)
        // When more than one person has joined, the dialog warns with extra content; a count of
        // one or less, or a null count, gets the plain title.
        data.get()?.attendedNum?.let {
            if (it > 1) {
                builder.setTitle(R.string.detail_course_share_remove_room)
                    .setContent(R.string.detail_course_share_remove_count)
            } else {
                builder.setTitle(R.string.page_remove_room)
            }
        } ?: builder.setTitle(R.string.page_remove_room)
        builder.setPositiveButton(R.string.cancel)
            .setNegativeButton(R.string.action_delete,
                OnMenuClickListener {
                    deleteTeamAccept()
                })
            .show()
    }

    /**
     * This is the visible first load and, unlike updatePracticingDetail, it ignores ended. A null
     * body closes the page, and an error shows the error view with the server message.
     */
    fun fetchTeamDetail() {
        TaurusRepository.getInstance().teamDetail(roomId,
            object : ApiCallback<AppointmentDetailEntity>(this) {
                override fun onSuccess(t: AppointmentDetailEntity?) {
                    super.onSuccess(t)
                    t?.let {
                        data.set(it)
                        showContentLayout()
                    } ?: showDataError()
                }

                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    showErrorLayout(msg)
                }
            })
    }

    /**
     * The week string is inserted right after the day marker, turning MM月dd日 HH:mm into
     * MM月dd日(week) HH:mm; without the marker the result is empty.
     */
    private fun getExpectTimeStr(expectStartTime: Long): String {
        val str = timeFormat.format(expectStartTime)
        val index = str.indexOf("日")
        if (index != -1) {
            val substring = str.substring(0, index + 1)
            val weekStr = expectStartTime.weekStrCh
            val substring2 = str.substring(index + 1, str.length)
            return "$substring($weekStr)$substring2"
        }
        return ""
    }

    /**
     * The label is empty until detail arrives; otherwise it joins subject, level, course count and
     * duration through the card formatter.
     */
    fun getLabel(data: ObservableField<AppointmentDetailEntity>): String? {
        val roomDetail = data.get()?.roomDetail ?: return ""
        return CardInfoFormatter.getLinkString(roomDetail.subject,
            NumberFormatUtils.getCourseLevel(
                roomDetail.intensity
            ),
            ResourceHelper.getString(R.string.card_course_count, roomDetail.contentCount),
            DateFormatter.formatCardTime(roomDetail.duration)
        )
    }

    /**
     * The count comes from playerList, not from the entity, so it shows the list setupPlayerList
     * last filled.
     */
    fun getPlayerNum(data: AppointmentDetailEntity?): String {
        return if (data == null || data.roomDetail == null) {
            ""
        } else {
            ResourceHelper.getString(R.string.player_num_with_num, playerList.size)
        }
    }

    /**
     * Any type other than PRIVATE or CROWD, null included, gets the teacher label.
     */
    fun getRoomType(data: ObservableField<AppointmentDetailEntity>): String? {
        return when (data.get()?.teamRoomType) {
            "PRIVATE" -> {
                ResourceHelper.getString(R.string.home_tab_team_property_lead_team)
            }
            "CROWD" -> {
                ResourceHelper.getString(R.string.detail_course_crowd_room)
            }
            else -> {
                ResourceHelper.getString(R.string.teacher)
            }
        }
    }

    /**
     * 处理数据
     */
    fun handleData() {
        // With no detail nothing happens. ended is set first so later silent reloads stop. The
        // lists are filled before the closing notifyChange, so bindings that read data, such as
        // getPlayerNum, re-evaluate against the new lists.
        data.get()?.let { detail ->
            // 标记已结束
            if (detail.roomDetail.roomStatus == AppointmentDetailEntity.RoomDetail.Status.END.name || detail.roomDetail.roomStatus == AppointmentDetailEntity.RoomDetail.Status.CANCELLED.name) {
                ended = true
            }

            setupCourseList(detail)

            setupPlayerList(detail)

            setupTips(detail)

            updateButton(detail)

            updateIconVisible(detail)

            data.notifyChange()
        }
    }

    fun setActivity(activity: AppointmentDetailActivity) {
        activityReference = WeakReference(activity)
    }

    /**
     * Cancelling here stops timer ticks from posting tip updates after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        tipsTimer?.cancel()
    }

    /**
     * 分享
     */
    fun share(view: View) {
        logClickShare()
        // The URL fragment is the room id, followed by the password when one is set.
        val shareUrl = if (password == null) {
            "$roomId"
        } else {
            "$roomId&password=$password"
        }
        val detail = data.get() ?: return
        val currentPersonInfo = UserManager.instance.personalInfo
        val shareText = ResourceHelper.getString(R.string.detail_course_share_time_type,
            timeFormat.format(detail.expectStartTime),
            ResourceHelper.getString(R.string.peoples_text))
        // A coach shares under the name fetched from the coach profile, falling back to the
        // username when that name is null; anyone else shares straight away under the username.
        if (RoleUtils.isCoachRole(currentPersonInfo.roles)) {
            TaurusRepository.getInstance().coachInfo(currentPersonInfo.accountId,
                object : ApiCallback<CoachInfo>(this) {
                    override fun onSuccess(t: CoachInfo?) {
                        super.onSuccess(t)
                        val name = t?.name ?: currentPersonInfo.username
                        shareShowDialog(view, shareUrl, detail, shareText, name)
                    }
                })
        } else {
            shareShowDialog(view,
                shareUrl,
                detail,
                shareText,
                currentPersonInfo.username)
        }
    }

    /**
     * The order matters: log the display, derive all the UI state, then reveal the content view.
     */
    fun showContentLayout() {
        logDisplay()
        handleData()
        statusLayout?.showContentView()
    }

    /**
     * An empty success body is a server error here: a toast is shown and the page closes.
     */
    fun showDataError() {
        ToastUtils.showToast(R.string.server_error_no_data)
        finish()
    }

    fun showErrorLayout(msg: String?) {
        statusLayout?.showErrorView(msg)
    }

    /**
     * 房间规则
     */
    fun showRules(view: View) {
        logClickRules()
        // The rules are fetched on every call, and each successful fetch inflates and adds a new
        // overlay view.
        getRules { rule ->
            val textView = LayoutInflater.from(view.context)
                .inflate(R.layout.layout_room_rule, null)
            textView.findViewById<TextView>(R.id.tvConnect).text = rule
            // The rules view is added straight to the window manager as a full-screen,
            // non-focusable, translucent sub-window; it is removed by the close button or when
            // the page's views are detached.
            val layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.LAST_SUB_WINDOW,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)
            val wm = textView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.addView(textView, layoutParams)
            val detachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                // The listener unregisters itself first, and the attached check skips removal when
                // the close button has already taken the view down.
                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    if (textView.isAttachedToWindow) {
                        wm.removeViewImmediate(textView)
                    }
                }
            }
            view.addOnAttachStateChangeListener(detachListener)
            val removeView = textView.findViewById<View>(R.id.ivClose)
            removeView.setOnClickListener(SafeClickListener2 {
                // The detach listener is dropped first so that a later detach does not try to
                // remove the view a second time.
                view.removeOnAttachStateChangeListener(detachListener)
                wm.removeView(textView)
            })
        }
    }

    /**
     * In INIT the owner shares and others join. Later, a user who can join and already attends
     * goes straight to practicing, and a user who has not joined joins first and then goes there
     * on success; otherwise the server reason is shown as a toast.
     */
    fun startCourse(view: View) {
        val detail = data.get() ?: return
        if (detail.roomDetail.roomStatus == AppointmentDetailEntity.RoomDetail.Status.INIT.name) {
            if (detail.isRoomOwner()) {
                share(view)
            } else {
                teamAccept(view.context)
            }
        } else {
            if (detail.roomDetail.canJoin) {
                if (detail.isAttended) {
                    gotoPracticing(detail)
                } else {
                    teamAccept(view.context) {
                        gotoPracticing(detail)
                    }
                }
            } else {
                ToastUtils.showToast(detail.roomDetail.whetherCanJoin?.reason)
            }
        }
    }

    /**
     * This silent reload shows no toasts and does not change the status layout; a null body is
     * ignored, and once ended is true no request is sent.
     */
    fun updatePracticingDetail() {
        if (ended) {
            return
        }
        TaurusRepository.getInstance().teamDetail(roomId,
            object : ApiCallback<AppointmentDetailEntity>() {
                override fun onSuccess(t: AppointmentDetailEntity?) {
                    super.onSuccess(t)
                    t ?: return
                    data.set(t)
                    handleData()
                }

                override fun isShowToast(): Boolean {
                    return false
                }
            })
    }

}
