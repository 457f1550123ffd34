/*
 * Shows the courses still downloading, passed in through the "KeyExtras" intent extra, keeps them
 * current by polling CourseDownloadRepository, and lets the user select rows and delete them in a
 * batch. initData checks the connection, fills the list and starts polling; each poll result goes
 * to syncLoadingData, which refreshes rows still in progress, drops rows with state 4 and closes
 * the screen once nothing is left. A DownLoadingAddEvent subscription can insert one new row and
 * restart polling. The adapter's downLoadData list and viewModel.mDisplayedData, a set of cids as
 * Long, are the state shared by these paths. Deleting calls stopPoll before the confirm dialog and
 * polls again after a cancel or a successful delete, and losing the device connection closes the
 * screen.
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
import com.sysato.taurus.entity.DownloadInfo
import com.sysato.taurus.entity.DownloadResponse
import com.sysato.taurus.ui.course.NewCourseDetailActivity
import com.sysato.taurus.ui.download.adapter.DownLoadingManageAdapter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus.socket.ConnectStatus
import unnamed.CourseDownloadRepository
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.DownLoadingManageBinding
import unnamed.DownLoadingManageViewModel
import unnamed.JsonResponseCallback
import unnamed.DownloadRemoveEvent
import unnamed.DownloadEvent
import unnamed.DownLoadingAddEvent
import unnamed.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.ObjectUtils
import unnamed.SafeClickListener2
import unnamed.DisposableHolder
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.AppManager
import java.util.ArrayList

/**
 * The binding and viewModel used throughout are supplied through BaseActivity, typed by these two
 * parameters.
 */
