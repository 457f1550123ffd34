/*
 * Runs one download job on the thread that calls run(). It resolves the resource URL and follows
 * redirects with OkHttp to learn the real location and Content-Length. It then streams the body
 * into the target file, sending a Range request so a kept partial file is resumed, and finally
 * checks the length and the MD5. Each stage writes a step id into the shared DownloadInfo, passes
 * it to DownloadInfoHelper and tells the listeners; failures record an error id and throw, and
 * run() asks the RetryPolicy whether to sleep and repeat the whole flow. pause() sets a volatile
 * flag that the redirect and transfer loops poll, and the throttle rate can change mid-transfer.
 */
package com.sysato.downloader.task;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.sysato.downloader.Downloads;
import com.sysato.downloader.io.ThrottlingOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.DownloadInfo;
import unnamed.DownloadInfoHelper;
import unnamed.DownloadListener;
import unnamed.ExceptionClassifier;
import unnamed.FileUtils;
import unnamed.LogUtil;
import unnamed.IoUtils;
import unnamed.Md5Utils;
import com.sysato.utils.NetworkUtil;
import unnamed.UrlParser;
import unnamed.RetryPolicy;
import unnamed.RetryStrategy;
import unnamed.StorageUtils;

/**
 * The DownloadInfo passed in is changed in place during the whole flow, and listeners and
 * getDownloadInfo() callers receive that same object, so its state, step, task id, progress and
 * error fields are how outside code follows the job.
 */
public class DownloadTask implements Runnable {
    private final Context context;
    private final DownloadInfo downloadInfo;
    /**
     * Asked by run() after every failure except a pause; a null strategy ends the task as failed,
     * and a non-null one makes run() sleep and start the flow again.
     */
    private final RetryPolicy retryStrategyProvider;

    private final List<DownloadListener> listeners;

    /**
     * Written by pause() from another thread and read by run(), the redirect loop and the transfer
     * loop; this class only ever sets it to true, so a paused task stays paused.
     */
    private volatile boolean paused;
    /**
     * Guarded by synchronized(this) in run() and pause(); it lets pause() decide whether it must
     * report the pause itself or leave that to run() through StopException.
     */
    private boolean started;

    /**
     * Handed to ThrottlingOutputStream when transferData opens the file; -1 is the value used
     * until updateMaxBytesPerSecond is called.
     */
    private volatile long maxBytesPerSecond = -1;
    /**
     * Raised by updateMaxBytesPerSecond and cleared by the transfer loop at the moment it pushes
     * the new rate into the open stream.
     */
    private volatile boolean maxBytesChanged = false;

    /**
     * May be null, in which case parseResourceInfo requests the DownloadInfo URI as given.
     */
    private UrlParser resourceParser;


    public DownloadTask(Context context,
                        DownloadInfo info,
                        RetryPolicy retryStrategyProvider,
                        UrlParser resourceParser) {
        this.context = context;
        this.downloadInfo = info;
        this.retryStrategyProvider = retryStrategyProvider;
        this.resourceParser = resourceParser;

        listeners = new ArrayList<>();
    }

    /**
     * Sends a blocking GET and returns the live Response, which the caller must close.
     * Accept-Encoding identity asks for an uncompressed body, so Content-Length counts the bytes
     * that end up in the file.
     */
    private Response buildRequest(String url, Map<String, String> header) throws IOException {
        // Uri.encode escapes every character outside the allowed set; because '%' is allowed,
        // existing escapes are kept, e.g. "a b" becomes "a%20b" while "a%20b" stays as it is.
        String encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");

        Request.Builder builder = new Request.Builder()
                .get()
                .url(encodedUrl)
                .addHeader("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*")
                .addHeader("Accept-Ranges", "bytes")
                .addHeader("Charset", "UTF-8")
                .addHeader("Accept-Language", "zh-CN")
                .addHeader("Accept-Encoding", "identity");
        // Extra entries go through header(), which replaces a default of the same name, so a
        // caller's value wins over the fixed ones above.
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        // execute() blocks until headers arrive and throws IOException on network failure; the
        // callers' catch blocks turn that into an error id.
        return DownloaderHttpClient.getInstance().client().newCall(builder.build()).execute();
    }

