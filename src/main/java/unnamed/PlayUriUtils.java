package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Play addresses of course videos whose playlist comes inline with the course.
 */
public final class PlayUriUtils {

    private PlayUriUtils() {
    }

    /**
     * Writes the video's m3u8 playlist to a local file named by the video id and returns that
     * file's URI, so the player reads the playlist from disk.
     */
    public static Uri getLocalPlayUri(String id, String m3u8) throws IOException {
        File dir = new File(AppContext.getContext().getCacheDir(), "m3u8");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, id + ".m3u8");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(m3u8.getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file);
    }
}
