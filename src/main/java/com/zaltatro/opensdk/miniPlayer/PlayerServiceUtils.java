/*
 * Keeps one process-wide object that binds the application context to PlayerBackServices and
 * forwards nearly every IPlayerService call to the service object taken from its LocalBinder.
 * Callers must call bindService and wait for the connection callback before calling forwarding
 * methods, since those read the service field that only onServiceConnected sets. The private
 * ServiceConnection stores that service and raises the connected flag before relaying the event to
 * the caller's observer. On disconnection it clears the service, drops the binding, lowers the
 * flag and then tells the observer.
 */
package com.zaltatro.opensdk.miniPlayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import unnamed.IPlayerService;
import unnamed.LogUtil;
import unnamed.MediaPlayerCore;
import unnamed.QueueChangeCallback;

public class PlayerServiceUtils implements IPlayerService {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile PlayerServiceUtils instance;
    /**
     * Application context saved by bindService and reused by onServiceDisconnected to drop the
     * binding.
     */
    Context context;
    boolean connected;
    /**
     * Caller's listener, told of each event after the internal fields are updated; unBindService
     * clears it so later events are not relayed.
     */
    ServiceConnection observer;
    /**
     * Set from the LocalBinder in onServiceConnected; null before the first connection and again
     * after a disconnect.
     */
    IPlayerService service;

    public void release(Context context) {
        unBindService(context);
    }

    @Override
    public void setRequestAudioFocus(boolean isRequest) {
        service.setRequestAudioFocus(isRequest);
    }


    /**
     * The returned value is Context.bindService's result, which only says the binding was
     * requested; the service becomes usable when onServiceConnected runs later. BIND_AUTO_CREATE
     * starts PlayerBackServices if it is not already running.
     */
    public boolean bindService(Context context, final ServiceConnection connection) {
        this.observer = connection;
        this.context = context.getApplicationContext();
        // Binds with the internal connection rather than the caller's, so the service field is set
        // before the observer hears of the connection.
        boolean res = this.context.bindService(new Intent(this.context, PlayerBackServices.class), this.connection, Context.BIND_AUTO_CREATE);
        return res;
    }

    public void unBindService(Context context) {
        try {

            // Unbinds the same internal connection on the application context used for binding; if
            // nothing is bound, the exception is caught and printed.
            context.getApplicationContext().unbindService(this.connection);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when unbinding failed, so no later callback reaches the old observer.
        this.observer = null;
    }

    /**
     * 设置log输出
     */
    public static void setLogAble(boolean able) {
        // Sets a static flag, so the choice applies to all logging through LogUtil.
        LogUtil.enabled = able;
    }

    @Override
    public void unregister(List<String> list, QueueChangeCallback queueChangeCallback) {
        service.unregister(list,queueChangeCallback);
    }


    @Override
    public Bundle getCurTime() {
        return service.getCurTime();
    }

    @Override
    public Bundle getCurSong() {
        return service.getCurSong();
    }

    @Override
    public Bundle getCurQueue() {
        return service.getCurQueue();
    }

    @Override
    public Bundle getCurTotalTime() {
        return service.getCurTotalTime();
    }

    @Override
    public Bundle getPlayState() {
        return service.getPlayState();
    }


    @Override
    public int pause() {
        // The no-argument form always forwards mode 1.
        return service.pause(1);
    }
    @Override
    public void setDataSource(String mediaPath, MediaPlayerCore.Player.DataSourceListener listener) {

    }

    @Override
    public int pause(int mode) {
        return service.pause(mode);
    }

    @Override
    public int reset() {
        return service.reset();
    }

    @Override
    public int stop() {
        return service.stop();
    }

    private void onConnected() {
        connected = true;
    }

    private void onDisconnected() {
        connected = false;
    }

    @Override
    public int next() {
        return service.next();
    }

    @Override
    public int add2Queue() {
        return 0;
    }

    @Override
    public int clearQueue() {
        return 0;
    }

    @Override
    public int removeFromQueue() {
        return 0;
    }

    @Override
    public int previous() {
        return service.previous();
    }

    @Override
    public int playAll(String hashs) {
        return service.playAll(hashs);
    }

    @Override
    public int playAll(String hashs, int optimalIQuality) {
        return service.playAll(hashs,optimalIQuality);
    }

    @Override
    public int playIndex(int index) {
        return service.playIndex(index);
    }

    @Override
    public int play(int playMode) {
        return service.play(playMode);
    }


    @Override
    public int play() {
        // The no-argument form always forwards play mode 1, as pause() does for pause.
        return service.play(1);
    }

    @Override
    public int seek(int targetPosition) {
        return service.seek(targetPosition);
    }

    @Override
    public int sekk(long msec) {
        return service.sekk(msec);
    }

    /**
     * Single internal connection object used for both binding and unbinding, so the two calls
     * match.
     */
    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("PlayerServiceUtils", "bind succeed  " + name.toShortString());
            // The cast works only for a same-process LocalBinder from PlayerBackServices.
            PlayerServiceUtils.this.service = ((PlayerBackServices.LocalBinder) service).getService();
            // Connected is set before the observer runs, so the observer may call forwarding
            // methods at once.
            PlayerServiceUtils.this.onConnected();
            if (PlayerServiceUtils.this.observer != null) {
                PlayerServiceUtils.this.observer.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("PlayerServiceUtils", "bind lost" + name.toShortString());
            // Cleared first so the service object from the lost binding is no longer used.
            PlayerServiceUtils.this.service = null;
            try {
                // Unbinding here drops the binding, so Android will not reconnect on its own if
                // the service restarts; a new bindService call is needed.
                PlayerServiceUtils.this.context.unbindService(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PlayerServiceUtils.this.onDisconnected();

            // With no observer, the loss is only logged.
            if (PlayerServiceUtils.this.observer != null) {
                PlayerServiceUtils.this.observer.onServiceDisconnected(name);
            } else {
                Log.d("PlayerServiceUtils", "observerListener  lost");
            }
        }
    };



    @Override
    public Bundle loopPlayMode() {
        return service.loopPlayMode();
    }


    @Override
    public Bundle setPlayMode(int playMode) {
        return service.setPlayMode(playMode);
    }

    @Override
    public Bundle getPlayMode() {
        return service.getPlayMode();
    }

    @Override
    public float getVolume() {
        return service.getVolume();
    }

    @Override
    public void setAllowPlayWhenLossFocus(boolean isallow) {
        service.setAllowPlayWhenLossFocus(isallow);
    }

    @Override
    public boolean isAllowPlayWhenLossFocus() {
        return service.isAllowPlayWhenLossFocus();
    }

    @Override
    public boolean isCollected() {
        return service.isCollected();
    }

    @Override
    public boolean isPlaying() {
        return service.isPlaying();
    }


    @Override
    public Bundle supportPlay() {
        return this.service.supportPlay();
    }


    @Override
    public boolean setVolume(float v) {
        return service.setVolume(v);
    }

    @Override
    public int getIndex() {
        return service.getIndex();
    }

    /**
     * The unlocked first check skips synchronization once the instance exists; the second check
     * inside the lock stops two threads from both creating one.
     */
    public static PlayerServiceUtils getInstance() {
        if (instance == null) {
            synchronized (PlayerServiceUtils.class) {
                if (instance == null) {
                    instance = new PlayerServiceUtils();
                }
            }
        }
        return instance;
    }
    @Override
    public void register(List<String> list, QueueChangeCallback queueChangeCallback) {
        service.register(list,queueChangeCallback);
    }
}
