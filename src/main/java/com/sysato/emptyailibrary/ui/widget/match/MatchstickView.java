/*
 * A custom Android View whose three constructors pass their arguments straight to View, which
 * covers creation in code, XML inflation and a default style attribute. It exposes entry points
 * for setting the line color and width of the skeleton and of the joints, and for drawing from an
 * AlgorithmState at a given width.
 */
package com.sysato.emptyailibrary.ui.widget.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AlgorithmState;

public class MatchstickView extends View {

    public MatchstickView(Context context) {
        super(context);
    }

    public MatchstickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchstickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 更新渲染骨架的颜色和线宽
     *
     * @param lineColor
     * @param lineWidth
     */
    public void updateSkeletonRenderParam(int lineColor, int lineWidth) {
    }

    /**
     * 更新渲染关键带节点的颜色和线宽
     *
     * @param lineColor
     * @param lineWidth
     */
    public void updateJointRenderParam(int lineColor, int lineWidth) {

    }

    /**
     * 绘制火柴人
     *
     * @param width
     * @param alState
     */
    public void drawMatchstick(int width, AlgorithmState alState) {

    }
}
