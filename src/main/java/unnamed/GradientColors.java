package unnamed;

/**
 * 渐变色
 */
public class GradientColors {
    private int startColor;
    private int endColor;

    /**
     * 渐变颜色
     *
     * @param startColor 起始颜色
     * @param endColor   结束颜色
     */
    public GradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * 获取结束色
     *
     * @return color
     */
    public int getEndColor() {
        return endColor;
    }

    /**
     * 获取起始色
     *
     * @return color
     */
    public int getStartColor() {
        return startColor;
    }

    /**
     * 结束色
     *
     * @param endColor color
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * 起始色
     *
     * @param startColor color
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
