/*
 * Declares native calls around a handle from vadCreate, which takes a resource path and a log
 * flag; every other native method here takes that handle, and loading needs two libraries.
 */
package com.tencent.kael.speech.vad;

import unnamed.NativeLibraryLoader;

public class VadNative {
    public static boolean vadLoaded = false;

    static {
        vadLoaded = NativeLibraryLoader.loadLibraryCatched("tvad") == 0;
        if (vadLoaded) {
            // tVadNative is tried only after tvad loads, so vadLoaded ends true only when both
            // loader calls return zero.
            vadLoaded = NativeLibraryLoader.loadLibraryCatched("tVadNative") == 0;
        }
    }

    public static boolean isLoadSuccess() {
        return vadLoaded;
    }

    public native long vadCreate(String vadResPath, int openLog);

    public native int vadOpenlog(long vadHandle, boolean openLog);

    public native int vadDelete(long vadHandle);

    public native int vadInputVoiceData(long vadHandle, byte[] data, int dataLen);

    public native int vadCancel(long vadHandle);

    public native int vadGetCacheMseconds(long vadHandle);
}
