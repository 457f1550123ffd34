/*
 * Runs a synchronous MediaCodec output loop on its own thread and forwards encoded frames to the
 * capture listener. run calls startEncode, which keeps dequeuing from CodecUtils. A format change
 * sends packed configuration data with timestamp 0, and a buffers change refreshes the output
 * buffers. A real index is repacked, delivered unless paused, and then released. When the loop
 * ends or throws, stopCallback notifies the Handler and releases the codec unless resetEncoder was
 * called.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoEncoder extends Thread implements MediaEncoder {
    private final static String TAG = "VideoEncoder";
    private IScreenCaptureCallbackListener mCallbackListener;
    private boolean isRunning = true;
    private CodecUtils mCodecUtils;
    private Handler mHandler;
    private boolean isResetEncoder;
    private boolean isPause;

    public VideoEncoder(IScreenCaptureCallbackListener listener, CodecUtils codecUtils, Handler handler) {
        setName(TAG);
        mHandler = handler;
        CLog.i(TAG, "+++++++++++VideoEncoder++++++++++++++");
        mCodecUtils = codecUtils;
        mCallbackListener = listener;
    }

    private void stopCallback() {
        try {
            // With resetEncoder set, neither the empty message 100 nor the codec release happens
            // here.
            if (mHandler != null && !isResetEncoder) {
                CLog.i(TAG, "  ++++++++++--->stopCallback ");
                mHandler.sendEmptyMessage(100);
                if (mCodecUtils != null) {
                    mCodecUtils.release();
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }


    @Override
    public boolean isPause() {
        return isPause;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void mirrorPause() {
        isPause = true;
    }

    @Override
    public void release(OnReleaseCompletionListener listener) {
        // Releases the codec and calls the listener at once, without waiting for the loop in
        // startEncode to exit.
        isRunning = false;
        if (mCodecUtils != null) {
            mCodecUtils.release();
        }
        try {
            // The loop ends when it next checks isRunning, or through the catch in run if a codec
            // call throws.
            interrupt();
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public void resetEncoder() {
        isResetEncoder = true;
    }

    @Override
    public void run() {
        try {
            CLog.i(TAG, "start  run");
            startEncode();
        } catch (Exception ex) {
            // Any exception from the loop ends encoding through the same stopCallback path as a
            // normal exit.
            stopCallback();
            CLog.w(TAG, ex);
        }
    }


    public void startEncode() throws Exception {
        int count = 0;
        long last = System.currentTimeMillis();
        while (isRunning) {
            int outBufferIndex = mCodecUtils.dequeueOutputBuffer();
            if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                CLog.i(TAG, "------------> INFO_OUTPUT_FORMAT_CHANGED");
                MediaFormat format = mCodecUtils.mediaCodec.getOutputFormat();
                if (mCallbackListener != null) {
                    ByteBuffer buffer = mCodecUtils.packedframeInfoData(format);
                    mCallbackListener.onVideoDataCallback(buffer, mCodecUtils.mWidth, mCodecUtils.mHeight, mCodecUtils.getFlag(), 0);
                }

            } else if (outBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mCodecUtils.getOutputBuffers();

            } else if (outBufferIndex >= 0) {
                ByteBuffer outBuf = mCodecUtils.getOutputBuffer(outBufferIndex);
                int ret = mCodecUtils.packedFrameData(outBuf, outBufferIndex, mCodecUtils.mBufferInfo);
                // Same return-code handling as VideoCallbackEncoder: -10001 and -10000 drop the
                // frame, and 10000 substitutes getIFrameData.
                if (ret != -10001 && ret != -10000) {
                    if (ret == 10000) {
                        outBuf = mCodecUtils.getIFrameData();
                    }
                    count += 1;
                    if (System.currentTimeMillis() - last > 3 * 1000) {
                        // Integer average over 3 s, e.g. 92 frames gives 30.
                        CLog.i(TAG, "fps ======> " + count / 3);
                        last = System.currentTimeMillis();
                        if (isPause) {
                            CLog.d(TAG, "... mirror pause ...");
                        }
                        count = 0;
                    }
                    if (!isPause && mCallbackListener != null) {
                        // Unlike VideoCallbackEncoder, the timestamp is the codec presentation
                        // time from mCodecUtils.mBufferInfo, the same BufferInfo passed to
                        // packedFrameData.
                        mCallbackListener.onVideoDataCallback(outBuf, mCodecUtils.mWidth, mCodecUtils.mHeight, mCodecUtils.getFlag(), mCodecUtils.mBufferInfo.presentationTimeUs);
                    }
                    // Runs even while paused, so paused frames still return their buffer to the
                    // codec.
                    mCodecUtils.releaseOutputBuffer(outBuf, outBufferIndex);
                }
            }
        }

        stopCallback();
        // Set to null after stopCallback, so the codec and listener are not reached from here
        // again.
        mCodecUtils = null;
        mCallbackListener = null;
        CLog.d(TAG, " record over ---> ");
    }
}