    /**
     * The order matters: parseResourceInfo fills in an unknown size and the real URI, which
     * checkIfHasDownloaded, createLocalFile and transferData all depend on. deleteErrorFile runs
     * before createLocalFile, so a stale or oversized file is removed and replaced by an empty one
     * before bytes are appended.
     */
    private void executeDownloadFlow() throws Throwable {
        DownloadInfo info = downloadInfo;
        info.setStateId(Downloads.State.RUNNING.id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);

        // Must come first, because the catch blocks in parseResourceInfo and transferData only
        // classify an exception while the error id is still NO; a leftover id from an earlier
        // attempt would otherwise stick.
        clearError();
        checkUrl();
        checkDir();
        checkSDCard();
        checkNetwork();
        parseResourceInfo();

        // A file already on disk with the expected length and a matching MD5 ends the attempt
        // without any transfer, and LOCAL records where the file came from.
        if (checkIfHasDownloaded()) {
            info.setFileFromId(Downloads.FileFrom.LOCAL.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            return;
        }

        deleteErrorFile();
        createLocalFile();
        transferData();
        verifyFile();

        info.setFileFromId(Downloads.FileFrom.WEB.id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
    }

    /**
     * The first matching classifier wins, checked in the order timeout, closed connection, reset
     * connection; anything else maps to UN_KNOWN_EXCEPTION.
     */
    private Downloads.Error getErrorByThrowable(Throwable e) {
        if (ExceptionClassifier.isTimeoutException(e)) {
            return Downloads.Error.TIMEOUT;
        } else if (ExceptionClassifier.isConnectionClosedException(e)) {
            return Downloads.Error.CONNECTION_CLOSED;
        } else if (ExceptionClassifier.isConnectionResetException(e)) {
            return Downloads.Error.CONNECTION_RESET;
        }
        return Downloads.Error.UN_KNOWN_EXCEPTION;
    }

    /**
     * Listener callbacks run on the download thread while the listeners lock is held, so register
     * and unregister calls from other threads wait until every callback in the loop has returned.
     */
    private void notifyFail() {
        LogUtil.e("DownloadTask", "[notifyFail] errorId: %s, errorMsg: %s, step: %s, url: %s",
                downloadInfo.getErrorId(), downloadInfo.getErrorMsg(), downloadInfo.getStepId(), downloadInfo.getUri());
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onFail(downloadInfo);
            }
        }
    }

