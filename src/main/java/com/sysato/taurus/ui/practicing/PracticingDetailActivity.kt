/*
 * Shows a practicing room's details from the "id" extra and an optional "password" extra, which it
 * hands to the view model before asking it to fetch the room. A RoomDetailChangeCallback on
 * viewModel.data then draws the room name and starts MQTT whenever a joinable room arrives. MQTT
 * is also restarted in onStart when data is already loaded, and stopped in onStop. Back navigation
 * goes through onBackPressed, which makes an owner who can vote-hand the room transfer or close it
 * first. A true "event_practicing_start" router event closes the screen.
 */
package com.sysato.taurus.ui.practicing

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.DimensionUtils
import unnamed.PracticingDetailBindingBase
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.gone
import unnamed.setCommonBtnStateAnim
import unnamed.visible

@Route(path = "/taurus/PracticingDetailActivity")
class PracticingDetailActivity :
    BaseActivity<PracticingDetailBindingBase, PracticingDetailViewModel>() {

    /**
     * Resolved on first use, so it must not be read before binding exists.
     */
    val statusLayout by lazy {
        binding.statusLayout
    }

    private fun initItemDecoration() {
        binding.rvCourseList.apply {
            // The guard keeps repeated calls from stacking a second decoration, which would double
            // every offset.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    CourseItemDecoration(
                        DimensionUtils.getDp(7),
                        DimensionUtils.getDp(16)
                    )
                )
            }
        }
    }

    val buttonStart by lazy {
        binding.tvCourseStart
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_practicing_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun pageName(): String = "room_detail"

    override fun initData() {
        super.initData()
        // The room id arrives as a string extra.
        val roomId = intent.getStringExtra("id")
        if (roomId == null) {
            ToastUtils.showToast("roomId is null")
            // The loading view below is still shown on this path, since finish() does not return
            // early.
            finish()
        } else {
            // The extra must be a decimal long string, or toLong throws NumberFormatException.
            viewModel.roomId = roomId.toLong()
            viewModel.password = intent.getStringExtra("password")
            // Gives the view model a reference back to this screen before the fetch starts, so the
            // fetch result can reach the activity.
            viewModel.setActivity(this)
            viewModel.fetchPracticingDetail()
        }
        statusLayout.showLoadingView()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only a Boolean true closes the page; other payloads or false are ignored.
        RouterFacade.get("event_practicing_start").observe(this) {
            if (it is Boolean && it) {
                finish()
            }
        }
        val data = viewModel.data
        // Each change to the room-detail field redraws the name and may start MQTT, including
        // every refetch.
        data.addOnPropertyChangedCallback(RoomDetailChangeCallback(data, this))
        // The error view's retry repeats the same fetch used in initData.
        binding.statusLayout.errorView.reLoadData {
            viewModel.fetchPracticingDetail()
        }
        // Routed through onBackPressed so the owner transfer and close prompts also apply to the
        // on-screen back arrow.
        binding.ivBack.setOnClickListener(SafeClickListener2 {
            onBackPressed()
        })
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        initItemDecoration()
        binding.tvCourseStart.setCommonBtnStateAnim()
    }

    override fun onBackPressed() {
        val detailEntity = viewModel.data.get()
        // A room owner who may hand over the room is asked to transfer or close it before leaving
        val handled = if (detailEntity != null && detailEntity.getCanJoin() && detailEntity.enabledVoteRoomOwner && detailEntity.isRoomOwner()) {
            // With other players present the owner is offered a transfer, otherwise a close. Here
            // super.onBackPressed runs only from the dialog callbacks.
            if (viewModel.playerList.size > 1) {
                transferRoomTip {
                    super.onBackPressed()
                }
            } else {
                closeRoomTip {
                    super.onBackPressed()
                }
            }
            true
        } else {
            null
        }
        // A non-null value means a dialog now owns the exit, so only other users leave the room
        // directly here.
        if (handled == null) {
            viewModel.exitClassRoom()
            super.onBackPressed()
        }
    }

    /**
     * Only the negative button has a listener. It re-checks the player count when clicked: if
     * players joined meanwhile it switches to the transfer prompt, otherwise it exits the room and
     * runs onExit.
     */
    private fun closeRoomTip(onExit: () -> Unit) {
        CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.taurus_practicing_detail_close_tip1_taurus_hour)
            .setContent(R.string.taurus_practicing_detail_close_tip2_by_close_room)
            .setPositiveButton(R.string.taurus_confirm)
            .setNegativeButton(R.string.taurus_cancel, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    if (viewModel.playerList.size > 1) {
                        transferRoomTip(onExit)
                    } else {
                        viewModel.exitClassRoom()
                        onExit()
                    }
                }
            })
            .show()
    }

    /**
     * Mirror of closeRoomTip. When others remain, the negative button exits the room and runs
     * onExit; when the owner is now alone, it switches to the close prompt.
     */
    private fun transferRoomTip(onExit: () -> Unit) {
        CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.taurus_transfer_room_tip1)
            .setContent(R.string.taurus_transfer_room_tip2)
            .setPositiveButton(R.string.taurus_confirm)
            .setNegativeButton(R.string.taurus_cancel, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    if (viewModel.playerList.size > 1) {
                        viewModel.exitClassRoom()
                        onExit()
                    } else {
                        closeRoomTip(onExit)
                    }
                }
            })
            .show()
    }

    override fun onStart() {
        super.onStart()
        // This is null on the first start, before the fetch completes; the change callback starts
        // MQTT in that case.
        val data = viewModel.data.get()
        if (data != null) {
            startRefreshLoop(data)
        }
    }

      /**
       * MQTT is started only for a room that can still be joined; ended or closed rooms get no
       * live updates.
       */
      fun startRefreshLoop(entity: PracticingRoomDetailEntity) {
        if (entity.getCanJoin()) {
            viewModel.startMqtt()
        }
    }

    override fun onStop() {
        super.onStop()
        stopLoop()
    }

    /**
     * Paired with onStart, so MQTT runs only while the screen is visible.
     */
    private fun stopLoop() {
        viewModel.stopMqtt()
    }

    /**
     * This and showEndedLayout show their own panel and hide the same four views: course list,
     * players, tips and buttons.
     */
    fun showStartedLayout() {
        binding.llStarted.visible()
        gone(binding.rvCourseList, binding.llPlayer, binding.tvTips, binding.llButton)
    }

    fun showEndedLayout() {
        binding.llEnded.visible()
        gone(binding.rvCourseList, binding.llPlayer, binding.tvTips, binding.llButton)
    }

      fun initRoomName(entity: PracticingRoomDetailEntity) {
        binding.tvRoomName.apply {
            text = entity.roomName
            // The gradient width is estimated as textSize times character count; for example, 48
            // px text with 5 characters spans 0 to 240 px. CLAMP holds the end colour past that
            // width.
            paint.shader = LinearGradient(
                0f,
                0f,
                paint.textSize * text.length,
                0f,
                this@PracticingDetailActivity.getColor(com.sysato.taurus_common.R.color.color_gradient_course_content_start),
                this@PracticingDetailActivity.getColor(com.sysato.taurus_common.R.color.color_gradient_course_content_end),
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * Page-level log fields; only "source" is sent until the room detail has loaded.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        return mutableMapOf<String, String>().also { map ->
            intent.getStringExtra("source")?.let {
                map["source"] = it
            }
            val entity = viewModel.data.get()
            if (entity != null) {
                // Status codes: CREATED is 0, STARTED is 1, and any other status, including an
                // unknown one, is 2.
                map["status"] = when (entity.roomStatus) {
                    PracticingRoomDetailEntity.Status.CREATED.name -> 0
                    PracticingRoomDetailEntity.Status.STARTED.name -> 1
                    else -> 2
                }.toString()
                map["room_id"] = entity.roomId.toString()
                map["people_num"] = viewModel.playerList.size.toString()
                // Sends the list's toString, so two players give a value such as "[12, 34]", and a
                // player without content adds "null".
                map["account_id"] = viewModel.playerList.map {
                    it.content.get()?.accountId
                }.toString()
            }
        }
    }

}
