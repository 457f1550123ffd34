/*
 * Shows the details of a practice room named by the "id" intent extra, loading them through the
 * view model and reacting whenever the view model's data field changes. The FieldChangeCallback
 * registered in initViewObservable passes each new entity to initRoomName and startRefreshLoop,
 * which starts the view model's MQTT updates only for joinable rooms. onStart restarts those
 * updates and onStop stops them. Leaving goes through onBackPressed, which asks the owner of a
 * joinable room with owner voting enabled, through dialogs, whether to transfer or close the room.
 * An "event_practicing_start" event carrying true finishes the page.
 */
package com.sysato.taurus.ui.official

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.message.RoomMessageService
import com.sysato.taurus_common.widget.StatusLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.BasePracticingDetailBinding
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.DimensionUtils
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.gone
import unnamed.setCommonBtnStateAnim
import unnamed.visible

@Route(path = "/taurus/OfficialPracticingDetailActivity")
class OfficialPracticingDetailActivity :
    BaseActivity<BasePracticingDetailBinding, OfficialPracticingDetailViewModel>() {
    val buttonStart by lazy {
        binding.tvCourseStart
    }
    val statusLayout: StatusLayout by lazy {
        binding.statusLayout
    }

    override fun onBackPressed() {
        val data = viewModel.data.get()
        // Only the owner of a joinable room with owner voting enabled is asked before leaving;
        // everyone else exits the classroom at once.
        if (data != null && data.getCanJoin() && data.enabledVoteRoomOwner && data.isRoomOwner()) {
            // When other players are present, the owner is first offered a transfer; otherwise the
            // owner is offered a close.
            if (viewModel.playerList.size > 1) {
                transferRoomTip {
                    super.onBackPressed()
                }
            } else {
                closeRoomTip {
                    super.onBackPressed()
                }
            }
        } else {
            viewModel.exitClassRoom()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Starts leaving the room in the room message service without blocking the main thread;
        // the exit may complete after the activity is torn down.
        GlobalScope.launch(Dispatchers.Main) {
            RoomMessageService.exitRoom()
        }
        super.onDestroy()
    }

    /**
     * Asks whether to close the room. Choosing change re-checks the player count, which may have
     * changed while the dialog was open: if others are present it hands off to the transfer
     * dialog, otherwise it exits and runs b.
     */
    private fun closeRoomTip(b: () -> Unit) {
        CommonDialog.Builder(this)
            .setTitle(R.string.close_room_title)
            .setContent(R.string.close_room_sub_title)
            .setPositiveButton(R.string.continue_practice)
            .setNegativeButton(R.string.i_want_change, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    if (viewModel.playerList.size > 1) {
                        transferRoomTip(b)
                    } else {
                        viewModel.exitClassRoom()
                        b.invoke()
                    }
                }
            }).show()
    }

    /**
     * Mirror of closeRoomTip: it exits and runs b only while other players remain, otherwise it
     * switches to the close dialog, so the two dialogs can alternate as players join or leave.
     */
    private fun transferRoomTip(b: () -> Unit) {
        CommonDialog.Builder(this)
            .setTitle(R.string.transfer_room_title)
            .setContent(R.string.transfer_room_sub_title)
            .setPositiveButton(R.string.continue_practice)
            .setNegativeButton(R.string.i_want_change, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    if (viewModel.playerList.size > 1) {
                        viewModel.exitClassRoom()
                        b.invoke()
                    } else {
                        closeRoomTip(b)
                    }
                }
            }).show()
    }

    override fun pageName(): String {
        return "group_room_detail"
    }

    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams().apply {
            this["room_id"] = "${viewModel.roomId}"
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.base_practicing_detail
    }

    override fun initVariableId(): Int {
        return 81
    }

    private fun initItemDecoration() {
        binding.rvCourseList.run {
            // Prevents adding the decoration a second time when views are initialised again, which
            // would double the offsets.
            if (0 == itemDecorationCount) {
                val leftSpacing = DimensionUtils.getDp(16)
                val dp = DimensionUtils.getDp(7)
                // The arguments pass leftSpacing = 7 dp between items and edgeSpacing = 16 dp at
                // the list ends.
                addItemDecoration(ItemSpacingDecoration(dp, leftSpacing))
            }
        }
    }

    override fun initData() {
        super.initData()
        val stringExtra = intent.getStringExtra("id")
        // Without an id the page has nothing to load, so it shows a toast and closes.
        if (stringExtra == null) {
            ToastUtils.showToast("roomId is null")
            finish()
        } else {
            viewModel.run {
                roomId = stringExtra.toLong()
                password = intent.getStringExtra("password")
                setActivity(this@OfficialPracticingDetailActivity)
                fetchPracticingDetail()
            }
        }
        statusLayout.showLoadingView()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        RouterFacade
            .get("event_practicing_start")
            .observe(this, ::onPracticingStartEvent)
        viewModel.data.addOnPropertyChangedCallback(FieldChangeCallback(viewModel.data, this))
        binding.statusLayout.errorView.reLoadData {
            viewModel.fetchPracticingDetail()
        }
        binding.ivBack.setOnClickListener(SafeClickListener2 {
            onBackPressed()
        })
    }

    private fun onPracticingStartEvent(data: Any?) {
        // Only a Boolean true payload finishes the page; null or any other value is ignored.
        if (data == true) {
            finish()
        }
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        initItemDecoration()
        binding.tvCourseStart.setCommonBtnStateAnim()
    }

    fun initRoomName(entity: PracticingRoomDetailEntity) {
        binding.tvRoomName.text = entity.roomName
    }

    /**
     * Called on each data change and again from onStart, so startMqtt can run more than once for
     * the same room.
     */
    fun startRefreshLoop(entity: PracticingRoomDetailEntity) {
        if (entity.getCanJoin()) {
            viewModel.startMqtt()
        }
    }

    private fun stopLoop() {
        viewModel.stopMqtt()
    }

    /**
     * If details were already loaded, restarts live updates on returning to the foreground,
     * pairing with the stop in onStop.
     */
    override fun onStart() {
        super.onStart()
        viewModel.data.get()?.let { entity ->
            startRefreshLoop(entity)
        }
    }

    override fun onStop() {
        super.onStop()
        stopLoop()
    }

    /**
     * Replaces the normal content with the block that shows msg, hiding the course list, players,
     * tips and buttons.
     */
    fun showErrorLayout(msg: String) {
        binding.tvErrorMsg.text = msg
        visible(binding.llStarted)
        gone(binding.rvCourseList, binding.llPlayer, binding.tvTips, binding.llButton)
    }

}
