/*
 * Subtype of ProxyCacheException for interruptions; each constructor passes its arguments straight
 * to the parent, so messages get the same suffix.
 */
package com.zaltatro.opensdk.miniPlayer.mediacache;

public class InterruptedProxyCacheException extends ProxyCacheException {

    public InterruptedProxyCacheException(String message) {
        super(message);
    }

    public InterruptedProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }

    public InterruptedProxyCacheException(Throwable cause) {
        super(cause);
    }
}
