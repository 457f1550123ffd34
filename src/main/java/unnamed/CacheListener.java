package unnamed;

import java.io.File;

/**
 * Each call carries the cache file, its url and percentsAvailable.
 */
public interface CacheListener {
  /**
   * Listener to observe cache changes.
   */
  void onCacheAvailable(File cacheFile, String url, int percentsAvailable);

}
