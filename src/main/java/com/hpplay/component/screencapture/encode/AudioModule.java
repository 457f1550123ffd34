/*
 * Wraps a native library with two handle-based helpers, an AAC encoder and a PCM resampler. Each
 * helper keeps a native context created in its constructor. A lazily created singleton hands out
 * new helpers. Callers push PCM and pull encoded frames, or resample from one buffer into another,
 * and must call release to free the native context. Each public helper method returns early, with
 * 0 or nothing, when creation failed or after release, so a failed create gives an object that
 * silently does nothing.
 */
package com.hpplay.component.screencapture.encode;

public class AudioModule {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AudioModule instance;

    public class AACEncoder {
        private boolean nativeInited = false;
        private long nativeContext = 0;

        /**
         * A zero handle from the native create means failure; nativeInited then stays false and
         * every public call on this object returns early.
         */
        private AACEncoder(int sampleRate, int encodeFormat, int channelCount, int bitRate) {
            nativeContext = _native_aac_create(sampleRate, encodeFormat, channelCount, bitRate);
            if (nativeContext != 0) {
                nativeInited = true;
            }
        }

        private native long _native_aac_create(int sampleRate, int encodeFormat, int channelCount, int bitRate);

        private native int _native_aac_pull(long context, byte[] buf);

        private native void _native_aac_push(long context, byte[] buf, int size);

        private native void _native_aac_release(long context);

        /**
         * Returns whatever the native pull returns, or 0 when the encoder is unusable; the
         * encoders in this package treat a positive value as the byte count of one frame written
         * into buf and keep pulling until it returns 0.
         */
        public int pullAAC(byte[] buf) {
            if (!nativeInited) {
                return 0;
            }
            if (nativeContext == 0) {
                return 0;
            }
            return _native_aac_pull(nativeContext, buf);
        }

        /**
         * size is the number of valid bytes from index 0 of buf; the native push takes no offset,
         * so callers must shift data to the start first.
         */
        public void pushPCM(byte[] buf, int size) {
            if (!nativeInited) {
                return;
            }
            if (nativeContext == 0) {
                return;
            }
            _native_aac_push(nativeContext, buf, size);
        }

        public void release() {
            if (!nativeInited) {
                return;
            }
            if (nativeContext == 0) {
                return;
            }
            _native_aac_release(nativeContext);
            // Zeroing the handle makes later pulls, pushes and a second release return early
            // instead of passing a freed context back to native code.
            nativeContext = 0;
        }
    }

    public class Resampler {
        private boolean nativeInited = false;
        private long nativeContext = 0;

        /**
         * Same failure rule as the encoder: a zero handle leaves the resampler inert.
         */
        private Resampler(int inSampleRate, int outSampleRate, int type, int inBitSize, int outBitSize, int channelNum) {
            nativeContext = _native_resampler_create(inSampleRate, outSampleRate, type, inBitSize, outBitSize, channelNum);
            if (nativeContext != 0) {
                nativeInited = true;
            }
        }

        private native long _native_resampler_create(int inSampleRate, int outSampleRate, int type, int inBitSize, int outBitSize, int channelNum);

        private native void _native_resampler_release(long context);

        private native int _native_resampler_resample(long context, byte[] input, int in_len, byte[] output, int out_len);

        public void release() {
            if (!nativeInited) {
                return;
            }
            if (nativeContext == 0) {
                return;
            }
            _native_resampler_release(nativeContext);
            nativeContext = 0;
        }

        /**
         * Returns the native result, which callers use as the number of valid bytes now in output;
         * out_len bounds how much may be written.
         */
        public int resample(byte[] input, int in_len, byte[] output, int out_len) {
            if (!nativeInited) {
                return 0;
            }
            if (nativeContext == 0) {
                return 0;
            }
            return _native_resampler_resample(nativeContext, input, in_len, output, out_len);
        }
    }

    static {
        // Loads the native library once, when the class initialises, so the library is loaded
        // before any native create can run.
        System.loadLibrary("hpplayam");
    }

    public static AudioModule getInstance() {
        if (instance == null) {
            instance = new AudioModule();
        }
        return instance;
    }

    private AudioModule() {
    }

    public AACEncoder createAACEncoder(int sampleRate, int encodeFormat, int channelCount, int bitRate) {
        return new AACEncoder(sampleRate, encodeFormat, channelCount, bitRate);
    }

    public Resampler createResampler(int inSampleRate, int outSampleRate, int type, int inBitSize, int outBitSize, int channelNum) {
        return new Resampler(inSampleRate, outSampleRate, type, inBitSize, outBitSize, channelNum);
    }
}
