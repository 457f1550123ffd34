/*
 * Draws a bitmap watermark as a textured quad inside a small viewport over the frame already in
 * the framebuffer, optionally sliding it left and right on landscape output. setWatermarkInfo must
 * run before onRenderStart, because onRenderStart uploads mBitmap as a texture and sizes the
 * projection from mRect, whose left and top serve as the watermark's width and height in pixels.
 * onRenderStart builds the program, texture and vertex buffer once. Each onDrawFrame then measures
 * the frame rate, moves the viewport origin and draws the quad with blending, and release frees
 * the texture.
 */
package com.hpplay.component.screencapture.glutils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import static android.opengl.GLES20.*;

/**
 * 水印的简单绘制类
 *
 */
public class WatermarkRender extends MirrorTextureRender {
    private static final String TAG = "WatermarkRender";
    protected static final String WM_VERTEX_SHADER =
            "attribute vec4 v_Position;\n" +
                    "attribute vec2 f_Position;\n" +
                    "varying vec2 ft_Position;\n" +
                    "uniform mat4 u_Matrix;\n" +
                    "void main() {\n" +
                    "    ft_Position = f_Position;\n" +
                    "    gl_Position = v_Position * u_Matrix;\n" +
                    "}";

    protected static final String WM_FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "varying vec2 ft_Position;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor=texture2D(sTexture, ft_Position);\n" +
                    "}";

    protected FloatBuffer vertexBuffer;
    protected FloatBuffer fragmentBuffer;

    protected float[] vertexData = { //顶点坐标
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
    };

    protected int vPosition;
    protected int sampler;

    /**
     * Paired in order with vertexData, so the left corners sample u = 1. The x flip built in
     * onRenderChange cancels this mirror, so the bitmap shows the right way round.
     */
    protected float[] fragmentData = {//纹理坐标
            1f, 1f,
            0f, 1f,
            1f, 0f,
            0f, 0f,

    };

    protected int fPosition;
    protected final float[] matrix = new float[16];
    protected int mMatrixIdShader;

    protected float mBitmapWith = 442f, mBitmapHeight = 82f;

    //x轴 1 为第二屏幕的最右边，0为最左边
    protected float mXRatio = 0;

    //Y轴 1 为屏幕最上方，调整到 0.9 则为接近底部一点点
    protected float mYRatio = 1;
    protected int mXPosition = 0;
    protected int mYPosition = 0;
    protected boolean isReduce;
    /**
     * Its left and top are read as the watermark's width and height in pixels, not as edges.
     */
    protected Rect mRect;
    protected Bitmap mBitmap;
    protected int mWmTextureId;
    protected int mDuration;

    private long mLastPrintTime;
    private int mCucalFps;
    private int mCurrFps;
    protected int mTranslationValue;

    protected boolean isStart = false;

    public boolean isStart() {
        return isStart;
    }

