/*
 * Sets the static forceDnsFailure flag of DnsResolver, logging the value first; the setter is
 * private and nothing in this class calls it.
 */
package com.tencent.tvs.common.iplist.resolver;

import unnamed.DnsResolver;
import com.sysato.utils.Logger;

public final class DnsResolverHook {

    private static final String TAG = "DnsResolverHook";

    @SuppressWarnings("unused")
    private static void setForceDnsFailure(final boolean forceDnsFailure) {
        Logger.log(TAG, "setForceDnsFailure() called with: "
                + "forceDnsFailure = [" + forceDnsFailure + "]");
        // The field is static, so the change applies class-wide until set again.
        DnsResolver.forceDnsFailure = forceDnsFailure;
    }
}
