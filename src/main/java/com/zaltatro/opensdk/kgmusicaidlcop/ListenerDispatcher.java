/*
 * Runs one callback against each listener in one of two lists. The lists are supplied by the
 * caller and stored by reference, not copied, so clear() empties the caller's lists as well.
 * notifyInfo and notifyState pick the list, and the static dispatch helpers walk it in list order.
 * notifyCover is a ready-made info notification that passes a hash and a base64 string to
 * onCoverGet.
 */
package com.zaltatro.opensdk.kgmusicaidlcop;

import java.util.List;

import unnamed.PlayInfoListener;
import unnamed.PlayStateListener;

/**
 * 监听器的管理类
 */
public class ListenerDispatcher {

    private final List<PlayStateListener> stateListeners;

    private final List<PlayInfoListener> infoListeners;

    public ListenerDispatcher(List<PlayStateListener> stateListeners, List<PlayInfoListener> infoListeners) {
        this.stateListeners = stateListeners;
        this.infoListeners = infoListeners;
    }

    /**
     * Calls the callback on each listener in list order. An empty list does nothing, and an
     * exception from one listener stops the rest.
     */
    static void dispatchInfo(List<PlayInfoListener> infoListeners, InfoCallback infoCallback) {
        for (PlayInfoListener listener : infoListeners) {
            infoCallback.onCallback(listener);
        }
    }

    static void dispatchState(List<PlayStateListener> stateListeners, StateCallback stateCallback) {
        for (PlayStateListener listener : stateListeners) {
            stateCallback.onCallback(listener);
        }
    }

    public void notifyInfo(InfoCallback callback) {
        dispatchInfo(infoListeners, callback);
    }

    public void notifyState(StateCallback callback) {
        dispatchState(stateListeners, callback);
    }

    /**
     * Each info listener receives the same hash and base64 string pair.
     */
    public void notifyCover(String hash, String base64) {
        notifyInfo(listener -> listener.onCoverGet(hash, base64));
    }

    /**
     * Empties the shared lists themselves, so any other holder of those lists sees them empty too.
     */
    void clear() {
        stateListeners.clear();
        infoListeners.clear();
    }

    interface StateCallback {
        void onCallback(PlayStateListener stateListener);
    }

    interface InfoCallback {
        void onCallback(PlayInfoListener infoListener);
    }
}
