/*
 * Resolves a host name to a HostResult for the requested IP type.
 */
package unnamed;

import com.alibaba.sdk.android.httpdns.RequestIpType;

public interface HostIpResolver {

    HostResult getByHost(String host, RequestIpType ipType);

}
