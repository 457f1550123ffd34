// Stand-in for RxDNSSD/dnssd (com.github.druk.dnssd), which Maven Central does not serve: told the services a browse finds and loses.
package com.github.druk.dnssd;

public interface BrowseListener extends BaseListener {
    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);
}
