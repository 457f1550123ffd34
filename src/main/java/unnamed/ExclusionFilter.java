/*
 * Single-method filter that decides whether a file is excluded.
 */
package unnamed;

import java.io.File;

public interface ExclusionFilter {

    /**
     * 过滤条目是否排除
     */
    boolean isExcluded(File file);
}
