package com.hpplay.component.screencapture.encode;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class RGBDataListener {
    private static final String TAG ="MyImageAvailableListener";
    private final int BYTES_PER_PIXEL = 4;
    private int mWidth;
    private int mHeight;
    private boolean isPause = false;

    private byte[]getRgbaDataFromImage(Image mImage) {
        final int imageWidth = mImage.getWidth();
        final int imageHeight = mImage.getHeight();
        final Image.Plane[] planes = mImage.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        // The stride for the image may be larger than the width of the
        // image or final reduced size of the image.
        final int rowStride = planes[0].getRowStride();
        // Bytes of padding after each row, e.g. stride 4352 for width 1080 gives 4352 - 4320 = 32.
        final int rowPadding = rowStride - BYTES_PER_PIXEL * imageWidth;
        final byte[] rgbaData = new byte[imageWidth * imageHeight * BYTES_PER_PIXEL];

        // final reduce rgba array to logical image size and get rgba data from image buffer,
        // skipping pad pixels at ends of rows (if any)
        if (rowPadding == 0) {
            // no padding; direct byte copy is possible
            buffer.get(rgbaData);
        } else {
            // rows appear padded; we need to jump over the padding bytes
            final int imageRowBytes = imageWidth * BYTES_PER_PIXEL;
            final ByteBuffer rgbaBuffer = ByteBuffer.wrap(rgbaData);
            // Reads whole strides at a time; the last row may not be padded to a full stride,
            // so only the bytes that remain are read for it.
            final byte[] rowBytes = new byte[rowStride];

            for (int i = 0; i < imageHeight; i++) {
                buffer.get(rowBytes, 0, Math.min(rowStride, buffer.remaining())); // read a row of pixel data
                rgbaBuffer.put(rowBytes, 0, imageRowBytes);
            }
        }
        return rgbaData;
    }



    private int fps = 0;
    private long fpsTime = 0;

    public RGBDataListener(int width, int height, IScreenCaptureCallbackListener listener) {
        this.mWidth = width;
        this.mHeight = height;
        this.mScreenCaptureCallbackListener = listener;

    }

    public boolean isPause() {
        return isPause;
    }

    private IScreenCaptureCallbackListener mScreenCaptureCallbackListener;

    /**
     * Takes only the newest image, so slower handling skips frames. The image is always closed,
     * even when paused or after a failure, so the reader does not run out of images.
     */
    public void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireLatestImage();
        if (image != null) {
            fps++;
            // Logs the number of frames received roughly once per second, then resets the counter.
            if (System.currentTimeMillis() - fpsTime > 1000) {
                CLog.d(TAG, " onImageAvailable " + fps);
                fpsTime = System.currentTimeMillis();
                fps = 0;
            }
            try {

                if (!isPause) {
                    CLog.d(TAG, " onImageAvailable send frame");
                    byte[] scaleBuffer = getRgbaDataFromImage(image);
                    if (mScreenCaptureCallbackListener != null) {
                        // Direct buffer positioned at 0 so the listener reads the whole RGBA
                        // frame. 255 is passed as the frame type for raw pixel data.
                        ByteBuffer buffer = ByteBuffer.allocateDirect(scaleBuffer.length);
                        buffer.put(scaleBuffer);
                        buffer.position(0);
                        mScreenCaptureCallbackListener.onVideoDataCallback(buffer, mWidth, mHeight, 255, image.getTimestamp());
                    }
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
            image.close();
        }

    }

    /**
     * Only logs; the width and height sent with each frame stay those given to the constructor.
     */
    public void resetScreenSize(int width, int height) {
        CLog.i(TAG, "resetScreenSize width" + width + ";height:" + height);
    }


    public void setPause(boolean isPause) {
        CLog.i(TAG, "setPause: " + isPause);
        this.isPause = isPause;
    }
}
