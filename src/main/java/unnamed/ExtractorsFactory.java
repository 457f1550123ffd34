package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Factory for arrays of {@link Extractor} instances.
 */
public interface ExtractorsFactory {

  /**
   * Returns an array of new {@link Extractor} instances.
   *
   * @return The {@link Extractor} instances.
   */
  Extractor[] createExtractors();

  /**
   * Returns an array of new {@link Extractor} instances for the given media.
   *
   * @param uri The URI of the media.
   * @param responseHeaders Response headers associated with the media.
   * @return The {@link Extractor} instances.
   */
  default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    // The default ignores the URI and headers and returns the same extractors as
    // createExtractors().
    return createExtractors();
  }

  /**
   * A factory that always returns an empty array, so nothing can extract the media.
   */
  ExtractorsFactory EMPTY = ExtractorsFactory::createEmptyExtractors;

  private static Extractor[] createEmptyExtractors() {
    return new Extractor[0];
  }
}
