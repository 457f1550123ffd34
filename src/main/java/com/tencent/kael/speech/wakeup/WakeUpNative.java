/*
 * Declares native wakeup calls backed by two libraries loaded at class initialization;
 * wakeupCreate takes a parameter string and returns a string, while the remaining methods take a
 * long handle.
 */
package com.tencent.kael.speech.wakeup;

import unnamed.NativeLibraryLoader;

public class WakeUpNative {
    public static boolean wakeUpLoaded = false;

    static {
        wakeUpLoaded = NativeLibraryLoader.loadLibraryCatched("twakeup") == 0;
        if (wakeUpLoaded) {
            // tWakeupNative is tried only if twakeup loaded; the flag stays false if either call
            // returns nonzero.
            wakeUpLoaded = NativeLibraryLoader.loadLibraryCatched("tWakeupNative") == 0;
        }
    }

    public static boolean isLoadSuccess() {
        return wakeUpLoaded;
    }

    public native String wakeupCreate(String params);

    public native int wakeupStart(long handle);

    public native int wakeupDelete(long handle);

    /**
     * The voice data methods take the byte array with an explicit size and return a string.
     */
    public native String wakeupAcceptVoiceData(long handle, byte[] data, int dataSize);

    public native int wakeupCancel(long handle);

    public native String wakeupCharInputVoiceData(long handle, byte[] data, int dataSize);

    public native String wakeupCharInputVoiceDataT(long handle, byte[] data, int dataSize);
}
