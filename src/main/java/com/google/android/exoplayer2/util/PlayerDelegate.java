/*
 * Callback through which an implementer receives a reported error throwable.
 */
package com.google.android.exoplayer2.util;

public interface PlayerDelegate {

    void onError(Throwable throwable);

}
