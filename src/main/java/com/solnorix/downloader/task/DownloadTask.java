/*
 * Runs one download described by a DownloadInfo on the calling thread. The steps are: pre-checks,
 * resolving the real URL while following redirects by hand, reusing a complete local file,
 * resuming a partial file with a Range request, and an optional MD5 check. Every step writes its
 * state, error and progress into the shared info object and reports to the registered listeners.
 * run() repeats the whole flow for as long as the RetryStrategy returns a RetryInfo. pause() and
 * run() coordinate through the volatile paused flag and the running flag, which is guarded by this
 * object's monitor.
 */
package com.solnorix.downloader.task;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.solnorix.downloader.Downloads;
import com.solnorix.downloader.provider.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConnectionHelper;
import unnamed.DownloadLog;
import unnamed.IoUtils;
import unnamed.Md5Utils;
import unnamed.NetworkExceptions;
import unnamed.NetworkUtils;
import unnamed.RetryInfo;
import unnamed.RetryStrategy;
import unnamed.StorageUtils;
import unnamed.UriResolver;

public class DownloadTask implements Runnable {
    private final Context context;
    private final DownloadInfo info;
    /**
     * Guarded by its own monitor in register, unregister and every notify method, so callbacks run
     * while that lock is held and other threads trying to register or unregister wait until a
     * notification finishes.
     */
    private final List<DownloadListener> listeners;
    private final RetryStrategy retryStrategy;

    /**
     * May be null, in which case parseResourceInfo uses info's URI directly.
     */
    private UriResolver uriResolver;

    /**
     * Volatile because pause() writes it from another thread while the redirect loop and the read
     * loop poll it without taking any lock.
     */
    private volatile boolean paused;
    /**
     * Read and written only under this object's monitor, in pause() and in the synchronized block
     * at the start of run().
     */
    private boolean running;

    /**
     * retryStrategy is called on every failure other than a pause, with no null check, so it must
     * be non-null. uriResolver may be null.
     */
    public DownloadTask(Context context, DownloadInfo info, RetryStrategy retryStrategy, UriResolver uriResolver) {
        this.context = context;
        this.info = info;
        this.retryStrategy = retryStrategy;
        this.uriResolver = uriResolver;
        listeners = new ArrayList<>();
    }

    public DownloadInfo getDownloadInfo() {
        return info;
    }

