/*
 * Seek map built from a frame header: the bitrate and frameSize of seekTable go to BaseSeekMap,
 * which maps byte positions to times.
 */
package unnamed;

final class UnboundedSeekMap extends BaseSeekMap implements SeekMapExt {
    public UnboundedSeekMap(long firstFrameOffsetBytes, long durationUs, FrameHeaderUtil.Header seekTable, boolean seekByTimePermitted) {
        super(
                firstFrameOffsetBytes,
                durationUs,
                seekTable.bitrate,
                seekTable.frameSize,
                seekByTimePermitted);
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    @Override
    public long getDataEndPosition() {
        // Returns -1 on every call, whatever the stream length.
        return -1;
    }
}
