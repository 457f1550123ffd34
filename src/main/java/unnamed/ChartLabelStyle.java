/*
 * Holds the mutable text settings for a chart label: enabled flag, x and y offsets, typeface, size
 * and color. The size and offset setters take dp and store pixels through
 * DisplayUtil.convertDpToPixel, and the getters return the stored values unchanged.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * 文本显示样式的基类
 */
public abstract class ChartLabelStyle
{
    // 是否可用
    protected boolean enabled = true;

    // X 方向偏移
    protected float xOffset = 5f;

    // Y 方向偏移
    protected float yOffset = 5f;

    // 文本字体对象
    protected Typeface typeface = null;

    // 文本字体尺寸
    protected float textSize = DisplayUtil.convertDpToPixel(10f);

    // 字体色
    protected int textColor = Color.BLACK;

    public int getTextColor()
    {
        return textColor;
    }

    public float getTextSize()
    {
        return textSize;
    }

    public Typeface getTypeface()
    {
        return typeface;
    }

    public float getXOffset()
    {
        return xOffset;
    }

    public float getYOffset()
    {
        return yOffset;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setTextColor(int color)
    {
        this.textColor = color;
    }

    /**
     * sets the text size, clamped to 6..24
     *
     * @param size the text size in dp
     */
    public void setTextSize(float size)
    {
        // 最大值
        size = (size > 24f ? 24f : size);

        // 最小值
        size = (size < 6f ? 6f : size);

        // Example: setTextSize(30f) becomes 24f and setTextSize(2f) becomes 6f before conversion,
        // so getTextSize returns the pixel value of the clamped dp size.
        this.textSize = DisplayUtil.convertDpToPixel(size);
    }

    public void setTypeface(Typeface tf)
    {
        this.typeface = tf;
    }


    public void setXOffset(float xOffset)
    {
        // Unlike setTextSize there is no clamping here, so any dp value, negatives included, is
        // converted as given.
        this.xOffset = DisplayUtil.convertDpToPixel(xOffset);
    }

    public void setYOffset(float yOffset)
    {
        this.yOffset = DisplayUtil.convertDpToPixel(yOffset);
    }
}
