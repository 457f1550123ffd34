// Stand-in for the Tencent TVS SDK (com.tencent.ai.tvs), which Maven Central does not serve; plain stand-in for a voice-service host:
// the namespace and name of a message.
package com.tencent.ai.tvs.core.data;

import java.io.Serializable;

public class Header implements Serializable {
    private String namespace;
    private String name;

    public Header() {
    }

    public Header(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Header{namespace='" + namespace + "', name='" + name + "'}";
    }
}
