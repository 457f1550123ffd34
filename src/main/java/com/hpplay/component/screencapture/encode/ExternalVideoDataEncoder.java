/*
 * Hands externally supplied video frames to a callback listener on its own thread. updateVideoData
 * copies each frame into a bounded queue. run takes frames off that queue, reads a frame type from
 * the fifth byte, and passes a rewound heap ByteBuffer copy to onVideoDataCallback. Set the
 * listener before starting, because run calls onStart(2) once on entry and onStop(2) once on exit.
 * release ends the loop by clearing the running flag and interrupting the blocked take.
 */
package com.hpplay.component.screencapture.encode;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只把视频帧数据回调出去
 */
public class ExternalVideoDataEncoder extends Thread {
    private static final int MAX_DATA_CUMULATION = 10;
    private static final String TAG = "ExternalVideoDataEncoder";
    private IScreenCaptureCallbackListener mCallbackListener;
    /**
     * Holds at most 20 frames. Once it is full, offer in updateVideoData returns false and the new
     * frame is dropped without an error.
     */
    private BlockingQueue<byte[]> mVideoDataQueue = new LinkedBlockingQueue<>(20);
    private byte mFrameType;
    private AtomicBoolean isRunning = new AtomicBoolean();

    public void release() {
        CLog.i(TAG, "start release ");
        isRunning.set(false);
        // Interrupting wakes take with an InterruptedException, which the catch in run turns into
        // a normal exit followed by onStop.
        interrupt();
        mVideoDataQueue.clear();
    }


    @Override
    public void run() {
        super.run();
        setName(TAG);
        isRunning.set(true);
        CLog.i(TAG, "start running ");
        if (mCallbackListener != null) {
            mCallbackListener.onStart(2);
        }
        try {
            while (isRunning.get()) {
                byte[] data = mVideoDataQueue.take();
                if (data != null) {
                    // The frame type is the low four bits of the byte at index 4. A frame shorter
                    // than five bytes throws here, the catch below ends the loop, and onStop still
                    // runs.
                    mFrameType = data[4];
                    mFrameType = (byte) (mFrameType & 0x0f);
                    ByteBuffer byteBuffer = ByteBuffer.allocate(data.length).put(data, 0, data.length);
                    byteBuffer.rewind();
                    if (mCallbackListener != null) {
                        mCallbackListener.onVideoDataCallback(byteBuffer, 0, 0, mFrameType, System.currentTimeMillis());
                    }
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, "ExternalVideoDataEncoder exit ...");
        }
        mVideoDataQueue.clear();
        if (mCallbackListener != null) {
            mCallbackListener.onStop(2);
        }
    }

    public void setCallbackListener(IScreenCaptureCallbackListener listener) {
        CLog.i(TAG, "setCallbackListener ");
        mCallbackListener = listener;
    }

    public void updateVideoData(byte[] buffer, int offset, int length) {
        try {
            byte[] tmpBuffer = new byte[length];
            // Copying means the caller may reuse its buffer as soon as this returns.
            System.arraycopy(buffer, offset, tmpBuffer, 0, length);
            mVideoDataQueue.offer(tmpBuffer);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }

    }
}
