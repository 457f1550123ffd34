/*
 * Shows a mirror renderer in a TextureView. The five-argument constructor creates a
 * MirrorFboRender and a MirrorEglCore that draws it. When the view's SurfaceTexture becomes
 * available, it is wrapped in a Surface and given with the stored EGL context to the core, whose
 * render thread then starts. Texture id and matrix updates go straight to the renderer.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.glutils.MirrorEglCore;
import com.hpplay.component.screencapture.glutils.MirrorFboRender;
import com.hpplay.component.screencapture.glutils.MirrorTextureRender;

public class MirrorTextureRenderView extends TextureView implements IRenderViewInterface {

    private static final String TAG = "MirrorTextureRenderView";
    //OpenGL视频渲染
    private MirrorEglCore mMirrorEglCore;
    //OpenGL 内部的镜像内容更新
    private MirrorTextureRender mMirrorRender;

    private EGLContext mEglContext;

    public MirrorTextureRenderView(Context context, EGLContext eglContext, int width, int height) {
        this(context, eglContext, width, height, 0);
    }

    /**
     * Only this constructor and the four-argument one create the renderer and core and register
     * the listener. The attribute constructors leave them null, so the setters do nothing.
     */
    public MirrorTextureRenderView(Context context, EGLContext eglContext,
                                   int width, int height, int apiSupport) {
        this(context, null);
        this.mEglContext = eglContext;
        mMirrorRender = new MirrorFboRender(width, height, apiSupport);
        init();
    }

    public MirrorTextureRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MirrorTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mMirrorEglCore = new MirrorEglCore();
        mMirrorEglCore.setRender(mMirrorRender);
        mMirrorEglCore.setRenderMode(0);
        /**
         * 监听 SurfaceTexture 生命周期变化
         */
        setSurfaceTextureListener(surfaceTextureListener);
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

    TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        /**
         * Surface 回调
         *
         * */
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            CLog.i(TAG, ">>>>>onSurfaceTextureAvailable>>>>>");
            if (mMirrorEglCore != null) {
                // The EGL core takes a Surface, so the SurfaceTexture is wrapped in one; a new
                // wrapper is made on each availability.
                Surface surface1 = new Surface(surface);
                mMirrorEglCore.setSurfaceAndEglContext(surface1, mEglContext);
                // 绘制线程开启
                mMirrorEglCore.startEglThread();
            }
        }

        /**
         * Surface变化
         *
         */
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            CLog.i(TAG, ">>>>>onSurfaceTextureSizeChanged>>>>>");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            CLog.i(TAG, ">>>>>onSurfaceTextureDestroyed>>>>>");
            // Returning false tells TextureView not to release the SurfaceTexture itself. Nothing
            // here calls release on the core; SecondMirrorView.destroy does that.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs for every new frame the texture receives, so this logs once per frame.
            CLog.i(TAG, ">>>>>onSurfaceTextureUpdated>>>>>");
        }
    };

}
