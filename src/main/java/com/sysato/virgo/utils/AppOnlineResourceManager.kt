/*
 * Downloads files listed in a remote-config JSON entry and serves the finished files by key. At
 * init it reads the current config value as the cached list and deletes resource-directory files
 * that list does not name. start() runs two collectors. One reparses the config on change,
 * rebuilds pendingResources from entries whose final file is missing, and starts downloads. The
 * other pauses or resumes those downloads as app state and wifi change. Each download writes
 * "<md5>.tmp" and is renamed to "<md5>" on success, the name getResourceWithKey looks for.
 */
package com.sysato.virgo.utils

import androidx.annotation.Keep
import com.sysato.downloader.DownloadManager
import com.sysato.extension.addFetchCallback
import com.sysato.extension.wifiState
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.virgo.app.VirgoStateManager
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.AppDirectories
import unnamed.AppLog
import unnamed.DownloadEventLogger
import unnamed.DownloadInfo
import unnamed.deleteFile
import unnamed.JsonSerializer
import unnamed.WifiConnectionManager

private const val TAG = "AppOnlineResourceManager"
private const val REMOTE_KEY_NAME = "download_resources"

object AppOnlineResourceManager {

    /**
     * Lazy, so the directory is resolved on first use rather than when the object loads.
     */
    private val dirLazy = lazy { AppDirectories.getAppOnlineResourceDir() }
    private val remoteResources: CopyOnWriteArrayList<Resource> = CopyOnWriteArrayList<Resource>()
    private val cachedResources: CopyOnWriteArrayList<Resource> = CopyOnWriteArrayList<Resource>()

    /**
     * Holds config entries whose final file was missing when the config was applied; an entry
     * leaves on a successful download with the same md5 or on the next config change.
     */
    private var pendingResources: CopyOnWriteArrayList<Resource> = CopyOnWriteArrayList<Resource>()
    private var resourceJob: Job? = null

    init {
        val resourceListFromResourceCache: List<Resource>? = JsonSerializer.fromJson(
            RemoteConfigService.getString(REMOTE_KEY_NAME, ""), object : TypeToken<List<Resource>>() {}.type
        )
        if (resourceListFromResourceCache != null) cachedResources.addAll(resourceListFromResourceCache)
        // Runs on the IO dispatcher. If the JSON did not parse, the list is null and every file in
        // the directory is deleted.
        removeExpiredResources(resourceListFromResourceCache)
    }

    private fun canResume(): Boolean {
        return VirgoStateManager.isIdle && WifiConnectionManager.getInstance().isReachable
    }

    private fun createDownloadRequest(resource: Resource): DownloadManager.DownloadRequest2 {
        return DownloadManager.DownloadRequest2()
            .setUri(resource.url)
            .setMd5(resource.md5)
            .setFilePath(createFileResourceForDownloadTask(resource))
    }

    /**
     * For md5 "abc" this gives "abc.tmp"; onDownloadSuccess strips the last 4 characters to get
     * "abc", the retrieval name.
     */
    private fun createFileResourceForDownloadTask(resource: Resource): String {
        return File(dir, resource.md5 + ".tmp").getAbsolutePath()
    }

    /**
     * Because the temp and final names share the md5 as nameWithoutExtension,
     * removeExpiredResources keeps both while the md5 stays listed.
     */
    private fun createFileResourceForRetrieve(resource: Resource): File {
        return File(dir, resource.md5)
    }

    /**
     * A single callback is shared by every request; a null DownloadInfo is logged by the
     * superclass but otherwise ignored.
     */
    private val downloadCallback: DownloadEventLogger = object : DownloadEventLogger(false) {
        override fun onFail(rt: DownloadInfo?) {
            super.onFail(rt)
            if (rt != null) onDownloadFailed(rt)
        }

        override fun onSuccess(rt: DownloadInfo?) {
            super.onSuccess(rt)
            if (rt != null) onDownloadSuccess(rt)
        }
    }

    private fun downloadResource(resource: Resource) {
        AppLog.d(TAG, "[downloadResource] resource: %s", resource)
        val downloadRequest = createDownloadRequest(resource)
        DownloadManager.getInstance().start(downloadRequest, downloadCallback)
    }

    private val dir: File get() = dirLazy.value

    private fun onDownloadFailed(rt: DownloadInfo) {
        AppLog.e(TAG, "[onDownloadFailed] url: %s, error: %s", rt.uri, rt.errorId)
    }

    private fun onDownloadSuccess(rt: DownloadInfo) {
        AppLog.d(TAG, "[onDownloadSuccess] url: %s", rt.uri)
        val filePath = rt.filePath!!
        // drop the ".tmp" suffix of the finished download
        val newFilePath = filePath.substring(0, filePath.length - 4)
        File(rt.filePath!!).renameTo(File(newFilePath))
        pendingResources.removeIf { (_, _, md5) -> md5 == rt.md5 }
        // Only entries still in the current remote list move into the cache; a download whose md5
        // the config has since dropped is renamed but never recorded.
        val resource = remoteResources.firstOrNull { (_, _, md5) ->
            md5 == rt.md5
        }
        if (resource != null) {
            // Any earlier entry with the same key is removed first, so the newly finished file
            // replaces it.
            cachedResources.removeAll { (key) ->
                key == resource.key
            }
            cachedResources.add(resource)
        }
    }

