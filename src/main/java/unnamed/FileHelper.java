package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Small file reading helpers.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * The file's lines (UTF-8), without line terminators.
     */
    public static List<String> readLines(File file) throws IOException {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }
}
