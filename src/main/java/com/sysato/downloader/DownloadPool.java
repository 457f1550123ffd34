/*
 * Runs download tasks on a thread pool, keeps at most one task per URI, and passes download events
 * on to listeners. start registers the listener and builds or refreshes a DownloadInfo. It saves
 * the record as CREATE, then PENDING, and wraps it in a DownloadTask that reports back to this
 * pool and removes itself when finished. The task map is observable: whenever its key count
 * changes, onTaskChanged splits the configured global speed limit evenly across the tasks left.
 * Listeners are global or per URI and are merged into a fresh set for each event; the task map and
 * each listener collection are guarded by their own monitors.
 */
package com.sysato.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.sysato.downloader.task.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppLog;
import unnamed.DownloadInfo;
import unnamed.DownloadInfoHelper;
import unnamed.DownloadListener;
import unnamed.DownloadTracker;
import unnamed.RetryPolicy;

/**
 * 下载资源池
 * <p>
 * 内部管理一个线程池，并按任务数量平分最大下载速度
 * </p>
 */
class DownloadPool implements DownloadListener
{
    /**
     * Shared by every pool, so thread numbers start at 1 and keep rising across the whole process.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory()
    {
        private final AtomicInteger threadIndex = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r)
        {
            return new Thread(r, "Downloader-Pool # " + threadIndex.getAndIncrement());
        }
    };

    private final Context applicationContext;
    /**
     * Keyed by URI; holds only tasks that were started and not yet removed, which is why
     * isDownloading just checks the key.
     */
    private final ObservableHashMap<String, DownloadTask> tasks;
    private final Map<String, Set<DownloadListener>> listenersByUri;
    private final Set<DownloadListener> globalListeners;
    private final RetryPolicy retryHandler;
    private final ExecutorService executor;

    DownloadPool(Context context, RetryPolicy retryHandler)
    {
        this.applicationContext = context.getApplicationContext();
        this.retryHandler = retryHandler;
        // Zero core threads, no thread limit and a SynchronousQueue: each execute hands the task
        // to an idle thread or starts a new one, so no download waits in a queue, and idle threads
        // exit after 30 seconds.
        this.executor = new ThreadPoolExecutor(0,
                                               Integer.MAX_VALUE,
                                               30L,
                                               TimeUnit.SECONDS,
                                               new SynchronousQueue<>(),
                                               threadFactory);

        this.tasks = new ObservableHashMap<>();
        this.listenersByUri = new HashMap<>();
        this.globalListeners = new HashSet<>();

        // 监听数量变化
        this.tasks.addListener(observableMap -> onTaskChanged());
    }

    /**
     * 获取下载监听器
     *
     * @param info 下载实体
     * @return 该下载实体的下载监听器
     */
    private Set<DownloadListener> getDownloadListeners(DownloadInfo info)
    {
        // Copies are taken under each lock and callbacks run on the copy, so listeners may
        // register or unregister during dispatch; a listener registered both globally and for this
        // URI is called once.
        Set<DownloadListener> result;

        synchronized (globalListeners)
        {
            result = new HashSet<>(globalListeners);
        }

        // 合并该下载任务单独注册的下载监听器
        synchronized (listenersByUri)
        {
            final Set<DownloadListener> listeners = listenersByUri.get(info.getUri());
            if(listeners != null)
            {
                result.addAll(listeners);
            }
        }

        return result;
    }

    /**
     * 自适应下载网速
     * <p>
     * 根据当前正在下载的任务数量，计算每个任务的最大下载速度
     * </p>
     */
    private long getMaxBytesPerTask()
    {
        long maxBytesPerSecond;

        synchronized (tasks)
        {
            // Example: a limit of 1,000,000 bytes per second with 4 tasks gives 250,000 each,
            // truncated by integer division; with no tasks the full limit is returned unchanged.
            final int size = tasks.size();
            AppLog.info("DownloadPool", "getMaxBytesPerTask -> task size: " + size);

            maxBytesPerSecond = DownloadConfig.getInstance().getMaxBytesPerSecond();
            if (size > 0)
            {
                // 计算得出每个任务的最大速度
                maxBytesPerSecond = maxBytesPerSecond / size;
            }
        }

        return maxBytesPerSecond;
    }

