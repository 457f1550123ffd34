/*
 * Accepts file names ending with the given suffix, compared case-sensitively; the directory
 * argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class SuffixFilenameFilter implements FilenameFilter {
    private final String suffix;

    public SuffixFilenameFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(this.suffix);
    }
}
