/*
 * Plays stadium cheers, effects and background music through two lazily created PlayerEx
 * instances, one for effects and one for the background. A shared mute flag is applied to each
 * player on every play and by setMute, so players created after muting start muted. One Handler
 * holds the background start that enter delays; stopAll, release and the Uri overload cancel it.
 */
package unnamed

import android.net.Uri
import android.os.Handler
import androidx.annotation.RawRes
import com.sysato.virgo.R
import com.sysato.virgo.media.PlayerEx

object StadiumAudioManager {
    private const val TAG = "AudioManager"

    /**
     * 立即播放音效资源
     * @param resId 音效id
     * @param delayMills 延时播放
     */
    fun play(@RawRes resId: Int, delayMills: Long) {
        SysatoLog.d(TAG, "play resId:$resId")
        // Created on first use, and again after release clears it.
        if (effectPlayer == null) {
            effectPlayer = PlayerEx(AppContext.getContext())
        }
        effectPlayer?.mute = muted
        effectPlayer?.let {
            it.play(resId, delayMills)

        }
    }

    /**
     * 播放远程音乐
     * @param uri 音乐地址
     * @param delayMills 延时播放
     */
    fun play(uri: Uri, delayMills: Long) {
        SysatoLog.d(TAG, "play remote music")
        // Cancels any background start still pending from enter; the resource overload does not.
        handler.removeCallbacksAndMessages(null)
        if (effectPlayer == null) {
            effectPlayer = PlayerEx(AppContext.getContext())
        }
        effectPlayer?.mute = muted
        effectPlayer?.let { it.play(uri, delayMills) }
    }

    /**
     * 播放背景音乐
     * @param delayMills 延时播放
     * @param isNeedBgLoop 是否循环播放
     */
    @JvmOverloads
    fun playBg(delayMills: Long, isNeedBgLoop: Boolean = false) {
        SysatoLog.d(TAG, "playBg")
        if (bgPlayer == null) {
            bgPlayer = PlayerEx(AppContext.getContext())
        }
        bgPlayer?.mute = muted
        bgPlayer?.play(bgResId, delayMills, isNeedBgLoop)

    }

    /**
     * 播放入场音效
     * 按场次播放一个欢呼音效，第5s开始播放背景
     * @param roundNum 循环次数，使得每场播放的音效都不一样
     * @param isNeedBgLoop 是否做循环播放
     */
    @JvmOverloads
    fun enter(roundNum: Int?, isNeedBgLoop: Boolean = false) {
        SysatoLog.d(TAG, "enter roundNum:$roundNum")
        //下标在0~3之间循环，需要考虑负数情况
        val index = ((roundNum ?: 1) - 1) % stadiumCheers.size
        play(stadiumCheers[if (index < 0) 0 else index], 0)
        // The background starts 5000 ms after the cheer and is passed a further 2000 ms delay.
        handler.postDelayed({ playBg(2000, isNeedBgLoop) }, 5000)
    }


    /**
     * 销毁播放器，释放资源
     */
    fun release() {
        SysatoLog.d(TAG, "release")
        // Cancelled first so that a pending playBg cannot recreate bgPlayer after release.
        handler.removeCallbacksAndMessages(null)
        effectPlayer?.release()
        effectPlayer = null
        bgPlayer?.release()
        bgPlayer = null
    }

    /**
     * 停止音效播放
     */
    fun stopAll() {
        handler.removeCallbacksAndMessages(null)
        effectPlayer?.stop(0)
        bgPlayer?.stop(0)
    }

    /**
     * 停止背景音乐播放
     * @param delayMills 延迟时间
     */
    fun stopBg(delayMills: Long) {
        SysatoLog.d(TAG, "stopBg")
        bgPlayer?.let {
            if (it.isPlaying()) {
                it.stop(delayMills)
            }
        }
    }

    /**
     * 设置静音
     */
    fun setMute(mute: Boolean) {
        muted = mute
        effectPlayer?.mute = mute
        bgPlayer?.mute = mute
    }

    private var effectPlayer: PlayerEx? = null
    private var bgPlayer: PlayerEx? = null
    private var muted = false
    private val stadiumCheers: Array<Int> =
        arrayOf(R.raw.stadium_cheers_one, R.raw.stadium_cheers_two,
            R.raw.stadium_cheers_three, R.raw.stadium_cheers_four)
    private val handler = Handler()
    private val bgResId = R.raw.stadium_bg_loop
}
