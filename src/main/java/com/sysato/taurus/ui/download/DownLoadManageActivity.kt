/*
 * This activity shows the courses on a connected device, both finished ones and ones still
 * downloading, keeps that list in step by polling, and lets the user select rows and delete them.
 * initData checks the connection, subscribes to DownloadEvent on the main thread, sets up the
 * title button and list, and runs one query. Each poll result then passes through
 * handleSyncDownLoadData. The adapter's downLoadData list is the shared state: its first row may
 * be a DOWN_LOADING row whose downLoadSyncData map holds each in-progress course by id, and the
 * other rows are LOADED rows. Deleting stops polling, asks for confirmation, calls the repository,
 * prunes rows and restarts polling.
 */
package com.sysato.taurus.ui.download

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseDownload
import com.sysato.taurus.entity.DownLoadContent
import com.sysato.taurus.entity.DownloadResponse
import com.sysato.taurus.ui.course.NewCourseDetailActivity
import com.sysato.taurus.ui.download.adapter.DownLoadManageAdapter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus.socket.ConnectStatus
import unnamed.DownLoadManageBinding
import io.reactivex.disposables.Disposable
import unnamed.CommonDialog
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.CourseDownloadRepository
import unnamed.DeviceConnectHelper
import unnamed.DetailViewModel
import unnamed.DialogMenuProvider
import unnamed.DisposableHolder
import unnamed.DownLoadingAddEvent
import unnamed.DownloadEvent
import unnamed.DownloadRemoveEvent
import unnamed.JsonResponseCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.EventBus
import unnamed.ObjectUtils
import unnamed.SafeClickListener2

class DownLoadManageActivity : BaseActivity<DownLoadManageBinding, DetailViewModel>() {
    /**
     * Subscription to DownloadEvent, kept so onDestroy can remove it from DisposableHolder.
     */
    private var mDownLoadingUpdate: Disposable? = null
    /**
     * Created in initRecyclerView and null before that, so every access goes through a safe call.
     * Its downLoadData list is what selection counts, deletion and sync all read and change.
     */
    private var mDownLoadManageAdapter: DownLoadManageAdapter? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_down_load_manage
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // The observer is registered before the connection check, so the early finish below still
        // leaves it for onDestroy to unregister.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        // With no connection the screen closes before any subscription or request is made.
        if (!DeviceConnectHelper.getInstance().isConnected) {
            ToastUtils.showToast(R.string.connect_state_exception)
            finish()
            return
        }
        // Each event is handled by its first non-null field, in this order: courseDownload, then
        // downloadResponse, then startPoll. The return@subscribe calls stop an event that carries
        // several fields from triggering more than one handler.
        val disposable = EventBus.getDefault().toObservable(
            DownloadEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (ObjectUtils.isNotNull(this@DownLoadManageActivity)) {
                it.courseDownload?.let { courseDownload ->
                    handleSyncDownLoadData(courseDownload)
                    return@subscribe
                }
                it.downloadResponse?.let { downloadResponse ->
                    handleDeleteDownLoading(downloadResponse)
                    return@subscribe
                }
                // A startPoll request is honoured only when it carries this screen's tag and the
                // view model's course map has been filled by an earlier query.
                it.startPoll?.let { startPoll ->
                    if ("downLoadManageTag" == it.downLoadTag && startPoll &&
                        viewModel.mDownLoadData.isNotEmpty()
                    ) {
                        pollRequestDownLoadData()
                    }
                }
            }
        }
        mDownLoadingUpdate = disposable
        // The same disposable is also registered with DisposableHolder and removed from it again
        // in onDestroy.
        DisposableHolder.add(disposable)

