/*
 * Shows a mirror renderer in a SurfaceView. The five-argument constructor creates a
 * MirrorFboRender and a MirrorEglCore that draws it. The holder callback starts the core's render
 * thread when a surface appears and releases the core when the surface goes, passing the EGL
 * context given at construction with each new surface. Texture id and matrix updates go straight
 * to the renderer.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.glutils.MirrorEglCore;
import com.hpplay.component.screencapture.glutils.MirrorFboRender;
import com.hpplay.component.screencapture.glutils.MirrorTextureRender;

public class MirrorSurfaceRenderView extends SurfaceView implements IRenderViewInterface {
    private static final String TAG = "MirrorSurfaceRenderView";
    //OpenGL视频渲染
    private MirrorEglCore mMirrorEglCore;
    //OpenGL 内部的镜像内容更新
    private MirrorTextureRender mMirrorRender;

    private EGLContext mEglContext;


    public MirrorSurfaceRenderView(Context context, EGLContext eglContext, int width, int height) {
        this(context, eglContext, width, height, 0);
    }

    /**
     * Only this constructor and the four-argument one set up rendering. The attribute constructors
     * used by layout inflation leave renderer and core null, so the setters do nothing and no
     * holder callback is registered.
     */
    public MirrorSurfaceRenderView(Context context,
                                   EGLContext eglContext, int width, int height, int apiSupport) {
        this(context, null);
        this.mEglContext = eglContext;
        mMirrorRender = new MirrorFboRender(width, height, apiSupport);
        init();
    }

    public MirrorSurfaceRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MirrorSurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * callback is already assigned here: field initializers run in the three-argument constructor
     * right after super, before control returns to the calling constructor.
     */
    private void init() {


        mMirrorEglCore = new MirrorEglCore();
        mMirrorEglCore.setRender(mMirrorRender);
        mMirrorEglCore.setRenderMode(0);

        /**
         * 监听 SurfaceHolder 生命周期变化
         */
        getHolder().addCallback(callback);

    }

    public MirrorEglCore getMirrorEglCore() {
        return mMirrorEglCore;
    }

    public void setTexMatrix(float[] texMatrix) {
        if (mMirrorRender != null) {
            mMirrorRender.setTexMatrix(texMatrix);
        }
    }

    public void setTextureId(int textureId) {
        if (mMirrorRender != null) {
            mMirrorRender.setTextureId(textureId);
        }
    }

    /**
     * 视频 OpenGL 回调
     */
    public SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        /**
         * Surface 回调
         * @param holder
         */
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            CLog.i(TAG, ">>>>>surfaceCreated>>>>>");
            Surface surface = holder.getSurface();
            if (mMirrorEglCore != null) {
                // The render is set again, as the release in surfaceDestroyed drops it.
                mMirrorEglCore.setRender(mMirrorRender);
                mMirrorEglCore.setSurfaceAndEglContext(surface, mEglContext);
                // 绘制线程开启
                mMirrorEglCore.startEglThread();
            }
        }

        /**
         * Surface变化
         * @param holder
         * @param format
         * @param width
         * @param height
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Only logs; nothing here passes the new size to the renderer, which keeps the size it
            // was built with.
            CLog.i(TAG, ">>>>>surfaceChanged>>>>>");
        }


        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            CLog.i(TAG, ">>>>>surfaceDestroyed>>>>>");
            if (mMirrorEglCore != null) {
                // Stops the render thread so it no longer draws into the surface going away;
                // surfaceCreated starts a new one.
                mMirrorEglCore.release();
            }
        }
    };
}
