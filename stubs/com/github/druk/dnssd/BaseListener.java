// Stand-in for RxDNSSD/dnssd (com.github.druk.dnssd), which Maven Central does not serve: told when an operation fails.
package com.github.druk.dnssd;

public interface BaseListener {
    void operationFailed(DNSSDService service, int errorCode);
}
