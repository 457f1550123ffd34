/*
 * Builds analytics events for the download stages create, pause, start, fail and success, and
 * hands them to the tracker held by DownloadConfig. Each public method fills a fresh map through
 * the shared append helpers, then sends it under category "download_module" with the stage as
 * action. A site label comes from the configured delegate, else the URI host, else "N/A". The
 * error entries are keyed by that label, so the same failure from different sites stays apart.
 * Success leaves out progress. Fail adds error details, and adds the free external storage when
 * space ran out.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.sysato.downloader.DownloadConfig;
import com.sysato.downloader.Downloads;

import java.util.HashMap;
import java.util.Map;

public class DownloadTracker {
    public DownloadTracker() {
    }

    public static void trackDownloadCreate(DownloadInfo info) {
        Map<String, Object> params = new HashMap<>();
        appendSourceInfo(info, params);
        appendProgress(info, params);
        appendSizeCost(info, params);
        // The flag is sent as text, so the tracker receives "true" or "false" rather than a
        // boolean.
        params.put("new_task", String.valueOf(info.getNewTask()));
        track("download_module", "create", params);
    }

    public static void trackDownloadPause(DownloadInfo info) {
        Map<String, Object> params = new HashMap<>();
        appendSourceInfo(info, params);
        appendProgress(info, params);
        appendSizeCost(info, params);
        track("download_module", "pause", params);
    }

    public static void trackDownloadStart(DownloadInfo info) {
        Map<String, Object> params = new HashMap<>();
        appendSourceInfo(info, params);
        appendProgress(info, params);
        appendSizeCost(info, params);
        track("download_module", "start", params);
    }

    public static void trackDownloadFail(Context context, DownloadInfo info) {
        Map<String, Object> params = new HashMap<>();
        appendSourceInfo(info, params);
        appendProgress(info, params);
        appendSizeCost(info, params);
        appendError(context, info, params);
        track("download_module", "fail", params);
    }

    /**
     * A finished download would always be at full progress, so only the site and the size and cost
     * buckets are sent.
     */
    public static void trackDownloadSuccess(DownloadInfo info) {
        Map<String, Object> params = new HashMap<>();
        appendSourceInfo(info, params);
        appendSizeCost(info, params);
        track("download_module", "success", params);
    }

    private static void appendError(Context context, DownloadInfo info, Map<String, Object> params) {
        String site = getSite(info);
        // The error value's string form and the site are joined with an underscore, so the same
        // error is counted per host.
        params.put("error_id", Downloads.Error.valueOfId(info.getErrorId()) + "_" + site);
        Throwable throwable = info.getThrowable();
        if(throwable != null) {
            // The key is the exception's simple class name plus the site, for example
            // "IOException_host". A null or empty message is sent as "N/A".
            params.put(throwable.getClass().getSimpleName() + "_" + site, !TextUtils.isEmpty(throwable.getMessage())?throwable.getMessage():"N/A");
        }

        if(!TextUtils.isEmpty(info.getErrorMsg())) {
            params.put("error_msg_" + site, info.getErrorMsg());
        }

        // Only for the no-storage error, records the formatted download size next to the formatted
        // free space, so the two can be compared.
        if(info.getErrorId() == Downloads.Error.NO_AVAILABLE_STORAGE.id) {
            params.put("size_available_space_" + site, Formatter.formatFileSize(context, info.getSize()) + "_" + Formatter.formatFileSize(context, getAvailableExternalStorageSpaceInByte()));
        }

    }

    private static void appendSizeCost(DownloadInfo info, Map<String, Object> params) {
        // A size below one byte skips the entry. As a worked case, 5,500,000 bytes is about 5.25
        // MB and rounds to 5. A cost of 37,000 ms gives 37 s, and 37 / 15 = 2.47 rounds to 2,
        // times 15 is 30, so the value is "5_30".
        if(info.getSize() >= 1L) {
            // size in MB, cost time in seconds rounded to 15s buckets
            params.put("size_cost", Math.round(info.getSize() * 1.0F / 1024.0F / 1024.0F) + "_" + Math.round(info.getCostTime() / 1000L / 15.0F) * 15);
        }
    }

    private static void appendProgress(DownloadInfo info, Map<String, Object> params) {
        // The size check also keeps the division below away from zero. Progress of 2,600,000 out
        // of 10,000,000 gives 26.0, then 2.6 rounds to 3, times 10 gives "30".
        if(info.getSize() >= 1L) {
            // percentage rounded to tens
            params.put("progress", String.valueOf(Math.round(info.getProgress() * 100.0F / info.getSize() / 10.0F) * 10));
        }
    }

    private static void appendSourceInfo(DownloadInfo info, Map<String, Object> params) {
        params.put("site", getSite(info));
    }

    /**
     * Tries the delegate first, then the URI host, and never returns null or empty because "N/A"
     * is the last fallback.
     */
    private static String getSite(DownloadInfo info) {
        String site = null;
        DownloadDelegate delegate = DownloadConfig.getInstance().getDownloadDelegate();
        if(delegate != null) {
            site = delegate.getSite(info);
        }

        if(TextUtils.isEmpty(site)) {
            // A parse failure is printed and swallowed, so tracking still goes on with the "N/A"
            // fallback.
            try {
                site = Uri.parse(info.getUri()).getHost();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if(TextUtils.isEmpty(site)) {
            site = "N/A";
        }

        return site;
    }

    private static void track(String category, String action, Map<String, Object> params) {
        DownloadConfig.getInstance().getTracker().track(category, action, params);
    }

    /**
     * Free bytes equal the available blocks times the block size. API 18 and later use the long
     * getters, and older releases use the int ones.
     */
    private static long getAvailableExternalStorageSpaceInByte() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize;
        long availableBlocks;
        if(Build.VERSION.SDK_INT >= 18) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }

        return availableBlocks * blockSize;
    }
}