    private void notifyProgress() {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onProgress(downloadInfo);
            }
        }
    }

    private void notifyStart() {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onStart(downloadInfo);
            }
        }
    }

    private void notifyStep() {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onStep(downloadInfo);
            }
        }
    }

    private void notifyStop() {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onPause(downloadInfo);
            }
        }
    }

    private void notifySuccess() {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                listener.onSuccess(downloadInfo);
            }
        }
    }

    /**
     * Any parse failure, including a null header (NumberFormatException), gives the default; e.g.
     * "1024" gives 1024, and both null and "abc" give -1 for the callers here.
     */
    private long parseLong(String string, long defaultValue) {
        try {
            return Long.parseLong(string);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * The sidecar file holds the expected MD5 that a partial file was started with; null means it
     * is missing or could not be read, and deleteErrorFile treats that the same as an empty value.
     */
    private String readValidationFileMd5(DownloadInfo info) {
        File file = info.getMd5ExtFile();
        if (file != null && file.exists()) {
            try {
                return FileUtils.readString(file);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Every public step method starts here, so the stored step id and the onStep callback show
     * which stage was running when a later failure is recorded.
     */
    private void setStep(Downloads.Step step) {
        downloadInfo.setStepId(step.id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, downloadInfo);
        notifyStep();
    }

    /**
     * An absent MD5 is written as an empty string. Write failures are swallowed; a missing sidecar
     * then leads deleteErrorFile to discard the partial file whenever an MD5 is expected.
     */
    private void writeValidationFileMd5(DownloadInfo info) {
        File file = info.getMd5ExtFile();
        if (file != null) {
            try {
                String md5 = info.getMd5();
                FileUtils.stringToFile(md5 == null ? "" : md5, file.getAbsolutePath());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only records the step; the folder itself is made later in createLocalFile.
     */
    public void checkDir() {
        setStep(Downloads.Step.CHECK_DIR);
    }

    /**
     * Returns true only when the file exists, is non-empty, matches the stored size exactly, and
     * either no MD5 is expected or it matches ignoring case. Example: size 1000, file 1000 bytes,
     * empty MD5 gives true; a 999-byte file gives false without hashing.
     */
    public boolean checkIfHasDownloaded() {
        setStep(Downloads.Step.CHECK_EXIST_FILE);
        DownloadInfo info = downloadInfo;

        File file = new File(info.getFilePath());
        long expectedFileSize = info.getSize();

        if (!file.exists() || file.length() == 0 || file.length() != expectedFileSize) {
            return false;
        }
        String expectedMd5 = info.getMd5();
        // verified is true when the expected MD5 is empty or equals the computed one; the
        // short-circuit means the whole file is hashed only when an MD5 is expected.
        boolean verified = !(!TextUtils.isEmpty(expectedMd5)
                && !expectedMd5.equalsIgnoreCase(Md5Utils.calculateMD5(file)));

        if (verified) {
            info.setStateId(Downloads.State.SUCCESS.id);
            info.setSize(file.length());
            info.setProgress(info.getSize());
            info.setFilePath(file.getAbsolutePath());
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            return true;
        }
        return false;
    }

    /**
     * A missing network is recorded as state EXCEPTION, whereas an empty URL in checkUrl is
     * recorded as FAILED.
     */
    public void checkNetwork() throws Exception {
        setStep(Downloads.Step.CHECK_NETWORK);
        DownloadInfo info = downloadInfo;

        if (NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        info.setStateId(Downloads.State.EXCEPTION.id);
        info.setErrorId(Downloads.Error.NO_NETWORK.id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
        throw new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
    }

    /**
     * Only paths that StorageUtils marks as external storage are checked; "mounted" is the value
     * of Environment.MEDIA_MOUNTED, and any other storage state stops the flow with NO_SD_CARD.
     */
    public void checkSDCard() throws Exception {
        setStep(Downloads.Step.CHECK_SD_CARD);
        DownloadInfo info = downloadInfo;

        File f = new File(info.getFilePath());
        if (!StorageUtils.isExtraStoragePath(f.getParent())) {
            return;
        }
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            info.setStateId(Downloads.State.EXCEPTION.id);
            info.setErrorId(Downloads.Error.NO_SD_CARD.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            throw new RuntimeException(Downloads.Error.NO_SD_CARD.errorMsg);
        }
    }

    /**
     * Only a null or empty URI fails here; a malformed one passes and fails later, either when the
     * resource parser runs or when the request is built.
     */
    public void checkUrl() throws Exception {
        setStep(Downloads.Step.CHECK_URL);
        DownloadInfo info = downloadInfo;

        if (!TextUtils.isEmpty(info.getUri())) {
            return;
        }
        info.setStateId(Downloads.State.FAILED.id);
        info.setErrorId(Downloads.Error.INVALID_URL.id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
        throw new RuntimeException(Downloads.Error.INVALID_URL.errorMsg);
    }

    public void clearError() {
        DownloadInfo info = downloadInfo;
        info.setErrorId(Downloads.Error.NO.id);
        info.setErrorMsg(null);
        info.setThrowable(null);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
    }

    /**
     * Makes sure the parent folder exists, checks that there is space for the bytes still missing,
     * and creates an empty target file if there is none. A path without a parent leaves
     * folderCreated false, so it fails as CAN_NOT_CREATE_FOLDER.
     */
    public void createLocalFile() {
        setStep(Downloads.Step.CREATE_LOCAL_FILE);
        DownloadInfo info = downloadInfo;

        boolean folderCreated = false;

        File dir = new File(info.getFilePath());
        String parentPath = dir.getParent();
        if (!TextUtils.isEmpty(parentPath)) {
            dir = new File(parentPath);
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    folderCreated = true;
                } else {
                    folderCreated = false;
                }

            } else {
                // mkdirs also creates missing ancestors and returns false if the folder could not
                // be made.
                folderCreated = dir.mkdirs();
            }
        }

        if (!folderCreated) {
            info.setStateId(Downloads.State.EXCEPTION.id);
            info.setErrorId(Downloads.Error.CAN_NOT_CREATE_FOLDER.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            throw new RuntimeException(Downloads.Error.CAN_NOT_CREATE_FOLDER.errorMsg);
        }

        File targetFile = new File(info.getFilePath());
        // The space asked for is the stored size minus what is already on disk; e.g. a 10 MB file
        // with 4 MB present asks for 6 MB.
        if (!StorageUtils.hasEnoughSpace(new File(parentPath), info.getSize()
                - (targetFile.exists() ? targetFile.length() : 0))) {
            info.setStateId(Downloads.State.FAILED.id);
            info.setErrorId(Downloads.Error.NO_AVAILABLE_STORAGE.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            throw new RuntimeException(Downloads.Error.NO_AVAILABLE_STORAGE.errorMsg);
        }

        // An existing file is kept as it is, because deleteErrorFile has already decided that it
        // can be resumed.
        if (targetFile.exists()) {
            return;
        }

        try {
            targetFile.createNewFile();
            if (targetFile.exists()) {
                return;
            }
            info.setStateId(Downloads.State.EXCEPTION.id);
            info.setErrorId(Downloads.Error.CAN_NOT_CREATE_FILE.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            throw new RuntimeException(Downloads.Error.CAN_NOT_CREATE_FILE.errorMsg);
        } catch (Throwable e) {
            info.setStateId(Downloads.State.EXCEPTION.id);
            info.setErrorId(Downloads.Error.CAN_NOT_CREATE_FILE.id);
            info.setThrowable(e);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            e.printStackTrace();
            throw new RuntimeException(Downloads.Error.CAN_NOT_CREATE_FILE.errorMsg);
        }
    }

    /**
     * Decides whether an existing file can be resumed. A shorter file is kept only when the
     * sidecar MD5 equals the expected MD5, ignoring case, with absent values counted as "";
     * otherwise it is deleted with its sidecar, and a failed delete there is not reported. A file
     * of full size or longer is always deleted, and only there does a failed delete stop the flow.
     * Example: size 1000, file 400, sidecar "abc", expected "ABC" keeps the file, and the transfer
     * resumes at byte 400.
     */
    public void deleteErrorFile() throws Exception {
        setStep(Downloads.Step.DELETE_ERROR_FILE);
        DownloadInfo info = downloadInfo;

        File file = new File(info.getFilePath());
        long expectedFileSize = info.getSize();
        if (!file.exists()) {
            return;
        }

        if (file.length() < expectedFileSize) {
            String fileMd5 = readValidationFileMd5(info);
            if (fileMd5 == null) {
                fileMd5 = "";
            }
            String targetMd5 = info.getMd5();
            if (!fileMd5.equalsIgnoreCase(targetMd5 != null ? targetMd5 : "")) {
                if (file.delete()) {
                    File md5File = info.getMd5ExtFile();
                    if (md5File != null) {
                        md5File.delete();
                    }
                }
            }
            return;
        }

        if (file.delete()) {
            File md5File = info.getMd5ExtFile();
            if (md5File != null) {
                md5File.delete();
            }
            return;
        }
        info.setStateId(Downloads.State.FAILED.id);
        info.setErrorId(Downloads.Error.CAN_NOT_DELETE_FILE.id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);

        throw new RuntimeException(Downloads.Error.CAN_NOT_DELETE_FILE.errorMsg);
    }

    /**
     * Returns the live object that the task keeps changing, not a snapshot.
     */
    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * Turns the stored URI into the final resource URL, through the parser when there is one, and
     * checks it with GET requests: 200 or 206 ends the loop, 301, 302, 303 and 307 follow
     * Location, and any other code fails. It stores the real URI that transferData requests later,
     * and it sets the size from Content-Length when the size is unknown. The redirect count
     * restarts at 0 on every call.
     */
    public void parseResourceInfo() throws Throwable {
        setStep(Downloads.Step.PARSE_RESOURCE_INFO);
        DownloadInfo info = downloadInfo;
        info.setRedirectCount(0);
        String uri;

        try {
            UrlParser resourceParser = this.resourceParser;
            if (resourceParser == null) {
                uri = info.getUri();
            } else {
                uri = resourceParser.parse(info);
            }
        } catch (Throwable e){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            info.setStateId(Downloads.State.EXCEPTION.id);

            if (NetworkUtil.isNetworkAvailable(context)) {
                info.setThrowable(e);
                info.setErrorMsg(e.getMessage());
                info.setErrorId(Downloads.Error.PARSE_EXCEPTION.id);
            } else {
                e = new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
                info.setErrorId(Downloads.Error.NO_NETWORK.id);
            }
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            throw e;
        }

        Response response = null;
        // Each pass makes one request; the pause flag is checked before the try, so StopException
        // goes straight to run() without the error handling below.
        while (true) {
            if (paused) {
                throw new StopException();
            }

            boolean redirect = false;
            try {
                info.setTaskId(Downloads.Task.CREATE_CONNECTION.id);
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                Map<String, String> headers = new HashMap<>();
                // The Referer header is set to the URL being requested.
                headers.put("Referer", uri);
                response = buildRequest(uri, headers);


                // With OkHttp the response is already there once execute returns, so these two
                // task ids are recorded one after the other to keep the same sequence that
                // transferData uses.
                info.setTaskId(Downloads.Task.OPEN_CONNECTION.id);
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                info.setTaskId(Downloads.Task.GET_RESPONSE_CODE.id);
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                int responseCode = response.code();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_PARTIAL:
                        info.setRealUri(uri);
                        response: {
                            // A missing or unparseable Content-Length becomes -1 and is logged.
                            // Anything below 1 is EMPTY_CONTENT, an unknown stored size (below 1)
                            // takes the server value, and a known size must match exactly; e.g.
                            // stored 2048 with a server value of 2000 fails as
                            // FILE_LENGTH_NOT_MATCH. These throws reach the catch below, which
                            // keeps the error id already set.
                            long expectedFileSize = -1;
                            expectedFileSize = parseLong(response.header("Content-Length"), -1);
                            if (expectedFileSize == -1) {
                                LogUtil.e("DownloadTask", "no content length, header: %s", response.headers());
                            }
                            if (expectedFileSize < 1) {
                                info.setErrorId(Downloads.Error.EMPTY_CONTENT.id);
                                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                                throw new RuntimeException(Downloads.Error.EMPTY_CONTENT.errorMsg);
                            }
                            if (info.getSize() < 1) {
                                info.setSize(expectedFileSize);
                                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                            } else if (info.getSize() != expectedFileSize) {
                                LogUtil.e("DownloadTask", "wanted size: %s, size: %s", info.getSize(), expectedFileSize);
                                info.setErrorId(Downloads.Error.FILE_LENGTH_NOT_MATCH.id);
                                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                                throw new RuntimeException(Downloads.Error.FILE_LENGTH_NOT_MATCH.errorMsg);
                            }
                            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                        }
                        break;

                    // The count goes up before the limit check, so redirects 1 to 4 are followed
                    // and the fifth fails as TOO_MANY_REDIRECTS.
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case 307:
                        uri = response.header("Location");
                        if (!TextUtils.isEmpty(uri)) {
                            // Resolving against the request URL turns a relative Location such as
                            // "/files/a.bin" into an absolute URL; when it cannot be resolved, the
                            // raw Location is used.
                            HttpUrl resolved = response.request().url().resolve(uri);
                            if (resolved != null) {
                                uri = resolved.toString();
                            }
                            info.setRedirectCount(info.getRedirectCount() + 1);
                            if (info.getRedirectCount() < 5) {
                                redirect = true;
                                break;
                            }

                            info.setErrorId(Downloads.Error.TOO_MANY_REDIRECTS.id);
                            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                            throw new RuntimeException(Downloads.Error.TOO_MANY_REDIRECTS.errorMsg);

                        } else {
                            info.setErrorId(Downloads.Error.NO_RESOURCE_URL.id);
                            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                            throw new RuntimeException(Downloads.Error.NO_RESOURCE_URL.errorMsg);
                        }
                    // Any other code, e.g. 404, records ERROR_RESPONSE_CODE, and the error message
                    // carries the number.
                    default:
                        info.setErrorId(Downloads.Error.ERROR_RESPONSE_CODE.id);
                        info.setErrorMsg("wrong response code : " + responseCode);
                        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                        throw new RuntimeException(Downloads.Error.ERROR_RESPONSE_CODE.errorMsg);
                }
            } catch (Throwable e) {
                try {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    info.setStateId(Downloads.State.EXCEPTION.id);
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        info.setErrorId(Downloads.Error.NO_NETWORK.id);
                        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                        throw new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
                    } else {
                        if (info.getErrorId() == Downloads.Error.NO.id) {
                            info.setErrorId(getErrorByThrowable(e).id);
                            info.setErrorMsg(e.getClass().getSimpleName());
                        }
                    }
                    info.setThrowable(e);
                    DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                    throw e;
                } finally {
                    IoUtils.closeQuietly(response);
                }
            }
            // The body is never read here; the response is closed and transferData makes a fresh
            // request to the real URI.
            IoUtils.closeQuietly(response);
            // only a redirect loops again with the new location
            if (!redirect) {
                return;
            }
        }
    }

    /**
     * Shares the lock with run()'s start check. If the task has not started, run() will see the
     * flag and return, so the pause is reported here; otherwise it takes effect only at the next
     * poll in the redirect or transfer loop, and run() reports it.
     */
    public synchronized void pause() {
        paused = true;
        if (!started) {
            downloadInfo.setStateId(Downloads.State.PAUSE.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, downloadInfo);
            LogUtil.d("DownloadTask", downloadInfo.getUri() + " -> pause");
            onTaskFinished();
            notifyStop();
        }
    }

    /**
     * Null and a listener already present, compared by equals, are ignored, so each listener gets
     * each callback once.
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

    /**
     * Each retry reruns the whole flow from clearError onward, so a partial file that passes
     * deleteErrorFile is resumed and not fetched again. Cost time adds up across attempts; start
     * is reset before the retry sleep, so that delay counts toward the next attempt. Complete time
     * is set only while it is still 0.
     */
    @Override
    public void run() {
        synchronized (this) {
            if (paused) {
                return;
            }
            started = true;
        }

        long start = System.currentTimeMillis();
        notifyStart();

        RetryStrategy retryStrategy;
        do {
            retryStrategy = null;
            try {
                executeDownloadFlow();
                downloadInfo.setCostTime(downloadInfo.getCostTime() + (System.currentTimeMillis() - start));
                if (downloadInfo.getCompleteTime() == 0) {
                    downloadInfo.setCompleteTime(System.currentTimeMillis());
                }
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, downloadInfo);
                onTaskFinished();
                notifySuccess();
            } catch (Throwable e) {
                downloadInfo.setCostTime(downloadInfo.getCostTime() + (System.currentTimeMillis() - start));
                start = System.currentTimeMillis();
                e.printStackTrace();
                // A pause ends the loop without asking the retry policy and without setting an
                // error id.
                if (e instanceof StopException) {
                    downloadInfo.setStateId(Downloads.State.PAUSE.id);
                    DownloadInfoHelper.insertOrUpdateIfNeeded(context, downloadInfo);
                    LogUtil.d("DownloadTask", downloadInfo.getUri() + " -> pause");
                    onTaskFinished();
                    notifyStop();
                    return;
                }
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, downloadInfo);
                // The policy sees the info with its error id and state already set by the failing
                // step; an interrupt during the delay is swallowed, and the retry still goes
                // ahead.
                retryStrategy = retryStrategyProvider.getRetryStrategy(downloadInfo);
                if (retryStrategy == null) {
                    onTaskFinished();
                    notifyFail();
                } else {
                    try {
                        Thread.sleep(retryStrategy.delayMillis);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } while (retryStrategy != null);
    }

    /**
     * Hook for subclasses, called on each ending path (success, failure or pause) just before the
     * listeners hear of it.
     */
    protected void onTaskFinished() {
    }

    /**
     * Asks for the bytes from the current file length onward. A 206 appends to the file; a 200
     * means the server sent everything, so the file is overwritten from the start. The expected
     * total is Content-Length plus the bytes already present when appending; e.g. 400 bytes on
     * disk and 206 with length 600 gives 1000, which must equal the stored size.
     */
    public void transferData() throws Throwable {
        setStep(Downloads.Step.TRANSFER_DATA);
        DownloadInfo info = downloadInfo;

        Response response = null;
        ThrottlingOutputStream os = null;
        InputStream is = null;
        File file = new File(info.getFilePath());
        try {
            info.setTaskId(Downloads.Task.CREATE_CONNECTION.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            Map<String, String> headers = new HashMap<>();
            // For an empty file this is "bytes=0-", which asks for the whole resource.
            headers.put("Range", "bytes=" + file.length() + "-");
            response = buildRequest(info.getRealUri(), headers);
            info.setTaskId(Downloads.Task.OPEN_CONNECTION.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            boolean supportPartial = false;

            info.setTaskId(Downloads.Task.GET_RESPONSE_CODE.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            int responseCode = response.code();
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    supportPartial = false;
                    break;
                case HttpURLConnection.HTTP_PARTIAL:
                    supportPartial = true;
                    break;
                default:
                    info.setErrorId(Downloads.Error.ERROR_RESPONSE_CODE.id);
                    info.setErrorMsg("wrong response code : " + responseCode);
                    DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                    throw new RuntimeException(Downloads.Error.ERROR_RESPONSE_CODE.errorMsg);
            }
            long curExpectedFileSize = parseLong(response.header("Content-Length"), -1);

            LogUtil.d("DownloadTask", info.getUri() + " -> supportPartial: " + supportPartial);

            curExpectedFileSize += supportPartial ? file.length() : 0;
            LogUtil.d("DownloadTask", info.getUri() + " -> totalLength: " + curExpectedFileSize + ", wantedLength: " + info.getSize());

            if (info.getSize() != curExpectedFileSize) {
                info.setErrorId(Downloads.Error.FILE_LENGTH_NOT_MATCH.id);
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                throw new RuntimeException(Downloads.Error.FILE_LENGTH_NOT_MATCH.errorMsg);
            }

            info.setTaskId(Downloads.Task.CREATE_FILE_OUTPUT_STREAM.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            // The append flag follows supportPartial, so a 200 response truncates any partial
            // bytes before writing.
            os = new ThrottlingOutputStream(new FileOutputStream(file, supportPartial), maxBytesPerSecond);

            info.setTaskId(Downloads.Task.GET_IS_FROM_CONNECTION.id);
            is = response.body().byteStream();
            // Progress starts at the bytes already kept, so listeners see the resumed position
            // before the first chunk arrives.
            long totalTransferSize = supportPartial ? file.length() : 0;
            info.setProgress(totalTransferSize);
            DownloadInfoHelper.insertOrUpdateProgressIfNeeded(context, info);
            notifyProgress();

            info.setTaskId(Downloads.Task.TRANSFER_DATA.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            int n = 0;
            byte[] data = new byte[64 * 1024];
            boolean md5Written = false;
            // Before each 64 KiB chunk is written, the loop checks in turn for a pause, for the
            // target file having been deleted while the transfer runs, and for a pending rate
            // change.
            while ((n = is.read(data)) != -1) {
                if (paused) {
                    throw new StopException();
                }

                if (!file.exists()) {
                    info.setErrorId(Downloads.Error.FILE_MISS.id);
                    DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                    throw new RuntimeException(Downloads.Error.FILE_MISS.errorMsg);
                }
                if (maxBytesChanged) {
                    maxBytesChanged = false;
                    os.updateMaxBytesPerSecond(maxBytesPerSecond);
                }
                os.write(data, 0, n);
                totalTransferSize += n;
                info.setProgress(totalTransferSize);
                DownloadInfoHelper.insertOrUpdateProgressIfNeeded(context, info);

                // The sidecar then records which expected MD5 these bytes belong to;
                // deleteErrorFile reads it to decide whether to resume.
                if (!md5Written) {
                    // 一直到有数据才写MD5
                    md5Written = true;
                    writeValidationFileMd5(downloadInfo);
                }
                notifyProgress();
            }
            IoUtils.closeQuietly(response);
            IoUtils.closeQuietly(os, is);
        } catch (Throwable e) {
            // A pause is rethrown at once, without the one-second wait or an error state, so run()
            // can record PAUSE.
            try {
                if (e instanceof StopException) {
                    throw e;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                info.setStateId(Downloads.State.EXCEPTION.id);
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    info.setErrorId(Downloads.Error.NO_NETWORK.id);
                    DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                    throw new RuntimeException(Downloads.Error.NO_NETWORK.errorMsg);
                } else {
                    if (info.getErrorId() == Downloads.Error.NO.id) {
                        info.setErrorId(getErrorByThrowable(e).id);
                        info.setErrorMsg(e.getClass().getSimpleName());
                    }
                }
                info.setThrowable(e);
                DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
                throw e;
            } finally {
                IoUtils.closeQuietly(response);
                IoUtils.closeQuietly(os, is);
            }
        }

        // A stream that ends early fails here, e.g. 900 of 1000 bytes; the next retry can resume
        // from 900 when deleteErrorFile keeps the file.
        if (file.length() - info.getSize() != 0) {
            info.setErrorId(Downloads.Error.DOWNLOAD_FILE_LENGTH_NOT_MATCH.id);
            DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
            throw new RuntimeException(Downloads.Error.DOWNLOAD_FILE_LENGTH_NOT_MATCH.errorMsg);
        }
    }

    /**
     * Null is ignored, and removing a listener that is not registered changes nothing.
     */
    public void unregisterListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The flag is consumed by the transfer loop, which applies the new rate to the stream before
     * the next write. Setting the same value again leaves the flag as it was.
     */
    public void updateMaxBytesPerSecond(long bytesPerSecond) {
        maxBytesChanged |= bytesPerSecond != this.maxBytesPerSecond;
        this.maxBytesPerSecond = bytesPerSecond;
    }

    /**
     * A missing file gives FILE_MISS. A mismatching MD5 gives VERIFY_FAILED and stores the
     * computed hash for callers to inspect, and no expected MD5 skips hashing. The state becomes
     * SUCCESS or FAILED, and the thrown message is the one that matches the recorded error id.
     */
    public void verifyFile() throws Exception {
        setStep(Downloads.Step.VERIFY_FILE);
        DownloadInfo info = downloadInfo;

        File file = new File(info.getFilePath());
        boolean fileOk = true;
        if (!file.exists()) {
            fileOk = false;
            info.setErrorId(Downloads.Error.FILE_MISS.id);
        }

        if (fileOk) {
            String targetMd5 = info.getMd5();
            if (!TextUtils.isEmpty(targetMd5)) {
                String fileMd5 = Md5Utils.calculateMD5(file);
                if (!targetMd5.equalsIgnoreCase(fileMd5)) {
                    info.setCalculatedMd5(fileMd5);
                    fileOk = false;
                    info.setErrorId(Downloads.Error.VERIFY_FAILED.id);
                }
            }
        }

        info.setStateId((fileOk ? Downloads.State.SUCCESS : Downloads.State.FAILED).id);
        DownloadInfoHelper.insertOrUpdateIfNeeded(context, info);
        if (!fileOk) {
            throw new RuntimeException(Downloads.Error.valueOfId(info.getErrorId()).errorMsg);
        }
    }

    /**
     * Used only as the pause signal; run() tells it apart by instanceof and records PAUSE in place
     * of asking the retry policy.
     */
    private class StopException extends Exception {
    }
}
