/*
 * Collects one sample of process performance: memory from a MemorySnapshot, CPU usage, AI frame
 * rate, thread names and state counts, and view-tree statistics for an activity. refresh
 * overwrites the instance fields in place, so one object can be reused for repeated samples, as
 * the monitor view does. recordPerformance builds a fresh sample for the active training activity,
 * logs it and flags high memory. It reports the sample as a monitor metric only while training is
 * in progress.
 */
package com.sysato.virgo.microscope;

import android.app.Activity;
import android.view.ViewGroup;

import com.sysato.remoteconfig.RemoteConfigService;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.training2.TrainingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.BuildUtils;
import unnamed.DeviceCapability;
import unnamed.DeviceSystemInfo;
import unnamed.MetricReporter;
import unnamed.ViewUtils;

@SuppressWarnings("CanBeFinal")
public final class PerformanceData implements Serializable {
    /**
     * Set by recordPerformance once total app memory reaches MEMORY_LARGE_THRESHOLD megabytes;
     * nothing here clears it.
     */
    public static boolean sHasReachedMemoryLimit = false;
    public static final int MEMORY_LARGE_THRESHOLD = 600;
    /**
     * Read from remote config once, when the class initializes, with 700 as the default.
     */
    public static final int MEMORY_DUMP_THRESHOLD = RemoteConfigService.getInt("dev_memory_dump_threshold", 700);
    private static long lastDumpMemoryTime = 0;
    public static final int PERFORMANCE_BAD_DURATION = 60 * 1000;

    public long memoryInMB;
    public long memoryGraphicsInMB;
    public long memoryNativeHeapInMB;
    public long memoryJavaHeapInMB;

    public float cpuUsage;
    public float appCpuUsage;
    public float cpuTemperature;

    public int viewCount;
    public int viewDepth;
    public long viewInstanceCount;

    public float aiFps;
    public float uiFps;

    public int threadCount;
    /**
     * transient keeps the thread lists out of Java serialization; refresh fills it through
     * collect.
     */
    public final transient ThreadData threadData = new ThreadData();
    public MemorySnapshot memoryInfo;

    private static long getDumpMemoryInterval() {
        // 1800000 ms is 30 minutes for test builds, and 86400000 ms is 24 hours otherwise.
        return BuildUtils.INSTANCE.getForTest() ? 1800000L : 86400000L;
    }

    public static void recordPerformance() {
        PerformanceData pd = new PerformanceData();
        // The activity may be null, in which case refresh records zero views and zero depth.
        Activity activity = TrainingActivity.activeInstance;
        pd.refresh(activity);

        if (pd.memoryInfo == null) {
            AppLog.error("Performance", "PerformanceData.memoryInfo is null");
            return;
        }

        // Beyond 300 threads, the state counts and sorted thread names are logged at debug level.
        if (pd.threadCount > 300) {
            AppLog.debug2("Performance","tooManyThreads\nstates: %s\nthreads: %s",pd.threadData.stateCounts,pd.threadData.threadNames);
        }

        MetricReporter event = MetricReporter.newMonitorEvent("performance")
                .put("viewCount", String.valueOf(pd.viewCount))
                .put("memory", String.valueOf(pd.memoryInMB))
                .put("graphics", String.valueOf(pd.memoryGraphicsInMB))
                .put("nativeHeap", String.valueOf(pd.memoryNativeHeapInMB))
                .put("javaHeap", String.valueOf(pd.memoryJavaHeapInMB))
                .put("cpuUsage", String.valueOf(pd.cpuUsage))
                .put("appCpuUsage", String.valueOf(pd.appCpuUsage))
                .put("threadCount", String.valueOf(pd.threadCount))
                .put("viewObjects", String.valueOf(pd.viewInstanceCount))
                .put(pd.memoryInfo.getInfoForTrack())
                ;
        // The value is in megabytes: appMemory totals bytes and getTotalInMB shifts them down by
        // 20.
        long memoryKB = pd.memoryInfo.appMemory().getTotalInMB();
        // For example, a total of 620 MB reaches the 600 threshold, sets the static flag and marks
        // the event with memoryLarge.
        if (pd.memoryInfo.appMemory().getTotalInMB() >= MEMORY_LARGE_THRESHOLD) {
            sHasReachedMemoryLimit = true;
            event.put("memoryLarge", true);
        }
        // The AI frame rate is included, rounded to a whole number, only when a nonzero value was
        // sampled.
        if (pd.aiFps != 0.f) {
            event.put("aiFps", String.valueOf(Math.round(pd.aiFps)));
        }
        dumpMemoryIfNeed(pd.viewInstanceCount,memoryKB);
        // The event is always printed but is sent only while the app state says training is
        // active.
        event.justPrint();
        if (VirgoStateManager.INSTANCE.isTraining()) {
            event.report();
        }

    }

