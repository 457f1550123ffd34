/*
 * Holds the parts of an HTTP endpoint plus a timeout and IP type, and joins scheme, host, port and
 * suffix into an address string, putting brackets around the host for IPv6.
 */
package unnamed;

import com.alibaba.sdk.android.httpdns.RequestIpType;

public class HttpEndpoint {
    private String scheme = "http://";
    private String host;
    private int port;
    private String suffix;
    private int timeout = 15000;
    private RequestIpType ipType = RequestIpType.v4;

    /**
     * Assigns every field, so the field initializers never survive construction.
     */
    public HttpEndpoint(String scheme, String host, int port, String suffix, int timeout, RequestIpType ipType) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.suffix = suffix;
        this.timeout = timeout;
        this.ipType = ipType;
    }

    public RequestIpType getIpType() {
        return ipType;
    }

    public String getScheme() {
        return scheme;
    }

    public int getPort() {
        return port;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getHost() {
        return host;
    }

    public String buildAddress() {
        StringBuilder address = new StringBuilder();
        if (this.ipType == RequestIpType.v6) {
            address.append(this.scheme).append("[").append(this.host).append("]:")
                    .append(this.port)
                    .append(this.suffix);
        } else {
            address.append(this.scheme)
                    .append(this.host)
                    .append(":")
                    .append(this.port)
                    .append(this.suffix);
        }
        return address.toString();
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
