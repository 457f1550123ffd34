// Stand-in for RxDNSSD/dnssd (com.github.druk.dnssd), which Maven Central does not serve: a DNS-SD operation that could not start.
package com.github.druk.dnssd;

public class DNSSDException extends Exception {
    public DNSSDException(String message) {
        super(message);
    }
}
