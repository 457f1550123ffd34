package unnamed;

/** A mapping from seek position in microseconds to byte offsets. */
interface SeekMapExt extends SeekMap {
  long getTimeUs(long i);

  @Override
  SeekPoints getSeekPoints(long timeUs);

  @Override
  boolean isSeekable();

  @Override
  long getDurationUs();

  long getDataEndPosition();

  /**
   * A seek map for streams that cannot seek.
   */
  class UnseekableSeekMap extends SeekMapBase implements SeekMapExt {

    public UnseekableSeekMap() {
      // duration unset
      super(-9223372036854775807L);
    }

    @Override
    public long getTimeUs(long i) {
      // Every position maps to time 0.
      return 0;
    }

    @Override
    public long getDataEndPosition() {
      // -1 means the end of the data is unknown.
      return -1;
    }
  }
}
