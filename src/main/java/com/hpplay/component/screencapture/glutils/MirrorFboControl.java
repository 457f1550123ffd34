/*
 * Creates a framebuffer object whose color attachment is an RGBA texture of a given size, so
 * drawing can go to that texture, and deletes both on release. createFboTexture needs a current GL
 * context. After it runs, bind points drawing at the texture with a viewport of that size, and
 * unbind returns to the default framebuffer.
 */
package com.hpplay.component.screencapture.glutils;

import android.opengl.GLES20;
import android.opengl.Matrix;

public class MirrorFboControl {
    private final int TEX_TARGET = GLES20.GL_TEXTURE_2D;
    /**
     * Texture-coordinate scale of width over texture width and height over texture height;
     * createFboTexture passes the same size for both, so both scales are 1.
     */
    private final float[] mTexMatrix = new float[16];
    private int mTexWidth;
    private int mTexHeight;
    /**
     * -1 means no framebuffer; releaseFbo deletes only values of 0 or more.
     */
    private int mFrameBufferObj = -1;
    private int mFBOTextureId;
    private int mWidth;
    private int mHeight;

    public MirrorFboControl() {
    }

    /**
     * Attaches the texture to the framebuffer and throws RuntimeException if the framebuffer is
     * not complete; on success, the default framebuffer is bound again.
     */
    private void assignTexture(int textureId, int width, int height) {
        mFBOTextureId = textureId;

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferObj);
        GlUtil.checkGlError("glBindFramebuffer " + mFrameBufferObj);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                TEX_TARGET, mFBOTextureId, 0);
        GlUtil.checkGlError("glFramebufferTexture2D");

        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("Framebuffer not complete, status=" + status);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        Matrix.setIdentityM(mTexMatrix, 0);
        mTexMatrix[0] = width / (float) mTexWidth;
        mTexMatrix[5] = height / (float) mTexHeight;
    }

    /**
     * Records the texture size and generates the framebuffer, binding it once with an error check
     * before restoring the default framebuffer.
     */
    private void createFrameBuffer(int width, int height) {
        int[] values = new int[1];

        mTexWidth = width;
        mTexHeight = height;

        GLES20.glGenFramebuffers(1, values, 0);
        GlUtil.checkGlError("glGenFramebuffers");
        mFrameBufferObj = values[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferObj);
        GlUtil.checkGlError("glBindFramebuffer " + mFrameBufferObj);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferObj);

        GLES20.glViewport(0, 0, mWidth, mHeight);
    }

    /**
     * 创建fboTextureId
     */
    public void createFboTexture(int width, int height) {
        int[] values = new int[1];

        GlUtil.checkGlError("prepareFramebuffer startCapture");
        mWidth = width;
        mHeight = height;

        createFrameBuffer(width, height);
        GLES20.glGenTextures(1, values, 0);
        GlUtil.checkGlError("glGenTextures");

        GLES20.glBindTexture(TEX_TARGET, values[0]);
        GlUtil.checkGlError("glBindTexture " + values[0]);

        // Nearest filtering and edge clamping are set; glTexImage2D with null data then allocates
        // storage without contents.
        GLES20.glTexParameterf(TEX_TARGET, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(TEX_TARGET, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(TEX_TARGET, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(TEX_TARGET, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");

        GLES20.glTexImage2D(TEX_TARGET, 0, GLES20.GL_RGBA, width, height,
                0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GlUtil.checkGlError("glTexImage2D");

        assignTexture(values[0], mWidth, mHeight);
    }

    /**
     * After a call, both ids are -1, so repeated calls delete nothing.
     */
    public final void releaseFbo() {
        int[] values = new int[1];

        if (mFrameBufferObj >= 0) {
            values[0] = mFrameBufferObj;
            GLES20.glDeleteFramebuffers(1, values, 0);
            mFrameBufferObj = -1;
        }

        if (mFBOTextureId >= 0) {
            values[0] = mFBOTextureId;
            GLES20.glDeleteTextures(1, values, 0);
            mFBOTextureId = -1;
        }
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
