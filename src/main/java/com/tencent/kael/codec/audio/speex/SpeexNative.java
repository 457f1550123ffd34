/*
 * Declares native encode and decode calls from library tSpeex; each init returns a long handle
 * that the matching encode or decode call and release take.
 */
package com.tencent.kael.codec.audio.speex;

import unnamed.NativeLibraryLoader;

public class SpeexNative {
    public static boolean speexLoaded;

    public static boolean isSuccess() {
        return speexLoaded;
    }

    public native int speexEncode(long handler, byte[] input, int inputLen, byte[] output);

    public native int speexDecode(long handler, byte[] input, int inputLen, byte[] output);

    public native long speexEncodeInit();

    public native long speexDecodeInit();

    public native int speexDecodeRelease(long handler);

    public native int speexEncodeRelease(long handler);

    static {
        // A zero result from the loader counts as loaded; any other value leaves speexLoaded
        // false, and isSuccess reports it.
        boolean b = NativeLibraryLoader.loadLibraryCatched("tSpeex") == 0;
        speexLoaded = b;
    }
}
