/*
 * Buffers formatted log lines in memory and writes them to a file on a background HandlerThread.
 * Callers append into the active buffer under the object's lock. Once it holds the configured
 * buffer size of lines, a flush message goes to the worker, which swaps the two buffers and writes
 * the filled one while new lines go into the other. The writer opens in append mode and reopens
 * when the configured file changes. shutdown queues a last flush, closes the writer and stops the
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class AsyncFileLogger extends AbstractLogger implements Handler.Callback {

    private Handler workerHandler;
    private HandlerThread workerThread;

    private LogConfig config;
    private FileWriter writer;
    private File file;

    /**
     * bufferA and bufferB alternate roles: activeBuffer receives appended lines, pendingBuffer is
     * the one being written, and swapBuffers exchanges them.
     */
    private volatile LogBuffer activeBuffer, pendingBuffer, bufferA, bufferB;
    private char[] charBuffer;
    private volatile boolean flushing = false;

    public AsyncFileLogger(LogConfig config) {
        this(LogDefaults.DEFAULT_PRIORITY, true, LogFormatter.INSTANCE, config);
    }

    private Writer getWriter() {
        File file = getConfig().getFile();

        // Reopens when a file is configured and either differs from the open one or nothing is
        // open yet; with no configured file the existing writer, possibly null, is returned. E.g.
        // switching the config from a.log to b.log closes a.log's writer and opens b.log,
        // appending to it.
        if ((file != null && !file.equals(this.file)) || (writer == null && file != null)) {
            this.file = file;
            closeWriter();
            try {
                writer = new FileWriter(this.file, true);
            } catch (IOException e) {
                return null;
            }
        }
        return this.writer;
    }

    private void closeWriter() {
        try {
            if (this.writer != null) {
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void swapBuffers() {
        // Same monitor as the synchronized appendLog, so no line is added while the roles change.
        synchronized (this) {
            if (activeBuffer == bufferA) {
                activeBuffer = bufferB;
                pendingBuffer = bufferA;
            } else {
                activeBuffer = bufferA;
                pendingBuffer = bufferB;
            }
        }
    }

    public void requestFlush() {
        // 1024 is the flush message
        if (workerHandler.hasMessages(1024)) {
            // Dropping the queued request first leaves at most one flush waiting, so many appends
            // past the threshold cause one flush.
            workerHandler.removeMessages(1024);
        }
        workerHandler.sendEmptyMessage(1024);
    }

    public void shutdown() {
        // Runs on the worker after any pending flush, so lines still buffered are written before
        // the writer closes.
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                flushBuffer();
                closeWriter();
                workerThread.quit();
            }
        });
    }

    @Override
    protected void write(int level, Thread thread, long millis, String tag, String message, Throwable t) {
        appendLog(getFormatter().formatLine(level, thread, millis, tag, message, t));
    }

    protected synchronized void appendLog(String message) {
        activeBuffer.add(message);
        // Every append at or past the threshold asks again until the worker swaps the buffer away.
        if (activeBuffer.size() >= getConfig().getBufferSize()) {
            requestFlush();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1024:
                flushBuffer();
                return true;
            // Messages other than the flush message are consumed without action.
            default:
                return true;
        }
    }

    public AsyncFileLogger(int priority, boolean enable, LogFormatter formatter, LogConfig config) {
        super(priority, enable, formatter);
        // Set first because charBuffer and getWriter below read the config.
        setConfig(config);
        bufferA = new LogBuffer();
        bufferB = new LogBuffer();
        activeBuffer = bufferA;
        pendingBuffer = bufferB;
        charBuffer = new char[config.getBufferSize()];

        getWriter();

        workerThread = new HandlerThread(config.getThreadName(), config.getThreadPriority());
        workerThread.start();

        // getLooper waits until the started thread has prepared its looper; messages then reach
        // handleMessage on that thread.
        if (workerThread.isAlive() && workerThread.getLooper() != null) {
            workerHandler = new Handler(workerThread.getLooper(), this);
        }
    }

    public LogConfig getConfig() {
        return config;
    }

    private void flushBuffer() {
        // Only the worker thread writes, so the writer and charBuffer are used by one thread;
        // calls from other threads do nothing.
        if (Thread.currentThread() != workerThread) {
            return;
        }
        if (flushing) {
            return;
        }
        flushing = true;
        // After the swap, appends go to the other buffer while this one is written.
        swapBuffers();

        try {
            pendingBuffer.flush(getWriter(), charBuffer);
        } catch (IOException e) {
            // Write errors are ignored.
        } finally {
            // Cleared even when writing fails, so those lines are not written again on the next
            // flush.
            pendingBuffer.clear();
        }

        flushing = false;
    }

    public void setConfig(LogConfig config) {
        this.config = config;
    }
}