    public WatermarkRender(int width, int height, int mode) {
        super(width, height, mode);
        vertexBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(vertexData);
        vertexBuffer.position(0);

        fragmentBuffer = ByteBuffer.allocateDirect(fragmentData.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(fragmentData);
        fragmentBuffer.position(0);
    }

    protected int loadTexture(Bitmap bitmap) {
        int[] id = new int[1];
        glGenTextures(1, id, 0);
        glBindTexture(GL_TEXTURE_2D, id[0]);
        //配置属性
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        //放大缩小的过滤方式
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        //图片关联纹理
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
        //解绑
        glBindTexture(GL_TEXTURE_2D, 0);
        return id[0];
    }

    /**
     * Each draw bumps the counter; once a second has passed, a count above 1 becomes mCurrFps (30
     * draws give 30) and the window restarts.
     */
    @Override
    public void onDrawFrame() {
        mCucalFps++;
        if (System.currentTimeMillis() - mLastPrintTime >= 1000) {
            if (mCucalFps > 1) {
                mCurrFps = mCucalFps;
            }
            mCucalFps = 0;
            mLastPrintTime = System.currentTimeMillis();
        }
        // Sliding happens only on landscape output with a positive duration. Otherwise x is fixed
        // at mWidth * mXRatio, and a ratio of 0 keeps the previous x, initially 0.
        if (mWidth > mHeight && mDuration > 0) {
            updatePosition();
        } else {
            if (mXRatio > 0) {
                mXPosition = (int) (mWidth * mXRatio);
            }
        }
        if (mYRatio > 0) {
            // glViewport counts y from the bottom, so this puts the watermark's top edge at
            // mHeight * mYRatio: height 1080, ratio 0.9 and watermark height 82 give y = 972 - 82
            // = 890.
            mYPosition = (int) (mHeight * mYRatio) - mRect.top;
        }
        // 可以使能混合模式
        glEnable(GL_BLEND);
        // This is the blend for premultiplied-alpha source colour.
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
        glViewport(mXPosition, mYPosition, mRect.left, mRect.top);
        glUseProgram(mProgramHandle);
        glUniformMatrix4fv(mMatrixIdShader, 1, false, matrix, 0);
        glBindTexture(GL_TEXTURE_2D, mWmTextureId);
        glBindBuffer(GL_ARRAY_BUFFER, mVboId);
        vboObtainValue(vPosition, fPosition);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glBindTexture(GL_TEXTURE_2D, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glDisable(GL_BLEND);

    }

    /**
     * Keeps the bitmap's aspect ratio inside the viewport. In landscape the x range becomes ±width
     * / (bitmap aspect * height): a 442x82 bitmap in a 500x82 viewport gives ±1.13, so the quad
     * spans about 88% of the width, while a 442x82 viewport gives ±1 and is filled. Portrait
     * output widens the y range the same way.
     */
    @Override
    public void onRenderChange(int width, int height) {
        //设置正交矩阵
        if (width > height) {
            //横向屏幕
            float ratio = mBitmapWith / mBitmapHeight * height;
            Log.i(TAG, "left " + (-width / ratio) + "  right " + (width / ratio));
            Matrix.orthoM(matrix, 0, -width / ratio, width / ratio, -1f, 1f, -1f, 1f);
        } else {
            float ration = mBitmapHeight / mBitmapWith * width;
            Log.i(TAG, "bom " + (-height / ration) + "  top " + (height / ration));
            Matrix.orthoM(matrix, 0, -1f, 1f, -height / ration, height / ration, -1f, 1f);
        }
        //因为图片默认是上下颠倒的所以要翻转过来
        Matrix.rotateM(matrix, 0, 180, 0, 0, 1);
        // Combined with the 180° turn about z just before, the net change negates x and z and
        // keeps y, a horizontal mirror.
        Matrix.rotateM(matrix, 0, 180, 1, 0, 0);
        //绘制OpenGL的视口
        glViewport(0, 0, width, height);
    }

    @Override
    public void onRenderStart() {
        isStart = true;
        mVertexShader = GlUtil.loadShader(GL_VERTEX_SHADER, WM_VERTEX_SHADER);
        mPixelShader = GlUtil.loadShader(GL_FRAGMENT_SHADER, WM_FRAGMENT_SHADER);
        mProgramHandle = GlUtil.createProgram(mVertexShader, mPixelShader);
        vPosition = glGetAttribLocation(mProgramHandle, "v_Position");
        fPosition = glGetAttribLocation(mProgramHandle, "f_Position");
        sampler = glGetUniformLocation(mProgramHandle, "sTexture");
        mMatrixIdShader = glGetUniformLocation(mProgramHandle, "u_Matrix");
        mWmTextureId = loadTexture(mBitmap);
        glBindTexture(GL_TEXTURE_2D, mWmTextureId);
        createVBO(vertexBuffer, fragmentBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindTexture(GL_TEXTURE_2D, 0);
        onRenderChange(mRect.left, mRect.top);
    }

    @Override
    public void release() {
        super.release();
        deleteTextures(mWmTextureId);
        mWmTextureId = -1;
    }

    public void setWatermarkInfo(Bitmap bitmap, Rect rect, float xRatio, float bottomMargin, int duration) {
        mBitmap = bitmap;
        mBitmapWith = bitmap.getWidth();
        mBitmapHeight = bitmap.getHeight();
        mRect = rect;
        mXRatio = xRatio;
        // Subtracts from the current ratio: starting at 1, a bottomMargin of 0.1 gives 0.9.
        mYRatio = mYRatio - bottomMargin;
        mDuration = duration;
        CLog.i(TAG, "mBitmapWith :" + mBitmapWith + " mBitmapHeight: " + mBitmapHeight + "  " + bitmap.getWidth() + "  " + bitmap.getHeight() + "  " + mTranslationValue);
    }

    /**
     * Bounces x between 0 and mWidth - mRect.left. The direction turns left once x passes the
     * right limit and turns right once it drops below 0. The step is added after the check, so x
     * can overshoot a limit by up to one step.
     */
    protected void updatePosition() {
        if (mCurrFps > 0) {
            updateTransValue(mCurrFps);
        }
        if (isReduce && mXPosition < 0) {
            isReduce = false;
        } else if (mXPosition > mWidth - mRect.left) {
            isReduce = true;
        }
        if (isReduce) {
            mXPosition = mXPosition - mTranslationValue;
        } else {
            mXPosition = mXPosition + mTranslationValue;
        }
    }

    /**
     * Step = free width / frames in one sweep, truncated: width 1920, watermark 442, 10000 ms and
     * 30 fps give 1478 / 300 = 4.93, so 4 px. A quotient below 1 truncates to 0 and the watermark
     * stops moving.
     */
    void updateTransValue(int fps) {
        //每帧移动的像素 宽度-图片的距离/视频长度内共产生的帧数
        float v = (mWidth - mRect.left) / (mDuration / 1000f * fps);
        mTranslationValue = (int) v;
    }


}
