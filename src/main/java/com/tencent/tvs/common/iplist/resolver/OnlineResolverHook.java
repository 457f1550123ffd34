/*
 * Four private setters each log their argument and then write one static field of OnlineResolver;
 * none is called within this class, and each change is class-wide, so it holds for all later uses
 * until set again.
 */
package com.tencent.tvs.common.iplist.resolver;

import com.sysato.utils.Logger;
import unnamed.OnlineResolver;

public final class OnlineResolverHook {

    private static final String TAG = "OnlineResolverHook";

    @SuppressWarnings("unused")
    private static void setForceTimeoutMillisecond(final long forceTimeoutMillisecond) {
        Logger.log(TAG, "setForceTimeoutMillisecond() called with: "
                + "forceTimeoutMillisecond = [" + forceTimeoutMillisecond + "]");
        // The value is stored as given with no range check, so zero or negative millisecond values
        // pass through unchanged.
        OnlineResolver.forceTimeoutMillisecond = forceTimeoutMillisecond;
    }

    @SuppressWarnings("unused")
    private static void setForceRetryMillisecond(final long forceRetryMillisecond) {
        Logger.log(TAG, "setForceRetryMillisecond() called with: "
                + "forceRetryMillisecond = [" + forceRetryMillisecond + "]");
        OnlineResolver.forceRetryMillisecond = forceRetryMillisecond;
    }

    @SuppressWarnings("unused")
    private static void setForceFetchIpListFailure(final boolean forceFetchIpListFailure) {
        Logger.log(TAG, "setForceFetchIpListFailure() called with: "
                + "forceFetchIpListFailure = [" + forceFetchIpListFailure + "]");
        // Passing false writes the flag back, which is the only way here to undo an earlier true.
        OnlineResolver.forceFetchIpListFailure = forceFetchIpListFailure;
    }

    @SuppressWarnings("unused")
    private static void setForceCacheFileUnavailable(final boolean forceCacheFileUnavailable) {
        Logger.log(TAG, "setForceCacheFileUnavailable() called with: "
                + "forceCacheFileUnavailable = [" + forceCacheFileUnavailable + "]");
        OnlineResolver.forceCacheFileUnavailable = forceCacheFileUnavailable;
    }
}
