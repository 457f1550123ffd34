package com.sysato.flutter.plugin.flutter_video_editor

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The video editor that VideoEditorPlugin hands to Flutter: reads a video's metadata, and trims a
 * video by copying its samples from start to end (milliseconds) into outPath. Work runs on a thread
 * of its own until dispose.
 */
class VideoEditorApi(context: Context) : Messages.VideoEditorApi2 {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun getVideo(path: String, callback: Messages.ResultCallback<Messages.VideoInfo>) {
        executor.execute {
            try {
                callback.success(readInfo(path))
            } catch (e: Exception) {
                callback.error(EditorException(e.message ?: "cannot read $path"))
            }
        }
    }

    override fun trimVideo(request: Messages.TrimRequest, callback: Messages.ResultCallback<Messages.VideoInfo>) {
        executor.execute {
            try {
                trim(request.inputPath, request.outPath, request.start ?: 0L, request.end)
                callback.success(readInfo(request.outPath))
            } catch (e: Exception) {
                callback.error(EditorException(e.message ?: "cannot trim ${request.inputPath}"))
            }
        }
    }

    fun dispose() {
        executor.shutdownNow()
    }

    private fun readInfo(path: String): Messages.VideoInfo {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            fun number(key: Int) = retriever.extractMetadata(key)?.toDoubleOrNull()?.toLong()
            return Messages.VideoInfo().apply {
                setPath(path)
                bitRate = number(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                frameRate = number(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
                mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                width = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                height = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                duration = number(MediaMetadataRetriever.METADATA_KEY_DURATION)
                size = File(path).length()
                orientation = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            }
        } finally {
            retriever.release()
        }
    }

    private fun trim(inputPath: String, outPath: String, startMs: Long, endMs: Long?) {
        val extractor = MediaExtractor()
        val muxer = try {
            extractor.setDataSource(inputPath)
            MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Exception) {
            extractor.release()
            throw e
        }
        try {
            val tracks = HashMap<Int, Int>()
            for (i in 0 until extractor.trackCount) {
                extractor.selectTrack(i)
                tracks[i] = muxer.addTrack(extractor.getTrackFormat(i))
            }
            muxer.start()
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val base = extractor.sampleTime
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                val time = extractor.sampleTime
                if (endMs != null && time > endMs * 1000) break
                info.offset = 0
                info.presentationTimeUs = time - base
                info.flags = extractor.sampleFlags
                if (info.presentationTimeUs >= 0) {
                    muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                }
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer.release()
            extractor.release()
        }
    }
}
