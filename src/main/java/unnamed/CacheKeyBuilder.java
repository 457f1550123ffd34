package unnamed;

/**
 * A factory for custom cache keys.
 */
public interface
CacheKeyBuilder {
  /**
   * Default implementation for CacheKeyBuilder.
   */
  CacheKeyBuilder DEFAULT =
      dataSpec -> {
        // A custom key set on the spec wins, so two specs with the same URI can still cache apart.
        String customCacheKey = dataSpec.i;
        // Without a custom key the URI string is the key, so identical URIs share one cache entry.
        return customCacheKey != null ? customCacheKey : dataSpec.a.toString();
      };

  /**
   * Builds a cache key for a given data spec.
   *
   * @param dataSpec Specification of the data, for which to build a cache key.
   * @return The constructed cache key.
   */
  String buildCacheKey(com.google.android.exoplayer2.upstream.b dataSpec);

}
