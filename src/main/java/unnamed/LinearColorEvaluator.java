/*
 * Blends two packed ARGB colors channel by channel for an animation progress fraction.
 */
package unnamed;

public class LinearColorEvaluator {
    /**
     * 该方法用于获得颜色int在fraction（进度比）时应该取的颜色。
     *
     * @param fraction   进度比
     * @param startValue 开始颜色值
     * @param endValue   结束颜色值
     */
    public static int eval(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is the start value plus the truncated fraction of its difference, shifted
        // back into place. Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives red 0 + (int)
        // 127.5 = 127, so the result is 0xFF7F7F7F.
        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                ((startR + (int) (fraction * (endR - startR))) << 16) |
                ((startG + (int) (fraction * (endG - startG))) << 8) |
                ((startB + (int) (fraction * (endB - startB))));
    }
}
