/*
 * Turns chart entries into bar rectangles scaled by the animation phases and appends each one
 * through addBar. Plain entries, and every entry when stacks are off, give one bar between zero
 * and y. Stacked entries give one rectangle per value: positive values pile upward from zero, and
 * negative values pile from the negative sum toward zero. reset runs once after all entries.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public class StackedBarBuffer extends BarBuffer {

    public StackedBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(BarDataProvider data) {

        // phaseX limits how many entries are drawn: with 10 entries and phaseX 0.5, size is 5 and
        // indices 0 to 4 are used.
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        for(int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);
            if(e == null){
                continue;
            }

            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();

            if (!containsStacks || vals == null) {
                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom, top;

                // Inverted swaps which edge is top, but one edge always stays at zero.
                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                addBar(bottom, right, top, left);
            } else {
                float posY = 0f;
                // For values 3, -2, -1 the negative sum is 3, so the slices span 0..3, -3..-1 and
                // -1..0.
                float negY = -e.getNegativeSum();

                float yStart = 0;
                float yEnd = 0;

                // fill the stack
                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];

                    if (value >= 0) {
                        yStart = posY;
                        yEnd = posY + value;
                        posY = yEnd;

                    } else {
                        yStart = negY;
                        yEnd = negY + Math.abs(value);
                        negY = yEnd;
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom, top;

                    if (inverted) {
                        bottom = yStart >= yEnd
                                ? yStart
                                : yEnd;
                        top = yStart <= yEnd
                                ? yStart
                                : yEnd;
                    } else {
                        top = yStart >= yEnd
                                ? yStart
                                : yEnd;
                        bottom = yStart <= yEnd
                                ? yStart
                                : yEnd;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    // Both edges are scaled here, because a slice may sit away from zero.
                    bottom *= phaseY;

                    addBar(bottom, right, top, left);
                }
            }
        }

        reset();
    }
}
