/*
 * Turns a key-frame config JSON string into what a training session uses: a common parameter
 * holding meta, a list of download models with cache paths, and a sorted list of key frames
 * shifted by offset. Only the raw string and offset are serialized. The parsed JSONObject and
 * every derived cache are transient, so after deserialization the first accessor call reparses the
 * string and rebuilds its own cache. prepareSuspend downloads the same download_list entries that
 * keyFrameModels describes, keyed by md5.
 */
package com.sysato.virgo.training.keyframe.model

import com.sysato.virgo.utils.AiCacheUtil
import com.sysato.virgo.utils.BusinessException
import unnamed.AppContext
import unnamed.AppLog
import unnamed.KeyFrame
import unnamed.KeyFrameCommonParam
import unnamed.KeyFrameModel
import org.json.JSONObject
import java.io.Serializable
import kotlin.math.max

/**
 * The JSON is parsed at construction (and again after deserialization); a malformed string
 * throws here. Each accessor builds its value lazily from that object and caches it.
 */
class KeyFrameConfig(json: String, val offset: Long = 0) : Serializable {

    /**
     * Kept as the serialized form because JSONObject is not Serializable; the getter below
     * reparses it whenever the transient cache is null.
     */
    private val configJson: String = json

    @Transient
    private var configJsonObjectCache: JSONObject? = JSONObject(json)
    private val configJsonObject: JSONObject
        get() = configJsonObjectCache ?: JSONObject(configJson).also { configJsonObjectCache = it }

    @Transient
    private var keyFrameCommonParamCache: KeyFrameCommonParam? = null
    /**
     * Unlike the list accessors, this returns the cached object itself, so any change a caller
     * makes to it is seen by later callers.
     */
    val keyFrameCommonParam: KeyFrameCommonParam
        get() {
            if (null == keyFrameCommonParamCache) {
                keyFrameCommonParamCache = KeyFrameCommonParam().run {
                    meta = configJsonObject.optString("meta")

                    this
                }
            }
            return keyFrameCommonParamCache!!
        }


    @Transient
    private var keyFrameModelsCache: MutableList<KeyFrameModel>? = null
    val keyFrameModels: MutableList<KeyFrameModel>
        get() {
            if (null == keyFrameModelsCache) {
                // The cache is assigned only after filling completes.
                val models = mutableListOf<KeyFrameModel>()

                // A missing download_list yields an empty list, which is still cached, so the
                // array is not looked up again.
                val jArrayDownloadList = configJsonObject.optJSONArray("download_list")
                jArrayDownloadList?.let { jArr ->
                    for (i in 0 until jArr.length()) {
                        val obj = jArr.optJSONObject(i)
                        val keyFrameModel = KeyFrameModel()
                        keyFrameModel.name = obj.optString("name")
                        keyFrameModel.taskType = obj.optString("task_type")
                        keyFrameModel.md5 = obj.optString("md5")
                        // The cache path is built from the same md5 that prepareSuspend passes to
                        // downloadFile, which ties each model to its downloaded file.
                        keyFrameModel.cacheFilePath = AiCacheUtil.getCacheFilePath(AppContext.getContext(), keyFrameModel.md5)
                        models.add(keyFrameModel)
                    }
                }
                // Every call returns a copy, so no caller can mutate the cache.
                keyFrameModelsCache = models
            }

            return ArrayList(keyFrameModelsCache!!)
        }

    @Transient
    private var keyFramesCache: MutableList<KeyFrame>? = null
    val keyFrames: MutableList<KeyFrame>
        get() {
            if (null == keyFramesCache) {
                val frames = mutableListOf<KeyFrame>()
                val jaKeyFrames = configJsonObject.optJSONArray("key_frames")
                if (null == jaKeyFrames) {
                    keyFramesCache = frames
                    return ArrayList(frames)
                }
                for (j in 0 until jaKeyFrames.length()) {
                    val keyFrameJsonObject = jaKeyFrames.optJSONObject(j)
                    // -1 marks a missing key_frame_ms, so an entry whose value is literally -1 is
                    // dropped the same way.
                    val keyFrameMs = keyFrameJsonObject.optLong("key_frame_ms", -1)
                    //过滤没有TimeStamp的点
                    if (keyFrameMs == -1L) {
                        continue
                    }
                    val keyFrame = KeyFrame()
                    frames.add(keyFrame)
                    keyFrame.json = keyFrameJsonObject.toString()
                    // The id is the hash of the entry's JSON text, so two identical entries get
                    // the same id.
                    keyFrame.id = keyFrame.json.hashCode().toString()
                    // Times are shifted by offset: key_frame_ms 5000 with offset 1000 gives timeMs
                    // 4000.
                    keyFrame.timeMs = keyFrameMs - offset

                    val jaInterval = keyFrameJsonObject.optJSONArray("interval")
                    // Only a two-element interval is read; any other length leaves KeyFrame's own
                    // starting values in place.
                    if (jaInterval != null && jaInterval.length() == 2) {
                        keyFrame.intervalStart = jaInterval.optLong(0)
                        keyFrame.intervalEnd = jaInterval.optLong(1)
                    }
                    // Both bounds are raised to at least 200 ms whether or not an interval was
                    // given, so [50, 300] becomes 200 and 300.
                    keyFrame.intervalStart = max(keyFrame.intervalStart, 200L)
                    keyFrame.intervalEnd = max(keyFrame.intervalEnd, 200L)

                    val poseParamsJsonObject = keyFrameJsonObject.optJSONObject("pose_matcher_params")
                    keyFrame.strong = poseParamsJsonObject?.optString("type") == "strong"
                    // std_pose is read only for strong frames; getDouble throws JSONException on a
                    // non-numeric element, which aborts the whole build so nothing is cached.
                    if (keyFrame.strong && poseParamsJsonObject != null) {
                        val ja = poseParamsJsonObject.optJSONArray("std_pose")
                        if (null != ja) {
                            for (i in 0 until ja.length()) {
                                keyFrame.stdPose.add(ja.getDouble(i))
                            }
                        }
                    }
                }

                // Ordering follows KeyFrame's own compareTo and is applied once before caching, so
                // every returned copy keeps it.
                frames.sort()
                keyFramesCache = frames
            }

            return ArrayList(keyFramesCache!!)
        }

    /**
     * Unlike keyFrameCommonParam, meta is read from the JSON object on each call rather than
     * cached.
     */
    val meta: String
        get() {
            return configJsonObject.optString("meta")
        }


    /**
     * Downloads run one after another in array order. A missing url or md5 makes getString throw
     * JSONException and stops the remaining downloads, while a missing download_list only logs and
     * returns.
     */
    @Throws(BusinessException::class)
    suspend fun prepareSuspend() {
        val jarr = configJsonObject.optJSONArray("download_list")
        if (null == jarr) {
            AppLog.error("KeyFrame", "[prepareSuspend] error, no download list")
            return
        }

        for (i in 0 until jarr.length()) {
            val url = jarr.getJSONObject(i).getString("url")
            val md5 = jarr.getJSONObject(i).getString("md5")
            AiCacheUtil.downloadFile(url, md5, "KeyFrameConfig")
        }
    }
}
