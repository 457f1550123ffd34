package unnamed;

import java.io.IOException;

/**
 * Seeks within an input stream to read a {@link SeekMap}.
 */
/* package */ interface Seeker {

  /**
   * Returns the {@link SeekMap} for this stream.
   */
  SeekMap createSeekMap();

  /** Starts seeking towards {@code targetGranule} in the input stream. */
  void startSeek(long targetGranule);

  /**
   * Consumes data from the input and returns an input stream position.
   */
  long read(ExtractorInput input) throws IOException;
}
