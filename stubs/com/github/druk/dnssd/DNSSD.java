// Stand-in for RxDNSSD/dnssd (com.github.druk.dnssd), which Maven Central does not serve: browses for DNS-SD services of a type.
package com.github.druk.dnssd;

public abstract class DNSSD {
    public abstract DNSSDService browse(String regType, BrowseListener listener) throws DNSSDException;
}
