/*
 * Decides which cached splash ad, if any, the splash screen shows, and keeps a local list of ad
 * entries and their downloaded image or video files in step with the server. init reports noData
 * and stops when no user is logged in or when stored onboarding info is incomplete. Otherwise it
 * sets the file directory, prunes stored entries, requests remote data and starts a 2500 ms
 * timeout. The server reply or an error leads to showData, which picks an entry, hands it to the
 * SplashView and lowers its remaining display count. All steps share splashDataList, which
 * downloads, merges and displays write back under key_splash_info.
 */
package com.sysato.taurus_common.widget.splashview

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.sysato.downloader.DownloadConfig
import com.sysato.downloader.DownloadManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.SplashContent
import com.sysato.taurus_common.datasource.entity.SplashData
import com.tencent.mmkv.MMKV
import java.io.File
import unnamed.ApiCallback
import unnamed.AppLog
import unnamed.AppVersion
import unnamed.BuriedPointTracker
import unnamed.DownloadInfo
import unnamed.DownloadListener
import unnamed.FileCopyOption
import unnamed.FileManager
import unnamed.LocalSettings
import unnamed.LogoutHelper
import unnamed.NetworkManager
import unnamed.StringUtils2
import unnamed.StringUtils3

class SplashController(mContext: AppCompatActivity?) {

    /**
     * Loaded from settings in clearOverDueOrBadData, then changed in place by pruning, merging and
     * the download callbacks; this whole list is what gets saved.
     */
    private var splashDataList: MutableList<SplashData>? = null
    /**
     * Set only by findLocalData and never reset to null here, so it keeps the last entry that
     * matched.
     */
    private var currentData: SplashData? = null
    /**
     * The activity used for the version lookup, file creation and the timeout; onDestroy sets it
     * to null.
     */
    var mContext: AppCompatActivity? = mContext
    /**
     * Directory path that ends in a separator, set once by initFilePath; new local file paths are
     * built by appending to it.
     */
    private var filePath: String? = null
    private var listener: SplashView.SplashListener? = null
    private var splashView: SplashView? = null

    //splashview超过2500毫秒没有图片显示出来就退出
    private val timeoutMillis = 2500L

    /**
     * 跟本地数据比对，清掉

    不在 新增数据里的 旧数据
     */
    private fun clearOldData(list: List<SplashData>?){
        // For each local entry it scans the whole server list by id. Entries whose id is absent
        // lose their file and are removed through the iterator. A null or empty server list
        // therefore removes every local entry.
        splashDataList?.let{
                val iterator = splashDataList?.iterator() ?: return
                while (iterator.hasNext()){
                    val element = iterator.next()
                    var isNotNewData = true
                    list?.forEach{
                        if (element.id == it.id){
                            isNotNewData = false
                        }
                    }
                    if (isNotNewData){
                        deleteFile(element.localPath)
                        iterator.remove()
                    }
                }
            }
    }

