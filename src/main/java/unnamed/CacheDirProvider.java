/*
 * Abstracts where callers obtain a directory File, via one getter.
 */
package unnamed;

import java.io.File;

public interface CacheDirProvider {

    File getCacheDir();

}
