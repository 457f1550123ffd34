/*
 * Wraps one AI pose-detection config given as JSON text and turns its "meta", "key_frames" and
 * "download_list" sections into common params, key-frame strings and model descriptors, caching
 * each on first use. prepare compares every listed model's cached file with its md5 and returns a
 * Flow that downloads the mismatched ones at the same time. Only the text and the key-frame string
 * list survive serialization, and readObject rebuilds the parsed JSON from the text.
 */
package com.sysato.virgo.ai.model

import android.text.TextUtils
import com.sysato.extension.file
import com.sysato.virgo.utils.AiCacheUtil
import java.io.ObjectInputStream
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import unnamed.AppContext
import unnamed.KeyFrameCommonParam
import unnamed.KeyFrameModel
import unnamed.Md5Utils

/**
 * ai 影像识别关键帧配置
 */
class AiPoseDetectConfig(json: String) : Serializable {

    // JSONObject and the key-frame classes are not serializable, so only the text and the config
    // list are written; readObject parses the text again and the other caches refill on use.
    private val configJson = json

    @Transient
    private var configJsonObject = JSONObject(json)

    @Transient
    private var keyFrameCommonParamCache: KeyFrameCommonParam? = null

    private var keyFrameConfigsCache: List<String>? = null

    @Transient
    private var keyFrameModelsCache: List<KeyFrameModel>? = null


    fun getMeta(): String {
        // optString returns the JSON text of a non-string value, so with the built-in config
        // "meta" comes back as the serialized meta object.
        return configJsonObject.optString("meta")
    }

    fun getKeyFrameCommonParam(): KeyFrameCommonParam {
        // The first call builds the param and later calls return that same instance.
        keyFrameCommonParamCache?.let { return it }
        val commonParam = KeyFrameCommonParam()
        commonParam.meta = configJsonObject.optString("meta")
        keyFrameCommonParamCache = commonParam
        return commonParam
    }

    fun getKeyFrameConfigs(): MutableList<String> {
        keyFrameConfigsCache?.let {
            // Calls after the first return a new ArrayList copy of the cached strings.
            return ArrayList(it)
        }
        val list = arrayListOf<String>()
        val jsonArray = configJsonObject.optJSONArray("key_frames")
        val count = jsonArray.length()
        for (i in 0 until count) {
            // Each key-frame object becomes its JSON text, so the built-in config yields a list of
            // one string.
            val json = jsonArray.optString(i)
            list.add(json)
        }
        keyFrameConfigsCache = list
        // The first call returns the list that is also stored as the cache.
        return list
    }

    fun getKeyFrameModels(): MutableList<KeyFrameModel> {
        keyFrameModelsCache?.let { return ArrayList(it) }
        val list = arrayListOf<KeyFrameModel>()
        val jsonArray = configJsonObject.optJSONArray("download_list")
        val count = jsonArray.length()
        for (i in 0 until count) {
            val json = jsonArray.optJSONObject(i)
            val model = KeyFrameModel()
            model.name = json.optString("name")
            model.taskType = json.optString("task_type")
            model.md5 = json.optString("md5")
            // The cache path is derived from the md5, so models with equal md5 share one path.
            model.cacheFilePath = AiCacheUtil.getCacheFilePath(AppContext.getContext(), model.md5)
            list.add(model)
        }
        keyFrameModelsCache = list
        return list
    }

    /**
     * Downloads every model whose cached file is missing or has a different md5.
     */
    fun prepare(): Flow<Unit> {
        val jsonArray = configJsonObject.optJSONArray("download_list")
        val list = arrayListOf<JSONObject>()
        val count = jsonArray.length()
        for (i in 0 until count) {
            val md5 = jsonArray.optJSONObject(i).getString("md5")
            val file = AiCacheUtil.getCacheFilePath(AppContext.getContext(), md5).file()
            // Only entries whose cached file does not hash to the listed md5 are queued for
            // download.
            if (!TextUtils.equals(md5, Md5Utils.calculateMD5(file))) {
                list.add(jsonArray.optJSONObject(i))
            }
        }
        if (list.size == 0) {
            // With nothing to download the Flow still emits one Unit, so a collector always gets a
            // signal.
            return flow {
                emit(kotlin.Unit)
            }
        }
        // The concurrency limit equals the number of stale entries, so all downloads run at once
        // and one Unit is emitted per finished download; for example, three stale models give
        // three emissions.
        return list.asFlow()
            .flatMapMerge(list.size) { json ->
                flow {
                    val url = json.getString("url")
                    val md5 = json.getString("md5")
                    AiCacheUtil.downloadFile(url, md5, "ai_pose_detect")
                    emit(Unit)
                }
            }
    }

    /**
     * Java serialization calls this hook. Transient fields come back as null without running their
     * initializers, so configJsonObject has to be parsed again here from the restored text.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        configJsonObject = JSONObject(configJson)
    }

    companion object {

        /**
         * Builds from the embedded sample config, which has one download entry and one key frame.
         */
        fun newInstance(): AiPoseDetectConfig {
            return AiPoseDetectConfig(
"""
{
  "continue_action_flag": true,
  "download_list": [
    {
      "task_type": "action_classification",
      "name": "ml_model_data",
      "url": "http://models.example/f9623689-182a-dcd8-a0c9-47e09a3b1f77.encode",
      "md5": "efa1ecb3ad23e3ea1d3ecf8e38e1d2f0"
    }
  ],
  "meta": {
    "version": "v1.0",
    "course_id": 10001,
    "course_name": "zhibo",
    "machine_learning_models": [
      {
        "task_type": "action_classification",
        "model_type": "svm",
        "dl_data": [
          {
            "name": "ml_model_data",
            "url": "/home/device/***.model",
            "md5": ""
          }
        ]
      }
    ]
  },
  "key_frames": [
    {
      "key_frame_name": "",
      "key_frame_ms": 0,
      "ignored_points_idx": [],
      "task_type": "action_classification",
      "frame_nb": 1,
      "action_classification_params": {
        "mush_same_number": 10
      }
    }
  ]
}
""")

        }

    }

}
