/*
 * Builds the course cards for a downloads screen. queryAllCourse stops polling, shows the empty
 * view when the download list is empty, then collects every download cid and fetches course info
 * for those ids. The callback caches that info by contentId in mDownLoadData, and
 * encapsulationData merges it into the downloads to publish the card list. mDisplayedData records
 * each cid already placed in a card, and shouldAddLoadingItemData later relies on it to insert
 * only in-progress downloads that are not yet shown. The two route methods stop polling before
 * they publish a navigation target.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sysato.taurus.entity.CourseDownload
import com.sysato.taurus.entity.CourseInfo
import com.sysato.taurus.entity.DownLoadContent
import com.sysato.taurus.entity.DownloadInfo
import com.sysato.taurus.ui.download.DownLoadItemType
import com.sysato.taurus_base.base.BaseViewModel

class DetailViewModel(application: Application) : BaseViewModel(application) {
    val mUpdateCourseCardData = MutableLiveData<List<DownLoadContent>>()
    /**
     * Course info keyed by contentId as a Long and looked up by download cid; it is cleared at the
     * start of every request, so it holds only the latest result.
     */
    val mDownLoadData: MutableMap<Long, CourseInfo> = HashMap()
    val mRouteDownLoadingData = MutableLiveData<ArrayList<DownloadInfo>>()
    val mRouteCourseDetailData = MutableLiveData<CourseInfo>()
    /**
     * Cids already put into a card. Nothing in this class removes entries, so each cid is promoted
     * by shouldAddLoadingItemData at most once.
     */
    val mDisplayedData = HashSet<Long>()
    val mUpdateDeleteTxtData = MutableLiveData<Boolean>()
    val mDeleteLiveData = MutableLiveData<List<DownLoadContent>>()

    /**
     * 本地存储更新的数据
     */
    val mStorageLiveData = MutableLiveData<CourseDownload>()

    /**
     * 显示空布局
     */
    val mDisplayEmptyView = MutableLiveData<Boolean>()

    private fun convertDownLoadData(
        courseDownload: CourseDownload,
        courseInfos: List<CourseInfo?>?,
    ) {
        courseInfos?.forEach {
            if (it != null) {
                // Entries with a null contentId are skipped; when two share a contentId, the later
                // one wins.
                it.contentId?.let { contentId ->
                    mDownLoadData[contentId.toLong()] = it
                }
            }
        }
        mUpdateCourseCardData.value = encapsulationData(courseDownload)
    }

    /**
     * Example: cids 1, 2 and 3 with states 4, 1 and 4, all cached, give [DOWN_LOADING{2}, LOADED
     * 1, LOADED 3].
     */
    private fun encapsulationData(
        courseDownload: CourseDownload,
        swipeAble: Boolean = true,
        selectTagVisible: Boolean = false,
        selectedItem: Boolean = false,
    ): MutableList<DownLoadContent> {
        val downLoadData = arrayListOf<DownLoadContent>()
        val downLoadItemData = LinkedHashMap<Long, DownloadInfo>()
        courseDownload.downloads?.forEach { downloadInfo ->
            downloadInfo.cid?.let { cid ->
                if (mDownLoadData.containsKey(cid)) {
                    mDisplayedData.add(cid)
                    downloadInfo.title = mDownLoadData[cid]?.title
                    downloadInfo.name = mDownLoadData[cid]?.name
                    downloadInfo.finishTime = mDownLoadData[cid]?.finishTime
                    mDownLoadData[cid]?.coaches?.getOrNull(0)?.let { coach ->
                        downloadInfo.coachShortName = coach.shortName
                    }
                    downloadInfo.intensity = mDownLoadData[cid]?.intensity
                    downloadInfo.period = mDownLoadData[cid]?.period
                    mDownLoadData[cid]?.overviews?.getOrNull(0)?.let { overview ->
                        downloadInfo.overview = overview
                    }
                    downloadInfo.courseInfo = mDownLoadData[cid]
                    downloadInfo.swipeAble = swipeAble
                    downloadInfo.selectTagVisible = selectTagVisible
                    downloadInfo.selectedItem = selectedItem
                    // state 4 marks a finished download
                    if (downloadInfo.state == 4) {
                        downLoadData.add(
                            DownLoadContent(
                                itemType = DownLoadItemType.LOADED,
                                downLoadedData = downloadInfo,
                                swipeAble = swipeAble,
                                selectTagVisible = selectTagVisible,
                                selectedItem = selectedItem,
                            ),
                        )
                    } else {
                        // LinkedHashMap keeps download order, and a repeated cid replaces the
                        // earlier entry.
                        downLoadItemData[cid] = downloadInfo
                    }
                }
            }
        }
        if (downLoadItemData.isNotEmpty()) {
            // The one in-progress group goes to index 0 so it sits above every finished item.
            downLoadData.add(
                0,
                DownLoadContent(
                    itemType = DownLoadItemType.DOWN_LOADING,
                    downLoadSyncData = downLoadItemData,
                    swipeAble = swipeAble,
                    selectTagVisible = selectTagVisible,
                    selectedItem = selectedItem,
                ),
            )
        }
        return downLoadData
    }

    private fun requestAllCourses(
        courseDownload: CourseDownload,
        list: List<Long>,
    ) {
        // If the request fails, the map stays empty.
        mDownLoadData.clear()
        TaurusRepository.getInstance().getHotList(
            null,
            list,
            1,
            300,
            object : ApiCallback<List<CourseInfo?>>(this) {
                override fun onSuccess(courseInfos: List<CourseInfo?>?) {
                    convertDownLoadData(courseDownload, courseInfos)
                }

                override fun onError(
                    code: String?,
                    message: String?,
                ) {
                    // On failure, after the base handling, the dialog is dismissed and the screen
                    // finishes.
                    super.onError(code, message)
                    dismissDialog()
                    finish()
                }

                override fun isShowDialog(): Boolean {
                    return false
                }
            },
        )
    }

    /**
     * 查询所有课程
     */
    fun queryAllCourse(courseDownload: CourseDownload) {
        CourseDownloadRepository.stopPoll()
        // A null downloads list is not treated as empty; it goes on to request with an empty id
        // list.
        if (courseDownload.downloads?.isEmpty() == true) {
            mDisplayEmptyView.value = true
            return
        }
        mStorageLiveData.value = courseDownload
        val list = arrayListOf<Long>()
        courseDownload.downloads?.forEach { downloadInfo ->
            downloadInfo.cid?.let { cid ->
                list.add(cid)
            }
        }
        requestAllCourses(courseDownload, list)
    }

    /**
     * 跳转课程详情页面
     * @param courseInfo CourseInfo
     */
    fun routeCourseDetail(courseInfo: CourseInfo) {
        CourseDownloadRepository.stopPoll()
        mRouteCourseDetailData.value = courseInfo
    }

    /**
     * 跳转正在下载页面
     * @param downLoadingData ArrayList<DownloadInfo>
     */
    fun routeDownLoadingActivity(downLoadingData: ArrayList<DownloadInfo>) {
        CourseDownloadRepository.stopPoll()
        mRouteDownLoadingData.value = downLoadingData
    }

    /**
     * 是否添加正在下载项目
     * @param downLoadInfos List<DownloadInfo>
     * @return Boolean
     */
    fun shouldAddLoadingItemData(
        downLoadInfos: List<DownloadInfo>,
        swipeAble: Boolean = true,
        selectTagVisible: Boolean = false,
        selectedItem: Boolean = false,
        downLoadItemData: MutableList<DownLoadContent>,
    ): Boolean {
        // Keeps downloads whose cid is not yet shown and whose state is none of 4, 32 or 64.
        // Example: the caller's list is [LOADED a] and cid 5 has state 1 and is cached. The list
        // becomes [DOWN_LOADING{5}, LOADED a] and the call returns true. A second call with the
        // same input returns false.
        val downLoadData = LinkedHashMap<Long, DownloadInfo>()
        downLoadInfos.forEach { downloadInfo ->
            downloadInfo.cid?.let { cid ->
                if (!mDisplayedData.contains(cid) && downloadInfo.state != 32 &&
                    downloadInfo.state != 64 &&
                    downloadInfo.state != 4
                ) {
                    // The cid is marked before the cache check, so a cid without course info is
                    // skipped now and on every later call.
                    mDisplayedData.add(cid)
                    if (mDownLoadData.containsKey(cid)) {
                        downloadInfo.title = mDownLoadData[cid]?.title
                        downloadInfo.name = mDownLoadData[cid]?.name
                        downloadInfo.finishTime = mDownLoadData[cid]?.finishTime
                        mDownLoadData[cid]?.coaches?.getOrNull(0)?.let { coach ->
                            downloadInfo.coachShortName = coach.shortName
                        }
                        downloadInfo.intensity = mDownLoadData[cid]?.intensity
                        downloadInfo.period = mDownLoadData[cid]?.period
                        mDownLoadData[cid]?.overviews?.getOrNull(0)?.let { overview ->
                            downloadInfo.overview = overview
                        }
                        downloadInfo.courseInfo = mDownLoadData[cid]
                        downloadInfo.swipeAble = swipeAble
                        downloadInfo.selectTagVisible = selectTagVisible
                        downloadInfo.selectedItem = false
                        downLoadData[cid] = downloadInfo
                    }
                }
            }
        }
        if (downLoadData.isNotEmpty()) {
            downLoadItemData.add(
                0,
                DownLoadContent(
                    itemType = DownLoadItemType.DOWN_LOADING,
                    downLoadSyncData = downLoadData,
                    swipeAble = swipeAble,
                    selectTagVisible = selectTagVisible,
                    selectedItem = selectedItem,
                ),
            )
            return true
        }
        return false
    }
}