class DownLoadingManageActivity :
    BaseActivity<DownLoadingManageBinding, DownLoadingManageViewModel>() {

    /**
     * Owns downLoadData, the list that selection, sync and delete all read and change; it stays
     * null until initRecyclerView runs, so every access goes through a safe call.
     */
    private var mDownLoadingManageAdapter: DownLoadingManageAdapter? = null

    /**
     * Subscription to DownLoadingAddEvent; it is registered with DisposableHolder in initData and
     * removed from it in onDestroy.
     */
    private var mDownLoadingUpdate: Disposable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.acitivity_my_download_manager
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    /**
     * Closes the screen with a toast as soon as the connection status becomes NO_CONNECT; other
     * statuses are ignored.
     */
    private val mConnectObserver = ConnectStatusObserver { o: ConnectStatus? ->
        if (o === ConnectStatus.NO_CONNECT) {
            ToastUtils.showToast(R.string.text_connection_loss)
            finish()
        }
    }

    override fun initData() {
        // The observer is added before the connection check, so it is registered even on the
        // early-return path; onDestroy deletes it in either case.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        val isConnected = DeviceConnectHelper.getInstance().isConnected
        if (!isConnected) {
            ToastUtils.showToast(R.string.text_connection_loss)
            finish()
            return
        }
        // A null or empty list leaves nothing to show, so the screen closes without building the
        // list or polling.
        val extraData = intent.getParcelableArrayListExtra<DownloadInfo>("KeyExtras")

        if (extraData.isNullOrEmpty()) {
            finish()
            return
        }

        binding.titleBar.mRightBtnTxt.background =
            ContextCompat.getDrawable(this, R.drawable.shape_button_background)
        binding.titleBar.mRightBtnTxt.setTextSize(18f)
        binding.titleBar.mRightBtnTxt.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_dialog_title_color
            )
        )

        // resetRightBtn also calls stopPoll, so it runs before pollRequestDownLoadData below,
        // which starts polling again.
        resetRightBtn()
        // The adapter must exist before the first poll result arrives; with a null adapter
        // syncLoadingData collects no states and finishes the screen.
        initRecyclerView(extraData)
        pollRequestDownLoadData()

        mDownLoadingUpdate = EventBus.getDefault().toObservable(
            DownLoadingAddEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { event: DownLoadingAddEvent ->
                if (ObjectUtils.isNotNull(this)) {
                    val contentData = event.downLoadSyncData
                    if (contentData != null) {
                        val itemUpdateList = ArrayList<DownloadInfo>()
                        mDownLoadingManageAdapter?.downLoadData?.apply {
                            // For each row whose cid is not a key of the event map, the first map
                            // entry whose key is not yet in mDisplayedData takes that row's swipe
                            // and select-tag flags, is deselected and collected, and both loops
                            // stop. Example: rows with cids 1 and 2, map {1: A, 3: C},
                            // mDisplayedData {1, 2}: row 1 is skipped, row 2 finds key 1 already
                            // shown and then C, so only C is collected. If every row's cid is a
                            // map key, nothing is collected.
                            loop@ for (source in this) {
                                if (!contentData.containsKey(source.cid)) {
                                    for ((key, value) in contentData.entries) {
                                        if (!viewModel.mDisplayedData.contains(key)) {
                                            value.swipeAble = source.swipeAble
                                            value.selectTagVisible = source.selectTagVisible
                                            value.selectedItem = false
                                            itemUpdateList.add(value)
                                            break@loop
                                        }
                                    }
                                }
                            }
                        }

                        // The loop stops after the first match, so at most one row is inserted per
                        // event.
                        if (itemUpdateList.isNotEmpty()) {
                            mDownLoadingManageAdapter?.insertDownLoadingItem(
                                itemUpdateList[0]
                            )
                        }
                    }
                    // Only a "downLoadingTag" event with startPoll true acts here: polling
                    // restarts if rows remain; an empty or null list closes the screen.
                    val startPoll = event.startPoll
                    if (startPoll != null) {
                        if (event.downLoadTag == "downLoadingTag" && startPoll) {
                            mDownLoadingManageAdapter?.downLoadData?.let {
                                if (it.isNotEmpty()) {
                                    pollRequestDownLoadData()
                                } else {
                                    finish()
                                }
                            } ?: finish()
                        }
                    }
                }
            }
        DisposableHolder.add(mDownLoadingUpdate)
    }


    override fun initViewObservable() {
        // The mode is read from the button text: "select" switches to select mode and shows the
        // bottom bar, anything else returns to swipe mode and hides it.
        binding.titleBar.mRightBtnTxt.setOnClickListener {
            if (binding.titleBar.mRightBtnTxt.text == getString(R.string.text_select)) {
                binding.titleBar.mRightBtnTxt.text =
                    getString(com.tencent.qcloud.tuicore.R.string.cancel)
                refreshEditItems(
                    swipeAble = false,
                    selectTagVisible = true
                )

                binding.bottomLayout.visibility = View.VISIBLE
            } else {
                binding.titleBar.mRightBtnTxt.text = getString(R.string.text_select)
                refreshEditItems(
                    swipeAble = true,
                    selectTagVisible = false
                )
                binding.bottomLayout.visibility = View.GONE
            }
        }

        binding.subtitleText.setOnClickListener {
            // When the label reads "select all", every row is selected; otherwise every row is
            // deselected.
            val select =
                binding.subtitleText.text == getString(R.string.select_all)
            mDownLoadingManageAdapter?.downLoadData?.forEach {
                it.selectedItem = select
            }
            mDownLoadingManageAdapter?.selectAllItem()
            updateDeleteTxt()
        }

        binding.titleText.setOnClickListener(SafeClickListener2 {
            // Nothing happens unless at least one row is selected.
            val deleteAllData: MutableList<DownloadInfo> = mutableListOf()
            mDownLoadingManageAdapter?.downLoadData?.forEach {
                if (it.selectedItem) {
                    deleteAllData.add(it)
                }
            }
            if (deleteAllData.isNotEmpty()) {
                deleteCourse(deleteAllData)
            }
        })

        viewModel.mUpdateDeleteTxtData.observe(this) {
            updateDeleteTxt()
        }

        // A list from the view model goes through the same confirm-and-delete path as the bottom
        // delete button.
        viewModel.mDeleteLiveData.observe(this) {
            deleteCourse(it)
        }

        // Opens the course detail screen, passing the contentId as a serializable "contentId"
        // extra.
        viewModel.mRouteCourseDetailData.observe(this) {
            val extra = Bundle()
            extra.putSerializable("contentId", it.contentId)
            startActivity(NewCourseDetailActivity::class.java, extra)
        }
    }

    override fun onDestroy() {
        // Polling stops and a DownloadEvent tagged "downLoadManageTag" is posted before the base
        // teardown runs.
        CourseDownloadRepository.stopPoll()
        EventBus.getDefault()
            .post(
                DownloadEvent(
                    null, null, true,
                    "downLoadManageTag"
                )
            )
        super.onDestroy()
        dismissDialog()
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
        DisposableHolder.remove(mDownLoadingUpdate)
    }


    /**
     * Every incoming row starts in swipe mode with its select tag hidden and not selected, and its
     * cid is recorded in mDisplayedData; rows without a cid are not recorded.
     */
    private fun initRecyclerView(downloadInfoList: ArrayList<DownloadInfo>) {
        downloadInfoList.forEach {
            it.swipeAble = true
            it.selectedItem = false
            it.selectTagVisible = false
            it.cid?.let { cid ->
                viewModel.mDisplayedData.add(cid.toLong())
            }
        }
        mDownLoadingManageAdapter = DownLoadingManageAdapter(downloadInfoList, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mDownLoadingManageAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag calls refreshSwipeLayout on the adapter.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mDownLoadingManageAdapter?.refreshSwipeLayout()
                }
            }
        })
    }

    /**
     * Each success hands the result to syncLoadingData, and a null result closes the screen; an
     * error shows its message and closes both DownLoadManageActivity and this screen.
     */
    private fun pollRequestDownLoadData() {
        CourseDownloadRepository.pollMultiDownload(
            downloadCallBack = object : JsonResponseCallback<CourseDownload?>() {

                override fun onSuccess(result: CourseDownload?) {
                    if (ObjectUtils.isNotNull(this@DownLoadingManageActivity)) {
                        result?.apply {
                            syncLoadingData(this)
                        } ?: finish()
                    }
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: String?
                ) {
                    if (ObjectUtils.isNotNull(this@DownLoadingManageActivity)) {
                        ToastUtils.showToast(errorMessage)
                        AppManager.getAppManager()
                            .finishActivity(DownLoadManageActivity::class.java)
                        finish()
                    }
                }

            }
        )
    }

    private fun updateSelectAllTxt() {
        // The label becomes "cancel all" only when the list is non-empty and every row is
        // selected; an empty, partly selected or missing list shows "select all".
        binding.subtitleText.text = getString(run {
            mDownLoadingManageAdapter?.downLoadData?.apply {
                if (isNotEmpty()) {
                    if (this.all { it.selectedItem }) return@run R.string.text_cancel_all
                }
            }
            R.string.select_all
        })
    }

    private fun updateDeleteTxt() {
        // The count starts at the row total and drops by one for each unselected row, never below
        // zero. Example: 5 rows with 2 selected gives 5 − 3 = 2, so the button is enabled and
        // shows a count of 2; a null adapter leaves size null and disables it.
        var size = mDownLoadingManageAdapter?.downLoadData?.size
        mDownLoadingManageAdapter?.downLoadData?.forEach {
            if (!it.selectedItem && size != null) {
                if (size!! > 0) {
                    size = size!! - 1
                }
            }
        }

        updateSelectAllTxt()

        if (size != null && size!! > 0) {
            binding.titleText.isEnabled = true
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_red_fb433b
                )
            )
            binding.titleText.text =
                String.format(getString(R.string.delete_select_item), size)
        } else {
            binding.titleText.isEnabled = false
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_red_rimless
                )
            )
            binding.titleText.text = getString(R.string.text_delete)
        }
    }

    private fun deleteCourse(deleteAllData: List<DownloadInfo>) {
        // Polling is stopped while the dialog is open; the negative button resumes it and the
        // positive button starts the deletion.
        CourseDownloadRepository.stopPoll()
        CommonDialog.Builder(this)
            .setTitle(R.string.title_tips)
            .setContent(R.string.delete_course_warn)
            .setNegativeButton(listener = DialogMenuProvider.OnMenuClickListener {
                pollRequestDownLoadData()
            })
            .setPositiveButton(
                listener = DialogMenuProvider.OnMenuClickListener { handleDeleteCourse(deleteAllData) })
            .show()
    }

    private fun handleDeleteCourse(deleteAllData: List<DownloadInfo>) {
        showDialog()
        val deleteIds: ArrayList<Long> = ArrayList()
        // Rows without a cid are skipped; if none has one, requestDeleteCourses receives an empty
        // list and only resumes polling.
        deleteAllData.forEach { download ->
            download.cid?.let {
                deleteIds.add(it.toLong())
            }
        }

        requestDeleteCourses(deleteIds)
    }

    private fun resetRightBtn() {
        binding.titleBar.mRightBtnTxt.visibility = View.VISIBLE
        binding.titleBar.mRightBtnTxt.text = getString(R.string.text_select)
        CourseDownloadRepository.stopPoll()
    }

    private fun requestDeleteCourses(deleteIds: ArrayList<Long>) {
        // An empty id list needs no request, so the progress dialog is dismissed and polling
        // resumes.
        if (deleteIds.isEmpty()) {
            dismissDialog()
            pollRequestDownLoadData()
            return
        }
        CourseDownloadRepository.deleteDownloadBatch(deleteIds,
            object : JsonResponseCallback<DownloadResponse>() {

                override fun onSuccess(result: DownloadResponse) {
                    result.apply {
                        // Both events carry the server's result and are posted before the activity
                        // check, so other subscribers learn of the deletion either way.
                        EventBus.getDefault()
                            .post(DownloadEvent(null, this))

                        EventBus.get("event_download_remove")
                            .post(DownloadRemoveEvent(this.cids))

                        if (ObjectUtils.isNotNull(this@DownLoadingManageActivity)) {
                            val removeInfoList = ArrayList<DownloadInfo>()

                            mDownLoadingManageAdapter?.downLoadData?.let {
                                // Every row returns to swipe mode and is deselected; rows whose
                                // cid is among the returned cids are queued for removal, so ids
                                // the server did not confirm stay in the list.
                                it.forEach { item ->
                                    item.swipeAble = true
                                    item.selectTagVisible = false
                                    item.selectedItem = false
                                    if (cids.contains(item.cid)) {
                                        addRemoveItemData(item, removeInfoList)
                                    }
                                }
                                if (removeInfoList.isNotEmpty()) {
                                    mDownLoadingManageAdapter?.downLoadData?.removeAll(
                                        removeInfoList
                                    )
                                    mDownLoadingManageAdapter?.notifyDatasetChanged()
                                }
                                // When no rows remain, the screen closes and returns early, before
                                // the code below.
                                if (it.isEmpty()) {
                                    finish()
                                    return
                                }
                                updateDeleteTxt()
                                // resetRightBtn calls stopPoll, so pollRequestDownLoadData must
                                // come after it for polling to continue.
                                resetRightBtn()
                                binding.bottomLayout.visibility = View.GONE
                                pollRequestDownLoadData()
                            }
                            dismissDialog()
                        }
                    }
                }

                override fun onError(
                    errorMessage: String?,
                    errorCode: String?
                ) {
                    if (ObjectUtils.isNotNull(this@DownLoadingManageActivity)) {
                        ToastUtils.showToast(errorMessage)
                        AppManager.getAppManager()
                            .finishActivity(DownLoadManageActivity::class.java)
                        finish()
                    }
                }

            })
    }


    /**
     * Entering or leaving select mode always clears every selection, so the delete count drops to
     * zero and the button is disabled.
     */
    private fun refreshEditItems(
        swipeAble: Boolean,
        selectTagVisible: Boolean
    ) {
        mDownLoadingManageAdapter?.downLoadData?.forEach {
            it.swipeAble = swipeAble
            it.selectTagVisible = selectTagVisible
            it.selectedItem = false
        }

        updateDeleteTxt()
        mDownLoadingManageAdapter?.notifyDatasetChanged()
    }


    private fun syncLoadingData(courseDownload: CourseDownload) {
        // The raw result is posted first, so subscribers receive it even when the checks below
        // close the screen.
        EventBus.getDefault()
            .post(DownloadEvent(courseDownload))

        if (courseDownload.downloads.isNullOrEmpty()) {
            finish()
            return
        }

        val allDownload: MutableList<Boolean?> = mutableListOf()
        val downloadInfoList = ArrayList<DownloadInfo>()
        val downloadInfoMap = HashMap<Int, DownloadInfo>()
        var index = 0
        // With no adapter this block is skipped, allDownload stays empty, and the check below
        // closes the screen.
        mDownLoadingManageAdapter?.downLoadData?.apply {
            if (this.isEmpty()) {
                finish()
                return
            }
            this.forEach {
                // index is incremented before the inner loop, so index − 1 is the row's position
                // in downLoadData.
                index++
                courseDownload.downloads?.forEach { item ->
                    if (item.cid == it.cid) {
                        // state 4: the course has finished downloading
                        if (4 != item.state) {
                            // A result for a row still in progress replaces that row, carrying
                            // over its current swipe, select-tag and selection flags so the user's
                            // edit state survives each poll.
                            item.swipeAble = it.swipeAble
                            item.selectTagVisible = it.selectTagVisible
                            item.selectedItem = it.selectedItem
                            downloadInfoMap[index - 1] = item
                        } else {
                            // A finished row's cid goes into mDisplayedData, and the row is queued
                            // for removal without duplicates.
                            item.cid?.let { cid -> viewModel.mDisplayedData.add(cid.toLong()) }
                            addRemoveItemData(it, downloadInfoList)
                        }
                    }

                    // One entry is added for every pair of displayed row and result item, whether
                    // or not their cids match: 2 rows and 3 results give 6 entries.
                    allDownload.add(4 == item.state)
                }
            }
        }

        // The screen stays open only if some result is not in state 4; if every result has
        // finished, it closes.
        if (allDownload.contains(null) || allDownload.contains(false)) {
            if (downloadInfoMap.isNotEmpty()) {
                downloadInfoMap.forEach { map ->
                    mDownLoadingManageAdapter?.updateData(map.key, map.value)
                }
                mDownLoadingManageAdapter?.updateDownLoadingItem()
            }
        } else {
            finish()
            return
        }

        if (downloadInfoList.isNotEmpty()) {
            mDownLoadingManageAdapter?.downLoadData?.apply {
                // Removal runs from the highest position down, so removing a row never shifts the
                // positions of rows still to be checked. Example: finished rows at 0 and 2 are
                // removed as 2, then 0.
                for ((index, data) in this.withIndex().reversed()) {
                    if (downloadInfoList.contains(data)) {
                        mDownLoadingManageAdapter?.removeDownLoadItem(index)
                        updateDeleteTxt()
                    }
                }
            }
        }

        // If removals have emptied the list, or the adapter is missing, the screen closes.
        mDownLoadingManageAdapter?.downLoadData?.apply {
            if (this.isEmpty()) {
                finish()
            }
        } ?: finish()
    }

    /**
     * Appends data only if the list does not already contain an equal item, so a row is never
     * queued twice.
     */
    private fun addRemoveItemData(data: DownloadInfo, removeItemData: ArrayList<DownloadInfo>) {
        if (!removeItemData.contains(data)) {
            removeItemData.add(data)
        }
    }
}
