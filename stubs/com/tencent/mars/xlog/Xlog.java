// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which Maven Central does not serve: a log appender writing
// plain text lines to <logdir>/<nameprefix>.log (no compression or encryption), echoed to logcat when the console log
// is open. It serves as the app's unnamed.LoggerBackend: lines below the level are dropped, format arguments are applied and
// a throwable's stack trace is appended.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import unnamed.LoggerBackend;

public class Xlog implements LoggerBackend {
    private Writer writer;
    private boolean consoleLogOpen;
    private long maxFileSize;
    private File logFile;
    private int level = Log.VERBOSE;

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey;
        public int compressmode;
        public String cachedir;
        public int cachedays;

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setLogdir(String logdir) {
            this.logdir = logdir;
        }

        public void setNameprefix(String nameprefix) {
            this.nameprefix = nameprefix;
        }

        public void setPubkey(String pubkey) {
            this.pubkey = pubkey;
        }

        public void setCompressmode(int compressmode) {
            this.compressmode = compressmode;
        }

        public void setCachedir(String cachedir) {
            this.cachedir = cachedir;
        }

        public void setCachedays(int cachedays) {
            this.cachedays = cachedays;
        }
    }

    public long getXLogInstance() {
        return 0;
    }

    public int getLogLevel() {
        return level;
    }

    public String getNamePrefix() {
        return "xlog";
    }

    public void setMaxFileSize(long instance, long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setConsoleLogOpen(long instance, boolean open) {
        this.consoleLogOpen = open;
    }

    public synchronized void appenderOpen(XLogConfig config) {
        appenderClose();
        level = config.level;
        File dir = new File(config.logdir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        logFile = new File(dir, config.nameprefix + ".log");
        try {
            writer = new FileWriter(logFile, true);
        } catch (IOException e) {
            writer = null;
        }
    }

    public synchronized void appenderClose() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // already closed
            }
            writer = null;
        }
    }

    /** Writes one line; a file past the size limit is started afresh. */
    public synchronized void logWrite(int level, String tag, String msg) {
        if (consoleLogOpen) {
            Log.println(level, tag, msg);
        }
        if (writer == null) {
            return;
        }
        try {
            if (maxFileSize > 0 && logFile.length() > maxFileSize) {
                writer.close();
                writer = new FileWriter(logFile, false);
            }
            writer.write(System.currentTimeMillis() + " " + level + " " + tag + ": " + msg + "\n");
            writer.flush();
        } catch (IOException ignored) {
            // the line is lost
        }
    }

    @Override
    public void initialise(LogConfiguration configuration) {
        XLogConfig config = new XLogConfig();
        config.setLevel(configuration.logLevel);
        config.setMode(configuration.sync ? 1 : 0);
        config.setLogdir(configuration.logDir);
        config.setNameprefix(configuration.uniqueNamePrefix);
        config.setCachedir(configuration.cacheDir);
        setMaxFileSize(getXLogInstance(), configuration.maxFileSize);
        appenderOpen(config);
        setConsoleLogOpen(getXLogInstance(), configuration.outputLogcat);
    }

    /** Lines are flushed as they are written; this flushes what the writer may still hold. */
    @Override
    public synchronized void flush(boolean sync) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
                // nothing more to write
            }
        }
    }

    private void log(int priority, String tag, Throwable throwable, String msg, Object... args) {
        if (priority < getLogLevel()) {
            return;
        }
        String text = msg == null ? "" : msg;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, text, args);
            } catch (Exception ignored) {
                // a message that is not a valid format is written as given
            }
        }
        if (throwable != null) {
            text = text.isEmpty() ? Log.getStackTraceString(throwable)
                    : text + '\n' + Log.getStackTraceString(throwable);
        }
        logWrite(priority, tag, text);
    }

    @Override
    public void v(String tag, String msg, Object... args) {
        log(Log.VERBOSE, tag, null, msg, args);
    }

    @Override
    public void v(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.VERBOSE, tag, throwable, msg, args);
    }

    @Override
    public void v(String tag, Throwable throwable) {
        log(Log.VERBOSE, tag, throwable, null);
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        log(Log.VERBOSE, tag, throwable, msg);
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, null, msg, args);
    }

    @Override
    public void d(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.DEBUG, tag, throwable, msg, args);
    }

    @Override
    public void d(String tag, Throwable throwable) {
        log(Log.DEBUG, tag, throwable, null);
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        log(Log.DEBUG, tag, throwable, msg);
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        log(Log.INFO, tag, null, msg, args);
    }

    @Override
    public void i(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.INFO, tag, throwable, msg, args);
    }

    @Override
    public void i(String tag, Throwable throwable) {
        log(Log.INFO, tag, throwable, null);
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        log(Log.INFO, tag, throwable, msg);
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        log(Log.WARN, tag, null, msg, args);
    }

    @Override
    public void w(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.WARN, tag, throwable, msg, args);
    }

    @Override
    public void w(String tag, Throwable throwable) {
        log(Log.WARN, tag, throwable, null);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        log(Log.WARN, tag, throwable, msg);
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, null, msg, args);
    }

    @Override
    public void e(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.ERROR, tag, throwable, msg, args);
    }

    @Override
    public void e(String tag, Throwable throwable) {
        log(Log.ERROR, tag, throwable, null);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        log(Log.ERROR, tag, throwable, msg);
    }

    @Override
    public void wtf(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.ASSERT, tag, throwable, msg, args);
    }

    @Override
    public void release() {
        flush(true);
    }

    @Override
    public void close() {
        appenderClose();
    }
}