    /**
     * 当任务变化的时候
     * <p>
     * - 重新计算网速，某些任务停止后，可以将占用的最大网速分给其他任务
     */
    private void onTaskChanged()
    {
        // Every map mutation in this class happens while the caller already holds the tasks lock,
        // and the lock is re-entrant; refreshTasks reruns this computation without any change to
        // the map.
        synchronized (tasks)
        {
            final long maxBytesPerTask = getMaxBytesPerTask();
            AppLog.info("DownloadPool", "onTaskChanged -> max bytes per task: " + maxBytesPerTask);

            for(Map.Entry<String, DownloadTask> entry : tasks.entrySet())
            {
                final DownloadTask value = entry.getValue();
                if(value != null)
                    value.updateMaxBytesPerSecond(maxBytesPerTask);
            }
        }
    }

    private void removeTask(String uri, DownloadTask task)
    {
        synchronized (tasks)
        {
            // Removes the entry only while it still maps to this task, so a finishing task cannot
            // evict a newer task started for the same URI after a delete.
            tasks.remove(uri, task);
        }
    }

    void refreshTasks()
    {
        onTaskChanged();
    }

    /**
     * 根据下载请求，创建下载实体
     */
    public DownloadInfo createDownloadInfo(DownloadManager.DownloadRequest2 request)
    {
        // Reuses the stored record for the URI and marks it as not new; otherwise it creates a
        // fresh record stamped with the current time.
        DownloadInfo info = DownloadManager.getInstance().queryByUri(request.getUri());
        if (info == null)
        {
            info = new DownloadInfo();
            info.setRecord(true);
            info.setUri(request.getUri());
            info.setCreateTime(System.currentTimeMillis());
        }
        else
        {
            info.setNewTask(false);
        }

        // 配置下载实体，每次请求进来都会用请求参数更新下载实体
        info.setRecord(true);
        // The size is taken only when the request gives a positive value, so an unknown size keeps
        // the stored one; the fields below are overwritten from the request on every call.
        if(request.getSize() > 0)
        {
            info.setSize(request.getSize());
        }
        info.setTag(request.getTag());
        info.setExtra(request.getExtra());
        info.setMd5(request.getMd5());
        info.setFilePath(request.getFilePath());
        info.setPackageName(request.getTargetPkgName());
        info.setAppKey(request.getAppKey());
        info.setPkgType(request.getPkgType());
        info.setVersionCode(request.getVersionCode());
        info.setVersionName(request.getVersionName());

        return info;
    }

    /**
     * 删除下载
     * <ul>
     *    <li>如果任务存在，则暂停任务，同时删除下载实体</li>
     *    <li>如果任务不存在，则先查询下载实体，再删除下载实体</li>
     * </ul>
     * 不保留文件时，同时删除本地文件及其 md5 扩展文件
     *
     * @param uri      下载的URL链接
     * @param keepFile 为 true 时保留本地文件
     */
    public void delete(String uri, boolean keepFile)
    {
        DownloadInfo info;

        synchronized (tasks)
        {
            // Removing the task rebalances the speed of the remaining tasks; with no running task,
            // the stored record is looked up so that it can still be deleted.
            final DownloadTask task = tasks.remove(uri);
            if (task == null)
            {
                // 查询下载实体
                info = DownloadManager.getInstance().queryByUri(uri);
                if(info != null)
                {
                    // 删除下载实体
                    DownloadInfoHelper.delete(applicationContext, info);
                }
            }
            else
            {
                task.pause();
                info = task.getDownloadInfo();
                // 删除下载实体
                DownloadInfoHelper.delete(applicationContext, info);
            }

            // Files are removed only when keepFile is false and a path is known; the md5 extension
            // file goes too, if it exists.
            if (!keepFile && info != null && !TextUtils.isEmpty(info.getFilePath()))
            {
                new File(info.getFilePath()).delete();
                final File md5ExtFile = info.getMd5ExtFile();
                if (md5ExtFile != null && md5ExtFile.exists()) {
                    md5ExtFile.delete();
                }
            }

            // Listeners hear onDelete only when a record was found, so deleting an unknown URI
            // with no task has no further effect.
            if (info != null)
                onDelete(info);
        }
    }