    private static void dumpMemoryIfNeed(long viewInstanceCount, long memoryKB) {


    }

    /**
     * Each call takes a new memory snapshot, recollects all live threads and walks the activity's
     * view tree, so its cost grows with thread count and view count.
     */
    public void refresh(Activity activity) {
        memoryInfo = new MemorySnapshot();
        // This local shadows the memoryInfo field; from here on the name refers to the byte
        // totals, not the snapshot.
        MemorySnapshot.AppMemory memoryInfo = this.memoryInfo.appMemory();
        memoryInMB = memoryInfo.getTotalInMB();
        memoryGraphicsInMB = memoryInfo.getGraphicsInMB();
        memoryJavaHeapInMB = memoryInfo.getJavaHeapInMB();
        memoryNativeHeapInMB = memoryInfo.getNativeHeapInMB();

        cpuUsage = DeviceSystemInfo.getTotalCpuUsage();
        appCpuUsage = DeviceSystemInfo.getAppCpuUsage();

        aiFps = DeviceCapability.getFps();
        threadData.collect();
        threadCount = threadData.threadNames.size();
        if (activity == null) {
            viewCount = 0;
            viewDepth = 0;
        } else {
            ViewUtils.ViewNode root = ViewUtils.getViewNotes((ViewGroup) activity.getWindow().getDecorView(), 0);
            viewCount = ViewUtils.ViewNode.getViewCount(root);
            viewDepth = ViewUtils.ViewNode.getViewDepth(root,1) - 4;
        }
        // The instance count is taken even when there is no activity.
        viewInstanceCount = ViewUtils.getViewInstanceCount();
    }

    @Override
    public String toString() {
        return "PerformanceData{" +
                "memoryInMB=" + memoryInMB +
                ", memoryGraphicsInMB=" + memoryGraphicsInMB +
                ", memoryNativeHeapInMB=" + memoryNativeHeapInMB +
                ", memoryJavaHeapInMB=" + memoryJavaHeapInMB +
                ", cpuUsage=" + cpuUsage +
                ", appCpuUsage=" + appCpuUsage +
                ", cpuTemperature=" + cpuTemperature +
                ", viewCount=" + viewCount +
                ", viewDepth=" + viewDepth +
                ", aiFps=" + aiFps +
                ", uiFps=" + uiFps +
                ", threadCount=" + threadCount +
                ", threadData=" + threadData +
                '}';
    }

    /**
     * Thread census; collect replaces both fields, and getStateCounts shares its lock, but
     * threadNames is read directly without it.
     */
    public static final class ThreadData {
        private Map<Thread.State,Integer> stateCounts;
        public List<String> threadNames;

        synchronized Map<Thread.State,Integer> getStateCounts() {
            return stateCounts;
        }

        synchronized void collect() {
            stateCounts = new LinkedHashMap<>();
            // 初始化所有线程状态为线程数量0个
            stateCounts.put(Thread.State.RUNNABLE,0);
            stateCounts.put(Thread.State.WAITING,0);
            stateCounts.put(Thread.State.TIMED_WAITING,0);
            stateCounts.put(Thread.State.NEW,0);
            stateCounts.put(Thread.State.BLOCKED,0);
            stateCounts.put(Thread.State.TERMINATED,0);
            List<String> threadNames = new ArrayList<>();
            // getAllStackTraces returns the threads alive at this moment, so the counts are a
            // point-in-time snapshot.
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                Thread thread = entry.getKey();
                threadNames.add(entry.getKey().getName());
                Integer oldValue = stateCounts.get(thread.getState());
                stateCounts.put(thread.getState(),oldValue == null ? 0 : oldValue+1);
            }
            // Sorting keeps the logged list in a stable alphabetical order.
            Collections.sort(threadNames);
            this.threadNames = new ArrayList<>(threadNames);
        }

    }
}
