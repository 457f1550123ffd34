/*
 * Implements IScreenCapture as a thin facade over one ScreenController, forwarding almost every
 * call and doing nothing once the controller is gone. init stores notification settings from the
 * ParamsMap, and it recreates the controller if a previous stopCapture released it. startCapture
 * either starts the controller directly for external video, or starts and binds
 * ScreenCaptureService; the connection callback then hands the service the notification data and
 * the projection Intent. stopCapture stops the service and the controller, unbinds, clears the
 * notification state and nulls the controller, so init has to run again before a new capture.
 */
package com.hpplay.component.screencapture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.hpplay.component.common.ParamsMap;
import com.hpplay.component.common.screencupture.IScreenCapture;
import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

public class ScreenCaptureImpl extends IScreenCapture {
    private static String TAG = "ScreenCaptureImpl";

    /**
     * Holds all capture and encoding state; it is created in the constructor and rebuilt in init
     * after stopCapture sets it to null.
     */
    private ScreenController mController;
    /**
     * The notification object and channel are kept untyped from init and passed to the service in
     * onServiceConnected; the channel is only taken on API 26 and later.
     */
    private Object mNotification;
    private Object mChannel;
    /**
     * True from onServiceConnected until onServiceDisconnected or stopCapture; stopCapture
     * combines it with mController to detect an instance that is already stopped.
     */
    private boolean isBind;
    /**
     * Parsed from the notification_pid param and handed to the service together with the
     * notification.
     */
    private int mPid;
    private Context mContext;
    private ScreenServiceConn serviceConn;
    private ScreenCaptureService mCastService;
    /**
     * When true on API 26 and later, the service is started with startForegroundService; the flag
     * is also sent as the notification_channel extra.
     */
    private boolean isUseDefaultNotification = false;
    /**
     * Passed to the service's start call; it defaults to true when the param is absent.
     */
    private boolean rotationMonitor = true;

    /**
     * Kept here so that a controller rebuilt in init receives a listener that was set on the old
     * controller.
     */
    private IScreenCaptureCallbackListener mCallbackListener;

    /**
     * The controller is created eagerly, so setters called before init already reach it.
     */
    public ScreenCaptureImpl() {
        mController = new ScreenController();
    }

    @Override
    public void disPlayReuse(boolean reuse) {
        if (mController != null) {
            mController.disPlayReuse(reuse);
        }
    }

    @Override
    public int getBitrate() {
        // The getters return 0 or null when no controller exists, as after stopCapture.
        return mController != null ? mController.getBitrate() : 0;
    }

    @Override
    public int getFps() {
        return mController != null ? mController.getFps() : 0;
    }

    @Override
    public String getMirrorMode() {
        return mController != null ? mController.getMirrorMode() : null;
    }

    @Override
    public String getResolution() {
        return mController != null ? mController.getResolution() : null;
    }

    @Override
    public VirtualDisplay getVirtualDisplay() {
        return mController != null ? mController.getVirtualDisplay() : null;
    }

    @Override
    public void hideMirrorScreen(Bitmap imgBmp, Bitmap gifBmp) {
        if (mController != null) {
            mController.hideMirrorScreen(imgBmp, gifBmp);
        }
    }

