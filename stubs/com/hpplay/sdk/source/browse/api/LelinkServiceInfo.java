// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which Maven Central does not serve: plain stand-in for a cast
// receiver host; one receiver found on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;
    private final String types;

    public LelinkServiceInfo(String name, String types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getTypes() {
        return types;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{name='" + name + "', types='" + types + "'}";
    }
}