    /**
     * 判断下载是否正在下载中
     */
    public boolean isDownloading(String uri)
    {
        synchronized (tasks)
        {
            return tasks.containsKey(uri);
        }
    }

    @Override
    public void onDelete(DownloadInfo info)
    {
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onDelete(info);
    }

    @Override
    public void onFail(DownloadInfo info)
    {
        // The retry policy comes from DownloadConfig at the time of failure, not from the
        // retryHandler given to this pool; it is told before tracking and before the listeners.
        DownloadConfig.getInstance().getRetryHandler().onFail(info);
        DownloadTracker.trackDownloadFail(applicationContext, info);
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onFail(info);
    }

    @Override
    public void onPause(DownloadInfo info)
    {
        // Pause, start and success are tracked before listeners are told; the other events only
        // reach listeners.
        DownloadTracker.trackDownloadPause(info);
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onPause(info);
    }

    @Override
    public void onPending(DownloadInfo info)
    {
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onPending(info);
    }

    @Override
    public void onProgress(DownloadInfo info)
    {
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onProgress(info);
    }

    @Override
    public void onStart(DownloadInfo info)
    {
        DownloadTracker.trackDownloadStart(info);

        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onStart(info);
    }

    @Override
    public void onStep(DownloadInfo info)
    {
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onStep(info);
    }

    @Override
    public void onSuccess(DownloadInfo info)
    {
        DownloadTracker.trackDownloadSuccess(info);
        final Set<DownloadListener> listeners = getDownloadListeners(info);

        for (DownloadListener l : listeners)
            l.onSuccess(info);
    }

    /**
     * 根据下载的地址，暂停下载
     *
     * @param uri 下载资源的网址
     */
    public void pause(String uri)
    {
        synchronized (tasks)
        {
            // Pausing does not remove the map entry; the task stays there until removeTask or
            // delete takes it out.
            DownloadTask task = tasks.get(uri);
            if (task != null)
                task.pause();
        }
    }

    /**
     * 注册下载监听, 包括下载链接, 下载监听器
     *
     * @param uri 下载资源的网址
     * @param l   下载监听器
     */
    public void registerListener(String uri, DownloadListener l)
    {
        // Null listeners are ignored; a per-URI set is created on first registration and is kept
        // even after unregisterListener empties it.
        if (l == null)
            return;

        synchronized (listenersByUri)
        {
            Set<DownloadListener> listeners = listenersByUri.get(uri);
            if (listeners == null)
            {
                listeners = new HashSet<>();
                listenersByUri.put(uri, listeners);
            }

            listeners.add(l);
        }
    }

    /**
     * 开始下载请求
     *
     * @param request 下载请求
     * @param l       下载监听器
     */
    public void start(DownloadManager.DownloadRequest2 request, DownloadListener l)
    {
        // 注册下载监听
        registerListener(request.getUri(), l);

        // The whole check-and-create runs under the tasks lock, so two concurrent starts for one
        // URI make a single task; for an existing task only the listener registration above takes
        // effect.
        synchronized (tasks)
        {
            DownloadTask requestTask = this.tasks.get(request.getUri());
            if (requestTask != null)
            {
                return;
            }

            // 创建下载实体
            DownloadInfo info = createDownloadInfo(request);
            // 上报埋点
            DownloadTracker.trackDownloadCreate(info);

            // The record is saved as CREATE before the task exists, then as PENDING after the task
            // is in the map.
            info.setStateId(Downloads.State.CREATE.id);
            // 更新下载实体
            DownloadInfoHelper.insertOrUpdateIfNeeded(applicationContext, info);

            // 创建下载任务，任务结束后从任务池中移除
            final DownloadTask task = new DownloadTask(applicationContext, info, retryHandler, DownloadConfig.getInstance().getUrlParser())
            {
                @Override
                protected void onTaskFinished()
                {
                    super.onTaskFinished();
                    // Removal is by identity, through the two-argument remove, so only this exact
                    // task's entry is cleared.
                    DownloadPool.this.removeTask(request.getUri(), this);
                }
            };

            // The pool listens to its own tasks, so each task event passes through tracking and is
            // then sent on to the listeners.
            task.registerListener(this);

            // Adding a new key fires onTaskChanged, which sets the speed limit of every task,
            // including this one, before it is executed.
            tasks.put(request.getUri(), task);
            info.setStateId(Downloads.State.PENDING.id);
            // 更新下载实体
            DownloadInfoHelper.insertOrUpdateIfNeeded(applicationContext, info);
            onPending(info);

            // 执行下载
            this.executor.execute(task);
        }
    }

