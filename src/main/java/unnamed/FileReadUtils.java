/*
 * Reads a whole file, decoded as UTF-8, into a String.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileReadUtils {

    /**
     * 读取文件,以字符串形式返回内容
     */
    public static String readFile(String parent, String path) {
        File file = new File(parent, path);
        // A missing file yields null, while a read error still returns the text read so far.
        if (!file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        StringBuilder builder = new StringBuilder();
        // Any IOException, including a failure to open the file, is swallowed, so the caller gets
        // partial or empty text and cannot tell it from a complete read.
        try {
            FileInputStream inputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int c;
            // Read character by character, so line breaks are kept as the file has them.
            while ((c = bufferedReader.read()) != -1) {
                builder.append((char) c);
            }
        } catch (IOException e) {
        } finally {
            // The reader is null when opening the file failed, and then there is nothing to close.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                }
            }
        }
        return builder.toString();
    }
}
