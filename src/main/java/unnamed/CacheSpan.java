package unnamed;

import java.io.File;

/** A span of a stream that is either backed by a file or is a hole. */
public class CacheSpan implements Comparable<CacheSpan> {

  /** The key; spans are ordered by key, then by position. */
  public final String key;
  /** The start position of the span. */
  public final long position;
  /** The length of the span, or -1 if it is open-ended. */
  public final long length;
  /** Whether the span is backed by a file. */
  public final boolean isCached;
  /** The backing file, or null if the span is a hole. */
  public final File file;
  /** The last touch timestamp of the span. */
  public final long lastTouchTimestamp;

  /**
   * Creates a hole CacheSpan, without file and timestamp.
   *
   * @param key The key of the {@link CacheSpan}.
   * @param position The start position of the {@link CacheSpan}.
   * @param length The length of the {@link CacheSpan}, or -1 if open-ended.
   */
  public CacheSpan(String key, long position, long length) {
    // A hole passes a fixed timestamp and no file, so isCached is false.
    this(key, position, length, -9223372036854775807L, (File)null);
  }

  public boolean isHoleSpan() {
    return !isCached;
  }

  public boolean isOpenEnded() {
    // Only -1 marks a span as open-ended.
    return length == -1L;
  }

  @Override
  public String toString() {
    // Key, cache state and file are left out.
    return "[" + position + ", " + length + "]";
  }

  /**
   * Creates a CacheSpan; it counts as cached when a file is given.
   *
   * @param key The key of the {@link CacheSpan}.
   * @param position The start position of the {@link CacheSpan}.
   * @param length The length of the {@link CacheSpan}, or -1 if open-ended.
   * @param lastTouchTimestamp The last touch timestamp.
   * @param file The file backing this {@link CacheSpan}, or null.
   */
  public CacheSpan(String key, long position, long length, long lastTouchTimestamp, File file) {
    this.key = key;
    this.position = position;
    this.length = length;
    // A span counts as cached exactly when a file is given. A hole has a null file.
    this.isCached = file != null;
    this.file = file;
    this.lastTouchTimestamp = lastTouchTimestamp;
  }

  @Override
  public int compareTo(CacheSpan another) {
    // Spans with different keys are ordered by String.compareTo on the keys. Length and timestamp
    // never take part, so two spans with the same key and position compare as 0.
    if (!this.key.equals(another.key)) {
      return this.key.compareTo(another.key);
    } else {
      long startOffsetDiff = this.position - another.position;
      // Folds the difference to -1, 0 or 1. For example, positions 100 and 40 give 60, which is
      // returned as 1.
      return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
    }
  }
}