    fun getResourceWithKey(key: String): File? {
        // The remote entry wins. If its file is absent, the cached entry is tried, which may point
        // at an older file for the same key.
        return getResourceWithKey(remoteResources, key) ?: getResourceWithKey(cachedResources, key)
    }

    private fun getResourceWithKey(resources: List<Resource>, key: String): File? {
        // With duplicate keys the first entry is used; a missing file yields null.
        val resource = resources.firstOrNull { (key1) -> key1 == key } ?: return null
        val file = createFileResourceForRetrieve(resource)
        return file.takeIf { it.exists() }
    }

    private fun onResourceConfigChanged(configJson: String) {
        // The list is cleared before parsing, so unparsable JSON leaves it empty and lookups fall
        // back to the cache.
        remoteResources.clear()
        val newResourceList: List<Resource>? = JsonSerializer.fromJson(
            configJson,
            object : TypeToken<List<Resource>>() {}.type
        )
        AppLog.d(
            TAG,
            "[onResourceConfigChanged] count: %s",
            newResourceList?.size ?: 0
        )
        if (newResourceList != null) remoteResources.addAll(newResourceList)
        // Data class equality compares key, url and md5, so what remains are entries the new
        // config no longer lists; those downloads are paused and then dropped from the list.
        pendingResources.removeAll(remoteResources)
        pendingResources.forEach { resource ->
            DownloadManager.getInstance().pause(resource.url)
        }
        pendingResources.clear()
        // Completeness is judged only by the final file existing; a leftover ".tmp" still counts
        // as not downloaded.
        val newPendingResources = remoteResources.filter {
            val exists = createFileResourceForRetrieve(it).exists()
            !exists
        }
        // pendingResources was just cleared, so addAllAbsent only collapses duplicate entries
        // within the new config.
        pendingResources.addAllAbsent(newPendingResources)
        AppLog.d(TAG, "[onResourceConfigChanged] notDownloadedCount: %s", pendingResources.size)
        // Without Wi-Fi or while the app is busy, downloads wait for the state collector in
        // start().
        if (canResume()) resume("onResourceConfigChanged")
    }

    private fun pause() {
        // Only downloads without a final file are paused.
        val potentialResources = pendingResources.filter { resource ->
            val exists = createFileResourceForRetrieve(resource).exists()
            !exists
        }
        AppLog.d(TAG, "[pause] count: %s", potentialResources.size)
        potentialResources.forEach { resource ->
            DownloadManager.getInstance().pause(resource.url)
        }
    }

    private fun removeExpiredResources(resourceList: List<Resource>?) {
        CoroutineScope(Dispatchers.IO).launch {
            val resourceMd5List = resourceList?.map {
                it.md5
            }?.toSet()
            // A null listing, such as a missing directory, ends the cleanup with nothing deleted.
            val allFiles = dir.listFiles() ?: return@launch
            val deletedFiles = allFiles.filter { file ->
                resourceMd5List == null || !resourceMd5List.contains(file.nameWithoutExtension)
            }
            deletedFiles.forEach { file ->
                AppLog.d(
                    TAG,
                    "[removeExpiredResources] file: %s",
                    file.name
                )
                file.deleteFile()
            }
        }
    }

    private fun resume(from: String) {
        // URLs already downloading are skipped, so repeated resumes do not start the same download
        // twice.
        val potentialResources = pendingResources.filter { resource ->
            val notDownloading = !DownloadManager.getInstance().isDownloading(resource.url)
            notDownloading
        }
        AppLog.d(TAG, "[resume] from: %s, count: %s", from, potentialResources.size)
        potentialResources.forEach { resource ->
            downloadResource(resource)
        }
    }

    fun start() {
        // Cancelling the previous job keeps a second start() from running duplicate collectors.
        resourceJob?.cancel()
        resourceJob = CoroutineScope(Dispatchers.IO).launch {
            launch {
                // combine fires when either source emits. debounce(5000) acts only after 5 seconds
                // without change, and collectLatest drops a stale decision when a newer one
                // arrives.
                VirgoStateManager.virgoState()
                    .combine(wifiState()) { _, _ ->
                        canResume()
                    }
                    .debounce(5000)
                    .collectLatest { shouldResume ->
                        if (shouldResume) resume("stateChanged") else pause()
                    }
            }
            launch {
                // distinctUntilChanged keeps an identical JSON string from being reprocessed.
                RemoteConfigService.addFetchCallback(REMOTE_KEY_NAME, "")
                    .distinctUntilChanged()
                    .collectLatest { configJson ->
                        onResourceConfigChanged(configJson)
                    }
            }
        }
    }

    @Keep
    data class Resource(val key: String, val url: String, val md5: String)
}
