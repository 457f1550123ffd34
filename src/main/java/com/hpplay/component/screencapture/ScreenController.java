/*
 * Drives screen mirroring capture and encoding. init reads settings from a ParamsMap. startCapture
 * sizes the encode area, builds a video encoder, and then either draws the virtual display through
 * an EGL renderer or feeds it straight into the codec input surface; the audio encoder chosen by
 * the switch type starts alongside. Externally supplied video skips the display entirely and goes
 * through an ExternalVideoDataEncoder. Rotation, resize, expansion-screen switches and an
 * orientation change while paused all lead to resetEncoder, which posts MSG_RESET_ENCODER to a
 * main-looper handler that tears down and rebuilds the encoder and display. The shared flags
 * isReStartEncoder and isCaptureCreating mark a rebuild in progress, and stopCapture releases
 * everything in a fixed order.
 */
package com.hpplay.component.screencapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.hpplay.component.common.ParamsMap;
import com.hpplay.component.common.screencupture.IScreenCapture;
import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.encode.AudioEncoder;
import com.hpplay.component.screencapture.encode.AudioPcmEncoder;
import com.hpplay.component.screencapture.encode.AudioRecordEncoder;
import com.hpplay.component.screencapture.encode.CaptureUtils;
import com.hpplay.component.screencapture.encode.CodecUtils;
import com.hpplay.component.screencapture.encode.ExternalVideoDataEncoder;
import com.hpplay.component.screencapture.encode.MediaEncoder;
import com.hpplay.component.screencapture.encode.OnReleaseCompletionListener;
import com.hpplay.component.screencapture.encode.RGBDataListener;
import com.hpplay.component.screencapture.encode.VideoCallbackEncoder;
import com.hpplay.component.screencapture.encode.VideoEncoder;
import com.hpplay.component.screencapture.expansion.ScreenCastDisplayListener;
import com.hpplay.component.screencapture.glutils.MirrorEglController;
import com.hpplay.component.screencapture.view.SecondMirrorView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Most overrides only record a setting that takes effect when the encoder or EGL controller is
 * next built; a few also forward it to the live controller.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenController extends IScreenCapture {
    private static final String TAG = "ScreenController";
    private static final String DISPLAY_NAME = "ScreenCastThread-display";
    /**
     * Delay in milliseconds before resizeBrCtrl's queued message restores the bitrate that was
     * capped during a resize.
     */
    public static final int SET_BITRATE_DELAY_TIME = 4000;
    /**
     * Delay in milliseconds between creating the display and reporting the resolution through
     * onInfo.
     */
    public static final int RESOLUTION_CHANGED_DELAY = 1000;
    /**
     * Message codes handled by MyHandler on the main looper.
     */
    public static final int MSG_ON_STOP_CALLBACK = 100;
    public static final int MSG_RESET_ENCODER = 101;
    public static final int MSG_SET_BITRATE = 102;
    public static final int MSG_NOTIFICATION_RESOLUTION_CHANGED = 103;
    /**
     * Bitrate cap that resizeBrCtrl applies while resizing when CaptureUtils reports mirror type
     * 2.
     */
    public static final int CLOUD_MIRROR_RESIZE_BITRATE = 1500000;
    /**
     * Info code sent to onInfo together with the "W*H" resolution string.
     */
    public static final int INFO_CODE_RESOLUTION_CHANGED = 10;

    private Context mContext;
    private final DisplayMetrics mMetrics = new DisplayMetrics();
    private AudioEncoder mAudioEncoder;
    private Handler mHandler;
    private IScreenCaptureCallbackListener mCallbackListener;
    /**
     * Counts encoder restarts triggered by the projection stopping; startCapture resets it to 0,
     * and MediaProjectionCallback stops retrying once it reaches 3.
     */
    public int mRetryCount = 0;
    /**
     * Default size, overwritten by adapterEncodeSize before any codec is configured.
     */
    private int mWidth = 1920;
    private int mHeight = 1080;
    private int mBitRate = 9437184;
    /**
     * The requested rate; initCodec replaces it with the value returned by initScreenCaptureCodec.
     */
    private int mFrameRate = 60;
    private int mFrameInterval = 5;
    private int mAudioType;
    private boolean isSubmix;
    private String mDisplayName;
    /**
     * While true, resize() skips its automatic rebuild.
     */
    public boolean mLockScreen = false;
    private SurfaceTexture mSurfaceTexture;
    private String mMirrorMode = "game";
    private boolean mRequestAudioFocus;
    /**
     * Set when MSG_RESET_ENCODER starts a rebuild and cleared by createDisplayCapture or by a
     * failed initCodec. While it is set, the display may be reused, onStart is not sent again, and
     * stopEncoder resets the encoder before releasing it.
     */
    private final AtomicBoolean isReStartEncoder = new AtomicBoolean();
    /**
     * Chooses between the EGL-rendered path and rendering the display directly into the codec
     * surface; it is read when startCheckCaptureType and initCodec run.
     */
    private boolean isUseGlSurface = true;
    /**
     * Flags passed to createVirtualDisplay. The expansion-screen methods switch it between PUBLIC
     * and PRESENTATION.
     */
    private int mSourceFlag = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
    /**
     * A value of 0 means createDisplayCapture takes the density from mMetrics.
     */
    private int mDisplayDpi = 0;
    private String mEncodeType = MediaFormat.MIMETYPE_VIDEO_AVC;
    private boolean isExternalVideo = false;
    /**
     * Passed to CaptureUtils.calculationSize. setRotation and external-video start set it to true,
     * and resize() skips its automatic rebuild while it is true.
     */
    private boolean isFullScreen = false;
    /**
     * 扩展屏幕的控制类
     */
    private ScreenCastDisplayListener mScreenCastDisplayListener;
    /**
     * 画面渲染类
     */
    private MirrorEglController mMirrorEglController;
    /**
     * 视频编码类
     */
    private CodecUtils mCodecUtils;
    private MediaEncoder mMediaEncoder;
    private ExternalVideoDataEncoder mExternalDataEncoder;
    public DisplayManager mDisplayManager;
    /**
     * Becomes true once a virtual display has been created or reused. It turns false on
     * stopCapture, on the EGL controller's onStop, and when MediaProjectionCallback gives up.
     */
    private boolean isRunning = false;
    private int mWmTransDuration = 0;
    /**
     * True after watermarkVisible; createEglController calls watermarkVisible when it is true and
     * watermarkInvisible otherwise.
     */
    private boolean isInvisible = false;
    /**
     * Watermark placement ratios stored by setWatermarkInfo and handed to each new EGL controller.
     */
    private float mXPositionRatio;
    private float mYPositionRatio;
    private Rect mRect;
    private Bitmap mBitmap;
    /**
     * Render rotation; pictureAdjustHandle may rewrite it.
     */
    private int mRotation = 0;
    private VirtualDisplay mVirtualDisplay;
    /**
     * When false, every rebuild releases the display and creates a new one instead of resizing it.
     */
    private boolean isReuseDisplay = true;
    /**
     * Set by stopCapture so that startAudioEncoder does nothing afterwards; startCapture clears
     * it.
     */
    private boolean isStopCapture = false;
    /**
     * A value of 1 selects automatic sizing in adapterEncodeSize and resize(). Other values use
     * calculationRotationSize, with a true first argument only for 2.
     */
    private int mResizeType = 1;
    /**
     * Blocks a second MSG_RESET_ENCODER rebuild from starting while one is still running.
     */
    private final AtomicBoolean isCaptureCreating = new AtomicBoolean(false);
    private MediaProjection mMediaProjection;
    /**
     * Audio source type last passed to setAudioSwitch; startAudioEncoder compares against it to
     * decide whether to rebuild.
     */
    private int mSwitchType;
    /**
     * Only read when a MirrorEglController is constructed.
     */
    private int mRenderMode = 0;
    private SecondMirrorView mMirrorSecondScreenView;
    private boolean mOptBitrate = false;
    /**
     * Landscape and portrait images shown while the mirror is hidden; stopCapture recycles them.
     */
    private Bitmap mHorBitmap;
    private Bitmap mVerBitmap;
    private boolean isAdjustPicture;
    private int mShowPictureInterval = 0;
    /**
     * Orientation recorded at pause or hide. Resume and show compare against it and force a
     * rebuild if it changed.
     */
    private boolean isVerticalScreen;
    private boolean isExpansionScreen;
    /**
     * Rotation saved when switching to the expansion screen, restored when switching back.
     */
    private int mTempRotation;

    /**
     * Failed attempts in startAudioEncoder; it resets to 0 on success.
     */
    private int mAudioRetry;
    /**
     * The callback currently registered on mMediaProjection. It is replaced each time a display is
     * created from the projection.
     */
    private MediaProjectionCallback mMediaProjectionCallback;

    @Override
    public void init(Context context, ParamsMap sourceParamsMap) {
        // The handler runs on the main looper, so queued resets, bitrate restores and display
        // callbacks all run on the main thread.
        mHandler = new MyHandler(this);
        // The parameter may come back as a Boolean or a String, so it is parsed from its text,
        // with false as the default.
        isExternalVideo = Boolean.parseBoolean(sourceParamsMap.getParam("is_external_video", false).toString());
        mRotation = sourceParamsMap.getIntParam("rotation");
        mDisplayName = sourceParamsMap.getStringParam("displayName");
        mOptBitrate = sourceParamsMap.getBooleanParam("optBitrate");
        isAdjustPicture = sourceParamsMap.getBooleanParam("picture_adjust");
        mShowPictureInterval = sourceParamsMap.getIntParam("ShowPictureInterval");
        mContext = context;
        // External video never touches the display services, so mDisplayManager and
        // mScreenCastDisplayListener stay null in that mode.
        if (!isExternalVideo) {
            isSubmix = Boolean.parseBoolean(sourceParamsMap.getParam("is_submix_auth", false).toString());
            mScreenCastDisplayListener = new ScreenCastDisplayListener(this);
            WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
            // Screen metrics are read once here; their densityDpi becomes the display dpi when
            // none was set.
            mWindowManager.getDefaultDisplay().getMetrics(mMetrics);
            CaptureUtils.initRatio();
        }
    }


    @Override
    public boolean isSupportEncodeType(String encodeType) {
        return CodecUtils.isSupportEncodeType(encodeType);
    }

    @Override
    public void setFrameCallbackListener(IScreenCaptureCallbackListener called) {
        // Encoders built later read the listener from this field; an external encoder that is
        // already running gets it at once.
        mCallbackListener = called;
        if (mExternalDataEncoder != null) {
            mExternalDataEncoder.setCallbackListener(called);
        }
    }

    @Override
    public boolean startCapture(Intent data) {
        // Capture starts through the MediaProjection overload; this overload only returns true.
        return true;
    }

    /**
     * support mimetype see {@link CodecUtils}
     */
    @Override
    public void setVideoEncodeType(String encodeType) {
        mEncodeType = encodeType;
    }

    public boolean startCapture(MediaProjection mp) {
        // Resetting these lets a capture that was stopped earlier start again, including its audio
        // encoder.
        mRetryCount = 0;
        isStopCapture = false;
        mMediaProjection = mp;
        if (isExternalVideo) {
            // Any earlier external encoder is released before a new one replaces it.
            if (mExternalDataEncoder != null) {
                mExternalDataEncoder.release();
            }
            isFullScreen = true;
            mExternalDataEncoder = new ExternalVideoDataEncoder();
            mExternalDataEncoder.setCallbackListener(mCallbackListener);
            mExternalDataEncoder.start();
        } else {
            // A null projection is only logged; createDisplayCapture then falls back to
            // DisplayManager.createVirtualDisplay.
            if (mp == null) {
                CLog.w(TAG, "mMediaProjection is null");
            }
            // The size must be known before initCodec, because the codec is configured with mWidth
            // and mHeight.
            adapterEncodeSize();
            if (initCodec()) {
                startCheckCaptureType();
            } else {
                CLog.w(TAG, "initCodec failed");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the frame path for the current settings. On the GL path, an existing EGL controller
     * is released first, and the new one is created inside the release-completion callback, so
     * creation waits for the old controller to finish.
     */
    public void startCheckCaptureType() {
        CLog.i(TAG, " ----->> start check capture type... ");
        // The expansion state is pushed into CaptureUtils before the renderer is created.
        CaptureUtils.setExpansionScreen(isExpansionScreen);
        if (isUseGlSurface) {
            // The listener is reapplied to the current audio encoder, since it may have changed
            // since that encoder was built.
            if (mAudioEncoder != null) {
                mAudioEncoder.setAudioCallbackListener(mCallbackListener);
            }
            if (mMirrorEglController != null) {
                stopEglDrawer(new OnReleaseCompletionListener() {
                    @Override
                    public void onCompletion() {
                        CLog.i(TAG, " ----->> egl released ...  ");
                        createEglController();
                    }
                });
            } else {
                createEglController();
            }
        } else {
            // Without GL the display renders straight into the codec input surface, so initCodec
            // must already have built mCodecUtils.
            createDisplayCapture(mCodecUtils.mSurface);
        }
    }


    /**
     * EGL渲染线程初始化完成回调方法
     */
    private final MirrorEglController.IEglPrepareListener mEglPrepareListener = new MirrorEglController.IEglPrepareListener() {
        @Override
        public void onStart(Surface surface) {
            CLog.i(TAG, "FrameDrawTask onStart");
            createDisplayCapture(surface);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The second-screen view is applied on the main looper after the display
                    // exists.
                    setSecondScreenView();
                }
            });
        }

        @Override
        public void onStop() {
            CLog.i(TAG, "=== encoder exit === isRunning = false");
            isRunning = false;
        }
    };

    /**
     * Synchronized together with createEglController so that a release and a creation cannot
     * interleave. The field is cleared as soon as release is requested, and the listener is called
     * when the controller reports completion.
     */
    public synchronized void stopEglDrawer(OnReleaseCompletionListener onReleaseCompletionListener) {
        if (mMirrorEglController != null) {
            mMirrorEglController.release(onReleaseCompletionListener);
            mMirrorEglController = null;
        }
    }

    private synchronized void createEglController() {
        // For YUV output the renderer draws into an offscreen SurfaceTexture surface instead of a
        // codec, and enableTransYuv hands the converted frames to the listener.
        Surface decodeSurface = isEnableTransYuv() ? createCodecSurface() : mCodecUtils.mSurface;
        mMirrorEglController = new MirrorEglController(mWidth, mHeight, mRotation, mRenderMode, isAdjustPicture,
                decodeSurface, mEglPrepareListener);
        mMirrorEglController.setEncodeType(mEncodeType);
        mMirrorEglController.setFrameRate(mFrameRate);
        mMirrorEglController.setBitrate(mBitRate);
        mMirrorEglController.setShowPictureInterval(mShowPictureInterval);
        // A watermark is applied only when both the bitmap and the rectangle have been set.
        if (mBitmap != null && mRect != null) {
            mMirrorEglController.setWatermarkInfo(mBitmap, mRect, mXPositionRatio, mYPositionRatio, mWmTransDuration);
        }
        if (isInvisible) {
            mMirrorEglController.watermarkVisible();
        } else {
            mMirrorEglController.watermarkInvisible();
        }
        if (isEnableTransYuv()) {
            mMirrorEglController.enableTransYuv(mCallbackListener);
        }
        // Drawing starts only after every setting has been applied.
        mMirrorEglController.startGlDraw();
    }

    /**
     * 暂停
     */
    @Override
    public void pauseEncoder(boolean auto) {
        // The orientation at pause is saved so that resumeEncoder can tell whether the screen
        // rotated in between.
        this.isVerticalScreen = CaptureUtils.screenIsVertical();
        // Audio is paused only for automatic pauses (auto true); resumeEncoder always resumes it.
        if (mAudioEncoder != null && auto) {
            mAudioEncoder.audioPause();
        }
        CLog.i(TAG, "---- pauseEncoder----");
        // With an EGL controller, only rendering is paused; otherwise the media encoder pauses
        // itself.
        if (mMirrorEglController != null) {
            mMirrorEglController.pauseEncoder(true);
        } else if (mMediaEncoder != null) {
            mMediaEncoder.mirrorPause();
        }
    }

    /**
     * 恢复
     */
    @Override
    public void resumeEncoder() {
        CLog.i(TAG, "---- resumeEncoder----");
        if (mAudioEncoder != null) {
            mAudioEncoder.audioResume();
        }
        // Sizes are recomputed before comparing orientation, so a rebuild uses the new dimensions.
        adapterEncodeSize();
        if (CaptureUtils.screenIsVertical() != isVerticalScreen) {
            resetEncoder();
            return;
        }
        if (mMirrorEglController != null) {
            mMirrorEglController.pauseEncoder(false);
            return;
        }
        // On the direct-surface path nothing can be unpaused in place, so resuming always
        // rebuilds.
        resetEncoder();
    }

    /**
     * 停止捕获所有相关资源
     */
    @Override
    public boolean stopCapture() {
        try {
            // Clearing this flag keeps a half-finished rebuild from blocking resets after a later
            // startCapture.
            isCaptureCreating.set(false);
            CLog.w(TAG, "stopCapture");
            // Set before taking the lock, so a startAudioEncoder call that runs afterwards returns
            // without starting audio.
            isStopCapture = true;
            // Shares the lock with the synchronized startAudioEncoder, so the encoder is not
            // swapped while being stopped.
            synchronized (this) {
                if (mAudioEncoder != null) {
                    mAudioEncoder.stopTask();
                    mAudioEncoder = null;
                }
            }
            // External mode returns early because it never created a display, codec or EGL
            // controller.
            if (isExternalVideo) {
                if (mExternalDataEncoder != null) {
                    mExternalDataEncoder.release();
                }
                return true;
            }
            isRunning = false;
            if (mCallbackListener != null) {
                // The argument is 1 for the expansion screen and 0 for the main screen, the same
                // convention as onStart.
                mCallbackListener.onStop(isExpansionScreen ? 1 : 0);
            }
            // The display is released before the encoder and the renderer, so it stops producing
            // frames into surfaces that are about to go away.
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            // No completion listener is passed here. If a rebuild is in progress, stopEncoder
            // resets the encoder before releasing it.
            stopEncoder(null);
            mMediaEncoder = null;
            stopEglDrawer(null);
            stopProjection();
            releaseYuvSurfaceTexture();
            mScreenCastDisplayListener.quit(true);
            mDisplayManager.unregisterDisplayListener(mScreenCastDisplayListener);
            if (mScreenCastDisplayListener != null) {
                mScreenCastDisplayListener.release();
            }
            mMirrorSecondScreenView = null;
            // The bitmaps given to hideMirrorScreen and setWatermarkInfo are recycled here, so
            // callers must not use them after stopCapture.
            if (mHorBitmap != null) {
                mHorBitmap.recycle();
                mHorBitmap = null;
            }
            if (mVerBitmap != null) {
                mVerBitmap.recycle();
                mVerBitmap = null;
            }
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
        } catch (Exception e) {
            // Any exception skips the remaining release steps and makes the call return false.
            CLog.w(TAG, e);
            return false;
        }
        return true;
    }


    /**
     * Not synchronized itself; startAudioEncoder calls it while holding the lock.
     */
    void stopAudioTask() {
        if (mAudioEncoder != null) {
            mAudioEncoder.stopTask();
            mAudioEncoder = null;
        }
    }

    @Override
    public VirtualDisplay getVirtualDisplay() {
        return mVirtualDisplay;
    }

    @Override
    public void requestKeyFrame() {
        // A failed key-frame request is only logged.
        try {
            if (mCodecUtils != null) {
                mCodecUtils.requestKeyFrame();
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }


    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void watermarkVisible() {
        isInvisible = true;
        if (mMirrorEglController != null) {
            mMirrorEglController.watermarkVisible();
        }
    }

    @Override
    public void watermarkInvisible() {
        isInvisible = false;
        if (mMirrorEglController != null) {
            mMirrorEglController.watermarkInvisible();
        }
    }

    @Override
    public void setWatermarkInfo(Bitmap bitmap, Rect srcRect, float xPositionRatio, float yPositionRatio, int duration) {
        // Stored only; the watermark reaches the renderer when createEglController next runs.
        mBitmap = bitmap;
        mRect = srcRect;
        mXPositionRatio = xPositionRatio;
        mYPositionRatio = yPositionRatio;
        mWmTransDuration = duration;
    }

    @Override
    public void updatePCMData(int bitWidth, int sampleRate, int channelCount, byte[] pcmData, int type, final int pts) {
        // PCM data is dropped when no audio encoder exists.
        if (mAudioEncoder != null) {
            mAudioEncoder.updatePCMData(bitWidth, sampleRate, channelCount, pcmData, type, pts);
        }
    }

    @Override
    public void updateVideoData(byte[] videoData, final int isKeyFrame, final int timeStamp) {
        // Only meaningful in external-video mode; otherwise there is no external encoder and the
        // frame is ignored.
        if (mExternalDataEncoder != null) {
            mExternalDataEncoder.updateVideoData(videoData, isKeyFrame, timeStamp);
        }
    }


    /**
     * Creates or reuses the virtual display that renders into the given surface, then starts audio
     * and marks capture as running. It is reached from the EGL onStart callback or directly on the
     * non-GL path.
     */
    public void createDisplayCapture(Surface surface) {
        try {
            CLog.i(TAG, "create Capture Display");
            VirtualDisplayCallback callback = new VirtualDisplayCallback(this);
            if (isExpansionScreen) {
                CLog.i(TAG, "++++++++++create expansion screen capture +++++++++++ ");
            }
            // A dpi of 0, whether unset or set that way through setDisplayDpi, falls back to the
            // screen density.
            if (mDisplayDpi == 0) {
                mDisplayDpi = mMetrics.densityDpi;
            }
            // An existing display is reused only during a rebuild, only when reuse is allowed, and
            // only when the flag is not 2, which is VIRTUAL_DISPLAY_FLAG_PRESENTATION. Reuse
            // retargets the surface and resizes, for example from 1920x1080 to 1080x1920 after
            // rotation, without sending onStart again.
            if (isReStartEncoder.get() && mVirtualDisplay != null && isReuseDisplay && mSourceFlag != 2) {
                CLog.i(TAG, " reuse display ...");
                mVirtualDisplay.setSurface(surface);
                mVirtualDisplay.resize(mWidth, mHeight, mDisplayDpi);
            } else {
                if (mVirtualDisplay != null) {
                    mVirtualDisplay.release();
                }
                CLog.i(TAG, "mWidth: " + mWidth + " mHeight: " + mHeight + " mDpi: " + mMetrics.densityDpi + " mSourceFlag " + mSourceFlag);
                // An empty or missing name falls back to DISPLAY_NAME.
                mDisplayName = TextUtils.isEmpty(mDisplayName) ? DISPLAY_NAME : mDisplayName;
                // Without a projection the display is created through DisplayManager, so the
                // source flags alone decide what it may show.
                if (mMediaProjection == null) {
                    mVirtualDisplay = mDisplayManager.createVirtualDisplay(mDisplayName, mWidth, mHeight, mDisplayDpi,
                            surface, mSourceFlag, callback, mHandler);
                } else {
                    // The previous callback is unregistered before a new one is added, so only one
                    // stays registered on the projection.
                    if (mMediaProjectionCallback != null) {
                        mMediaProjection.unregisterCallback(mMediaProjectionCallback);
                    }
                    mMediaProjectionCallback = new MediaProjectionCallback(this);
                    mMediaProjection.registerCallback(mMediaProjectionCallback, mHandler);
                    mVirtualDisplay = mMediaProjection.createVirtualDisplay(mDisplayName, mWidth, mHeight, mDisplayDpi,
                            mSourceFlag, surface, callback, mHandler);
                }
                // The callback receives the display it belongs to once creation has returned.
                callback.setVirtualDisplay(mVirtualDisplay);
                // onStart fires only on first creation, not when a display is recreated during a
                // rebuild.
                if (mCallbackListener != null && !isReStartEncoder.get()) {
                    CLog.i(TAG, " call on start ...");
                    mCallbackListener.onStart(isExpansionScreen ? 1 : 0);
                }
            }
            // startAudioEncoder returns early when an encoder of the same type and source already
            // exists, so rebuilds keep the running audio.
            startAudioEncoder(mSwitchType);
            // Clearing both flags lets the next MSG_RESET_ENCODER proceed.
            this.isReStartEncoder.set(false);
            isCaptureCreating.set(false);
            isRunning = true;
            // The resolution notice is sent 1000 ms after the display starts.
            mHandler.sendEmptyMessageDelayed(MSG_NOTIFICATION_RESOLUTION_CHANGED, RESOLUTION_CHANGED_DELAY);
        } catch (Exception e) {
            CLog.w(TAG, e);
            // Failures are reported through onInfo as a JSON error.
            errorCallback(120105113, CLog.getExceptionStr(e));
        }
    }

    @Override
    public int getFps() {
        // The EGL controller's live rate is preferred; mFrameRate is the configured fallback.
        if (mMirrorEglController != null) {
            return mMirrorEglController.getFrameRate();
        } else {
            return mFrameRate;
        }
    }

    @Override
    public int getBitrate() {
        return mBitRate;
    }

    @Override
    public void screenShot(String content, int screenWidth, int screenHeight) {
        if (mMirrorEglController != null) {
            // Screenshots are only possible on the GL path.
            mMirrorEglController.screenshot(content, screenWidth, screenHeight, mCallbackListener);
        }
    }

    @Override
    public void screenRecord(String fileName) {

    }

    @Override
    public void setSampleRate(int sampleRate) {
        // Applied only to the current audio encoder and not stored; an encoder built later will
        // not get it.
        if (mAudioEncoder != null) {
            mAudioEncoder.setSampleRate(sampleRate);
        }
    }

    @Override
    public void setEncodeFormat(int pcmEncodeBit) {
        if (mAudioEncoder != null) {
            mAudioEncoder.setEncodeFormat(pcmEncodeBit);
        }
    }

    @Override
    public void setAudioSwitch(int sourceType, int audioType, boolean isRequestAudioFocus, boolean needRelease) {
        // mAudioType is stored first because startAudioEncoder reads it. With needRelease the
        // encoder is started before mSwitchType is updated, so a new source type never matches the
        // old one. For example, switching from 1 to 2 fails the comparison and rebuilds.
        CLog.w(TAG, "setAudioSwitch: " + sourceType + "type : " + audioType + needRelease);
        mAudioType = audioType;
        mRequestAudioFocus = isRequestAudioFocus;
        if (needRelease) {
            startAudioEncoder(sourceType);
        }
        mSwitchType = sourceType;
    }

    @Override
    public void setCaptureSource(int captureSource) {
        mSourceFlag = captureSource;
    }

    @Override
    public void setDisplayDpi(int dpi) {
        // Takes effect on the next display creation or reuse.
        mDisplayDpi = dpi;
    }

    @Override
    public void setRotation(int oritation, boolean isAdjustPicture) {
        // setRotation stores the rotation, adjusts it for the current orientation and forces
        // full-screen sizing; it rebuilds only if capture is running.
        mRotation = oritation;
        this.isAdjustPicture = isAdjustPicture;
        pictureAdjustHandle(false);
        isFullScreen = true;
        if (isRunning) {
            resetEncoder();
        }
    }

    /**
     * Runs only when isAdjustPicture is set. Entering the expansion screen saves the rotation and
     * zeroes it, and leaving it restores any saved value above 0. After that, a portrait screen
     * turns 180 into 90 and a landscape screen turns 90 or 270 into 180. For example, landscape
     * with rotation 270 gives 180.
     */
    private void pictureAdjustHandle(boolean isExpansionScreen) {
        if (!isAdjustPicture) {
            return;
        }
        if (isExpansionScreen) {
            mTempRotation = mRotation;
            mRotation = 0;
        } else if (mTempRotation > 0) {
            mRotation = mTempRotation;
        }
        CLog.i(TAG, "++++++++++++pictureAdjustHandle++++++++++++++++");
        if (CaptureUtils.screenIsVertical() && mRotation == 180) {
            mRotation = 90;
            CLog.i(TAG, "++++++++++++ mRotation = 90;++++++++++++++++");
        } else if (!CaptureUtils.screenIsVertical() && (mRotation == 90 || mRotation == 270)) {
            CLog.i(TAG, "++++++++++++   mRotation = 180;++++++++++++++++");
            mRotation = 180;
        }
    }

    @Override
    public void resetEncoder() {
        CLog.i(TAG, "---- resetEncoder----");
        resizeBrCtrl();
        if (isExpansionScreen && mScreenCastDisplayListener != null) {
            CLog.i(TAG, "---- screenCastDisplayListener release ----");
            mScreenCastDisplayListener.release();
        }
        if (mHandler != null) {
            // Before init there is no handler, so the reset is silently skipped.
            mHandler.sendEmptyMessage(MSG_RESET_ENCODER);
        }
    }

    @Override
    public void resize() {
        // resize() acts only for resize type 1; other types need an explicit resize(int).
        CLog.i(TAG, "auto resize  " + mResizeType);
        if (mResizeType == 1) {
            resize(mResizeType);
        }
    }

    @Override
    public void resize(int resizeType) {
        mResizeType = resizeType;
        CLog.i(TAG, "resize  " + resizeType + " mRotation  " + mRotation + "  " + isExpansionScreen + " isFullScreen " + isFullScreen + "  mLockScreen :  " + mLockScreen);
        // When any rotation is in effect outside the expansion screen, the picture is adjusted and
        // rebuilt whatever the other conditions are.
        if ((mRotation > 0 || mTempRotation > 0) && !isExpansionScreen) {
            pictureAdjustHandle(false);
            resetEncoder();
            return;
        }
        // The automatic resize applies only in non-fullscreen, non-expansion mode while not
        // paused, locked or hidden, and only while the GL path has an EGL controller.
        MirrorEglController eglController = mMirrorEglController;
        if ((!isFullScreen) && !isExpansionScreen && eglController != null && !eglController.isPauseEncoder()
                && !mLockScreen && !eglController.isHideScreen()) {
            CLog.i(TAG, "resize  w and h " + mWidth + " " + mHeight);
            resetEncoder();
        } else if (resizeType != 1) {//固定画面的处理
            CLog.i(TAG, " custom control resize ");
            resetEncoder();
        }
    }

    @Override
    public String getResolution() {
        // Format is width*height, for example "1920*1080".
        return mWidth + "*" + mHeight;
    }

    public boolean isExternalVideo() {
        return isExternalVideo;
    }

    @Override
    public void showMirrorScreen() {
        // Only acts on the GL path. If the screen rotated since hideMirrorScreen, a rebuild
        // replaces the simple show.
        if (mMirrorEglController != null) {
            adapterEncodeSize();
            if (CaptureUtils.screenIsVertical() != isVerticalScreen) {
                resetEncoder();
                return;
            }
            mMirrorEglController.showMirrorScreen();
        }
    }

    @Override
    public void hideMirrorScreen(Bitmap horBitmap, Bitmap verBitmap) {
        this.mHorBitmap = horBitmap;
        this.mVerBitmap = verBitmap;
        isVerticalScreen = CaptureUtils.screenIsVertical();
        if (mMirrorEglController != null) {
            // The orientation of the encode size picks the image; 1920x1080 uses mHorBitmap and
            // 1080x1920 uses mVerBitmap.
            Bitmap bitmap = mWidth > mHeight ? mHorBitmap : mVerBitmap;
            mMirrorEglController.hideMirrorScreen(bitmap);
        }
    }

    @Override
    public void setSecondMirrorView(View mirrorView) {
        // The view must be a SecondMirrorView or the cast throws; null is accepted and ignored.
        mMirrorSecondScreenView = (SecondMirrorView) mirrorView;
        if (mMirrorSecondScreenView != null && mMirrorEglController != null) {
            mMirrorEglController.setSecondScreenView(mMirrorSecondScreenView);
        }
    }

    /**
     * 设置多路投屏相关的view
     */
    protected synchronized void setSecondScreenView() {
        try {
            if (mMirrorSecondScreenView != null && mMirrorEglController != null) {
                mMirrorEglController.setSecondScreenView(mMirrorSecondScreenView);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    @Override
    public void setRenderMode(int mode) {
        // Read only when the next MirrorEglController is constructed.
        mRenderMode = mode;
    }

    @Override
    public void setResolution(int width, int height, boolean isCloud) {
        // A size equal to the current sink size is ignored. No rebuild is triggered here; the new
        // size only reaches CaptureUtils.
        if (CaptureUtils.getSinkSize()[0] == width && CaptureUtils.getSinkSize()[1] == height) {
            return;
        }
        CaptureUtils.setSinkSize(width, height, isCloud);
        CLog.i(TAG, "setResolution width : " + width + "   height ： " + height);
    }

    @Override
    public void setMirrorMode(String mode) {
        mMirrorMode = mode;
        if (mMirrorEglController != null) {
            mMirrorEglController.setMirrorType(mode);
        }
    }

    @Override
    public void setFullScreenMode(boolean isFullScreen) {
        // Triggers no rebuild; the value affects the next adapterEncodeSize and resize() decision.
        this.isFullScreen = isFullScreen;
    }

    @Override
    public String getMirrorMode() {
        return mMirrorMode;
    }

    @Override
    public void isUseGlSurface(boolean isUseGl) {
        CLog.i(TAG, "isUseGlSurface,useGlSurface: " + isUseGl);
        // Takes effect on the next startCheckCaptureType and initCodec.
        isUseGlSurface = isUseGl;
    }

    @Override
    public void setMirrorType(int type) {
        CaptureUtils.setMirrorType(type);
    }

    @Override
    public void setExpansionScreenInfo(Activity aty, View view) {
        CLog.i(TAG, "setExpansionScreenInfo " + (aty == null));
        try {
            if (mScreenCastDisplayListener != null) {
                mScreenCastDisplayListener.quit(false);
            }
            if (mScreenCastDisplayListener != null) {
                mScreenCastDisplayListener.setExpansionScreen(aty, view);
            }
            if (aty == null || view == null) {
                try {
                    isExpansionScreen = false;
                    if (mDisplayManager != null) {
                        mDisplayManager.unregisterDisplayListener(mScreenCastDisplayListener);
                    }
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }
                return;
            }
            mSourceFlag = DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION;
            isExpansionScreen = true;
            if (mDisplayManager != null && mScreenCastDisplayListener != null) {
                mDisplayManager.registerDisplayListener(mScreenCastDisplayListener, null);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }


    @Override
    public void switchExpansionScreen(boolean isExpansionScreen) {
        CLog.i(TAG, "switchExpansionScreen " + isExpansionScreen + " hash code " + hashCode());
        pictureAdjustHandle(isExpansionScreen);
        if (this.isExpansionScreen && !isExpansionScreen) {
            mSourceFlag = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
            mCallbackListener.onStop(1);
        } else {
            mSourceFlag = DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION;
        }
        this.isExpansionScreen = isExpansionScreen;
        // On leaving, the expansion listener is quit, dismissed and released before the rebuild.
        if (!isExpansionScreen && mScreenCastDisplayListener != null) {
            mScreenCastDisplayListener.quit(true);
            mScreenCastDisplayListener.dissmiss();
            mScreenCastDisplayListener.release();
        }
        // A rebuild happens only while capture is running; otherwise the new flag is used at the
        // next start.
        if (isRunning()) {
            CLog.i(TAG, "switchExpansionScreen resetEncoder " + this.hashCode());
            resetEncoder();
        }
    }

    @Override
    public void setFrameInterval(int intervalDefault) {
        mFrameInterval = intervalDefault;
    }

    @Override
    public void setChannelMode(int channelMode) {
        if (mAudioEncoder != null) {
            mAudioEncoder.setChannelMode(channelMode);
        }
    }

    @Override
    public void disPlayReuse(boolean isReuse) {
        // false forces a new display on every rebuild instead of a resize.
        this.isReuseDisplay = isReuse;
    }

    @Override
    public void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
        if (mMirrorEglController != null) {
            mMirrorEglController.setFrameRate(frameRate);
        }
    }

    private boolean isEnableTransYuv() {
        // Any encode type ending in yuv_i420 selects the raw-frame path that uses no MediaCodec.
        return mEncodeType.endsWith("yuv_i420");
    }

    /**
     * Releases any earlier texture, then builds a SurfaceTexture sized to the encode size and
     * wraps it in a Surface for the renderer.
     */
    private Surface createCodecSurface() {
        releaseYuvSurfaceTexture();
        mSurfaceTexture = new SurfaceTexture(36197);
        mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
        Surface surface = new Surface(mSurfaceTexture);
        CLog.i(TAG, "++++++++++++++++++++++++++++++++" + surface.isValid());
        return surface;
    }

    /**
     * Type 1 takes the rotation-based size on the expansion screen and the full-screen-aware size
     * elsewhere; other types use the rotation-based size. The result replaces mWidth and mHeight.
     */
    private void adapterEncodeSize() {
        int[] wh;
        if (mResizeType == 1) {
            wh = isExpansionScreen ? CaptureUtils.calculationRotationSize(false, mEncodeType) :
                    CaptureUtils.calculationSize(isFullScreen, false, mEncodeType);
        } else {
            wh = CaptureUtils.calculationRotationSize(mResizeType == 2, mEncodeType);
        }
        mWidth = wh[0];
        mHeight = wh[1];
    }

    /**
     * In YUV mode the codec is skipped and true is returned, since the EGL controller supplies
     * frames. For RGB no MediaEncoder is built and an image listener is attached instead. Any
     * exception is reported and false is returned.
     */
    private boolean initCodec() {
        CLog.i(TAG, "initCodec start");
        try {
            if (isEnableTransYuv()) {
                return true;
            }
            mCodecUtils = new CodecUtils();
            mCodecUtils.optBitrate(mOptBitrate);
            if (!TextUtils.equals(mEncodeType, "RGB")) {
                // From API 23 the codec runs asynchronously with VideoCallbackEncoder as its
                // MediaCodec.Callback; older versions use VideoEncoder, which must be started
                // explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    VideoCallbackEncoder callbackEncoder = new VideoCallbackEncoder(mCallbackListener, mCodecUtils, mHandler);
                    mMediaEncoder = callbackEncoder;
                    callbackEncoder.setShowPictureInterval(mShowPictureInterval);
                    // The codec setup may lower the requested frame rate, and the returned value
                    // replaces mFrameRate.
                    mFrameRate = mCodecUtils.initScreenCaptureCodec(mWidth, mHeight, mBitRate, mFrameRate,
                            mFrameInterval, mEncodeType, isUseGlSurface, (MediaCodec.Callback) mMediaEncoder);
                } else {
                    mFrameRate = mCodecUtils.initScreenCaptureCodec(mWidth, mHeight, mBitRate, mFrameRate,
                            mFrameInterval, mEncodeType, isUseGlSurface, null);
                    CLog.i(TAG, "++++++++++++++++++ " + (mHandler == null));
                    mMediaEncoder = new VideoEncoder(mCallbackListener, mCodecUtils, mHandler);
                    mMediaEncoder.start();
                }
            }
            CLog.i(TAG, "encode w and h " + mWidth + " " + mHeight);
            if (TextUtils.equals(mEncodeType, "RGB")) {
                RGBDataListener imageAvailableListener = new RGBDataListener(mWidth, mHeight, mCallbackListener);
                mCodecUtils.setImageAvailableListener(imageAvailableListener);
            }
            CLog.i(TAG, "initCodec end");
            return true;
        } catch (Exception e) {
            CLog.w(TAG, e);
            errorCallback(120105113, CLog.getExceptionStr(e));
        }
        return false;
    }

    /**
     * 报错信息回调
     */
    private void errorCallback(int errCode, String msg) {
        if (mCallbackListener != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errCode", errCode);
                jsonObject.put("errMsg", msg);
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
            mCallbackListener.onInfo(errCode, jsonObject.toString());
        }
    }


    /**
     * Acts only when a callback was registered, which happens only when a display was created from
     * the projection.
     */
    private void stopProjection() {
        CLog.i(TAG, " ----->> stopProjection ");
        if (mMediaProjection != null && mMediaProjectionCallback != null) {
            mMediaProjection.unregisterCallback(mMediaProjectionCallback);
            mMediaProjection.stop();
            // The reflective clear runs after stop, and the projection is then dropped.
            clearMediaProjection(mMediaProjection);
            mMediaProjection = null;
        }
    }

    /**
     * detachFromGLContext can throw when the texture is not attached; exceptions are logged so
     * release continues.
     */
    private void releaseYuvSurfaceTexture() {
        try {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.detachFromGLContext();
                mSurfaceTexture.release();
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * Holds the controller weakly, so queued messages do not keep it alive; every message runs on
     * the main looper.
     */
    static class MyHandler extends Handler {
        WeakReference<ScreenController> weakReference;

        public MyHandler(ScreenController sc) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(sc);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) {
                return;
            }
            try {
                switch (msg.what) {
                    case MSG_ON_STOP_CALLBACK:
                        // arg1 of -1 reports an error using the message object's text; otherwise
                        // onStop(0) is sent.
                        if (msg.arg1 == -1) {
                            weakReference.get().errorCallback(120105112, msg.obj.toString());
                        } else if (weakReference.get().mCallbackListener != null) {
                            weakReference.get().mCallbackListener.onStop(0);
                        }
                        break;
                    case MSG_RESET_ENCODER:
                        // A reset that arrives during a rebuild is dropped rather than queued.
                        if (weakReference.get().isCaptureCreating.get()) {
                            CLog.i(TAG, " ----->> capture is creating ");
                            return;
                        }
                        // Both flags are set before the rebuild so that createDisplayCapture
                        // treats this as a restart.
                        weakReference.get().isCaptureCreating.set(true);
                        weakReference.get().isReStartEncoder.set(true);
                        weakReference.get().adapterEncodeSize();
                        // YUV mode has no codec to stop, so only the EGL path is rebuilt.
                        if (weakReference.get().isEnableTransYuv()) {
                            weakReference.get().startCheckCaptureType();
                            return;
                        }
                        // The new codec is built only after the old encoder reports its release.
                        // On failure both flags are cleared so later resets can run.
                        weakReference.get().stopEncoder(new OnReleaseCompletionListener() {
                            @Override
                            public void onCompletion() {
                                boolean ret = weakReference.get().initCodec();
                                CLog.i(TAG, "encoder release onCompletion " + ret);
                                if (ret) {
                                    weakReference.get().startCheckCaptureType();
                                } else {
                                    weakReference.get().isReStartEncoder.set(false);
                                    weakReference.get().isCaptureCreating.set(false);
                                    CLog.i(TAG, "MSG_RESET_ENCODER error ");
                                }
                            }
                        });
                        break;
                    case MSG_SET_BITRATE:
                        // Restores the bitrate that resizeBrCtrl capped.
                        weakReference.get().setBitRate(msg.arg1);
                        break;
                    case MSG_NOTIFICATION_RESOLUTION_CHANGED:
                        weakReference.get().notificationResolutionChanged();
                        break;
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
        }
    }


    /**
     * Restarts the encoder when the projection stops, up to 3 times while capture is running;
     * after that it marks capture as stopped.
     */
    private static class MediaProjectionCallback extends MediaProjection.Callback {
        private final WeakReference<ScreenController> mReference;

        public MediaProjectionCallback(ScreenController screenController) {
            mReference = new WeakReference<>(screenController);
        }

        @Override
        public void onStop() {
            try {
                CLog.i(TAG, " MediaProjectionCallback onStop");
                // For example, with mRetryCount at 3 no further restart happens and isRunning
                // becomes false.
                if (mReference.get() == null || !mReference.get().isRunning() || mReference.get().mRetryCount >= 3) {
                    CLog.i(TAG, "isRunning = false");
                    mReference.get().isRunning = false;
                } else {
                    CLog.i(TAG, "MediaProjectionCallback onStop restart encoder");
                    mReference.get().mRetryCount++;
                    mReference.get().resetEncoder();
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
        }
    }


    /**
     * During a rebuild the encoder is reset before release. When mMediaEncoder is null, the
     * listener is never called.
     */
    private void stopEncoder(OnReleaseCompletionListener listener) {
        CLog.i(TAG, "stopEncoder");
        if (isReStartEncoder.get()) {
            if (mMediaEncoder != null) {
                mMediaEncoder.resetEncoder();
            }
        }
        if (mMediaEncoder != null) {
            mMediaEncoder.release(listener);
        }
        CLog.i(TAG, " Surface stopTask ");
    }

    /**
     * Sends code 10 with the current "W*H" string.
     */
    private void notificationResolutionChanged() {
        if (mCallbackListener != null) {
            mCallbackListener.onInfo(INFO_CODE_RESOLUTION_CHANGED, getResolution());
        }
    }

    @Override
    public void setBitRate(int bitrate) {
        CLog.i(TAG, "setBitRate " + bitrate);
        if (mHandler != null && mCodecUtils != null && mBitRate != bitrate) {
            mCodecUtils.setBitrateValue(bitrate);
        }
        if (mMirrorEglController != null && mBitRate != bitrate) {
            mMirrorEglController.setBitrate(bitrate);
        }
        mBitRate = bitrate;
    }


    // For mirror type 2, cap the bitrate while resizing and restore it after a delay
    private void resizeBrCtrl() {
        int mirrorType = CaptureUtils.getMirrorType();
        if (mirrorType == 2 && mBitRate > CLOUD_MIRROR_RESIZE_BITRATE) {
            int bitRate = mBitRate;
            mBitRate = CLOUD_MIRROR_RESIZE_BITRATE;
            if (mHandler != null) {
                // Removing pending restores first keeps only one restore queued.
                mHandler.removeMessages(MSG_SET_BITRATE);
                mHandler.sendMessageDelayed(Message.obtain(null, MSG_SET_BITRATE, bitRate, 0), SET_BITRATE_DELAY_TIME);
            }
        }
    }

    /**
     * Types 1 to 4 pick the audio source; only type 3 passes the projection to init. Any other
     * type stops the current encoder and leaves none. A failure retries once: mAudioRetry goes 0
     * to 1 and triggers a second attempt, and a second failure makes it 2 and stops.
     */
    public synchronized void startAudioEncoder(int type) {
        try {
            // Skips the rebuild when an encoder with the same data type and source type exists, or
            // after stopCapture.
            if ((mAudioEncoder != null && mAudioEncoder.getAudioDataType() == mAudioType && type == mSwitchType) || isStopCapture) {
                CLog.w(TAG, "startAudioEncoder ignore");
                return;
            }
            // The old encoder is stopped before the replacement is created.
            stopAudioTask();
            switch (type) {
                case 1:
                    mAudioEncoder = new AudioPcmEncoder();
                    break;
                case 2:
                    mAudioEncoder = new AudioRecordEncoder(mContext, isSubmix, mRequestAudioFocus);
                    break;
                case 3:
                    mAudioEncoder = new AudioRecordEncoder(mContext, isSubmix, mRequestAudioFocus);
                    break;
                case 4:
                    mAudioEncoder = new AudioRecordEncoder(mContext, isSubmix, mRequestAudioFocus, type);
                    break;
                default:
                    return;
            }
            mAudioEncoder.setAudioCallbackListener(mCallbackListener);
            mAudioEncoder.setAudioDataType(mAudioType);
            // Record encoders need init before start.
            if (mAudioEncoder instanceof AudioRecordEncoder) {
                ((AudioRecordEncoder) mAudioEncoder).init(type == 3 ? mMediaProjection : null);
            }
            // Checked again so that an encoder built while stopping is released instead of
            // started.
            if (!isStopCapture) {
                mAudioEncoder.start();
            } else {
                mAudioEncoder.releaseAudioEncoder();
                CLog.w(TAG, "startAudioEncoder ignore and release");
            }
            mAudioRetry = 0;
        } catch (Exception e) {
            mAudioRetry++;
            mAudioEncoder = null;
            if (mAudioRetry < 2) {
                startAudioEncoder(type);
            }
        }
    }

    // Clears the projection's "mContext" field by reflection
    public void clearMediaProjection(Object instance) {
        try {
            Class ownerClass = instance.getClass();
            // Only fields declared on the runtime class itself are searched, not those of
            // superclasses; if no field named mContext exists, nothing changes.
            Field[] fields = ownerClass.getDeclaredFields();
            int length = fields.length;
            int index = 0;
            Field targetField = null;
            while (index < length) {
                Field field = fields[index];
                CLog.i(TAG, "name==" + field.getName());
                if (field.getName().equals("mContext")) {
                    targetField = field;
                    break;
                }
                ++index;
            }
            if (targetField != null) {
                CLog.i(TAG, "set contextField to null");
                // Needed to write a non-public field; any failure is logged and swallowed.
                targetField.setAccessible(true);
                targetField.set(instance, null);
            }
            return;
        } catch (Exception exception) {
            CLog.w(TAG, exception);
            return;
        }
    }
}