        // 编辑按钮背景
        binding.titleBar.mRightBtnTxt.background =
            ContextCompat.getDrawable(this, 2131099749)
        // 编辑按钮字体样式
        binding.titleBar.mRightBtnTxt.textSize = 18F
        // Styles the title bar's right button, which serves as the edit and cancel toggle.
        binding.titleBar.mRightBtnTxt.setTextColor(
            ContextCompat.getColor(this, R.color.white)
        )
        // 存储空间提示字段
        binding.storageTipTxt.text =
            String.format(getString(R.string.storage_tip, "0"))
        // 初始化 recyclerView
        initRecyclerView()
        // Starts with the edit button, bottom bar and empty view hidden. This call also stops any
        // poll and clears the list while the first query runs.
        resetRightBtn(hasDownLoadData = false)
        // Shows the loading dialog and asks the device for its downloads once; handleCardData or
        // resetRightBtn closes the dialog later.
        requestVirgoDownLoadData()
    }

    /**
     * Closes the screen as soon as the connection status reports NO_CONNECT.
     */
    private val mConnectObserver = ConnectStatusObserver {
        if (it == ConnectStatus.NO_CONNECT) {
            ToastUtils.showToast(R.string.connect_state_exception)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown stops polling so no repository callback keeps driving this screen, then
        // unregisters the connection observer and the event subscription.
        dismissDialog()
        CourseDownloadRepository.stopPoll()
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
        DisposableHolder.remove(mDownLoadingUpdate)
    }

    override fun initViewObservable() {
        binding.titleBar.mRightBtnTxt.setOnClickListener {
            // The button's label is the mode flag. If it reads edit, tapping enters edit mode; any
            // other label returns to normal mode. resetRightBtn always sets the label back to
            // edit.
            if (binding.titleBar.mRightBtnTxt.text == getString(R.string.edit)) {
                // 编辑状态
                binding.titleBar.mRightBtnTxt.text =
                    getString(com.tencent.qcloud.tuicore.R.string.cancel)
                // Edit mode turns off swiping, shows selection tags and clears every selection.
                // Normal mode does the reverse.
                refreshEditItems(swipeAble = false, selectTagVisible = true)
                binding.editLayout.visibility = View.VISIBLE
                binding.storageTipTxt.visibility = View.GONE
            } else {
                // 正常状态
                binding.titleBar.mRightBtnTxt.text = getString(R.string.edit)
                refreshEditItems(swipeAble = true, selectTagVisible = false)
                binding.editLayout.visibility = View.GONE
                binding.storageTipTxt.visibility = View.VISIBLE
            }
        }

        binding.selectAllTxt.setOnClickListener {
            // If the label reads select_all, every row becomes selected. Otherwise, when the label
            // reads cancel_all, every row is deselected. updateDeleteTxt then recomputes this
            // label through updateSelectAllTxt.
            val checked = binding.selectAllTxt.text == getString(R.string.select_all)
            mDownLoadManageAdapter?.downLoadData?.forEach {
                it.selectedItem = checked
            }
            mDownLoadManageAdapter?.selectAllItem()
            updateDeleteTxt()
        }

        // Collects the selected rows in list order. Nothing happens when no row is selected.
        binding.deleteTxt.setOnClickListener(SafeClickListener2 { _ ->
            val checkedCourse = arrayListOf<DownLoadContent>()
            mDownLoadManageAdapter?.downLoadData?.forEach {
                if (it.selectedItem) {
                    checkedCourse.add(it)
                }
            }
            if (checkedCourse.isNotEmpty()) {
                deleteCourse(checkedCourse)
            }
        })

        // Each adapter-side selection change reaches the screen through this LiveData, which
        // recomputes the delete label.
        viewModel.mUpdateDeleteTxtData.observe(this) {
            updateDeleteTxt()
        }

        viewModel.mStorageLiveData.observe(this) {
            handleStorageTip(it)
        }

        // Deletion requested from inside the list, for example from a swiped row, goes through the
        // same confirmation dialog as the delete button.
        viewModel.mDeleteLiveData.observe(this) {
            deleteCourse(it)
        }

        // Any emission shows the empty view, whatever the value is.
        viewModel.mDisplayEmptyView.observe(this) {
            resetRightBtn(hasClientError = true)
        }

        viewModel.mUpdateCourseCardData.observe(this) {
            handleCardData(it)
        }

        // Opens the downloading screen with the emitted list under the key KeyExtras.
        viewModel.mRouteDownLoadingData.observe(this) {
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "KeyExtras",
                it
            )
            startActivity(DownLoadingManageActivity::class.java, bundle)
        }

        viewModel.mRouteCourseDetailData.observe(this) {
            val bundle = Bundle()
            // The course detail screen receives only the contentId.
            bundle.putSerializable("contentId", it.contentId)
            startActivity(NewCourseDetailActivity::class.java, bundle)
        }
    }

    private fun initRecyclerView() {
        mDownLoadManageAdapter = DownLoadManageAdapter(ArrayList(), viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Removes item animations, so the frequent full-list notifications during polling redraw
        // rows without animating them.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mDownLoadManageAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // refreshSwipeLayout runs once when a drag starts, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mDownLoadManageAdapter?.refreshSwipeLayout()
                }
            }
        })
    }

    /**
     * Fills the list from the queried cards. An empty card list shows the empty view instead. A
     * non-empty list replaces the adapter contents, shows the edit button, recounts the selection
     * and starts polling. The dialog is always closed at the end.
     */
    private fun handleCardData(list: List<DownLoadContent>) {
        if (list.isEmpty()) {
            resetRightBtn(hasClientError = true)
        } else {
            mDownLoadManageAdapter?.downLoadData?.let {
                it.clear()
                it.addAll(list)
                mDownLoadManageAdapter?.notifyDatasetChanged()
                resetRightBtn(hasDownLoadData = true)
                updateDeleteTxt()
                pollRequestDownLoadData()
            }
        }
        dismissDialog()
    }

    /**
     * Handles one device snapshot. If the view model has no course info yet, it hides the empty
     * view and queries again. If the device reports no downloads, it shows the empty view.
     * Otherwise it updates the storage tip and routes the snapshot by the type of the first row.
     */
    private fun handleSyncDownLoadData(response: CourseDownload) {
        if (viewModel.mDownLoadData.isEmpty()) {
            resetRightBtn(false, hasClientError = false)
            requestVirgoDownLoadData()
            return
        }
        if (response.downloads.isNullOrEmpty()) {
            resetRightBtn(false, hasClientError = true)
            return
        }
        handleStorageTip(response)
        val downLoadItemExist = downLoadItemExist()
        if (downLoadItemExist) {
            // Only the first row is checked, because that is the only position a downloading row
            // is read from.
            val content = mDownLoadManageAdapter?.downLoadData?.firstOrNull()
            if (null != content) {
                if (DownLoadItemType.DOWN_LOADING == content.itemType) {
                    updateSyncLoadingData(response, content)
                } else {
                    checkAddLoadingItemData(response, content)
                }
            }
        } else {
            resetRightBtn(hasDownLoadData = false, hasClientError = true)
        }
    }

    /**
     * 同步下载中数据，已完成的移入已下载列表
     */
    private fun updateSyncLoadingData(response: CourseDownload, content: DownLoadContent) {
        // Works on the row's existing map, or on a new LinkedHashMap that keeps insertion order,
        // and writes it back below.
        val mDownLoadSyncData = content.downLoadSyncData ?: LinkedHashMap()
        var finishLoadingItemExist = false
        response.downloads?.let { loadingData ->
            loadingData.forEach {
                // Device entries with a null cid, or with a cid the view model has no course info
                // for, are skipped.
                val cid = it.cid
                if (cid != null) {
                    if (viewModel.mDownLoadData.containsKey(cid)) {
                        // Copies display fields from the queried course info onto the device
                        // entry: first coach's short name, first overview, and the whole course.
                        it.title = viewModel.mDownLoadData[cid]?.title
                        it.name = viewModel.mDownLoadData[cid]?.name
                        it.finishTime = viewModel.mDownLoadData[cid]?.finishTime
                        viewModel.mDownLoadData[cid]?.coaches?.let { coaches ->
                            if (coaches.size > 0 && coaches[0] != null) {
                                it.coachShortName = coaches[0]?.shortName
                            }
                        }
                        it.intensity = viewModel.mDownLoadData[cid]?.intensity
                        it.period = viewModel.mDownLoadData[cid]?.period
                        viewModel.mDownLoadData[cid]?.overviews?.let { list ->
                            if (list.size > 0 && list[0] != null) {
                                it.overview = list[0]
                            }
                        }
                        it.courseInfo = viewModel.mDownLoadData[cid]
                        // States 4, 64 and 32 are the ones treated as leaving the downloading map.
                        // Any other state puts the entry into the map, or replaces it, so newly
                        // started courses appear there as well.
                        if (it.state != 4 &&
                            it.state != 64 &&
                            it.state != 32
                        ) {
                            mDownLoadSyncData[cid] = it
                        } else {
                            // A course in one of those states moves to a loaded row only if it was
                            // in the map. A finished course that was never tracked here is
                            // ignored.
                            if (mDownLoadSyncData.containsKey(cid)) {
                                if (it.state == 4 ||
                                    it.state == 64 ||
                                    it.state == 32
                                ) {
                                    mDownLoadSyncData.remove(cid)
                                    // Worked example: the map holds {7, 9} and a poll reports 7
                                    // finished. The map becomes {9}, and a loaded row for 7 is
                                    // inserted at index 1, below the downloading row. When 9 later
                                    // finishes, the map empties, row 0 is removed, and the loaded
                                    // row for 9 is inserted at index 0.
                                    if ((mDownLoadSyncData.isNullOrEmpty()) &&
                                        DownLoadItemType.DOWN_LOADING == content.itemType
                                    ) {
                                        val adapter = mDownLoadManageAdapter
                                        val hasData = adapter != null && (adapter.downLoadData?.size ?: 0) > 0
                                        if (hasData) {
                                            mDownLoadManageAdapter?.removeDownLoadItem(0)
                                            updateDeleteTxt()
                                            finishLoadingItemExist = true
                                        }
                                    }
                                    val syncedContent = DownLoadContent(
                                        itemType = DownLoadItemType.LOADED,
                                        downLoadedData = it,
                                        swipeAble = content.swipeAble,
                                        selectTagVisible = content.selectTagVisible,
                                        selectedItem = false
                                    )
                                    // Records the cid in the view model's set of displayed
                                    // courses.
                                    viewModel.mDisplayedData.add(cid)
                                    if (finishLoadingItemExist) {
                                        mDownLoadManageAdapter?.insertDownLoadedItem(0, syncedContent)
                                    } else {
                                        mDownLoadManageAdapter?.insertDownLoadedItem(1, syncedContent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The map is written back and the downloading row refreshed only while that row still
        // exists and still holds entries.
        if (!finishLoadingItemExist && mDownLoadSyncData.isNullOrEmpty().not()) {
            content.downLoadSyncData = mDownLoadSyncData
            mDownLoadManageAdapter?.refreshDownLoadingItem()
        }
        // An emptied list shows the empty view. Otherwise the delete label is recounted, but only
        // when some row in edit mode is still unselected; the loop stops at the first such row.
        if (mDownLoadManageAdapter?.downLoadData.isNullOrEmpty()) {
            resetRightBtn(hasClientError = true)
        } else {
            mDownLoadManageAdapter?.downLoadData?.forEach {
                if (it.selectTagVisible && !it.selectedItem) {
                    updateDeleteTxt()
                    return
                }
            }
        }
    }

    /**
     * The label reads cancel_all only when the list has rows and every row is selected. An empty
     * list gives select_all.
     */
    private fun updateSelectAllTxt() {
        val mAllSelect = if (
            mDownLoadManageAdapter?.downLoadData.isNullOrEmpty().not() &&
            mDownLoadManageAdapter?.downLoadData?.all {
                it.selectedItem
            } == true
        ) {
            getString(R.string.cancel_all)
        } else {
            getString(R.string.select_all)
        }
        binding.selectAllTxt.text = mAllSelect
    }

    private fun updateDeleteTxt() {
        // First adds up every course id held: a downloading row counts its map entries, and a
        // loaded row with data counts 1.
        var showCount = 0
        mDownLoadManageAdapter?.downLoadData?.forEach {
            if (DownLoadItemType.DOWN_LOADING == it.itemType) {
                showCount += it.downLoadSyncData?.size ?: 0
            } else {
                if (it.downLoadedData != null) {
                    showCount += 1
                }
            }
        }

        mDownLoadManageAdapter?.downLoadData?.let { datas ->
            datas.forEach {
                // Then subtracts the count of each unselected row, leaving the number of courses
                // in selected rows. Example: a selected downloading row with 3 entries, one
                // unselected loaded row and one selected loaded row give 5 − 1 = 4.
                if (it.selectedItem) return@forEach
                if (showCount > 0) {
                    showCount -= if (DownLoadItemType.DOWN_LOADING == it.itemType) {
                        it.downLoadSyncData?.size ?: 0
                    } else {
                        1
                    }
                }
            }
        }

        updateSelectAllTxt()
        // The delete button is enabled only when the count is positive, and its label then shows
        // that count.
        if (showCount > 0) {
            binding.deleteTxt.isEnabled = true
            binding.deleteTxt.setTextColor(ContextCompat.getColor(this, 2131100020))
            binding.deleteTxt.text = String.format(getString(R.string.delete_select_item), showCount)
        } else {
            binding.deleteTxt.isEnabled = false
            binding.deleteTxt.setTextColor(ContextCompat.getColor(this, 2131099757))
            binding.deleteTxt.text = getString(R.string.delete)
        }
    }

    /**
     * 按需在列表头部插入下载中条目
     */
    private fun checkAddLoadingItemData(response: CourseDownload, content: DownLoadContent) {
        // Asks the view model, passing the device list and the first row's edit flags, whether a
        // downloading row is needed. If so, the row is inserted, and the map of whatever row is at
        // index 0 afterwards is posted in a DownLoadingAddEvent.
        response.downloads?.let { loadingData ->
            mDownLoadManageAdapter?.downLoadData?.let { list ->
                val shouldAddItem = viewModel.shouldAddLoadingItemData(
                    downLoadInfos = loadingData,
                    swipeAble = content.swipeAble,
                    selectTagVisible = content.selectTagVisible,
                    selectedItem = content.selectedItem,
                    downLoadItemData = list
                )
                if (shouldAddItem) {
                    mDownLoadManageAdapter?.insertDownLoadingItem()
                    EventBus.getDefault().post(DownLoadingAddEvent(list[0].downLoadSyncData))
                }
            }
        }
    }

    /**
     * 移除已被删除课程对应的条目
     */
    private fun handleDeleteDownLoading(response: DownloadResponse) {
        if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return

        val deleteContent = arrayListOf<DownLoadContent>()
        var downLoadingExist = false

        // Rules per row: a downloading row with a null map is removed outright. A downloading row
        // is also removed if its map is empty, or becomes empty after the deleted cids are taken
        // out. A row that still has entries is only refreshed. A loaded row is removed when its
        // cid is among the deleted ones, or when it holds no data.
        mDownLoadManageAdapter?.downLoadData?.forEach {
            if (DownLoadItemType.DOWN_LOADING == it.itemType) {
                val loadingSyncData = it.downLoadSyncData
                if (loadingSyncData != null) {
                    if (loadingSyncData.isNullOrEmpty()) {
                        addRemoveItemData(it, deleteContent)
                    } else {
                        response.cids.forEach { cid ->
                            if (loadingSyncData.contains(cid)) {
                                loadingSyncData.remove(cid)
                            }
                        }
                        if (loadingSyncData.isNullOrEmpty()) {
                            addRemoveItemData(it, deleteContent)
                        } else {
                            downLoadingExist = true
                        }
                    }
                } else {
                    deleteContent.add(it)
                }
            } else {
                if (it.downLoadedData != null) {
                    response.cids.forEach { cid ->
                        if (it.downLoadedData!!.cid == cid) {
                            addRemoveItemData(it, deleteContent)
                        }
                    }
                } else {
                    addRemoveItemData(it, deleteContent)
                }
            }
        }
        // 删除数据
        if (deleteContent.isNullOrEmpty().not()) {
            // Rows are removed by equality. addRemoveItemData keeps the removal list free of
            // duplicates.
            mDownLoadManageAdapter?.downLoadData?.removeAll(deleteContent)
            mDownLoadManageAdapter?.notifyDatasetChanged()
            updateDeleteTxt()
        }

        if (downLoadingExist) {
            mDownLoadManageAdapter?.refreshDownLoadingItem()
        }
        // A null or empty list ends in the empty view.
        mDownLoadManageAdapter?.downLoadData?.let {
            if (it.isNullOrEmpty()) {
                resetRightBtn(false, hasClientError = true)
            }
        } ?: run {
            resetRightBtn(false, hasClientError = true)
        }
    }

    /**
     * 刷新 Item 样式
     */
    private fun refreshEditItems(swipeAble: Boolean, selectTagVisible: Boolean) {
        // Every mode change clears all selections, so the delete count starts at zero.
        mDownLoadManageAdapter?.downLoadData?.forEach {
            it.swipeAble = swipeAble
            it.selectTagVisible = selectTagVisible
            it.selectedItem = false
        }
        updateDeleteTxt()
        mDownLoadManageAdapter?.notifyDatasetChanged()
    }

    /**
     * 展示或者隐藏编辑按钮
     * hasDownLoadData: 存在数据，展示列表及相关视图
     * !hasDownLoadData: 停止轮询并清空列表
     * !hasDownLoadData && hasClientError: 展示空视图
     */
    private fun resetRightBtn(hasDownLoadData: Boolean = false, hasClientError: Boolean = false) {
        // Both branches close any loading dialog and reset the label to edit, so the next tap on
        // the button enters edit mode.
        dismissDialog()
        binding.titleBar.mRightBtnTxt.visibility = if (hasDownLoadData) View.VISIBLE else View.GONE
        binding.titleBar.mRightBtnTxt.text = getString(R.string.edit)
        if (hasDownLoadData) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.editLayout.visibility = View.GONE
            binding.storageTipTxt.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            // Whenever there is no data, polling stops and the list is emptied, so later poll
            // results cannot refill rows the screen has dropped.
            CourseDownloadRepository.stopPoll()
            mDownLoadManageAdapter?.downLoadData?.let {
                it.clear()
                mDownLoadManageAdapter?.notifyDatasetChanged()
            }
            updateDeleteTxt()
            binding.bottomLayout.visibility = View.GONE
            binding.emptyView.visibility = if (hasClientError) View.VISIBLE else View.GONE
        }
    }

    private fun pollRequestDownLoadData() {
        // Each successful non-null result is handed to handleSyncDownLoadData. Any error shows the
        // message and closes the screen.
        CourseDownloadRepository.pollMultiDownload(downloadCallBack = object : JsonResponseCallback<CourseDownload?>() {
            override fun onSuccess(response: CourseDownload?) {
                if (ObjectUtils.isNotNull(this@DownLoadManageActivity) && response != null) {
                    handleSyncDownLoadData(response)
                }
            }

            override fun onError(message: String?, code: String?) {
                if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return
                ToastUtils.showToast(message)
                finish()
            }
        })
    }

    private fun requestVirgoDownLoadData() {
        showDialog()
        // Hands the single query result to viewModel.queryAllCourse. An error shows the message
        // and closes the screen.
        CourseDownloadRepository.singleQueryDownload(downloadCallBack = object : JsonResponseCallback<CourseDownload>() {
            override fun onError(message: String?, code: String?) {
                if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return
                ToastUtils.showToast(message)
                finish()
            }

            override fun onSuccess(response: CourseDownload) {
                if (ObjectUtils.isNotNull(this@DownLoadManageActivity)) {
                    viewModel.queryAllCourse(response)
                }
            }
        })
    }

    /**
     * Shows the remaining storage reported in the device snapshot.
     */
    private fun handleStorageTip(response: CourseDownload) {
        binding.storageTipTxt.text =
            String.format(getString(R.string.storage_tip, response.remainder))
    }

    /**
     * Polling is paused while the confirmation dialog is open. Cancelling resumes polling;
     * confirming goes on to the deletion.
     */
    private fun deleteCourse(checkedCourse: List<DownLoadContent>) {
        CourseDownloadRepository.stopPoll()
        CommonDialog.CommonDialogBuilder(this)
            .setTitle(R.string.delete_course_header)
            .setContent(R.string.delete_course_content)
            .setNegativeButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    pollRequestDownLoadData()
                }
            }).setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    handleDeleteCourse(checkedCourse)
                }
            }).show()
    }

    /**
     * Builds the rows to remove and the course ids to send. A downloading row contributes every
     * key in its map, and a loaded row contributes its cid as a Long.
     */
    private fun handleDeleteCourse(checkedCourse: List<DownLoadContent>) {
        showDialog()
        val deleteContent = arrayListOf<DownLoadContent>()
        val groupSize = arrayListOf<Long>()
        checkedCourse.forEach {
            if (DownLoadItemType.DOWN_LOADING == it.itemType) {
                addRemoveItemData(it, deleteContent)
                it.downLoadSyncData?.let { syncDownloadData ->
                    syncDownloadData.forEach { data ->
                        groupSize.add(data.key)
                    }
                }
            } else {
                addRemoveItemData(it, deleteContent)
                it.downLoadedData?.let { downLoadedData ->
                    downLoadedData.cid?.let { cid -> groupSize.add(cid.toLong()) }
                }
            }
        }
        // Delete-all is chosen when the number of collected course ids equals the number of course
        // ids held by all rows. A downloading row holds one id per map entry.
        val isDeleteAll = mDownLoadManageAdapter?.downLoadData?.let {
            // Example: the rows are a downloading row {3, 5}, a loaded row with cid 8 and a loaded
            // row with cid 9. Selecting the downloading row and cid 8 gives 3 ids against 4 in
            // total, so a batch delete is sent; selecting all gives 4 = 4, so delete-all is sent.
            // With no adapter list the result is false.
            groupSize.size == it.sumOf { row ->
                if (DownLoadItemType.DOWN_LOADING == row.itemType) {
                    row.downLoadSyncData?.size ?: 0
                } else if (row.downLoadedData?.cid != null) 1 else 0
            }
        } ?: false
        requestDeleteCourses(deleteContent, groupSize, isDeleteAll)
    }

    private fun requestDeleteCourses(
        deleteContent: ArrayList<DownLoadContent>,
        groupSize: ArrayList<Long>,
        isDeleteAll: Boolean
    ) {
        // With no ids to send, the selected rows are only dropped locally. Every remaining row
        // leaves edit mode, and the screen shows either the empty view or the list, with polling
        // resumed.
        if (groupSize.isEmpty()) {
            if (deleteContent.isNotEmpty()) {
                mDownLoadManageAdapter?.downLoadData?.removeAll(deleteContent)
                mDownLoadManageAdapter?.downLoadData?.forEach {
                    it.swipeAble = true
                    it.selectedItem = false
                    it.selectTagVisible = false
                }
                mDownLoadManageAdapter?.notifyDatasetChanged()
            }
            if (mDownLoadManageAdapter?.downLoadData.isNullOrEmpty()) {
                resetRightBtn(hasClientError = true)
            } else {
                resetRightBtn(hasDownLoadData = true)
                updateDeleteTxt()
                pollRequestDownLoadData()
            }
        } else {
            if (isDeleteAll) {
                // The removal event is posted before the activity check, so other listeners get it
                // even if this screen has gone. On this screen, a successful delete-all ends in
                // the empty view.
                CourseDownloadRepository.deleteDownloadAll(object : JsonResponseCallback<String>() {
                    override fun onSuccess(response: String) {
                        EventBus.get("event_download_remove").post(DownloadRemoveEvent(isDeleteAll = true))
                        if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return
                        resetRightBtn(false, hasClientError = true)
                    }

                    override fun onError(message: String?, code: String?) {
                        if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return
                        ToastUtils.showToast(message)
                        finish()
                    }
                })
            } else {
                // Sends only the collected ids. The response's cids drive both the broadcast and
                // the local pruning.
                CourseDownloadRepository.deleteDownloadBatch(groupSize, object : JsonResponseCallback<DownloadResponse>() {
                    override fun onSuccess(response: DownloadResponse) {
                        handleDeleteSuccess(response)
                    }

                    override fun onError(message: String?, code: String?) {
                        if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return
                        ToastUtils.showToast(message)
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Posts the deleted cids before the activity check. It then returns every row to normal mode,
     * removes the deleted ids from the downloading map, and drops rows whose map emptied or whose
     * loaded cid was deleted. If rows remain, polling resumes; otherwise the empty view is shown.
     */
    private fun handleDeleteSuccess(response: DownloadResponse) {
        EventBus.get("event_download_remove").post(DownloadRemoveEvent(cids = response.cids))
        if (!ObjectUtils.isNotNull(this@DownLoadManageActivity)) return

        val deleteContent = arrayListOf<DownLoadContent>()
        mDownLoadManageAdapter?.downLoadData?.let {
            it.forEach { content ->
                content.swipeAble = true
                content.selectTagVisible = false
                content.selectedItem = false
                content.downLoadSyncData?.let { loadingSyncData ->
                    response.cids.forEach { cid ->
                        if (loadingSyncData.contains(cid)) {
                            loadingSyncData.remove(cid)
                        }
                    }
                    if (loadingSyncData.isNullOrEmpty()) {
                        addRemoveItemData(content, deleteContent)
                    }
                }
                content.downLoadedData?.let { data ->
                    if (response.cids.contains(data.cid)) {
                        addRemoveItemData(content, deleteContent)
                    }
                }
            }

            if (deleteContent.isNullOrEmpty().not()) {
                mDownLoadManageAdapter?.downLoadData?.removeAll(deleteContent)
                mDownLoadManageAdapter?.notifyDatasetChanged()
                updateDeleteTxt()
            }

            updateDeleteTxt()
            if (it.isNullOrEmpty()) {
                resetRightBtn(hasClientError = true)
            } else {
                resetRightBtn(hasDownLoadData = true)
                pollRequestDownLoadData()
            }
        }
        // Closes the dialog opened by handleDeleteCourse.
        dismissDialog()
    }

    /**
     * Adds each row at most once, so one row matched by several cids is removed only once.
     */
    private fun addRemoveItemData(content: DownLoadContent, deleteContent: ArrayList<DownLoadContent>) {
        if (deleteContent.contains(content).not()) {
            deleteContent.add(content)
        }
    }

    /**
     * Returns false when there is no adapter or no list, as well as when the list is empty.
     */
    private fun downLoadItemExist(): Boolean {
        val downLoadData = mDownLoadManageAdapter?.downLoadData
        return if (null != downLoadData) {
            downLoadData.isNotEmpty()
        } else false
    }
}
