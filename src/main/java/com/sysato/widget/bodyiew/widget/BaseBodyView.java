/*
 * A base Android view for drawing a body skeleton and reporting encoded pose strings to listeners.
 * Its drawing and area methods are empty here or return 0. The class keeps the two listeners, the
 * two encode toggles and the shared timing settings. onDrawBody notifies the state listener. At
 * most once per 1500 ms, and only while drawStill is false, it sends the fixed string "0000" to
 * each enabled encode callback, then sets drawStill. Detaching from the window releases the parser
 * held in encodeWorker.
 */
package com.sysato.widget.bodyiew.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseBodyView extends View {
    //绘制状态
    public enum State {STATIC, DYNAMIC}

    //动作状态
    public enum Pose {NORMAL, UP, DOWN}

    //帧缓冲大小
    protected static int frameBufferSize = 15;
    //解码数据绘制延迟时间
    protected static int encodeDrawDelayTime = 40;
    protected final String tag = getClass().getSimpleName();

    protected BodyParser encodeWorker;
    protected BodyStateListener bodyStateListener;
    protected BodyEncodeListener bodyEncodeListener;

    /**
     * drawStill starts false and is set true by onDrawBody. The two enabled flags decide which
     * encode callbacks onDrawBody fires.
     */
    protected boolean encodeStarted = false, hasBody = false,
            environment = true, drawStill = false,
            singleEncodeEnabled = false, bufferEncodeEnabled = false;
    // 上次发送空编码的时间
    private long lastEncodeTime = 0;

    public BaseBodyView(Context context) {
        super(context);
    }

    public BaseBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getAreaWidth() {
        return 0;
    }

    public int getAreaHeight() {
        return 0;
    }

    public void setArea(int width, int height) {
    }

    public void setBenchLine(int value) {

    }

    /**
     * 画人体骨架
     *
     * @param bodyData     人体数据对象
     * @param state        绘制的类型
     * @param preciseMatch 精确匹配
     */
    public void drawBody(BodyData bodyData, State state, boolean preciseMatch) {

    }

    public void layoutCenter() {
    }

    protected void onDrawBody(Canvas canvas) {
        // Reports true on every call, whether or not an encode is sent below.
        if (bodyStateListener != null) bodyStateListener.onBodyStateChange(true);
        //未处于静止绘制且距上次发送超过1500ms时，发送空编码
        if (bodyEncodeListener != null && !drawStill && System.currentTimeMillis() - lastEncodeTime > 1500) {
            if (singleEncodeEnabled) bodyEncodeListener.onSingleBodyEncode("0000");
            if (bufferEncodeEnabled) bodyEncodeListener.onBufferBodyEncode("0000");
            lastEncodeTime = System.currentTimeMillis();
        }
        // This is set after the check, so later calls send nothing until drawStill becomes false
        // again.
        drawStill = true;
    }

    public int getEncodeDrawDelayTime() {
        return encodeDrawDelayTime;
    }

    public boolean isDrawStill() {
        return drawStill;
    }

    public void drawSingleEncodeBody(String encodeBody) {
    }

    public void drawBufferEncodeBody(String encodeBody) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // When no parser was assigned, encodeWorker is null and nothing is released.
        if (encodeWorker != null) encodeWorker.release();
        super.onDetachedFromWindow();
    }

    /**
     * 是否开启动作单个编码
     */
    public void toggleSingEncode(boolean enabled) {
        singleEncodeEnabled = enabled;
    }

    /**
     * 是否开启动作队列编码
     */
    public void toggleBufferEncode(boolean enabled) {
        bufferEncodeEnabled = enabled;
    }

    public void setBodyEncodeListener(BodyEncodeListener bodyEncodeListener) {
        this.bodyEncodeListener = bodyEncodeListener;
    }

    public void setBodyStateListener(BodyStateListener bodyStateListener) {
        this.bodyStateListener = bodyStateListener;
    }

    /**
     * This writes the static delay, so it changes the frame pacing for all views.
     */
    public void setEncodeDrawDelayTime(int encodeTime) {
        encodeDrawDelayTime = encodeTime;
    }

    /**
     * @param size 帧缓冲大小
     */
    public void setFrameBufferSize(int size) {
        frameBufferSize = size;
    }

    public void setEnvironment(boolean env) {
        this.environment = env;
    }

    /**
     * 监听人体骨骼绘制状态
     */
    public interface BodyStateListener {
        /**
         * 骨骼绘制状态
         *
         * @param drawStill 已绘制完成
         */
        void onBodyStateChange(boolean drawStill);
    }

    /**
     * 监听人体动作编码结果
     */
    public interface BodyEncodeListener {
        /**
         * 动作单个编码，当前动作
         *
         * @param encodedBody 动作数据
         */
        void onSingleBodyEncode(String encodedBody);

        /**
         * 动作队列编码，队列动作数据
         *
         * @param encodedBody 动作数据
         */
        void onBufferBodyEncode(String encodedBody);
    }
}
