package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.Arrays;

public final class StreamUtils2 {

    private StreamUtils2() {}

    /**
     * A null source is ignored and any IOException from close is swallowed.
     */
    public static void closeQuietly(DataSource dataSource) {
        if (dataSource != null) {
            try {
                dataSource.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Loops until exactly length bytes arrive; early end of input throws rather than returning a
     * short array.
     */
    public static byte[] readExactly(DataSource dataSource, int length) throws IOException {
        byte[] data = new byte[length];
        int totalBytesRead = 0;
        while (totalBytesRead < length) {
            int bytesRead = dataSource.read(data, totalBytesRead, length - totalBytesRead);
            // -1 marks the end of input
            if (bytesRead == -1) {
                throw new IllegalStateException("Not enough data could be read: "
                        + totalBytesRead + " < " + length);
            } else {
                totalBytesRead += bytesRead;
            }
        }
        return data;
    }

    /**
     * Starts at 1024 bytes and doubles when full, then trims; 3000 bytes grows 1024 to 2048 to
     * 4096 and returns a 3000-byte copy.
     */
    public static byte[] readToEnd(DataSource dataSource) throws IOException {
        byte[] data = new byte[1024];
        int position = 0;
        int bytesRead = 0;
        while (bytesRead != -1) {
            // Grows before reading so the requested read length is never zero.
            if (position == data.length) {
                data = Arrays.copyOf(data, data.length * 2);
            }
            bytesRead = dataSource.read(data, position, data.length - position);
            if (bytesRead != -1) {
                position += bytesRead;
            }
        }
        return Arrays.copyOf(data, position);
    }

}