    /**
     * Null and duplicate listeners are ignored; duplicates are detected with equals through
     * List.contains.
     */
    public void registerListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return;
            }

            listeners.add(listener);
        }
    }

    public void unregisterListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * If run() has not started yet, the pause is completed here and run() will later return at
     * once. Otherwise only the flag is set, and the worker stops at its next checkpoint: the top
     * of a redirect iteration or after a chunk is read.
     */
    public synchronized void pause() {
        paused = true;

        if (!running) {
            info.setState(Downloads.State.PAUSE);
            DownloadLog.d("DownloadTask", info.getUri() + " -> pause");
            release();
            notifyStop();
        }
    }

    @Override
    public void run() {
        // The check and set share pause()'s monitor. A pause that comes first makes run() return,
        // and a pause that comes later leaves the stop to the worker.
        synchronized (this) {
            if (paused) {
                return;
            }

            running = true;
        }

        long startTime = System.currentTimeMillis();
        notifyStart();

        RetryInfo retryInfo = null;
        // Each repetition restarts the flow from the checks, so a partial file left by a failed
        // attempt is resumed by transferData's Range request instead of being downloaded from
        // zero.
        do {
            retryInfo = null;
            try {
                executeDownloadFlow();
                info.setCostTime(info.getCostTime() + (System.currentTimeMillis() - startTime));
                
                // Only set when still zero, so a completion time recorded earlier is kept.
                if (info.getCompleteTime() == 0L) {
                    info.setCompleteTime(System.currentTimeMillis());
                }
                
                release();
                notifySuccess();
            } catch (Throwable e) {
                info.setCostTime(info.getCostTime() + (System.currentTimeMillis() - startTime));
                e.printStackTrace();

                // A pause ends the task without asking the retry strategy, so a pause is never
                // retried.
                if (e instanceof StopException) {
                    info.setState(Downloads.State.PAUSE);
                    DownloadLog.d("DownloadTask", info.getUri() + " -> pause");
                    release();
                    notifyStop();
                    return;
                }

                // By the time the strategy is asked, info already holds the state, error and
                // message set by the step that failed.
                retryInfo = retryStrategy.getRetryStrategy(info);

                if (retryInfo == null) {
                    release();
                    notifyFail();
                } else {
                    // An interrupt during the delay is swallowed and the retry goes ahead at once.
                    try {
                        Thread.sleep(retryInfo.delayMillis);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } while (retryInfo != null);

    }


    /**
     * The order matters. parseResourceInfo fills the size and realUri that the existence check,
     * the cleanup, the space check and the transfer all rely on, and deleteErrorFile must run
     * before createLocalFile.
     */
    private void executeDownloadFlow() throws Throwable {
        // Reset on every attempt, which replaces the EXCEPTION state left by a failed previous
        // attempt.
        info.setState(Downloads.State.RUNNING);

        // init
        clearError();

        //pre check
        checkUrl();
        // Only records the step; no directory check happens here.
        checkDir();
        checkSDCard();
        checkNetwork();

        //parse real resource url
        parseResourceInfo();

        // check if file has definitely downloaded
        if (checkIfHasDownloaded()) {
            // The early return skips verifyFile, since checkIfHasDownloaded has already compared
            // the MD5 when one is given.
            info.setFileFrom(Downloads.FileFrom.LOCAL);
            return;
        }

        // local file check & prepare
        deleteErrorFile();
        createLocalFile();

        //download
        transferData();

        // verify
        verifyFile();

        info.setFileFrom(Downloads.FileFrom.WEB);
    }

    /**
     * Clearing the error matters because the catch blocks classify a throwable only while the
     * error is NO; a stale error from an earlier attempt would otherwise be reported again.
     */
    public void clearError() {
        info.setError(Downloads.Error.NO);
        info.setErrorMsg(null);
        info.setThrowable(null);
    }

    /**
     * A null or empty URI fails with state FAILED and INVALID_URL.
     */
    public void checkUrl() throws Exception {
        setStep(Downloads.Step.CHECK_URL);

        if (TextUtils.isEmpty(info.getUri())) {
            info.setState(Downloads.State.FAILED);
            info.setError(Downloads.Error.INVALID_URL);
            throw new RuntimeException(Downloads.Error.INVALID_URL.errorMsg);
        }
    }

    public void checkDir() {
        setStep(Downloads.Step.CHECK_DIR);
    }

    /**
     * Storage state is checked only when the target's parent directory is an external-storage path
     * according to StorageUtils; other paths pass without a check.
     */
    public void checkSDCard() throws Exception {
        setStep(Downloads.Step.CHECK_SD_CARD);

        File file = new File(info.getFilePath());
        String parent = file.getParent();
        if (!StorageUtils.isExtraStoragePath(parent)) {
            return;
        }

        String storageState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(storageState)) {
            info.setState(Downloads.State.EXCEPTION);
            info.setError(Downloads.Error.NO_SD_CARD);
            throw new RuntimeException(Downloads.Error.NO_SD_CARD.errorMsg);
        }
    }

    /**
     * Raises NO_NETWORK with state EXCEPTION when the device has no connection.
     */
    public void checkNetwork() throws Exception {
        setStep(Downloads.Step.CHECK_NETWORK);
        if (!NetworkUtils.isNetworkConnected(context)) {
            info.setState(Downloads.State.EXCEPTION);
            info.setError(Downloads.Error.NO_NETWORK);
            throw new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
        }
    }

    /**
     * Finds the final resource URL, stores it in realUri, and takes the size from Content-Length
     * or checks it against the size already stored. The redirect counter restarts at zero on each
     * attempt.
     */
    public void parseResourceInfo() throws Throwable {
        setStep(Downloads.Step.PARSE_RESOURCE_INFO);

        info.setRedirectCount(0);

        String url = null;
        try {
            if (uriResolver == null) {
                url = info.getUri();
            } else {
                url = uriResolver.parse(info);
            }
        } catch (Throwable e) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            info.setState(Downloads.State.EXCEPTION);

            if (NetworkUtils.isNetworkConnected(context)) {
                info.setThrowable(e);
                info.setErrorMsg(e.getMessage());
                info.setError(Downloads.Error.PARSE_EXCEPTION);
            } else {
                // In the offline case the original throwable is replaced and not recorded in info.
                e = new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
                info.setError(Downloads.Error.NO_NETWORK);
            }
            throw e;
        }

        HttpURLConnection conn = null;
        // Each iteration makes one request. A redirect continues the loop, and the finally block
        // disconnects the connection on continue, break and throw alike.
        while (true) {
            if (paused) {
                throw new StopException();
            }

            try {
                info.setTask(Downloads.Task.CREATE_CONNECTION);
                conn = ConnectionHelper.buildConnection(url);
                // Redirects are handled by hand so each hop can be counted and its Location
                // resolved here.
                conn.setInstanceFollowRedirects(false);
                conn.setRequestProperty("Referer", url);

                info.setTask(Downloads.Task.OPEN_CONNECTION);
                conn.connect();

                info.setTask(Downloads.Task.GET_RESPONSE_CODE);
                int responseCode = conn.getResponseCode();
                // 200 and 206 mean the resource was found, 301, 302, 303 and 307 are redirects,
                // and any other code is an error.
                if (responseCode != 200 && responseCode != 206) {
                    if (
                            responseCode != 301
                                    && responseCode != 302
                                    && responseCode != 303
                                    && responseCode != 307) {
                        info.setError(Downloads.Error.ERROR_RESPONSE_CODE);
                        info.setErrorMsg("wrong response code : " + responseCode);
                        throw new RuntimeException(Downloads.Error.ERROR_RESPONSE_CODE.errorMsg);
                    }

                    String location = conn.getHeaderField("Location");
                    if (TextUtils.isEmpty(location)) {
                        info.setError(Downloads.Error.NO_RESOURCE_URL);
                        throw new RuntimeException(Downloads.Error.NO_RESOURCE_URL.errorMsg);
                    }

                    url = new URL(new URL(url), location).toString();
                    info.setRedirectCount(info.getRedirectCount() + 1);
                    // The count is checked after the increment, so with a limit of 5 at most four
                    // redirects are followed and the fifth redirect response fails.
                    if (info.getRedirectCount() >= 5) {
                        info.setError(Downloads.Error.TOO_MANY_REDIRECTS);
                        throw new RuntimeException(Downloads.Error.TOO_MANY_REDIRECTS.errorMsg);
                    }
                    continue;
                }

                info.setRealUri(url);

                // set the content length
                long contentLength = conn.getContentLength();
                if (contentLength < 1L) {
                    info.setError(Downloads.Error.EMPTY_CONTENT);
                    throw new RuntimeException(Downloads.Error.EMPTY_CONTENT.errorMsg);
                }
                // No Range header is sent here, so the server reports the full length. For
                // example, a stored size of 1000 with a reported length of 1200 fails as
                // FILE_LENGTH_NOT_MATCH.
                if (info.getSize() < 1L) {
                    info.setSize(conn.getContentLength());
                } else if (info.getSize() != contentLength) {
                    info.setError(Downloads.Error.FILE_LENGTH_NOT_MATCH);
                    throw new RuntimeException(Downloads.Error.FILE_LENGTH_NOT_MATCH.errorMsg);
                }
                break;
            } catch (Throwable e) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                info.setState(Downloads.State.EXCEPTION);

                if (!NetworkUtils.isNetworkConnected(context)) {
                    info.setError(Downloads.Error.NO_NETWORK);
                    throw new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
                }

                if (info.getError() == Downloads.Error.NO) {
                    info.setError(getErrorByThrowable(e));
                    info.setErrorMsg(e.getClass().getSimpleName());
                }

                info.setThrowable(e);
                throw e;
            } finally {
                ConnectionHelper.disconnect(conn);
            }
        }
    }

    /**
     * The checks run in order and the first match wins; anything unrecognised becomes
     * UN_KNOWN_EXCEPTION.
     */
    private Downloads.Error getErrorByThrowable(Throwable e) {
        if (NetworkExceptions.isTimeoutException(e)) {
            return Downloads.Error.TIMEOUT;
        } else if (NetworkExceptions.isConnectionClosedException(e)) {
            return Downloads.Error.CONNECTION_CLOSED;
        } else if (NetworkExceptions.isConnectionResetException(e)) {
            return Downloads.Error.CONNECTION_RESET;
        } else {
            return Downloads.Error.UN_KNOWN_EXCEPTION;
        }
    }

    /**
     * The file counts as downloaded only when it exists, is non-empty and is exactly the expected
     * size, and, when an MD5 is given, only when the hash matches ignoring case.
     */
    public boolean checkIfHasDownloaded() {
        setStep(Downloads.Step.CHECK_EXIST_FILE);

        File file = new File(info.getFilePath());
        long contentLength = info.getSize();
        if (!file.exists() || file.length() != contentLength || file.length() == 0L) {
            return false;
        }

        boolean verifySuccess = true;
        String md5 = info.getMd5();
        if (!TextUtils.isEmpty(md5)) {
            String realMd5 = Md5Utils.calculateMD5(file);
            verifySuccess = md5.equalsIgnoreCase(realMd5);
        }

        if (verifySuccess) {
            info.setState(Downloads.State.SUCCESS);
            info.setSize(file.length());
            info.setProgress(info.getSize());
            info.setFilePath(file.getAbsolutePath());
            return true;
        }

        return false;
    }

    /**
     * A file shorter than the expected size is kept for resuming. A file of equal or greater
     * length is deleted. Equal length reaches this point only after checkIfHasDownloaded rejected
     * it, for example on an MD5 mismatch. With a size of 1000, a 400-byte file is kept and a
     * 1200-byte file is deleted.
     */
    public void deleteErrorFile() throws Exception {
        setStep(Downloads.Step.DELETE_ERROR_FILE);

        File file = new File(info.getFilePath());
        long contentLength = info.getSize();
        if (!file.exists() || file.length() < contentLength) {
            return;
        }

        if (!file.delete()) {
            info.setState(Downloads.State.FAILED);
            info.setError(Downloads.Error.CAN_NOT_DELETE_FILE);
            throw new RuntimeException(Downloads.Error.CAN_NOT_DELETE_FILE.errorMsg);
        }
    }

    /**
     * A path with no parent directory, such as a bare file name, fails as CAN_NOT_CREATE_FOLDER
     * because basedir stays null.
     */
    public void createLocalFile() {
        setStep(Downloads.Step.CREATE_LOCAL_FILE);

        File basedir = null;
        boolean isSuccess = false;
        File file = new File(info.getFilePath());
        String tempPath = new File(info.getFilePath()).getParent();
        if (!TextUtils.isEmpty(tempPath)) {
            basedir = new File(tempPath);
            isSuccess = basedir.exists() ? basedir.isDirectory() : basedir.mkdirs();
        }
        if (!isSuccess) {
            info.setState(Downloads.State.EXCEPTION);
            info.setError(Downloads.Error.CAN_NOT_CREATE_FOLDER);
            throw new RuntimeException(Downloads.Error.CAN_NOT_CREATE_FOLDER.errorMsg);
        }
        // Only the missing bytes are required; for example, a size of 1000 with 400 bytes on disk
        // needs 600.
        long needSpace = info.getSize() - (file.exists() ? file.length() : 0L);
        if (!StorageUtils.hasEnoughSpace(basedir, needSpace)) {
            info.setState(Downloads.State.FAILED);
            info.setError(Downloads.Error.NO_AVAILABLE_STORAGE);
            throw new RuntimeException(Downloads.Error.NO_AVAILABLE_STORAGE.errorMsg);
        }

        if (file.exists()) {
            return;
        }
        // The catch also receives the exception thrown just above, so both paths end in
        // CAN_NOT_CREATE_FILE, and the throwable is recorded as well.
        try {
            file.createNewFile();
            if (!file.exists()) {
                info.setState(Downloads.State.EXCEPTION);
                info.setError(Downloads.Error.CAN_NOT_CREATE_FILE);
                throw new RuntimeException(Downloads.Error.CAN_NOT_CREATE_FILE.errorMsg);
            }
        } catch (Throwable e) {
            info.setState(Downloads.State.EXCEPTION);
            info.setError(Downloads.Error.CAN_NOT_CREATE_FILE);
            info.setThrowable(e);
            e.printStackTrace();
            throw new RuntimeException(Downloads.Error.CAN_NOT_CREATE_FILE.errorMsg);
        }
    }

    /**
     * Requests the bytes from the current file length onward. A 206 response appends to the file,
     * and a 200 response rewrites it from the start.
     */
    public void transferData() throws Throwable {
        setStep(Downloads.Step.TRANSFER_DATA);

        File file = new File(info.getFilePath());
        HttpURLConnection conn = null;
        FileOutputStream out = null;
        InputStream in = null;
        try {
            info.setTask(Downloads.Task.CREATE_CONNECTION);
            conn = ConnectionHelper.buildConnection(info.getRealUri());
            // For example, a 400-byte partial file sends "bytes=400-", and a newly created empty
            // file sends "bytes=0-".
            conn.setRequestProperty("Range", "bytes=" + file.length() + "-");

            info.setTask(Downloads.Task.OPEN_CONNECTION);
            conn.connect();

            info.setTask(Downloads.Task.GET_RESPONSE_CODE);
            int responseCode = conn.getResponseCode();
            if (responseCode != 200 && responseCode != 206) {
                info.setError(Downloads.Error.ERROR_RESPONSE_CODE);
                info.setErrorMsg("wrong response code : " + responseCode);
                throw new RuntimeException(Downloads.Error.ERROR_RESPONSE_CODE.errorMsg);
            }

            boolean supportPartial = responseCode == 206;
            DownloadLog.d("DownloadTask", info.getUri() + " -> supportPartial: " + supportPartial);

            // With partial content the body holds only the rest. For example, 400 bytes on disk
            // plus a 206 length of 600 gives 1000, and a 200 that ignores the range gives 0 plus
            // 1000. Either way the result must equal the stored size.
            long totalLength = (supportPartial ? file.length() : 0) + conn.getContentLength();
            long wantedLength = info.getSize();
            DownloadLog.d("DownloadTask", info.getUri() + " -> totalLength: " + totalLength + ", wantedLength: " + wantedLength);
            if (wantedLength != totalLength) {
                info.setError(Downloads.Error.FILE_LENGTH_NOT_MATCH);
                throw new RuntimeException(Downloads.Error.FILE_LENGTH_NOT_MATCH.errorMsg);
            }

            info.setTask(Downloads.Task.CREATE_FILE_OUTPUT_STREAM);
            // The append flag follows the response, so a 200 response truncates the existing file.
            out = new FileOutputStream(file, supportPartial);

            info.setTask(Downloads.Task.GET_IS_FROM_CONNECTION);
            in = conn.getInputStream();

            // Progress starts at the bytes already kept, so listeners see a resumed download begin
            // partway through.
            long reference = (supportPartial ? file.length() : 0L);
            info.setProgress(reference);
            notifyProgress();

            info.setTask(Downloads.Task.TRANSFER_DATA);
            final byte data[] = new byte[1024 * 8];
            int count = -1;
            while ((count = in.read(data)) != -1) {
                // Checked after each read and before the write, so the chunk just read is dropped.
                // The file then holds only whole earlier writes, and a resume continues from its
                // length.
                if (paused) {
                    throw new StopException();
                }

                // If the file is deleted from outside during the transfer, the download stops with
                // FILE_MISS.
                if (!file.exists()) {
                    info.setError(Downloads.Error.FILE_MISS);
                    throw new RuntimeException(Downloads.Error.FILE_MISS.errorMsg);
                }

                out.write(data, 0, count);
                reference += count;
                info.setProgress(reference);
                notifyProgress();
            }
        } catch (Throwable e) {
            // A pause passes through with no delay, no state change and no error classification.
            if (e instanceof StopException) {
                throw e;
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            info.setState(Downloads.State.EXCEPTION);

            if (!NetworkUtils.isNetworkConnected(context)) {
                info.setError(Downloads.Error.NO_NETWORK);
                throw new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
            }

            if (info.getError() == Downloads.Error.NO) {
                info.setError(getErrorByThrowable(e));
                info.setErrorMsg(e.getClass().getSimpleName());
            }

            info.setThrowable(e);
            throw e;
        } finally {
            // Runs on success and on every exception, closing the connection and both streams.
            ConnectionHelper.disconnect(conn);
            IoUtils.closeQuietly(out, in);
        }

        // A stream that ends early, or one that runs long, leaves the file at a length other than
        // the expected size and is reported here.
        if (file.length() - info.getSize() != 0) {
            info.setError(Downloads.Error.DOWNLOAD_FILE_LENGTH_NOT_MATCH);
            throw new RuntimeException(Downloads.Error.DOWNLOAD_FILE_LENGTH_NOT_MATCH.errorMsg);
        }
    }

    /**
     * With no MD5 given, an existing file is enough to succeed. On a mismatch the computed hash is
     * stored for inspection and the state becomes FAILED.
     */
    public void verifyFile() throws Exception {
        setStep(Downloads.Step.VERIFY_FILE);

        File file = new File(info.getFilePath());
        boolean success = false;
        if (file.exists()) {
            success = true;
            String md5 = info.getMd5();
            if (!TextUtils.isEmpty(md5)) {
                String realMd5 = Md5Utils.calculateMD5(file);
                if (!md5.equalsIgnoreCase(realMd5)) {
                    info.setCalculatedMd5(realMd5);
                    info.setError(Downloads.Error.VERIFY_FAILED);
                    success = false;
                }
            }
        } else {
            info.setError(Downloads.Error.FILE_MISS);
        }

        info.setState(success ? Downloads.State.SUCCESS : Downloads.State.FAILED);
        if (!success) {
            throw new RuntimeException(info.getError().errorMsg);
        }
    }

    /**
     * Empty hook, called just before every pause, success and failure notification.
     */
    protected void release() {
    }

    /**
     * Records the phase and tells the listeners, so each step's callback sees info already set to
     * that step.
     */
    private void setStep(Downloads.Step step) {
        info.setStep(step);
        notifyStep();
    }

    /**
     * All notify methods call listeners on the current thread, usually the download thread, while
     * holding the listener list's lock.
     */
    private void notifyStart() {
        synchronized (listeners) {
            Iterator<DownloadListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onStart(info);
            }
        }
    }

    private void notifyStep() {
        synchronized (listeners) {
            Iterator<DownloadListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onStep(info);
            }
        }
    }

    private void notifyProgress() {
        synchronized (listeners) {
            Iterator<DownloadListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onProgress(info);
            }
        }
    }

    /**
     * Reports a stop through onPause.
     */
    private void notifyStop() {
        synchronized (listeners) {
            Iterator<DownloadListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onPause(info);
            }
        }
    }

    private void notifySuccess() {
        synchronized (listeners) {
            Iterator<DownloadListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onSuccess(info);
            }
        }
    }

    private void notifyFail() {
        synchronized (listeners) {
            Iterator<DownloadListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onFail(info);
            }
        }
    }

    /**
     * Private checked exception used only to unwind the download flow when paused is set.
     */
    private class StopException extends Exception {
    }
}
