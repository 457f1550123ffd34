// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which Maven Central does not serve: plain stand-in for a cast
// receiver host; told when a receiver connects or disconnects.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo serviceInfo, int connectType);

    void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra);
}