    /**
     * 取消注册下载监听
     *
     * @param l 下载监听器
     */
    public void unregisterListener(DownloadListener l)
    {
        if (l == null)
            return;

        synchronized (globalListeners)
        {
            globalListeners.remove(l);
        }

        synchronized (listenersByUri)
        {
            // The listener is removed from every URI's set, as well as from the global set above.
            for (Map.Entry<String, Set<DownloadListener>> entry : listenersByUri.entrySet())
            {
                entry.getValue()
                     .remove(l);
            }
        }
    }

    /**
     * 注册全局下载监听
     *
     * @param l 下载监听器
     */
    public void registerListener(DownloadListener l)
    {
        if (l == null)
            return;

        synchronized (globalListeners)
        {
            globalListeners.add(l);
        }
    }

    /**
     * Notifies its listeners only when the set of keys changes: replacing the value of an existing
     * key is silent. Notification runs on the thread that changed the map while mListeners is
     * locked.
     */
    private static class ObservableHashMap<K, V> extends HashMap<K, V>
    {
        private final List<OnMapChangeListener<K, V>> mListeners;

        public ObservableHashMap()
        {
            mListeners = new LinkedList<>();
        }

        private void onChanged()
        {
            synchronized (mListeners)
            {
                for(OnMapChangeListener<K, V> listener : mListeners)
                {
                    listener.onChanged(this);
                }
            }
        }

        public void addListener(OnMapChangeListener<K, V> listener)
        {
            synchronized (mListeners)
            {
                mListeners.add(listener);
            }
        }

        @Override
        public void clear()
        {
            final int size = size();
            super.clear();
            // Clearing an empty map sends no notification.
            if(size > 0)
                onChanged();
        }

        @Override
        public V put(K key, V value)
        {
            final boolean containsKey = containsKey(key);
            final V put = super.put(key, value);
            // Example: the first put for "a" notifies; a second put for "a" returns the old value
            // and does not notify.
            if(!containsKey)
                onChanged();

            return put;
        }

        @Override
        public void putAll(Map<? extends K, ? extends V> m)
        {
            int size = size();
            super.putAll(m);
            // Compares sizes, so a putAll whose keys all exist already sends no notification.
            if(size != size())
                onChanged();
        }

        @Override
        public V putIfAbsent(K key, V value)
        {
            final boolean containsKey = containsKey(key);
            final V used = super.putIfAbsent(key, value);
            if(!containsKey)
                onChanged();

            // Returns what putIfAbsent returned and notifies only when the key was new.
            return used;
        }

        @Override
        public V remove(Object key)
        {
            final V remove = super.remove(key);
            // A key mapped to null is removed without notification, because only a non-null
            // removed value counts as a change.
            if(remove != null)
                onChanged();

            return remove;
        }

        public void removeListener(OnMapChangeListener<K, V> listener)
        {
            synchronized (mListeners)
            {
                mListeners.remove(listener);
            }
        }

        @Override
        public boolean remove(Object key, Object value)
        {
            final boolean removed = super.remove(key, value);
            // Notifies only when the key was mapped to exactly the given value and was removed.
            if(removed)
                onChanged();

            return removed;
        }
    }

    private interface OnMapChangeListener<K, V>
    {
        void onChanged(Map<K, V> m);
    }
}
