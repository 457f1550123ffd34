/*
 * Holds a movement's learning configuration as a raw JSON string in learnCfg, plus its name, sid
 * and background audio URL. The tutorial video, follow-along video, parsed study bean and
 * feedback-text map are all derived from that string the first time they are read, then cached in
 * their backing fields. Because of this caching, learnCfg must be set before any derived value is
 * read; later changes to it are not picked up. A failed parse leaves the value null, and the next
 * read tries again. Transient marks the two video fields so they are skipped when the object is
 * serialized.
 */
package com.sysato.virgo.training.movementlearning

import android.net.Uri
import com.sysato.virgo.entity.ActionStudyBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import unnamed.JsonSerializer

class LearnConfig : Serializable {
    @SerializedName("movementId")
    var id = 0
    @JvmField
    var learnCfg: String? = null
    @JvmField
    var name: String? = null

    // 学习视频
    @Transient
    var learnVideo: Uri? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                // A null learnCfg becomes an empty string, which JSONObject rejects with a
                // JSONException; the catch then leaves the field null.
                val jsonObject = JSONObject(learnCfg ?: "")
                // Reads learn_mode_cfg.tutorial.video_link; any missing key along that path throws
                // JSONException.
                field =
                    Uri.parse(jsonObject.getJSONObject("learn_mode_cfg").getJSONObject("tutorial").getString("video_link"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return field
        }

    // 跟练视频
    @Transient
    var practiceVideo: Uri? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                val jsonObject = JSONObject(learnCfg ?: "")
                // Same path as the tutorial video, but under follow instead of tutorial.
                field = Uri.parse(jsonObject.getJSONObject("learn_mode_cfg").getJSONObject("follow").getString("video_link"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return field
        }

    // 解析后的学习文件
    var actionStudyBean: ActionStudyBean? = null
        get() {
            if (field != null) {
                return field
            }
            field = JsonSerializer.fromJson(learnCfg, ActionStudyBean::class.java)
            return field
        }
    private var feedbackTexts: MutableMap<String?, String?>? = null
    fun getFeedbackText(feedbackId: String): String? {
        // The map is built only once. If the study bean or its poses are null at that moment, the
        // map stays empty for every later call.
        if (feedbackTexts == null) {
            feedbackTexts = HashMap()
            val actionStudyBean = actionStudyBean
            val poses = actionStudyBean?.learn_mode_cfg?.poses
            if (poses != null) {
                for (model in poses) {
                    model?.key_feedback?.let {
                        for (bean in it) {
                            if (bean != null) {
                                val fdIds = bean.fd_ids
                                fdIds?.forEach { item ->
                                    val id = item.toInt()
                                    feedbackTexts!![id.toString()] = bean.fd_text
                                }
                            }
                        }
                    }
                }
            }
        }
        // The lookup needs an exact string match, so callers must pass the integer form of the id.
        return feedbackTexts!![feedbackId]
    }

    var sid: String? = null
    @JvmField
    var bgAudioUrl: String? = null

    /**
     * Reading this triggers lazy parsing of all three values. Each must be non-null for the config
     * to count as valid.
     */
    val isValid: Boolean
        get() = learnVideo != null && practiceVideo != null && actionStudyBean != null
}
