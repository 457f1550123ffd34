// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which Maven Central does not serve: plain stand-in for a cast
// receiver host. There is no receiver here: a browse reports an empty list, nothing connects and nothing is mirrored.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Collections;

public final class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private IBrowseListener browseListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        this.browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        // no receiver ever connects
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        // no receiver plays
    }

    public void setPlayListener(INewPlayerListener listener) {
        // no receiver plays
    }

    public void startBrowse() {
        if (browseListener != null) {
            browseListener.onBrowse(1, Collections.emptyList());
        }
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
    }

    public boolean disconnect(LelinkServiceInfo info) {
        return false;
    }

    public void startMirror(LelinkPlayerInfo info) {
        // nothing to mirror to
    }

    public boolean isMirroring() {
        return false;
    }

    public void stopPlay() {
    }

    public void enableLogCache(boolean enable) {
    }

    public void setOption(int option, Object... values) {
    }

    public void uploadLog(String type, String phone) {
    }
}
