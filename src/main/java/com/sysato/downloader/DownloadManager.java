/*
 * Gives the app one shared entry point for starting, pausing, deleting and watching downloads, and
 * for reading the stored download records. The single instance is built lazily from the
 * application context held by DownloadConfig, so that context must be set before getInstance is
 * first called. Building the instance creates a DownloadPool with the configured retry handler,
 * then rewrites any stored record left in an unfinished state. Control calls and listener
 * registration go to the pool, while the query methods read the database DAO directly.
 */
package com.sysato.downloader;

import android.content.Context;

import com.sysato.downloader.db.DownloadDatabase;

import java.util.List;

import unnamed.DownloadInfoHelper;
import unnamed.DownloadInfo;
import unnamed.DownloadListener;

public class DownloadManager {

    /**
     * Mutable request holder passed to start. Each setter returns the same object so calls can be
     * chained. Nothing is checked here, so an unset field keeps its default: null for strings and
     * 0 for size and versionCode.
     */
    public static class DownloadRequest2 {
        // 自定义
        private String uri;
        private String tag;
        private String extra;

        private String md5;
        private long size;
        private String filePath;

        // 业务相关
        private String targetPkgName;
        private String versionName;
        private int versionCode;
        private String pkgType;

        private String appKey;

        public DownloadRequest2 setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public DownloadRequest2 setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public DownloadRequest2 setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public DownloadRequest2 setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public DownloadRequest2 setSize(long size) {
            this.size = size;
            return this;
        }

        public DownloadRequest2 setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public DownloadRequest2 setTargetPkgName(String targetPkgName) {
            this.targetPkgName = targetPkgName;
            return this;
        }

        public DownloadRequest2 setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public DownloadRequest2 setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public DownloadRequest2 setPkgType(String pkgType) {
            this.pkgType = pkgType;
            return this;
        }

        public DownloadRequest2 setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public String getUri() {
            return uri;
        }

        public String getTag() {
            return tag;
        }

        public String getExtra() {
            return extra;
        }


        public String getMd5() {
            return md5;
        }

        public long getSize() {
            return size;
        }

        public String getFilePath() {
            return filePath;
        }


        public String getTargetPkgName() {
            return targetPkgName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getPkgType() {
            return pkgType;
        }

        public String getAppKey() {
            return appKey;
        }
    }

    /**
     * Volatile is what makes the double-checked locking in getInstance correct, because a thread
     * that sees a non-null value also sees the fully constructed manager.
     */
    private static volatile DownloadManager instance;
    private final DownloadPool downloadPool;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                // A second check inside the lock stops two threads that both saw null from each
                // building a manager and a pool.
                if (instance == null) {
                    instance = new DownloadManager(DownloadConfig.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DownloadManager(Context context) {
        downloadPool = new DownloadPool(context, DownloadConfig.getInstance().getRetryHandler());
        resetDownloadInfo(context);
    }

    /**
     * Runs once, from the constructor, on the calling thread. Every row is read. A record in
     * CREATE, PENDING, RUNNING or WAIT_FOR_RETRY is flagged as a record, set to the NO state and
     * saved again. Records in any other state are left unchanged. For example, a row still marked
     * RUNNING when the process ended is stored as NO after the next start.
     */
    private void resetDownloadInfo(Context context) {
        // 下载尚未完成的(复位)
        List<DownloadInfo> all = DownloadDatabase.getInstance(context).downloadInfoDao().queryAll();
        Downloads.State state;
        for (DownloadInfo downloadInfo : all) {
            state = Downloads.State.valueOfId(downloadInfo.getStateId());
            switch (state) {
                case CREATE:
                case PENDING:
                case RUNNING:
                case WAIT_FOR_RETRY:
                    downloadInfo.setRecord(true);
                    downloadInfo.setStateId(Downloads.State.NO.id);
                    DownloadInfoHelper.insertOrUpdateIfNeeded(context, downloadInfo);
                    break;
            }
        }
    }

    /**
     * Package-private hook that only asks the pool to refresh its current tasks.
     */
    void onMaxBytesPerSecondChanged() {
        downloadPool.refreshTasks();
    }

    public void delete(String uri, boolean deleteFile) {
        downloadPool.delete(uri, deleteFile);
    }

    public boolean isDownloading(String uri) {
        return downloadPool.isDownloading(uri);
    }

    public void pause(String uri) {
        downloadPool.pause(uri);
    }

    /**
     * Each query looks up the database through the configured application context, not through the
     * pool. The DAO call runs on the caller's thread.
     */
    public List<DownloadInfo> queryAll(String appKey) {
        return DownloadDatabase.getInstance(DownloadConfig.getInstance().getApplicationContext())
                .downloadInfoDao().queryAllByAppKey(appKey);
    }

    public List<DownloadInfo> queryByTag(String appKey, String tag) {
        return DownloadDatabase.getInstance(DownloadConfig.getInstance().getApplicationContext())
                .downloadInfoDao().queryByTag(appKey, tag);
    }

    public DownloadInfo queryByUri(String uri) {
        return DownloadDatabase.getInstance(DownloadConfig.getInstance().getApplicationContext()).downloadInfoDao()
                .queryByUri(uri);
    }

    // registerListener与unregisterListener时机要对应
    public void registerListener(String uri, DownloadListener listener) {
        // Listener scoped to one uri. It must be removed later through unregisterListener, as the
        // note above says.
        downloadPool.registerListener(uri, listener);
    }

    public void unregisterListener(DownloadListener listener) {
        downloadPool.unregisterListener(listener);
    }

    /**
     * Overload with no uri, handed to the pool as a listener that is not tied to a single
     * download.
     */
    public void registerListener(DownloadListener listener) {
        downloadPool.registerListener(listener);
    }

    /**
     * The pool takes both the request and its listener. Nothing is validated here.
     */
    public void start(DownloadRequest2 downloadRequest, DownloadListener listener) {
        downloadPool.start(downloadRequest, listener);
    }
}
