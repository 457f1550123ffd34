/*
 * Texture renderer whose start hook only loads shaders and which can set the viewport to its own
 * size.
 */
package com.hpplay.component.screencapture.glutils;

import android.opengl.GLES20;

public class MirrorFboRender extends MirrorTextureRender {

    public MirrorFboRender(int width, int height, int picId) {
        super(width, height, picId);
    }

    public void glViewport() {
        GLES20.glViewport(0, 0, mWidth, mHeight);
    }

    @Override
    public void onRenderStart() {
        loadShader();
    }

}
