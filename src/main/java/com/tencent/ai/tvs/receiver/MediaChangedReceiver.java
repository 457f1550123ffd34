/*
 * Handles a broadcast that carries a numeric playback status from an external music app. It maps
 * that status to an AudioPlayerState and passes it to TvsRuntime.setActiveMediaAppIfNeed under a
 * fixed package name, but only when that package is installed on the device. Broadcasts with any
 * other action are logged and otherwise ignored.
 */
package com.tencent.ai.tvs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.ai.tvs.capability.audiocommon.report.AudioPlayerState;

import unnamed.LogUtil;
import unnamed.TvsRuntime;

/**
 * 第三方音乐APP向TVS客户端广播播放信息的receiver.
 */
public class MediaChangedReceiver extends BroadcastReceiver {

    public String tag = "MediaChangedReceiver" + this.hashCode();

    /**
     * Any exception from getPackageInfo is treated as "not installed", so a lookup failure simply
     * drops the broadcast.
     */
    private boolean isPackageInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.i(tag, "onReceive : " + action);
        if ("com.tencent.ai.tvs.ACTION_MEDIA_CHANGED".equals(action)) {
            boolean isPackageInstalled = isPackageInstalled(context,
                    "com.tencent.qqmusicwatch");
            // A missing STATUS extra reads as -1. Unmapped values such as -1 or 3 leave state
            // null, and that null is still passed on below.
            int status = intent.getIntExtra("STATUS", -1);
            LogUtil.i(tag, "ACTION_MEDIA_CHANGED status : " + status
                    + ", isPackageInstalled : " + isPackageInstalled);

            if (!isPackageInstalled) {
                return;
            }

            AudioPlayerState state = null;
            long timestamp = 0;
            if (0 == status) {
                state = AudioPlayerState.IDLE;
            } else if (1 == status) {
                state = AudioPlayerState.PREPARE_PLAYING;
            } else if (2 == status) {
                state = AudioPlayerState.FINISHED;
            } else if (4 == status) {
                state = AudioPlayerState.PLAYING;
                // Only the PLAYING case records a wall-clock timestamp; every other state passes
                // 0.
                timestamp = System.currentTimeMillis();
            } else if (5 == status) {
                state = AudioPlayerState.STOPPED;
            }
            TvsRuntime.setActiveMediaAppIfNeed("com.tencent.qqmusicwatch", state, timestamp);
        }
        LogUtil.i(tag, "onReceive finished.");
    }
}
