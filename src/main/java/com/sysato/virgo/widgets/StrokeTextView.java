/*
 * Draws gradient-outlined text: each onDraw paints the text twice. The first pass draws a stroke
 * whose shader combines a color gradient with a highlight gradient; the second draws a plain fill
 * on top with no shader. The fill pass leaves the paint in fill mode, so the shader field is
 * cleared after drawing and the next onDraw rebuilds the stroke paint through initShader. Size
 * changes also rebuild it with the new measured size.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;

public class StrokeTextView extends CustomFontTextView {

  public enum Orientation {
    LEFT_TO_RIGHT,
    TOP_TO_BOTTOM,
  }

  /**
   * Default stroke colors, spread evenly across the width or height because initShader passes null
   * positions; a LinearGradient needs at least two colors.
   */
  private int[] gradientColors = new int[] {
      0xff4052C6, 0xffA05FB7, 0xffEF6362
  };

  private int strokeWidth;
  private Orientation orientation = Orientation.LEFT_TO_RIGHT;
  /**
   * Highlight gradient; it doubles as a flag, where null means the stroke paint must be rebuilt
   * before the next stroke pass.
   */
  private LinearGradient shader;

  public StrokeTextView(Context context) {
    super(context);
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void initShader() {
    int w = getMeasuredWidth();
    int h = getMeasuredHeight();

    shader = new LinearGradient(-w, 0, -w, 0,
        new int[] {0x00000000, 0x99ffffff, 0x00000000},
        new float[]{0.0f, 0.5f, 1.0f},
        Shader.TileMode.CLAMP);

    LinearGradient gradient;
    // LEFT_TO_RIGHT spans the colors across 0..w; TOP_TO_BOTTOM spans them across 0..h.
    if (orientation == Orientation.LEFT_TO_RIGHT) {
      gradient = new LinearGradient(0, 0, w, 0, gradientColors, null, Shader.TileMode.CLAMP);
    } else {
      gradient = new LinearGradient(0, 0, 0, h, gradientColors, null, Shader.TileMode.CLAMP);
    }

    // The color gradient and the highlight are merged with PorterDuff LIGHTEN, which keeps the
    // lighter of the two.
    ComposeShader cShader = new ComposeShader(gradient, shader, PorterDuff.Mode.LIGHTEN);

    // Stroke width is in pixels; a width of 0 draws a hairline outline.
    getPaint().setStrokeWidth(strokeWidth);
    getPaint().setStyle(Paint.Style.STROKE);
    getPaint().setShader(cShader);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (shader == null) {
      initShader();
    }

    super.onDraw(canvas);

    // Second pass: reset stroke width, style and shader so the text is drawn filled over its
    // outline.
    getPaint().setStrokeWidth(0);
    getPaint().setStyle(Paint.Style.FILL);
    getPaint().setColor(0xffffffff);
    getPaint().setShader(null);

    // Clearing the field forces initShader on the next frame, restoring the stroke paint that the
    // fill pass overwrote.
    shader = null;
    super.onDraw(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    initShader();
  }

  public void setGradientColor(int[] gradientColors) {
    this.gradientColors = gradientColors;
    postInvalidate();
  }

  public void setOrientation(Orientation orientation) {
    // There is no invalidate here; the new direction applies at the next draw, which rebuilds the
    // shader anyway.
    this.orientation = orientation;
  }

  public void setStrokeWidth(int strokeWidth) {
    // postInvalidate may be called from any thread.
    this.strokeWidth = strokeWidth;
    postInvalidate();
  }
}
