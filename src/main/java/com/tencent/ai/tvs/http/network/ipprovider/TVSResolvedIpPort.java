/*
 * Pairs an integer domain id with an h55 value. realResolvedIpPort stays null until
 * setResolvedIpPort is called. The -1 default is replaced by the constructor argument.
 */
package com.tencent.ai.tvs.http.network.ipprovider;

import java.io.Serializable;

import unnamed.h55;

public class TVSResolvedIpPort implements Serializable {
    public int domainId = -1;
    public h55 realResolvedIpPort;

    public TVSResolvedIpPort(int domainId) {
        this.domainId = domainId;
    }

    public void setResolvedIpPort(h55 resolvedIpPort) {
        this.realResolvedIpPort = resolvedIpPort;
    }
}