    /**
     * 清除过期数据
     * 本地数据的结束时间

    小于当前时间，说明过期，要删旧文件,过期后删除

     */
    private fun clearOverDueOrBadData(){
        // Reloads the list from settings on every call, replacing anything held in memory.
        splashDataList = LocalSettings.getSplashData("key_splash_info")?.toMutableList()
        // An entry is dropped if its end time has passed, if it has no local path or no finished
        // download, or if its file is missing; only the expired case also deletes the file here.
        splashDataList?.takeIf{ it.isNotEmpty() }?.let{
            val iterator = splashDataList?.iterator() ?: return
            val currentTimeMillis = System.currentTimeMillis()
            while (iterator.hasNext()){
                val next = iterator.next()
                if (isOverDue(currentTimeMillis, next)){
                    deleteFile(next.localPath)
                    iterator.remove()
                }else if(StringUtils3.isEmpty(next.localPath)
                    || next.downLoadFinished == null
                    || next.downLoadFinished == false){
                    //图片不存在，下载不成功的，删掉
                    iterator.remove()
                }else{
                    val file = File(next.localPath)
                    if (!file.exists()){
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Errors are printed and swallowed, so a failed delete does not interrupt the callers' removal
     * loops.
     */
    private fun deleteFile(filePath: String) {
        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载并且保存图片
     * @param data
     */
    private fun downLoadAndSaveImg(data: SplashData) {
        // Nothing is downloaded when both URLs are empty; otherwise the video URL takes precedence
        // over the image URL.
        if (StringUtils2.isEmpty(data.bgImgUrl) && StringUtils3.isEmpty(data.videoUrl)) return
        val url =
            if (!StringUtils2.isEmpty(data.videoUrl)) data.videoUrl
            else data.bgImgUrl

        // Hands the value from NetworkManager.getDns() to the shared download config before each
        // request starts.
        DownloadConfig.getInstance().set(NetworkManager.getDns())

        //启动加载就设置下载未完成
        data.downLoadFinished = false

        // 构建一个下载请求
        val request = DownloadManager.DownloadRequest2()
            .setUri(url)
            .setFilePath(data.localPath)
        //数据上报
        BuriedPointTracker.Analytics.buriedPointV2("page_splash", "splash_download_ad")
        AppLog.d("SplashView", "download start  " + data.localPath + "  " + url)
        // 添加到下载队列中
        DownloadManager.getInstance().start(request, object : DownloadListener {
            override fun onStart(downloadInfo: DownloadInfo?) {
            }

            override fun onStep(downloadInfo: DownloadInfo?) {
            }

            override fun onProgress(downloadInfo: DownloadInfo?) {
            }

            override fun onPending(downloadInfo: DownloadInfo?) {
            }

            override fun onFail(downloadInfo: DownloadInfo?) {
                AppLog.d("SplashView", "download onFail $url")
                //当前数据下载失败
                data?.downLoadFinished = false
                // An empty path makes clearOverDueOrBadData drop this entry on the next start.
                data?.localPath = ""
                //无论下载失败或成功，都要更新数据到本地。
                LocalSettings.saveObject("key_splash_info", splashDataList)
                BuriedPointTracker.Analytics.buriedPointV2("page_splash", "splash_download_ad_failed") { params ->
                    params.put("reason_type", downloadInfo?.errorMsg)
                    params.put("errcode", downloadInfo?.errorId.toString())
                    params.put("url", url)
                    params.put("type", if(data.isVideo)"video"else"image")
                }
            }

            override fun onSuccess(downloadInfo: DownloadInfo?) {
                AppLog.d("SplashView", "download onSuccess $url ${downloadInfo?.filePath}")
                //当前数据下载完成
                data?.downLoadFinished = true
                //无论下载失败或成功，都要更新数据到本地。
                LocalSettings.saveObject("key_splash_info", splashDataList)
                BuriedPointTracker.Analytics.buriedPointV2("page_splash", "splash_download_ad_success")
            }

            override fun onPause(downloadInfo: DownloadInfo?) {
            }

            override fun onDelete(downloadInfo: DownloadInfo?) {
            }
        })
    }

    /**
     * 通过本地数据比对一下当前应该显示什么图片
     */
    private fun findLocalData() {
        // Walks the whole list and keeps the last entry that is within its time window, has a
        // display count and duration above zero, and has a finished download; if A and B both
        // qualify, B wins. If none qualify, currentData is left as it was.
        splashDataList
            ?.takeIf { it.isNotEmpty() }
            ?.let{
                val currentTimeMillis = System.currentTimeMillis()
                it.forEach { data ->
                    if (inTime(currentTimeMillis, data) && data.displayNumberTimes > 0 && data.displayDuration > 0
                        && data.downLoadFinished == true){
                        currentData = data
                    }
                }
            }
    }

    /**
     * 网络请求获取splash数据，
     * 并且异步预下载图片到本地
     * 如有旧数据则删除。图片加载，写入文件，保存数据到sp
     */
    private fun getRemoteData() {
        // Only the first bundle's cards are used. If the reply has no bundles, showData is not
        // called, and the wait is ended only by the timeout in waitTooLongExit.
        CommonRepository.getSplashAd(AppVersion.getCurrentVersion(mContext), object : ApiCallback<SplashContent>(){
            override fun onSuccess(content: SplashContent?) {
                super.onSuccess(content)
                content?.bundles?.takeIf { it.isNotEmpty() }?.let{
                    // Stale ids are removed before the merge, and showData then picks from the
                    // merged list; entries whose download has just started are marked unfinished,
                    // so they cannot be chosen on this start.
                    clearOldData(it[0].cards)
                    updateLocalData(it[0].cards)
                    showData()
                }
            }

            override fun onError(err: String?, msg: String?) {
                super.onError(err, msg)
                AppLog.d("ACME:err $err   msg:$msg")
                // Even on error, any valid entry already cached can still be shown.
                showData()
            }

            override fun isShowToast(): Boolean {
                return false
            }
        })
    }

    /**
     * 启动时是否正在时间内
     */
    private fun inTime(now: Long, data: SplashData): Boolean {
        // Both ends are inclusive: with startTime 100 and endTime 200, now = 200 is in time and
        // now = 201 is not.
        return data.startTime <= now && data.endTime >= now
    }

    /**
     * 保存文件目录
     */
    private fun initFilePath() {
        // The location is created once, under the name "splash"; the trailing separator lets file
        // names be appended directly.
        if (filePath == null) {
            val file = FileManager.createFile(mContext, FileCopyOption.Builder().apply {
                saveDir = 2
                fileSavePath = "splash"
            }.build()
            )
            file?.let{
                filePath = it.getAbsolutePath().toString() + File.separator
            }
        }
    }

    /**
     * 所在时间段结束时过期
     */
    private fun isOverDue(now: Long, data: SplashData): Boolean {
        // The check is strict, so an entry whose endTime equals now is neither overdue nor outside
        // inTime.
        return data.endTime < now
    }

    /**
     * 根据自己的数据设置闪屏图片
     */
    private fun showData() {
        // findLocalData must run first, because the chosen entry is passed through currentData
        // rather than returned. The count is lowered and saved even when splashView is null; a
        // count of 1 becomes 0, and findLocalData then skips that entry.
        findLocalData()
        splashView?.let{
            it.showData(currentData)
        }
        currentData?.let{
            it.displayNumberTimes--
            //写到sp，下次启动就知道这次显示过
            LocalSettings.saveObject("key_splash_info", splashDataList)
        }
    }

    /**
     * 更新本地数据
     */
    private fun updateData(data: SplashData, newData: SplashData) {
        //如果图片信息更新了
        if (data?.bgImgUrl != null && data?.bgImgUrl != newData.bgImgUrl
            || data?.videoUrl != null && data?.videoUrl != newData.videoUrl) {  //图片发生了变化
            //删除本地图片
            deleteFile(data.localPath)
            //设置新图片地址
            val newImgPath = filePath + System.currentTimeMillis() + "_" + newData.id
            // The new path is the directory plus the current time in milliseconds and the entry id,
            // so a changed image does not reuse the old file name or another entry's.
            AppLog.d("SplashView", "updateData $newImgPath")
            // Reached only when a stored URL was non-null and differs from the server's. The new
            // path is set before downLoadAndSaveImg, which writes the download to data.localPath.
            data?.localPath = newImgPath
            data?.bgImgUrl = newData.bgImgUrl
            data.videoUrl = newData.videoUrl
            //下载保存图片
            downLoadAndSaveImg(data)
        }
        //数据更新
        try {
            // The fields are copied whether or not the media changed; displayNumberTimes takes the
            // server value, which restarts the countdown that showData lowers.
            data?.modifyTime = newData.modifyTime/**数据修改时间*/
            data?.id = newData.id
            data?.code = newData.code
            data?.name = newData.name
            data.videoUrl = newData.videoUrl
            data?.link = newData.link
            data?.title = newData.title
            data?.desc = newData.desc
            data?.displayNumberTimes = newData.displayNumberTimes
            data?.displayDuration = newData.displayDuration
            data.startTime = newData.startTime
            data.endTime = newData.endTime/**启动页上面的浮图设置*/
            data.floatButton = newData.floatButton
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跟本地数据比对，如果有更新就更新一下，没有就新增一条数据，
     * 并且异步预下载图片到本地
     */
    private fun updateLocalData(list: List<SplashData>?) {
        // Merges by id. An existing entry is updated only when the server's modifyTime is newer.
        // Unknown ids get a new local path, start downloading and are collected, then appended and
        // saved once after the loop.
        if (list == null || list.isEmpty()) return
        if (splashDataList == null) {  //本地数据为空
            splashDataList = ArrayList()
        }

        //数据对比，如果有新的就保存下来
        for (bean in list) {
            var exist = false
            splashDataList?.forEach {
                if (it.id == bean.id) {
                    if (bean.modifyTime > it.modifyTime){  //修改时间更新了就需要更新本地数据
                        updateData(it, bean)
                    }
                    //有就不管
                    exist = true
                }
            }

            //新数据
            if (!exist) {
                //设置新地址
                val newImgPath = filePath + System.currentTimeMillis() + "_" + bean.id
                // The entry id is added so new entries made in the same millisecond get different paths.
                bean.localPath = newImgPath
                AppLog.d(
                    "SplashView", "updateLocalData $newImgPath"
                )
                //下载保存图片并且 保存数据
                downLoadAndSaveImg(bean)
                // Held aside until after the loop, so later server entries are compared only
                // against entries that were stored before this call.
                mNewDataList.add(bean)
            }
        }
        //更新到本地数据
        splashDataList?.addAll(mNewDataList)
        //保存数据
        LocalSettings.saveObject("key_splash_info", splashDataList)
    }

    /**
     * After timeoutMillis, listener.countDown is called only if the SplashView still reports no
     * image shown. Both are read when the delay ends, so once onDestroy has set them to null,
     * nothing is called.
     */
    private fun waitTooLongExit(){
        //超过时间就退出
        mContext?.let{
            CoroutinesUtils.runOnUiThreadDelayActivity(it,
                timeoutMillis
            ){
                    if (splashView?.imgShowed == false) {
                        BuriedPointTracker.Analytics.log("SplashController waitTooLongExit")
                        listener?.countDown()
                    }
                }
        }
    }

    private val mNewDataList: MutableList<SplashData> by lazy { ArrayList<SplashData>() }

    /**
     * The order is required. The listener is stored first so noData can be reported. filePath must
     * be set before getRemoteData, because new local paths are built from it.
     * clearOverDueOrBadData loads the list that the merge and showData then use.
     */
    fun init(view: SplashView, listener: SplashView.SplashListener) {
        this.listener = listener
        if (!LogoutHelper.isUserLogin()) {
            this.listener?.noData()
            return
        }

        // Only a stored record that parses and reports itself incomplete blocks the splash; a
        // missing string or a null parse result lets it continue.
        val onboardingJson = MMKV.defaultMMKV().decodeString("OnboardingInfo")
        if(!StringUtils2.isEmpty(onboardingJson)){
            val onboardingInfo = JSON.parseObject(onboardingJson, OnboardingInfo::class.java)
            if (onboardingInfo != null && !onboardingInfo.complete()){
                this.listener?.noData()
                return
            }
        }

        this.splashView = view
        splashView?.listener = listener
        initFilePath()

        //清除超时或者有问题的数据
        clearOverDueOrBadData()

        //去服务器获取数据
        getRemoteData()

        //等待过久就直接退出
        waitTooLongExit()
    }

    /**
     * Only drops the references to the view, listener and activity. Nothing here cancels the
     * pending request or downloads, and their callbacks still update and save the list.
     */
    fun onDestroy() {
        splashView?.run { onDestroy() }
        splashView = null
        this.listener = null
        mContext = null
    }
}
