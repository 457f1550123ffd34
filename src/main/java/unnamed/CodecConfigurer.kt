/*
 * Interface that receives a MediaFormat through init and FrameData values through apply.
 */
package unnamed

import android.media.MediaFormat

interface CodecConfigurer {
    /**
     * 使用媒体格式初始化
     */
    fun init(mediaFormat: MediaFormat)
    /**
     * 处理一帧数据
     */
    fun apply(video: FrameData)
}
