// Stand-in for RxDNSSD/dnssd (com.github.druk.dnssd), which Maven Central does not serve: browses through the platform's
// network service discovery (NsdManager) and reports each service found or lost on the local domain.
package com.github.druk.dnssd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public class DNSSDEmbedded extends DNSSD {
    private static final String LOCAL_DOMAIN = "local.";
    private final NsdManager nsdManager;

    public DNSSDEmbedded(Context context) {
        nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }

    @Override
    public DNSSDService browse(final String regType, final BrowseListener listener) throws DNSSDException {
        if (nsdManager == null) {
            throw new DNSSDException("network service discovery is not available");
        }
        final String type = regType.endsWith(".") ? regType.substring(0, regType.length() - 1) : regType;
        final DNSSDService[] service = new DNSSDService[1];
        final NsdManager.DiscoveryListener discovery = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                listener.operationFailed(service[0], errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                listener.operationFailed(service[0], errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo info) {
                listener.serviceFound(service[0], 0, 0, info.getServiceName(), regType, LOCAL_DOMAIN);
            }

            @Override
            public void onServiceLost(NsdServiceInfo info) {
                listener.serviceLost(service[0], 0, 0, info.getServiceName(), regType, LOCAL_DOMAIN);
            }
        };
        service[0] = () -> nsdManager.stopServiceDiscovery(discovery);
        nsdManager.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, discovery);
        return service[0];
    }
}
