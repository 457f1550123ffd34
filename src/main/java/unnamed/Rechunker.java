/*
 * Splits chunks of fixed-size samples into pieces of at most 8192 bytes. rechunk first counts the
 * pieces to size its arrays, then walks each chunk, filling one entry per piece, and returns the
 * arrays with the largest piece size and total duration in a ChunkTable.
 */
package unnamed;

final class Rechunker {

  /**
   * Parallel arrays: index i of each array describes the same piece.
   */
  public static final class ChunkTable {

    public final long[] offsets;
    public final int[] sizes;
    public final int maxSampleSize;
    public final long[] timesUs;
    public final int[] keyFrameFlags;
    public final long durationUs;

    private ChunkTable(
        long[] offsets,
        int[] sizes,
        int maxSampleSize,
        long[] timesUs,
        int[] keyFrameFlags,
        long durationUs) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maxSampleSize = maxSampleSize;
      this.timesUs = timesUs;
      this.keyFrameFlags = keyFrameFlags;
      this.durationUs = durationUs;
    }
  }


  private Rechunker() {
    // Prevent instantiation.
  }

  /**
   * Breaks chunks into roughly 8kB samples. This avoids allocating large buffers when reading
   * samples.
   */
  public static ChunkTable rechunk(
      int fixedSampleSize,
      long[] chunkOffsets,
      int[] chunkSampleCounts,
      long unscaledSampleDurationUs) {
    // Integer division, e.g. 1000-byte samples give 8 samples per piece.
    int maxSampleCount = 8192 / fixedSampleSize; // Maximum 8kB allocations.
    int length = 0;
    for (int chunkSampleCount : chunkSampleCounts) {
      // This sum must equal the pieces the loop below emits, e.g. 20 samples at 8 per piece makes
      // 3 pieces.
      length += AndroidVersion.ceilDivide(chunkSampleCount, maxSampleCount);
    }

    long[] offsets = new long[length];
    int[] sizes = new int[length];
    int maxSampleSize = 0;
    long[] timestamps = new long[length];
    int[] flags = new int[length];
    int timestampTimeUnits = 0;
    int sampleIndex = 0;

    for (int i = 0; i < chunkSampleCounts.length; i++) {
      int chunkSampleCount = chunkSampleCounts[i];
      long offset = chunkOffsets[i];
      while (chunkSampleCount > 0) {
        int bufferSampleCount = Math.min(maxSampleCount, chunkSampleCount);
        offsets[sampleIndex] = offset;
        sizes[sampleIndex] = fixedSampleSize * bufferSampleCount;
        maxSampleSize = Math.max(maxSampleSize, sizes[sampleIndex]);
        // Starts at the samples emitted so far times the per-sample duration, e.g. the third piece
        // of 8 starts at 16 samples.
        timestamps[sampleIndex] = timestampTimeUnits * unscaledSampleDurationUs;
        flags[sampleIndex] = 1;
        // Pieces of one chunk are contiguous.
        offset += sizes[sampleIndex]; // The offset of the next sample.
        timestampTimeUnits += bufferSampleCount;
        chunkSampleCount -= bufferSampleCount;
        sampleIndex++;
      }
    }

    long durationUs = timestampTimeUnits * unscaledSampleDurationUs;
    return new ChunkTable(offsets, sizes, maxSampleSize, timestamps, flags, durationUs);
  }
}
