/*
 * Drives an asynchronous MediaCodec through its callbacks and forwards each encoded frame to the
 * capture listener. onOutputBufferAvailable goes into the synchronized available method, which has
 * CodecUtils repack the buffer, applies the pause and show-picture gates, delivers the frame, and
 * releases the output buffer. onOutputFormatChanged first sends packed format data with timestamp
 * 0. Shutdown runs through release, exitEncoder and releaseEncoder, with flags so that
 * releaseEncoder releases the codec at most once and completion is not signalled while a buffer is
 * being handled. Codec errors go to the Handler instead.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public class VideoCallbackEncoder extends MediaCodec.Callback implements MediaEncoder {

    private static final String TAG = "VideoCallbackEncoder";
    private IScreenCaptureCallbackListener mCallbackListener;
    /**
     * Volatile so that a release made on another thread is seen by the codec callback thread.
     */
    private volatile boolean isRunning = true;
    private int count = 0;
    private long mFrameTime;
    private CodecUtils mCodecUtils;
    private Handler mHandler;
    private AtomicBoolean isEncoderReleasing = new AtomicBoolean(false);
    boolean isResetEncoder;
    private boolean isPause;
    /**
     * Milliseconds after construction during which output frames are withheld. See available for
     * how it drops back to 0.
     */
    private volatile int mShowPictureInterval;
    private long mShowPictureTime = System.currentTimeMillis();

    public VideoCallbackEncoder(IScreenCaptureCallbackListener listener, CodecUtils codecUtils, Handler handler) {
        mCallbackListener = listener;
        mHandler = handler;
        mCodecUtils = codecUtils;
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


    /**
     * True while available is handling a buffer, so exitEncoder defers. available then calls
     * exitEncoder itself once it sees isRunning is false.
     */
    private final AtomicBoolean isOutputBufferRedding = new AtomicBoolean(false);


    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {

    }

    private synchronized void available(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
        try {
            // After release, late callbacks return here before touching mCodecUtils, which
            // exitEncoder may already have set to null.
            if (!isRunning) {
                return;
            }
            isOutputBufferRedding.set(true);
            ByteBuffer byteBuffer = mediaCodec.getOutputBuffer(i);
            int ret = mCodecUtils.packedFrameData(byteBuffer, i, bufferInfo);
            // Return codes -10001 and -10000 drop the frame here. 10000 swaps in the buffer from
            // getIFrameData, and any other value delivers byteBuffer unchanged.
            if (ret != -10001 && ret != -10000) {
                if (ret == 10000) {
                    byteBuffer = mCodecUtils.getIFrameData();
                }
                count += 1;
                if (i >= 0) {
                    //不每帧输出帧率，20s输出一次
                    if (System.currentTimeMillis() - mFrameTime > 20 * 1000) {
                        // Integer average over the 20 s window, e.g. 610 frames gives fps 30.
                        CLog.i(TAG, "fps ==> " + count / 20);
                        mFrameTime = System.currentTimeMillis();
                        count = 0;
                        if (isPause) {
                            CLog.i(TAG, ".... mirror is pause ....");
                        }
                    }
                    if (isRunning && !isPause && mCallbackListener != null) {
                        // Example with an interval of 3000: frames arriving within 3000 ms of
                        // construction are skipped. The first frame after that resets the interval
                        // to 0 and requests a key frame instead of being sent. Later frames are
                        // delivered.
                        if (System.currentTimeMillis() - mShowPictureTime < mShowPictureInterval) {
                            CLog.i(TAG, " ignore show picture ...");
                        } else if (mShowPictureInterval > 0) {
                            mShowPictureInterval = 0;
                            mCodecUtils.requestKeyFrame();
                        } else if (mShowPictureInterval == 0) {
                            // The timestamp is wall-clock milliseconds times 1000, i.e.
                            // microseconds, not the codec's presentation time.
                            mCallbackListener.onVideoDataCallback(byteBuffer, mCodecUtils.mWidth, mCodecUtils.mHeight, mCodecUtils.getFlag(), System.currentTimeMillis() * 1000);
                        }
                    }
                    mCodecUtils.releaseOutputBuffer(byteBuffer, i);
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
            errorCallback(ECODER_ERROR, CLog.getExceptionStr(e));
        }
        // Cleared on every path, including after an exception, so the exitEncoder call below can
        // proceed.
        isOutputBufferRedding.set(false);
        if (!isRunning) {
            exitEncoder();
        }
    }

    private void clear() {
        mCodecUtils = null;
        mCallbackListener = null;
    }

    private void errorCallback(int errorCode, String errorMsg) {
        CLog.i(TAG, " stopCallback ");
        // Skipped after resetEncoder. Otherwise the codec is released and message 100 carries the
        // error code in arg1 and the text in obj.
        if (mHandler != null && !isResetEncoder) {
            releaseEncoder();
            mHandler.sendMessage(Message.obtain(null, 100, errorCode, 0, errorMsg));
        }
        // Nulling the listener stops any further frame callbacks after an error.
        mCallbackListener = null;
    }

    private boolean isExited;

    private synchronized void exitEncoder() {
        // isExited makes the teardown run once, even though both release and available call this
        // method.
        if (!isOutputBufferRedding.get() && !isExited) {
            isExited = true;
            CLog.i(TAG, " video encoder release ");
            releaseEncoder();
            clear();
            if (onReleaseCompletionListener != null) {
                onReleaseCompletionListener.onCompletion();
            }
        }
    }

    private void releaseEncoder() {
        // Normal shutdown releases the codec on a separate EncoderRelease thread. After
        // resetEncoder, the codec is released synchronously on the caller's thread.
        if (!isResetEncoder) {
            final CodecUtils codecUtils = mCodecUtils;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // getAndSet lets only the first caller release the codec, whichever branch
                    // gets there first.
                    if (isEncoderReleasing.getAndSet(true)) {
                        CLog.i(TAG, " isEncoderReleasing is ture ");
                        return;
                    }
                    CLog.i(TAG, "thread exit ecoder ");
                    if (codecUtils != null) {
                        codecUtils.release();
                        mCodecUtils = null;
                    }



                }
            });
            thread.setName("EncoderRelease");
            thread.start();
        } else {
            if (isEncoderReleasing.getAndSet(true)) {
                CLog.i(TAG, " isEncoderReleasing is ture ");
                return;
            }
            CLog.i(TAG, "reset release encoder.. ");
            if(mCodecUtils != null){
                mCodecUtils.release();
                mCodecUtils = null;
            }
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
        available(mediaCodec, i, bufferInfo);
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
        errorCallback(ECODER_ERROR, CLog.getExceptionStr(e));
    }

    private boolean isRequestKeyFrame;

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        try {
            CLog.i(TAG, "---------------  onOutputFormatChanged");
            if (mCallbackListener != null) {
                // Sent with timestamp 0, so the receiver gets the codec configuration ahead of
                // encoded frames.
                ByteBuffer buffer = mCodecUtils.packedframeInfoData(mediaFormat);
                mCallbackListener.onVideoDataCallback(buffer, mCodecUtils.mWidth, mCodecUtils.mHeight, mCodecUtils.getFlag(), 0);
            }
            if(!isRequestKeyFrame) {
                // Below API 28, a key frame is requested on the first format change only.
                if (Build.VERSION.SDK_INT < 28) {
                    mCodecUtils.requestKeyFrame();
                    isRequestKeyFrame = true;
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    private OnReleaseCompletionListener onReleaseCompletionListener;
    @Override
    public void release(OnReleaseCompletionListener listener) {
        // Stored before exitEncoder, so completion can still fire later from available if a buffer
        // is being handled.
        this.onReleaseCompletionListener = listener;
        isRunning = false;
        exitEncoder();

    }



    @Override
    public void resetEncoder() {
        // Only sets a flag. Later releases and error reports then take the synchronous path and
        // send no Handler message.
        isResetEncoder = true;
    }


    public void setOnReleaseCompletionListener(OnReleaseCompletionListener onReleaseCompletionListener) {
        this.onReleaseCompletionListener = onReleaseCompletionListener;
    }

    @Override
    public void start() {
        CLog.i(TAG, " coder startCapture ... ");
    }

    /**
     * The skip window is measured from mShowPictureTime, which is set at construction and not
     * updated by this call.
     */
    public void setShowPictureInterval(int interval) {
        mShowPictureInterval = interval;
    }
}
