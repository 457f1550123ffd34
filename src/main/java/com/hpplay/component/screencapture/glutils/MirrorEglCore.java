/*
 * Renders frames from an OnEglRenderListener onto a codec Surface on a dedicated EGL thread,
 * pacing them to a target fps. Callers set the surface, the shared EGL context, the render
 * listener and the mode on MirrorEglCore, then call startEglThread. The thread reads those fields
 * back through a weak reference on every pass. On the thread, setup runs in this order: EGL with a
 * 1x1 offscreen surface, the listener's start hook, the window surface on the codec Surface, a
 * size callback, and then the draw loop. Continuous mode sleeps between frames, while when-dirty
 * mode waits for requestRender. release ends the loop, and then the thread frees EGL and calls the
 * stop and completion listeners.
 */
package com.hpplay.component.screencapture.glutils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.encode.CaptureUtils;
import com.hpplay.component.screencapture.encode.OnReleaseCompletionListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责画面的绘制
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MirrorEglCore {
    private static final String TAG = "MirrorEglCore";

    /**
     * The renderer only renders
     * when the surface is created, or when requestRender is called.
     *
     * @see #setRenderMode(int)
     */
    public static final int RENDERMODE_WHEN_DIRTY = 0;

    /**
     * The renderer is called
     * continuously to re-render the scene.
     *
     * @see #setRenderMode(int)
     */
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    /**
     * The thread uses this only in its one-time onCreate to build the window surface, so changing
     * it later does not affect a running thread.
     */
    private Surface mCodecSurface;
    /**
     * Context shared by the thread's EglHelper; run reads it once when the thread starts.
     */
    protected EGLContext mEglContext;
    protected EGLThread mEGLThread;
    protected OnEglRenderListener mTextureRender;
    protected MirrorEglController.IEglPrepareListener mEglPrepareListener;
    protected OnReleaseCompletionListener onReleaseCompletionListener;

    /**
     * The render thread reads this on every loop pass, so a change takes effect without restarting
     * it.
     */
    private int mRenderMode = RENDERMODE_CONTINUOUSLY;
    /**
     * The thread's frame interval comes from this value; 30 gives 33 ms plus about 333332 ns.
     */
    private int mFps = 30;
    //线程启动后不显示画面的时间 ms
    public int mShowPictureInterval = 0;
    /**
     * Only continuous mode checks this; when true, the loop keeps its timing but skips updating
     * and drawing.
     */
    private boolean isPauseEncoder = false;

    /**
     * Returns the context of the thread's EglHelper, which is null until run has created it.
     */
    public EGLContext getEglContext() {
        return mEGLThread.getEGLContext();
    }

    public boolean isWhenDirty() {
        return mRenderMode == RENDERMODE_WHEN_DIRTY;
    }

    /**
     * 将编码surface设为当前绘制目标
     */
    public void makeCurrent() {
        if (mEGLThread != null) {
            mEGLThread.makeCurrent();
        }
    }

    public void pauseEncoder(boolean isPauseEncoder) {
        this.isPauseEncoder = isPauseEncoder;
    }

    /**
     * onDestroy only flags the thread and wakes it, so this returns before EGL teardown and the
     * completion callback, which happen later on the render thread.
     */
    public void release() {
        if (mEGLThread != null) {
            mEGLThread.onDestroy();
        }

        mEglContext = null;
        mEGLThread = null;
        mTextureRender = null;
        mEglPrepareListener = null;
    }

    public void requestRender() {
        if (mEGLThread != null) {
            mEGLThread.requestRender();
        }
    }


    public void setCodecSurface(Surface mSurface) {
        mCodecSurface = mSurface;
    }

    public void setEglPrepareListener(MirrorEglController.IEglPrepareListener listener) {
        mEglPrepareListener = listener;
    }

    /**
     * 设置帧率
     *
     * @param fps default value is 30
     */
    public void setFps(int fps) {
        CLog.i(TAG, "======setFps==" + mFps + " isPauseEncoder :" + isPauseEncoder);
        // A running thread recomputes its interval only when the value differs; with no thread,
        // the value is just stored for the thread to read when it is built. The same value on a
        // running thread is ignored.
        if (mEGLThread != null && mFps != fps) {
            mFps = fps;
            mEGLThread.updateFps();
        } else if (mEGLThread == null) {
            mFps = fps;
        }
    }

    public void setReleaseCompletionListener(OnReleaseCompletionListener listener) {
        onReleaseCompletionListener = listener;
    }

    public void setRender(OnEglRenderListener mTextureRender) {
        this.mTextureRender = mTextureRender;
    }

    /**
     * 设置绘制模式，须在setRender之后调用
     */
    public void setRenderMode(int renderMode) {
        CLog.i(TAG, "++++++++++++++++renderMode+++++++++++++++++" + renderMode);
        if (mTextureRender != null) {
            // Any int is stored; once drawing has started, a value other than the two modes makes
            // the render thread log and leave its loop.
            mRenderMode = renderMode;
        } else {
            throw new RuntimeException("must set render before");
        }
    }

    /**
     * 屏幕变化時，丢弃的帧数时间 ms
     */
    public void setShowPictureInterval(int mShowPictureInterval) {
        CLog.i(TAG, "======setShowPictureInterval==" + mShowPictureInterval);
        this.mShowPictureInterval = mShowPictureInterval;
    }

    public void setSurfaceAndEglContext(Surface surface, EGLContext eglContext) {
        mCodecSurface = surface;
        mEglContext = eglContext;
    }

    /**
     * Every call builds a new thread. isCreate makes its first pass run onCreate, and the prepare
     * listener is handed over before start so run can report onStop. The core is held weakly, so
     * the thread does not keep it reachable.
     */
    public void startEglThread() {
        mEGLThread = new EGLThread(new WeakReference<>(this));
        mEGLThread.setEglPrepareListener(mEglPrepareListener);
        mEGLThread.isCreate = true;
        mEGLThread.start();
    }

    /**
     * Recomputes the interval from the current mFps even if it has not changed, then wakes the
     * thread so a when-dirty loop draws once.
     */
    public void updateTextureOfFps() {
        if (mEGLThread != null) {
            CLog.i(TAG, "=======updateFps requestRender====");
            mEGLThread.updateFps();
            if (mEGLThread != null) {
                mEGLThread.requestRender();
            }
        }
    }


    /**
     * Owns the EglHelper and both EGL surfaces and runs the draw loop; requestRender and onDestroy
     * are how other threads wake it.
     */
    private static class EGLThread extends Thread {
        /**
         * requestRender sets this and the loop clears it after each wake, so a request made before
         * the loop reaches wait is not lost.
         */
        private final AtomicBoolean isRequestRender = new AtomicBoolean();
        /**
         * Monitor for the when-dirty wait and its notify.
         */
        private final Object mLock = new Object();
        /**
         * Monitor used only for the timed wait in isAbandonFrame.
         */
        private final Object mFpsHoldLock = new Object();
        /**
         * A 1x1 offscreen surface made current at startup so GL work can run before the codec
         * window surface exists; it is released together with that surface.
         */
        private EGLSurface readEglSurface;
        private WeakReference<MirrorEglCore> eglCoreReference;
        private volatile boolean isExit = false;
        /**
         * startEglThread sets this so onCreate runs on the first pass only.
         */
        private boolean isCreate = false;
        /**
         * run sets this so onChange fires once after the window surface exists.
         */
        private boolean isChange = false;
        /**
         * Stays false until the first frame has been drawn, which happens regardless of mode.
         */
        private boolean isStart = false;
        private EglHelper eglHelper = null;
        private MirrorEglController.IEglPrepareListener eglPrepareListener;
        private int width;
        private int height;

        // 每帧间隔，默认按30帧计算
        private int mIntervalMs = 1000 / 30;
        /**
         * The fractional part of the interval in nanoseconds, passed as the nanos argument to
         * sleep and wait.
         */
        private int mIntervalNs = 0;

        @SuppressLint("NewApi")
        private EGLSurface codecEglSurface = EGL14.EGL_NO_SURFACE;
        /**
         * Time of construction, measured against mShowPictureInterval.
         */
        private long mShowPictureTime;
        /**
         * Start time of the last draw; isAbandonFrame and continuous mode measure the gap from it.
         */
        private long mPreFrameDrawTimeNode = 0;
        private long mLastFrameTimeNode = 0;
        /**
         * Frames counted since the last fps log, which is written every 3 s.
         */
        private int mPrintFps;
        private long mLastPrintTime;

        public EGLThread(WeakReference<MirrorEglCore> eglCoreWeakReference) {
            setName(TAG);
            this.mShowPictureTime = System.currentTimeMillis();
            this.eglCoreReference = eglCoreWeakReference;
            cucalFrameInterval();
        }

        /**
         * Splits 1000/fps into whole milliseconds and the nanoseconds of the fraction by reading
         * the digits after the decimal point in the float's text. With fps 30, mIntervalMs is 33
         * and 1000f/30 prints as 33.333332, so mIntervalNs is about 333332. With fps 25, the
         * result is 40 and 0. Any exception, such as an int division by a zero fps, is logged and
         * leaves the previous values.
         */
        private void cucalFrameInterval() {
            try {
                if (eglCoreReference != null && eglCoreReference.get() != null) {
                    mIntervalMs = 1000 / eglCoreReference.get().mFps;
                    String[] strs = String.valueOf(1000f / eglCoreReference.get().mFps).split("\\.");
                    String part = strs[1];
                    mIntervalNs = (int) (Float.parseFloat("0." + part) * (1000 * 1000));
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
        }

        /**
         * Returns true, after waiting out the rest of the interval, when the last draw started
         * less than mIntervalMs ago; the caller then skips drawing. With a 33 ms interval and a
         * draw 10 ms ago, it waits 23 ms plus mIntervalNs and returns true. At 40 ms ago, it
         * returns false at once.
         */
        private boolean isAbandonFrame() throws Exception {
            synchronized (mFpsHoldLock) {
                long currentFrameTimeNode = System.currentTimeMillis();
                long aloneTimeNode = currentFrameTimeNode - mPreFrameDrawTimeNode;
                // If the clock reads earlier than on the previous pass, the draw reference is
                // reset to now, so the gap is 0 and a full interval is waited.
                if (currentFrameTimeNode < mLastFrameTimeNode) {
                    mPreFrameDrawTimeNode = System.currentTimeMillis();
                    currentFrameTimeNode = mPreFrameDrawTimeNode;
                    aloneTimeNode = currentFrameTimeNode - mPreFrameDrawTimeNode;
                }
                mLastFrameTimeNode = currentFrameTimeNode;
                if (aloneTimeNode < mIntervalMs) {
                    mFpsHoldLock.wait(mIntervalMs - aloneTimeNode, mIntervalNs);
                    return true;
                }
                return false;
            }
        }

        /**
         * Passes the surface size to the listener once per thread, since run sets isChange and
         * this clears it; it waits until a render listener exists.
         */
        private void onChange(int width, int height) {
            if (isChange && eglCoreReference.get().mTextureRender != null) {
                CLog.i(TAG, "  start draw onChange    " + width + "   " + height);
                isChange = false;
                eglCoreReference.get().mTextureRender.onRenderChange(width, height);

            }
        }

        /**
         * Runs once. The listener's start hook runs while the offscreen surface is current, and
         * then the codec window surface is created and made current with a viewport of its size.
         */
        private void onCreate() {
            if (isCreate && eglCoreReference.get().mTextureRender != null) {
                CLog.i(TAG, "  start draw onCreate ");
                isCreate = false;
                eglCoreReference.get().mTextureRender.onRenderStart();

                createWindowSurface(eglCoreReference.get().mCodecSurface);
                makeCurrent();
            }
        }

        /**
         * Draws one frame through the listener and swaps it to the codec surface; it does nothing
         * while the listener or EglHelper is missing.
         */
        private void onDraw() throws Exception {
            OnEglRenderListener textureRender = eglCoreReference.get().mTextureRender;
            if (textureRender != null && eglHelper != null) {
                mPrintFps++;
                // Every 3 s, logs the average fps over that span and rederives the interval, so a
                // changed mFps is picked up even without updateFps.
                if (System.currentTimeMillis() - mLastPrintTime >= 3 * 1000) {
                    mLastPrintTime = System.currentTimeMillis();
                    CLog.i(TAG, "  ---------- frame fps : " + mPrintFps / 3 +
                            "  " + eglCoreReference.get().mFps + "  mIntervalMs " +
                            mIntervalMs + "   " + mIntervalNs);
                    mPrintFps = 0;
                    cucalFrameInterval();
                }
                // At 2 fps or lower, where the interval is 500 ms or more, every frame is also
                // logged.
                if (mIntervalMs >= 500) {
                    CLog.i(TAG, "  ---------- frame fps : " + mPrintFps +
                            "  " + eglCoreReference.get().mFps + "  mIntervalMs " +
                            mIntervalMs + "   " + mIntervalNs);
                }
                textureRender.onDrawFrame();

                // The very first frame is drawn twice before the swap.
                if (!isStart) {
                    textureRender.onDrawFrame();
                }
                if (codecEglSurface == null) {
                    throw new Exception("  mEglSurface is null !!!");
                }

                // The presentation time is stamped from System.nanoTime unless
                // CaptureUtils.getMirrorType() returns 2.
                if (CaptureUtils.getMirrorType() != 2) {
                    eglHelper.setPresentationTime(codecEglSurface, System.nanoTime());
                }
                eglHelper.swapBuffers(codecEglSurface);
            }
        }

        private void updateTexture() {
            if (eglCoreReference.get().mTextureRender != null) {
                eglCoreReference.get().mTextureRender.onTextureUpdate();
            }
        }

        /**
         * Throws if a window surface already exists. Width and height are queried back from EGL so
         * later viewports match the real surface size.
         */
        public void createWindowSurface(Object surface) {
            if (codecEglSurface != EGL14.EGL_NO_SURFACE) {
                throw new IllegalStateException("surface already created");
            }
            codecEglSurface = eglHelper.createWindowSurface(surface);
            width = eglHelper.querySurface(codecEglSurface, EGL14.EGL_WIDTH);
            height = eglHelper.querySurface(codecEglSurface, EGL14.EGL_HEIGHT);
            CLog.d(TAG, String.format("createWindowSurface:size(%d,%d)", width, height));
        }

        public EGLContext getEGLContext() {
            return eglHelper != null ? eglHelper.getEGLContext() : null;
        }

        public void makeCurrent() {
            // Before the codec surface exists this does nothing; otherwise the viewport is reset
            // to that surface's size each time.
            if (eglHelper != null && codecEglSurface != EGL14.EGL_NO_SURFACE) {
                eglHelper.makeCurrent(codecEglSurface);
                GLES20.glViewport(0, 0, width, height);
            }
        }

        /**
         * Sets the exit flag and wakes the loop so a when-dirty wait returns; the loop finishes
         * that pass and releases on its next exit check.
         */
        public void onDestroy() {
            isExit = true;
            requestRender();
        }

        public void release() {
            CLog.i(TAG, "egl core release");
            if (eglHelper != null) {
                eglHelper.release(codecEglSurface, readEglSurface);
            }
        }

        /**
         * The flag is set before the notify, so the loop's check under mLock sees it even if the
         * loop was not yet waiting.
         */
        public void requestRender() {
            try {
                isRequestRender.set(true);
                synchronized (mLock) {
                    mLock.notifyAll();
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
        }

        @Override
        public void run() {
            super.run();
            try {
                isExit = false;
                isStart = false;
                isChange = true;
                // Shares the caller's context; the offscreen surface is made current so setup
                // calls have a current context.
                eglHelper = new EglHelper(eglCoreReference.get().mEglContext, 2);
                readEglSurface = eglHelper.createOffscreenSurface(1, 1);
                eglHelper.makeCurrent(readEglSurface);

                CLog.i(TAG, "egl core start running");
                try {
                    while (true) {
                        if (isExit) {
                            release();
                            break;
                        }
                        // Until mShowPictureInterval ms have passed since construction, the loop
                        // re-checks without sleeping, creating or drawing.
                        if (System.currentTimeMillis() - mShowPictureTime < eglCoreReference.get().mShowPictureInterval) {
                            CLog.i(TAG, " ignore show picture ...");
                            continue;
                        }
                        /** 开始进行各种准备工作，只执行一次*/
                        onCreate();
                        onChange(width, height);

                        if (isStart) {
                            // 当render mode 为when_dirty的时候，执行到此处会进行挂起以等待requestRender
                            if (eglCoreReference.get().mRenderMode == RENDERMODE_WHEN_DIRTY) {
                                synchronized (mLock) {
                                    // Waits only when no request is pending; a notify from
                                    // requestRender or onDestroy ends the wait.
                                    if (!isRequestRender.get()) {
                                        mLock.wait();
                                    }
                                }
                                isRequestRender.set(false);
                                updateTexture();
                                // A request that comes sooner than the interval still updates the
                                // texture but is not drawn; the wait inside isAbandonFrame paces
                                // the loop.
                                if (!isAbandonFrame()) {
                                    mPreFrameDrawTimeNode = System.currentTimeMillis();
                                    onDraw();
                                }
                            }
                            //连续绘制模式，周期性渲染出画面
                            else if (eglCoreReference.get().mRenderMode == RENDERMODE_CONTINUOUSLY) {
                                // 用于计算两次onDraw之间的时间间隔
                                mPreFrameDrawTimeNode = System.currentTimeMillis();
                                if (!eglCoreReference.get().isPauseEncoder) {
                                    // 更新画面
                                    updateTexture();
                                    // 绘制画面
                                    onDraw();
                                }
                                // 用于计算两次onDraw之间的时间间隔
                                mLastFrameTimeNode = System.currentTimeMillis();
                                long durFromLastDraw = mLastFrameTimeNode - mPreFrameDrawTimeNode;
                                // If the frame took longer than the interval, only the nanosecond
                                // part is slept; otherwise the rest of the interval is slept. With
                                // a 33 ms interval and a 5 ms draw, it sleeps 28 ms plus
                                // mIntervalNs.
                                if (durFromLastDraw > mIntervalMs) {
                                    Thread.sleep(0, mIntervalNs);
                                } else {
                                    Thread.sleep(mIntervalMs - durFromLastDraw, mIntervalNs);
                                }
                            } else {
                                CLog.i(TAG, "mRenderMode is wrong value");
                                // An unknown mode ends the loop, and run goes on to the stop and
                                // completion callbacks.
                                break;
                            }
                        } else {
                            // 首次开始绘制画面时会进入到此处
                            updateTexture();
                            onDraw();

                            isStart = true;
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the loop is logged and EGL is released, and the stop
                    // listener still runs afterwards.
                    CLog.w(TAG, e);
                    release();
                }

                if (eglPrepareListener != null) {
                    eglPrepareListener.onStop();
                    eglPrepareListener = null;
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }

            // The completion listener is called once and cleared; then the thread drops its
            // EglHelper and its core reference.
            if (eglCoreReference.get() != null) {
                if (eglCoreReference.get().onReleaseCompletionListener != null) {
                    eglCoreReference.get().onReleaseCompletionListener.onCompletion();
                    eglCoreReference.get().onReleaseCompletionListener = null;
                }
            }
            eglHelper = null;
            eglCoreReference = null;
        }

        public void setEglPrepareListener(MirrorEglController.IEglPrepareListener listener) {
            this.eglPrepareListener = listener;
        }

        public void updateFps() {
            cucalFrameInterval();
        }

    }
}
