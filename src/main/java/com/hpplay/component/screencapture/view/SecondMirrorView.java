/*
 * Full-size container for one mirror render view, either a SurfaceView or a TextureView variant
 * chosen by mType. createMirrorRenderView builds the view and attaches it on the main thread.
 * Texture id, matrix and redraw requests are forwarded to whichever view exists, and destroy
 * releases its EGL core and hides the container.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.hpplay.component.common.utils.CLog;

public class SecondMirrorView extends RelativeLayout {
    private static final String TAG = "SecondMirrorView";

    public static final int TYPE_SURFACE_VIEW = 1;
    public static final int TYPE_TEXTURE_VIEW = 2;

    /**
     * Any value other than TYPE_TEXTURE_VIEW yields a SurfaceView; setRenderViewType must run
     * before createMirrorRenderView to have an effect.
     */
    private int mType = TYPE_SURFACE_VIEW;
    private Context mContext;
    private IRenderViewInterface mMirrorRenderView;
    private boolean isDestroy;

    public SecondMirrorView(Context context) {
        this(context, null);
    }

    public SecondMirrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondMirrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private void addViewToParent() {
        try {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mMirrorRenderView, lp);
        } catch (Exception e) {

            CLog.w(TAG,e);
        }
    }

    /**
     * Builds the render view on the calling thread and clears old children at once, then posts the
     * attach to the main thread. The new view's surface callbacks, and so its render thread, start
     * only after that attach.
     */
    public void createMirrorRenderView(EGLContext eglContext, int width, int height) {
        isDestroy = false;
        setVisibility(VISIBLE);
        if (mType == TYPE_TEXTURE_VIEW) {
            mMirrorRenderView = new MirrorTextureRenderView(mContext, eglContext, width, height);
        } else {
            mMirrorRenderView = new MirrorSurfaceRenderView(mContext, eglContext, width, height);
        }
        removeAllViews();
        //Android 9 以上的机子 getMainExecutor主线程修改ui
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mContext.getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    addViewToParent();
                }
            });
        } else {
            //低版本手机Handler主线程修改ui
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    addViewToParent();
                }
            });

        }
    }

    /**
     * Hides the container but keeps the child view; isDestroy stays true until the next
     * createMirrorRenderView.
     */
    public void destroy() {
        isDestroy = true;
        if (mMirrorRenderView != null) {
            if (mMirrorRenderView.getMirrorEglCore() != null) {
                mMirrorRenderView.getMirrorEglCore().release();
            }
        }
        setVisibility(GONE);
    }

    public Object getRenderView() {
        return mMirrorRenderView;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    /**
     * Does nothing before createMirrorRenderView has run.
     */
    public void requestRender() {
        if (mMirrorRenderView != null && mMirrorRenderView.getMirrorEglCore() != null) {
            mMirrorRenderView.getMirrorEglCore().requestRender();
        }
    }

    public void setRenderViewType(int renderViewType) {
        this.mType = renderViewType;
    }

    public void setTexMatrix(float[] texMatrix) {
        if (mMirrorRenderView != null) {
            mMirrorRenderView.setTexMatrix(texMatrix);
        }
    }

    public void setTextureId(int textureId) {
        if (mMirrorRenderView != null) {
            mMirrorRenderView.setTextureId(textureId);
        }
    }
}
