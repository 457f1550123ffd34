/*
 * Bridges string-named remote commands to the PlayerServiceUtils singleton. askAuthority binds the
 * player service and keeps the connection state in bound, which the service connection and the
 * binder-death hook clear again. executeComm checks that flag, then maps each event name to a
 * player call and wraps the outcome in a Bundle. Query events hand back the player's own Bundle at
 * once, while the rest fall through to the end, where the result also goes to the
 * RemoteResultCallback unless the call was cancelled. Registration stores one wrapped
 * PlayerEventListener that unregistration reuses, and release passes the context saved at bind
 * time to the player.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.zaltatro.opensdk.miniPlayer.PlayerServiceUtils;

import java.util.List;

public class SdkProxyImpl implements ProxyService {
    /**
     * Saved on every bindPlayerService call, even when already bound, and handed to the player's
     * release later.
     */
    Context context;
    /**
     * Set from the bindService result and cleared on disconnect, binder death or release.
     * executeComm does nothing while this is false.
     */
    boolean bound;
    /**
     * Wrapper made by the latest registerEventListener call. unregisterEventListener passes this
     * wrapper to the player instead of its own argument.
     */
    private PlayerEventListener listener;

    @Override
    public void init(Application application) {
        KGLog.logD("SdkOrders", "init: ");
    }

    @Override
    public boolean checkTokenValid(String token) {
        return true;
    }

    @Override
    public void test() {
        KGLog.logD("SdkOrders", "test：");
    }

    @Override
    public void askAuthority(Context context, AuthorityCallback callback) {
        KGLog.logD("SdkOrders", "askAuthority: ");
        bindPlayerService(context, callback);
    }

    /**
     * Reports success code 0 at once when already bound. Otherwise success arrives later from
     * onServiceConnected, while a false bindService result gives onFail(-1) and a missing player
     * class at runtime gives onFail(14).
     */
    void bindPlayerService(Context context, AuthorityCallback callback) {
        this.context = context;
        if (bound) {
            callback.onSuccess(0);
            return;
        }
        try {
            // bound takes the bindService return value before any connection callback runs, so an
            // accepted but not yet connected bind already lets executeComm dispatch.
            if (!(bound = PlayerServiceUtils.getInstance().bindService(context, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    KGLog.logD("SdkOrders", "verify: succeed");
                    try {
                        // Clears bound if the service process dies. A RemoteException here,
                        // meaning the binder is already dead, is only printed and success is still
                        // reported.
                        service.linkToDeath(() -> {
                            bound = false;
                        }, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    callback.onSuccess(0);

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.d("PlayerServiceUtils", "sdk orders lost:" + name.toShortString());
                    // Clearing bound here makes executeComm return empty Bundles until
                    // askAuthority binds again.
                    bound = false;
                    callback.onLostConn();
                }
            }))) {
                callback.onFail(-1);
                KGLog.logD("SdkOrders", "verify: failed");
            }
        } catch (NoClassDefFoundError e) {
            // Thrown when the player classes are absent at runtime. It is reported as failure code
            // 14 instead of propagating to the caller.
            callback.onFail(14);
        }
    }

    @Override
    public Bundle executeComm(String event, Bundle data, boolean cancelled, RemoteResultCallback callback) {
        Bundle result = new Bundle();
        Log.d("SdkOrders", "executeComm: " + event);
        // Unbound calls get an empty Bundle and the callback is not invoked.
        if (!bound) {
            Log.d("SdkOrders", "lost connection");
            return result;
        }
        if ("v1_play".equals(event)) {
            Log.d("SdkOrders", "executeComm: exec play");
            // A play_index of -1, which is also the default when the key is absent, resumes via
            // play(2). An index equal to the current one leaves code 0 without a call, for example
            // current 3 and play_index 3. Another non-negative index jumps there, and any other
            // negative value such as -2 gives code -1.
            int index = data.getInt("play_index", -1);
            int code = 0;
            if (index >= 0) {
                if (index != PlayerServiceUtils.getInstance().getIndex()) {
                    code = PlayerServiceUtils.getInstance().playIndex(index);
                }
            } else if (index == -1) {
                code = PlayerServiceUtils.getInstance().play(2);
            } else {
                code = -1;
            }

            result.putInt("code", code);
            return result;
        } else if ("v1_pause".equals(event)) {
            Log.d("SdkOrders", "executeComm:  exec pause");
            int playResultCode = PlayerServiceUtils.getInstance().pause(2);
            result.putInt("code", playResultCode);
            return result;
        } else if ("v1_do_playlist".equals(event)) {
            // This branch does not return early, so the playAll code also reaches the callback.
            String raw = data.getString("raw");
            int index = data.getInt("play_index");
            result.putInt("code", PlayerServiceUtils.getInstance().playAll(raw, index));
        } else if ("v1_next".equals(event)) {
            result.putInt("code", PlayerServiceUtils.getInstance().next());
            return result;
        } else if ("v1_previous".equals(event)) {
            result.putInt("code", PlayerServiceUtils.getInstance().previous());
            return result;
        } else if ("v1_play_seek".equals(event)) {
            // A missing or -1 progress means seeking by target_time through sekk. Otherwise
            // progress wins even if target_time is also set.
            int progress = data.getInt("progress", -1);
            long time = data.getLong("target_time", -1);
            if (progress == -1) {
                result.putInt("code", PlayerServiceUtils.getInstance().sekk(time));
                return result;
            } else {
                result.putInt("code", PlayerServiceUtils.getInstance().seek(progress));
                return result;
            }
        } else if ("v1_getCurrentSong".equals(event)) {
            // These queries return the player's Bundle as is, skipping the callback.
            return PlayerServiceUtils.getInstance().getCurSong();
        } else if ("v1_getCurrTime".equals(event)) {
            return PlayerServiceUtils.getInstance().getCurTime();
        } else if ("v1_getTotalTime".equals(event)) {
            return PlayerServiceUtils.getInstance().getCurTotalTime();
        } else if ("v1_query_play_mode".equals(event)) {
            return PlayerServiceUtils.getInstance().getPlayMode();
        } else if ("v1_loop_play_mode".equals(event)) {
            return PlayerServiceUtils.getInstance().loopPlayMode();
        } else if ("v1_set_play_mode".equals(event)) {
            int targetMode = data.getInt("target_mode");
            return PlayerServiceUtils.getInstance().setPlayMode(targetMode);
        } else if ("v1_collect_song".equals(event)) {
            // not supported: an empty result is reported
        } else if ("v1_SemanticSlots".equals(event)) {
            // Answered with code -1 like an unknown event, but still sent to the callback.
            result.putInt("code", -1);

        } else if ("v1_sync_playing_info".equals(event)) {
            return PlayerServiceUtils.getInstance().getPlayState();
        } else if ("v1_support_ok".equals(event)) {
            return PlayerServiceUtils.getInstance().supportPlay();
        } else if ("v1_cur_index_queue".equals(event)) {
            // A negative index leaves the Bundle empty rather than storing it.
            int index = PlayerServiceUtils.getInstance().getIndex();
            if (index >= 0) {
                result.putInt("playListIndex", index);
            }
        } else if ("v1_cur_queue".equals(event)) {
            // Replaces the local Bundle, so the player's queue Bundle is what both the callback
            // and the caller receive.
            result = PlayerServiceUtils.getInstance().getCurQueue();
        } else if ("v1_volume_value".equals(event)) {
            // Defaults to 0.5 when volume_value is absent. The boolean outcome of setVolume is
            // stored under volume_result.
            float volume = data.getFloat("volume_value", 0.5f);
            result.putBoolean("volume_result", PlayerServiceUtils.getInstance().setVolume(volume));
        } else if ("v1_volume_current_value".equals(event)) {
            result.putFloat("volume_result", PlayerServiceUtils.getInstance().getVolume());
        } else if ("v1_allow_play_when_loss_focus".equals(event)) {
            // Both focus settings report an empty Bundle through the callback.
            boolean allow = data.getBoolean("volume_value", false);
            PlayerServiceUtils.getInstance().setAllowPlayWhenLossFocus(allow);
        } else if ("v1_request_audio_focus".equals(event)) {
            boolean allow = data.getBoolean("request_focus", true);
            PlayerServiceUtils.getInstance().setRequestAudioFocus(allow);
        } else {
            // Unrecognised event names give code -1.
            result.putInt("code", -1);
        }
        // A RemoteException from the remote callback is printed and the Bundle is still returned.
        if (!cancelled) {
            try {
                callback.onResult(result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public Bundle registerEventListener(List<String> event, RemoteEventListener listener) {
        try {
            this.listener = (eventName, data) -> {
                try {
                    listener.onEvent(eventName, data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            };
            PlayerServiceUtils.getInstance().register(event, this.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Bundle unregisterEventListener(List<String> event, RemoteEventListener listener) {
        // Uses the stored wrapper rather than the listener argument, which is ignored.
        PlayerServiceUtils.getInstance().unregister(event, this.listener);
        return null;
    }

    @Override
    public void release() {
        // Clears bound after release, so later executeComm calls return empty Bundles until the
        // next bind.
        PlayerServiceUtils.getInstance().release(context);
        bound = false;
    }
}