    @Override
    public void init(Context context, ParamsMap paramsMap) {
        // Read every time; mChannel keeps its previous value when the channel param is missing.
        mNotification = paramsMap.get("notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (paramsMap.get("notification_channel") != null) {
                mChannel = paramsMap.get("notification_channel");
            }
        }
        // The param is parsed through toString, so a missing pid becomes 0, and a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        mPid = Integer.valueOf(paramsMap.getParam("notification_pid", 0).toString());
        // Boolean.valueOf gives true only for the string "true" in any case, so every other value
        // means false.
        isUseDefaultNotification = Boolean.valueOf(paramsMap.getParam("use_default_notification",
                false).toString());
        rotationMonitor = Boolean.valueOf(paramsMap.getParam("rotation_monitor",
                true).toString());
        mContext = context;
        // A controller released by stopCapture is rebuilt here and given the stored frame
        // listener.
        if (mController == null) {
            mController = new ScreenController();
            mController.setFrameCallbackListener(mCallbackListener);
        }
        mController.init(context, paramsMap);
    }

    @Override
    public boolean isRunning() {
        return mController != null && mController.isRunning();
    }

    @Override
    public boolean isSupportEncodeType(String type) {
        return mController != null && mController.isSupportEncodeType(type);
    }

    @Override
    public void isUseGlSurface(boolean flag) {
        if (mController != null) {
            mController.isUseGlSurface(flag);
        }
    }

    @Override
    public void pauseEncoder(boolean isStopOutputThread) {
        if (mController != null) {
            mController.pauseEncoder(isStopOutputThread);
        }
    }

    @Override
    public void requestKeyFrame() {
        if (mController != null) {
            mController.requestKeyFrame();
        }
    }

    @Override
    public void resetEncoder() {
        if (mController != null) {
            mController.resetEncoder();
        }
    }

    @Override
    public void resize(int size) {
        if (mController != null) {
            mController.resize(size);
        }
    }

    @Override
    public void resumeEncoder() {
        if (mController != null) {
            mController.resumeEncoder();
        }
    }

    @Override
    public void screenRecord(String fileName) {
        if (mController != null) {
            mController.screenRecord(fileName);
        }
    }

    @Override
    public void screenShot(String imagePath, int targetWidth, int targetHeight) {
        if (mController != null) {
            mController.screenShot(imagePath, targetWidth, targetHeight);
        }
    }

    /**
     * Starts capture on the controller with the given projection; returns false when no controller
     * exists.
     */
    public boolean serviceStart(MediaProjection mediaProjection) {
        if (mController == null) {
            return false;
        }
        return mController.startCapture(mediaProjection);
    }

    @Override
    public void setAudioSwitch(int audioType, int audioSource, boolean stereo, boolean software) {
        if (mController != null) {
            mController.setAudioSwitch(audioType, audioSource, stereo, software);
        }
    }

    @Override
    public void setBitRate(int bitrate) {
        if (mController != null) {
            mController.setBitRate(bitrate);
        }
    }

    @Override
    public void setCaptureSource(int source) {
        // Zero or negative sources are ignored rather than forwarded.
        if (mController != null && source > 0) {
            mController.setCaptureSource(source);
        }
    }

    @Override
    public void setChannelMode(int mode) {
        if (mController != null) {
            mController.setChannelMode(mode);
        }
    }

    @Override
    public void setDisplayDpi(int dpi) {
        // Zero or negative dpi values are ignored.
        if (mController != null && dpi > 0) {
            mController.setDisplayDpi(dpi);
        }
    }

    @Override
    public void setEncodeFormat(int format) {
        if (mController != null) {
            mController.setEncodeFormat(format);
        }
    }

    @Override
    public void setExpansionScreenInfo(Activity activity, View view) {
        if (mController != null) {
            mController.setExpansionScreenInfo(activity, view);
        }
    }

    @Override
    public void setFrameCallbackListener(IScreenCaptureCallbackListener listener) {
        // The listener is stored before it is forwarded, so init can attach it to a new
        // controller.
        mCallbackListener = listener;
        if (mController != null) {
            mController.setFrameCallbackListener(listener);
        }
    }

    @Override
    public void setFrameInterval(int frameInterval) {
        if (mController != null) {
            mController.setFrameInterval(frameInterval);
        }
    }

    @Override
    public void setFrameRate(int frameRate) {
        if (mController != null) {
            mController.setFrameRate(frameRate);
        }
    }

    @Override
    public void setFullScreenMode(boolean enable) {
        if (mController != null) {
            mController.setFullScreenMode(enable);
        }
    }

    @Override
    public void setMirrorMode(String mirrorMode) {
        if (mController != null) {
            mController.setMirrorMode(mirrorMode);
        }
    }

    @Override
    public void setMirrorType(int type) {
        if (mController != null) {
            mController.setMirrorType(type);
        }
    }

    @Override
    public void setRenderMode(int mode) {
        if (mController != null) {
            mController.setRenderMode(mode);
        }
    }

    @Override
    public void setResolution(int width, int height, boolean isKeepRatio) {
        if (mController != null) {
            mController.setResolution(width, height, isKeepRatio);
        }
    }

    @Override
    public void setRotation(int rotation, boolean canSet) {
        if (mController != null) {
            mController.setRotation(rotation, canSet);
        }
    }

    @Override
    public void setSampleRate(int sampleRate) {
        if (mController != null) {
            mController.setSampleRate(sampleRate);
        }
    }

    @Override
    public void setSecondMirrorView(View view) {
        if (mController != null) {
            mController.setSecondMirrorView(view);
        }
    }

    @Override
    public void setVideoEncodeType(String type) {
        // Null or empty type strings are dropped.
        if (!TextUtils.isEmpty(type) && mController != null) {
            mController.setVideoEncodeType(type);
        }
    }

    @Override
    public void setWatermarkInfo(Bitmap bitmap, Rect rect, float factor, float invisibleFactor, int delayMs) {
        if (mController != null) {
            mController.setWatermarkInfo(bitmap, rect, factor, invisibleFactor, delayMs);
        }
    }

    @Override
    public void showMirrorScreen() {
        if (mController != null) {
            mController.showMirrorScreen();
        }
    }

    @Override
    public boolean startCapture(Intent intent) {
        // External video needs no MediaProjection, so the controller is started directly with null
        // and no service is involved.
        if (mController.isExternalVideo()) {
            return mController.startCapture((MediaProjection) null);
        } else {
            Intent serviceIntent = new Intent(mContext, ScreenCaptureService.class);
            // The connection holds the projection Intent, which is used only once the service
            // binds.
            serviceConn = new ScreenServiceConn(intent);
            serviceIntent.putExtra("notification_channel", isUseDefaultNotification);
            // The service is started in the foreground only when the default notification is
            // requested on API 26 and later; otherwise plain startService is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isUseDefaultNotification) {
                mContext.startForegroundService(serviceIntent);
            } else {
                mContext.startService(serviceIntent);
            }
            // The true result only means that start and bind were requested; capture actually
            // begins later in onServiceConnected.
            mContext.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
            return true;
        }
    }

    @Override
    public boolean stopCapture() {
        // Does nothing and returns false once a previous stop has already released the controller.
        if (!isBind && mController == null) {
            return false;
        }
        // The service is stopped before the controller and its reference is cleared, so a repeated
        // stop skips it.
        if (mCastService != null) {
            mCastService.stop();
            mCastService = null;
        }
        if (mController != null) {
            mController.stopCapture();
        }
        // If unbindService throws, the resets that follow it in this block are skipped and the
        // exception is logged, but mController is still cleared below.
        try {
            if (serviceConn != null) {
                mContext.unbindService(serviceConn);
                serviceConn = null;
            }
            isBind = false;
            mNotification = null;
            mChannel = null;
            mPid = 0;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        // With the controller null, every forwarding method becomes a no-op until init creates a
        // new one.
        mController = null;
        return true;
    }

    @Override
    public void switchExpansionScreen(boolean enable) {
        if (mController != null) {
            mController.switchExpansionScreen(enable);
        }
    }

    @Override
    public void updatePCMData(int format, int sampleRate, int channels, byte[] buffer, int pts, int timestamp) {
        if (mController != null) {
            mController.updatePCMData(format, sampleRate, channels, buffer, pts, timestamp);
        }
    }

    @Override
    public void updateVideoData(byte[] buffer, int pts, int timestamp) {
        if (mController != null) {
            mController.updateVideoData(buffer, pts, timestamp);
        }
    }

    @Override
    public void watermarkInvisible() {
        if (mController != null) {
            mController.watermarkInvisible();
        }
    }

    @Override
    public void watermarkVisible() {
        if (mController != null) {
            mController.watermarkVisible();
        }
    }

    @Override
    public void resize() {
        if (mController != null) {
            mController.resize();
        }
    }


    /**
     * Links the bind requested in startCapture to the service: on connect, it passes the
     * notification data and the projection Intent and then starts capture.
     */
    private class ScreenServiceConn implements ServiceConnection {
        private Intent mediaProjectionIntent;

        public ScreenServiceConn(Intent intent) {
            mediaProjectionIntent = intent;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CLog.i(TAG, "--------- screen capture ServiceConnected");
            // The binder is cast to ScreenCaptureService's local ScreenBinder to reach the service
            // object directly.
            mCastService = ((ScreenCaptureService.ScreenBinder) service).getService();
            if (mCastService != null) {
                // The notification info is handed over before start is called.
                mCastService.setNotifiInfos(mNotification, mChannel, mPid);
                mCastService.start(mediaProjectionIntent, rotationMonitor);
            }
            // isBind is set even when getService returned null.
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CLog.i(TAG, "---------screen capture  onServiceDisconnected");
            // Clearing the reference here lets stopCapture skip stopping a service that is already
            // gone.
            mCastService = null;
            isBind = false;
        }
    }
}
