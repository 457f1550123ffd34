/*
 * Receives per-frame timing: frame time, cost time and refresh rate.
 */
package unnamed

abstract class FrameCallback {
    abstract fun onFrame(frameTime:Long,costTime:Long,refreshRate:Long)
}
