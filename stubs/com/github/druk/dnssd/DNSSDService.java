// Stand-in for RxDNSSD/dnssd (com.github.druk.dnssd), which Maven Central does not serve: a running DNS-SD operation, which can be stopped.
package com.github.druk.dnssd;

public interface DNSSDService {
    void stop();
}
