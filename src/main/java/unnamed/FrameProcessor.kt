/*
 * Contract for filling a result frame from an input frame, plus release.
 */
package unnamed

interface FrameProcessor {
    fun processFrame(frame: FrameData, resultFrame: FrameData)
    fun release()
}
