package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Common interface allowing frames to be written to a media container file.
 */
public interface SampleWriter {

    /**
     * Adds a track with the specified format.
     *
     * @param format A description of the track to be added.
     * @return The track index for this newly added track.
     */
    int addTrack(MediaFormat format, int rotation);

    /**
     * Writes the specified sample to the media container file
     *
     * @param trackIndex The track index for this sample.
     * @param byteBuf The encoded sample.
     * @param bufferInfo The buffer information related to this sample.
     */
    void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);

    /**
     * Releases resources.
     */
    void release();

    /**
     * Path of the container file the samples are written to.
     */
    String getOutputFilePath();
}
