/*
 * Process-wide singleton holding downloader settings: delegate, global speed limit, URL parser,
 * retry policies, tracker and DNS. Setters store values that the getters return, with fallbacks
 * for the retry policy and the tracker. Changing the speed limit tells DownloadManager so that it
 * can react.
 */
package com.sysato.downloader;

import android.content.Context;

import okhttp3.Dns;

import unnamed.AppContext;
import unnamed.DefaultRetryPolicy;
import unnamed.DownloadDelegate;
import unnamed.RetryPolicy;
import unnamed.Tracker;
import unnamed.UrlParser;

/**
 * 下载配置
 * <p>
 * Downloader 的核心配置管理器
 * </p>
 */
public class DownloadConfig
{
    private static final DownloadConfig INSTANCE = new DownloadConfig();

    private DownloadDelegate downloadDelegate;
    /**
     * Starts at -1 until setMaxBytesPerSecond is called; DownloadPool divides this value among its
     * running tasks.
     */
    private long             maxBytesPerSecond = -1L;
    private UrlParser        urlParser;

    private RetryPolicy defaultRetryHandler;
    private RetryPolicy customRetryHandler;
    private Tracker     tracker;
    private Dns         dns;

    private DownloadConfig() {}

    public static DownloadConfig getInstance()
    {
        return INSTANCE;
    }

    public Context getApplicationContext()
    {
        return AppContext.getContext();
    }

    public Dns getDns()
    {
        return dns;
    }

    public DownloadDelegate getDownloadDelegate()
    {
        return downloadDelegate;
    }

    public long getMaxBytesPerSecond()
    {
        return maxBytesPerSecond;
    }

    public RetryPolicy getRetryHandler()
    {
        // A custom policy wins whenever one is set; otherwise the default is used, created on
        // first need and then reused.
        RetryPolicy retryHandler = this.defaultRetryHandler;

        if(this.customRetryHandler != null)
            retryHandler = this.customRetryHandler;

        if(retryHandler == null)
        {
            retryHandler = this.defaultRetryHandler = new DefaultRetryPolicy();
        }

        return retryHandler;
    }

    public Tracker getTracker()
    {
        // Never returns null: falls back to Tracker.DEFAULT when no tracker was set.
        return tracker == null ? Tracker.DEFAULT : tracker;
    }

    public UrlParser getUrlParser()
    {
        return this.urlParser;
    }

    public void set(Dns dns)
    {
        this.dns = dns;
    }

    /**
     * 重要，设置下载的代理下载类
     *
     * @param downloadDelegate 代理下载类
     */
    public DownloadConfig setDownloadDelegate(DownloadDelegate downloadDelegate)
    {
        this.downloadDelegate = downloadDelegate;
        return this;
    }

    /**
     * 动态更改最大下载速度
     *
     * @param maxBytesPerSecond 每秒下载多少字节
     */
    public void setMaxBytesPerSecond(long maxBytesPerSecond)
    {
        // Compares before assigning, so setting the same value again sends no notification; only a
        // real change reaches DownloadManager.
        final boolean isRefreshTask = this.maxBytesPerSecond != maxBytesPerSecond;
        this.maxBytesPerSecond = maxBytesPerSecond;

        if(isRefreshTask)
        {
            // 速度有变化时通知下载管理器
            DownloadManager.getInstance().onMaxBytesPerSecondChanged();
        }
    }

    public DownloadConfig setRetryHandler(RetryPolicy retryHandler)
    {
        // Setting null clears the override, and getRetryHandler goes back to the default policy.
        this.customRetryHandler = retryHandler;
        return this;
    }

    public DownloadConfig setTracker(Tracker tracker)
    {
        this.tracker = tracker;
        return this;
    }

    public DownloadConfig setUrlParser(UrlParser urlParser)
    {
        this.urlParser = urlParser;
        return this;
    }
}
