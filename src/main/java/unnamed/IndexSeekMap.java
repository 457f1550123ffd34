/*
 * Answers seek queries from a ChunkIndex's sample table. A floor search over the sample timestamps
 * picks an entry. That entry's timestamp is converted from timescale units to microseconds, and
 * timeOffset is added to its byte position. Unless the first point matches timeUs exactly or is
 * the last entry, the next entry is returned as a second point.
 */
package unnamed;

/**
 * 根据 {@link ChunkIndex} 的 {@link SeekMap} 实现。
 */
public final class IndexSeekMap implements SeekMap {

  private final ChunkIndex source;
  private final long timeOffset;

  /**
   * 创建 {@link IndexSeekMap} 的新实例。
   *
   * @param index  该对象提供 {@link SeekMap} 的数据。
   * @param offset 加到每个查找点位置上的偏移量。
   */
  public IndexSeekMap(ChunkIndex index, long offset) {
    source = index;
    timeOffset = offset;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return source.getDurationUs();
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    Assertions.checkStateNotNull(source.sampleIndex);
    ChunkIndex.SampleIndex sampleIndex = source.sampleIndex;
    long[] timestamps = sampleIndex.timestamps;
    long[] positions = sampleIndex.positions;
    int index =
        AndroidVersion.binarySearchFloor(timestamps, source.getSampleNumber(timeUs), true, false);
    SeekPoint firstSeekPoint = getSeekPoint(
                    index == -1 ? 0 : timestamps[index],
                    index == -1 ? 0 : positions[index]);
    // With index -1 and no exact match, the second point comes from entry 0.
    if (firstSeekPoint.timeUs == timeUs || index == timestamps.length - 1) {
      return new SeekPoints(firstSeekPoint);
    } else {
      SeekPoint secondSeekPoint = getSeekPoint(
                      timestamps[index + 1], positions[index + 1]);
      return new SeekPoints(firstSeekPoint, secondSeekPoint);
    }
  }

  private SeekPoint getSeekPoint(long timeUs, long position) {
    // Converts ticks to microseconds, for example 45000 ticks at timescale 90000 gives 500000;
    // multiplying before dividing keeps precision.
    return new SeekPoint(timeUs * 1000000L / source.timescale,
            /* position= */ timeOffset + position);
  }
}
