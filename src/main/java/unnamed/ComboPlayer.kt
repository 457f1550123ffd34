/*
 * Animation-player contract in which the frame and position queries return a Float or a
 * kotlin.Pair of Floats, and the other methods control playback.
 */
package unnamed

import kotlin.Pair

/**
 * 播放组件
 * 动画播放
 */
interface ComboPlayer {
    fun  getCurrentFrame(): Float

    //下一帧的结束帧
    fun  getNextFrameEnd(): Pair<Float, Float>

    // 显示位置
    fun  getPosition(): Pair<Float, Float>

    fun  goDown()

    fun  goUp()

    fun  pause()

    fun  release()

    fun  reset()

    fun  checkIsCombo(isCombo: Boolean)
}
