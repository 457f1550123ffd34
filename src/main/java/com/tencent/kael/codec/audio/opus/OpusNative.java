/*
 * Declares native encoder and decoder calls from library tOpus, loaded during class
 * initialization; each init returns a long handle that the matching encode or decode call and
 * release take.
 */
package com.tencent.kael.codec.audio.opus;

import unnamed.NativeLibraryLoader;

public class OpusNative {
    static {
        opusLoaded = NativeLibraryLoader.loadLibraryCatched("tOpus") == 0;
    }

    public static boolean isSuccess() {
        return opusLoaded;
    }

    /**
     * Must stay without an initializer: Java runs static initializers in textual order, so one
     * here would run after the static block above and overwrite its result.
     */
    public static boolean opusLoaded;

    public native int opusEncoder(long handler, byte[] input, int inputLen, byte[] output);

    public native long opusEncoderInit(int sampleRate, int cnt);

    public native int opusDecoder(long handler, byte[] input, int inputLen, byte[] output);

    public native long opusDecoderInit(int outSampleRate, int cnt);

    public native int opusDecoderRelease(long handler);

    public native int opusEncoderRelease(long handler);

}
