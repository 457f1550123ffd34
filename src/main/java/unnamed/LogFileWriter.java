package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to files in one directory, starting a new file once the current one
 * reaches maxFileSize bytes.
 */
class LogFileWriter {

    private static final char[] LEVELS = {'?', '?', 'V', 'D', 'I', 'W', 'E', 'A'};

    private final File logDir;
    private final long maxFileSize;
    private final SimpleDateFormat lineTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    private final SimpleDateFormat fileTime = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
    private File currentFile;
    private Writer writer;

    LogFileWriter(File logDir, long maxFileSize) {
        this.logDir = logDir;
        this.maxFileSize = maxFileSize;
    }

    synchronized void writeLog(int level, String tag, String message) {
        final Date now = new Date();
        final char levelChar = level >= 0 && level < LEVELS.length ? LEVELS[level] : '?';
        final String line = lineTime.format(now) + ' ' + levelChar + '/' + tag + ": " + message + '\n';
        try {
            if (writer == null || currentFile.length() >= maxFileSize) {
                openNewFile(now);
            }
            writer.write(line);
            writer.flush();
        } catch (IOException e) {
            // A failed write drops the line; the next line tries a new file.
            closeWriter();
        }
    }

    private void openNewFile(Date now) throws IOException {
        closeWriter();
        currentFile = new File(logDir, "log_" + fileTime.format(now) + ".txt");
        writer = new FileWriter(currentFile, true);
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignore) {
            }
            writer = null;
        }
    }
}
