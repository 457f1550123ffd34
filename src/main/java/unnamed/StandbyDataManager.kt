/*
 * Keeps a cache of standby video files in step with a server config list. initDownloadVideo
 * fetches the configs and merges the stored download status into the "adVideo" list. It then
 * deletes stale cached files, saves the list and downloads each item not yet marked downloaded.
 * Each successful download is written back through updateItem. Once no item remains undownloaded,
 * the state becomes "downloaded" and a local broadcast is sent. The JSON under "standby_files" is
 * the shared state, and getDownloadList returns a fresh copy each time, so edits stick only after
 * they are encoded again.
 */
package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Intent
import com.sysato.downloader.DownloadManager
import com.sysato.downloader.DownloadManager.DownloadRequest2
import com.sysato.networklib.entity.HttpResponse
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.Config
import com.sysato.virgo.entity.StandbyItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class StandbyDataManager {
    companion object {
        /**
         * The directory sits under the app cache and is created by the init block of each instance
         * if it is missing.
         */
        private var standbyDir =
            AppContext.context.cacheDir.absolutePath + File.separator + "standby"
    }

    /**
     * Returns the text after the last slash, so "a/b/c.mp4" gives "c.mp4". A string with no slash
     * comes back whole because lastIndexOf returns -1. Null gives null.
     */
    private fun getFileName(url: String?) = url?.substring(url.lastIndexOf("/") + 1)

    init {
        val dir = File(standbyDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Every state is persisted, but only "downloaded" also sends the broadcast with
     * standby_show_video set to true.
     */
    private fun setDownloadState(state: String) {
        KeyValueStore.defaultMMKV().encode(
            "standby_download_state",
            state
        )
        if (state == "downloaded") {
            LocalBroadcastManager.getInstance(AppContext.context)
                .sendBroadcast(Intent("com.sysato.virgo.action.local_broadcast_standby_auto_start")
                    .putExtra(
                        "standby_show_video",
                        true
                    )
                )
        }
    }

    /**
     * The target path is the cache directory plus the URL's file name, which is the same name
     * updateDownloadItems uses to decide which files to keep. Only onStart and onSuccess act, so a
     * failed download leaves the item undownloaded and the state unchanged.
     */
    private fun startDownload(config: StandbyItem) {
        val request = DownloadRequest2()
        request.filePath = standbyDir + File.separator + getFileName(config.fileUrl)
        request.md5 = config.fileMd5
        request.size = config.fileSize
        request.uri = config.fileUrl
        DownloadManager.getInstance().start(request,
            object : DownloadListener {
                override fun onStart(info: DownloadInfo?) {
                    setDownloadState("downloading")
                }

                override fun onPending(info: DownloadInfo?) {
                }

                override fun onStep(info: DownloadInfo?) {
                }

                override fun onProgress(info: DownloadInfo?) {
                }

                override fun onSuccess(info: DownloadInfo?) {
                    info?.let {
                        // Rebuilds the item from the download info with its downloaded flag set to
                        // true, then merges it into the stored list by URL.
                        updateItem(StandbyItem(it.uri, it.md5, it.size, true, it.filePath))
                    }
                }

                override fun onFail(info: DownloadInfo?) {
                }

                override fun onPause(info: DownloadInfo?) {
                }

                override fun onDelete(info: DownloadInfo?) {
                }

            })
    }

    /**
     * Reads the list from storage again, so it sees what updateDownloadItems has just saved.
     */
    private fun startDownloadFiles() {
        getDownloadList().forEach { item ->
            if (!item.isDownloaded) {
                startDownload(item)
            }
        }
    }

    /**
     * An incoming item whose URL is already stored takes over the stored path and downloaded flag,
     * so an unchanged file is not fetched again. New URLs keep whatever the server JSON set.
     */
    private fun updateDownloadItems(list: List<StandbyItem>) {
        list.forEach { item ->
            getDownloadList().firstOrNull { it.fileUrl == item.fileUrl }?.let { localItem ->
                item.filePath = localItem.filePath
                item.isDownloaded = localItem.isDownloaded
            }
        }
        // Deletes each cached file whose name matches no file name in the new list. For example,
        // c.mp4 is removed once no URL ends in "/c.mp4".
        File(standbyDir)
            .listFiles()
            .forEach { file ->
                val configItem = list.firstOrNull { getFileName(it.fileUrl) == file.name }
                if (configItem == null) {
                    file.delete()
                }
            }
        // The new list replaces the stored one wholesale, so entries the server no longer sends
        // are dropped.
        KeyValueStore.defaultMMKV().encode("standby_files", Gson().toJson(list))
    }

    private fun updateItem(item: StandbyItem) {
        AppLog.info("Standby-DataManager", "updateDownload : $item")
        // Edits a freshly decoded copy, so the encode below is what makes the change stick.
        getDownloadList().apply {
            firstOrNull { it.fileUrl == item.fileUrl }?.let { localItem ->
                localItem.isDownloaded = item.isDownloaded
                localItem.filePath = item.filePath
            }
            KeyValueStore.defaultMMKV().encode("standby_files", Gson().toJson(this))
            // The elvis branch runs only when no undownloaded item is left. That includes an empty
            // list and a URL that matched nothing while every other item was already downloaded.
            firstOrNull { !it.isDownloaded }
                ?: setDownloadState("downloaded")
        }
    }

    /**
     * Returns an empty list when the key is missing, because Gson gives null for null input.
     */
    fun getDownloadList(): MutableList<StandbyItem> {
        val list = mutableListOf<StandbyItem>()
        Gson().fromJson<MutableList<StandbyItem>?>(
            KeyValueStore.defaultMMKV().decodeString("standby_files"),
            object : TypeToken<List<StandbyItem>>() {
            }.type
        )?.let {
            list.addAll(it)
        }
        return list
    }

    fun initDownloadVideo() {
        VirgoRepository.getInstance().toSubscribe(VirgoApplication.getVirgoApiService().configs, object :
            ApiObserver<List<Config>>() {
            // If the content is absent or has no "adVideo" entry, the result is an empty list.
            // That empty list clears the stored list and deletes every cached file.
            override fun onNext(httpResponse: HttpResponse<List<Config>>) {
                super.onNext(httpResponse)
                val results = mutableListOf<StandbyItem>()
                httpResponse.content?.firstOrNull { it.key == "adVideo" }?.let {
                    JsonUtils.fromJson<MutableList<StandbyItem>?>(
                        it.value,
                        object : TypeToken<List<StandbyItem>>() {
                        }.type
                    )?.let { itList1 ->
                        results.addAll(itList1)
                    }
                }
                updateDownloadItems(results)
                startDownloadFiles()
            }

        })
    }

    /**
     * Falls back to "un_download" when no state has ever been saved.
     */
    fun getDownloadState(): String {
        return KeyValueStore.defaultMMKV().decodeString(
            "standby_download_state",
            "un_download"
        )!!
    }

    /**
     * Writes and broadcasts only when the value actually changes. The broadcast carries the new
     * flag as standby_show_video.
     */
    fun saveSetting(isOpen: Boolean) {
        if (KeyValueStore.defaultMMKV()
                .decodeBool("standby_auto_play") == isOpen
        ) {
            return
        }
        KeyValueStore.defaultMMKV()
            .encode("standby_auto_play", isOpen)
        LocalBroadcastManager.getInstance(AppContext.context)
            .sendBroadcast(Intent("com.sysato.virgo.action.local_broadcast_standby_auto_start")
                .putExtra(
                    "standby_show_video",
                    isOpen
                )
            )
    }

    fun getSetting(): Boolean {
        return KeyValueStore.defaultMMKV().decodeBool(
            "standby_auto_play"
        )
    }
}
