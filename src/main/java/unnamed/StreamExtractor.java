package unnamed;

import java.io.IOException;

/**
 * Reads data from an {@link ExtractorInput} for an {@link ExtractorOutput}.
 */
public interface StreamExtractor {

  /**
   * Returns whether this extractor can read the data from {@code input}.
   *
   * @throws IOException If an error occurred reading from the input.
   */
  boolean sniff(ExtractorInput input) throws IOException;

  /**
   * Initializes the extractor with an {@link ExtractorOutput}.
   */
  void init(ExtractorOutput output);

  /**
   * Reads data from {@code input}; {@code seekPosition} can hold the position of a required seek.
   *
   * @throws IOException If an error occurred reading from the input.
   */
  int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException;

  /**
   * Notifies the extractor that a seek has occurred.
   */
  void seek(long position, long timeUs);

  /**
   * Releases any held resources.
   */
  void release();

}
