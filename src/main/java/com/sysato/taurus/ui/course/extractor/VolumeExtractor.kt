/*
 * Keeps a cached copy of the device's current volume and moves it up or down in steps of ten over
 * the socket. Building an instance sends "get_volume" at once. Any getter or step call that finds
 * the cache still null sends it again. addVolume and reduceVolume clamp the cached value to 0..100
 * and write it into the cache before sending "set_volume". The reply can then overwrite the cache
 * with the volume the server reports. Failed requests and error replies show toasts instead of
 * throwing.
 */
package com.sysato.taurus.ui.course.extractor

import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.GsonHolder
import unnamed.ControllerStateObserver
import unnamed.StringUtils

/**
 * desc 请求和设置VIRGO当前音量
 */
open class VolumeExtractor(val socket: ControllerStateObserver) {
    /**
     * Cached volume, null until a "get_volume" reply parses to an object; the step methods edit it
     * in place.
     */
    internal var virgoVolume: Volume? = null

    init {
        // The request is asynchronous, so the cache is usually still null right after
        // construction.
        requestLatestVolume()
    }

    /**
     * 从服务端请求当前音量
     */
    private fun requestLatestVolume() {
        socket.startSendData("get_volume",
             onSuccess = {
                if (it.isSucc) {
                    virgoVolume = GsonHolder.getParser().fromJson(it.content, Volume::class.java)
                    if(virgoVolume==null) {
                        ToastUtils.showToast(R.string.course_hint_fail_virgo_volume)
                    }
                }
            }, onError = {
                ToastUtils.showToast(R.string.course_hint_fail_virgo_volume)
            })
    }


    /**
     * The caller has already clamped value and stored it in the cache; isAdd only picks the
     * direction flag on the bean that is sent.
     */
    private fun setVirgoVolume(value: Int, isAdd: Boolean) {
        val volumeBean = Volume(value).apply {
            if (isAdd) setAdjustUp() else setAdjustDown()
        }

        socket.startSendData("set_volume", GsonHolder.getParser().toJson(volumeBean),
             onSuccess = {
                if (it.isSucc)  {
                    if (!StringUtils.isEmpty(it.content)) {
                        try {
                            val jsonResult = JSONObject(it.content)
                            // 返回的volume为负值时忽略
                            val volume = jsonResult.optInt("volume", -1)
                            if (volume >= 0) virgoVolume?.volume = jsonResult.getInt("volume")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else virgoVolume?.volume = value
                    // For example, a cache of 95 raised by addVolume becomes 100 and shows the
                    // maximum toast; lowering 5 to 0 shows the minimum toast.
                    if (virgoVolume?.volume!! >= 100) {
                        ToastUtils.showToast(R.string.hint_course_max_virgo_volume)
                    } else if (virgoVolume?.volume!! <= 0) {
                        ToastUtils.showToast(R.string.hint_course_min_virgo_volume)
                    }
                } else ToastUtils.showToast(R.string.hint_course_set_volume_fail)
            }, onError = { ToastUtils.showToast(R.string.hint_course_set_volume_fail) })
    }


    //目前没有检测这个值是否获取成功，默认都成功
    fun getVirgoVolume(): Volume? {
        // The refetch runs in the background, so this call still returns null and only later calls
        // see the result.
        if (virgoVolume == null) {
            requestLatestVolume()
        }
        return virgoVolume
    }

    /**
     * 增加vrigo音量
     */
    fun addVolume() {
        virgoVolume?.apply {
            // For example, 95 becomes 105, is clamped to 100 and is sent as 100 with the up flag.
            volume += 10
            if (volume > 100) volume = 100
            setVirgoVolume(volume, true)
        } ?: kotlin.run {
            // With no cached volume, the press only refreshes the cache and changes nothing on the
            // device.
            requestLatestVolume()
        }
    }

    /**
     * 降低vrigo音量
     */
    fun reduceVolume() {
        virgoVolume?.apply {
            volume -= 10
            if (volume < 0) volume = 0
            setVirgoVolume(volume, false)
        } ?: kotlin.run {
            requestLatestVolume()
        }
    }
}
