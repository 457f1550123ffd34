/*
 * Turns a sequence of element widths into an integer by counting, element by element, the width
 * patterns with the same total that use a smaller width at that position; combins supplies the
 * binomial coefficients. Patterns with a remaining element wider than minSlope are subtracted.
 * allowSlopedFirst subtracts further patterns while no element so far has width 1.
 */
package unnamed;

public final class RssValueCalculator {

    private RssValueCalculator() {

    }

    /**
     * Example combins(5, 2): it multiplies by 5 and 4 while dividing by 1 and 2, giving 5 then 10;
     * each division is exact since a product of k consecutive integers divides by k!.
     */
    private static int combins(int n, int r) { // calculates n choose r
        int maxDenom;
        int minDenom;
        if (n - r > r) {
            minDenom = r;
            maxDenom = n - r;
        } else {
            minDenom = n - r;
            maxDenom = r;
        }
        int val = 1;
        int j = 1;
        for (int i = n; i > maxDenom; i--) {
            val *= i;
            if (j <= minDenom) {
                val /= j;
                j++;
            }
        }
        for (; j <= minDenom; j++) {
            val /= j;
        }

        return val;
    }

    public static int getRSSvalue(int[] widths, int minSlope, boolean allowSlopedFirst) {
        int numSegments = widths.length;
        int numCombinsSum = 0;

        for (int s : widths) {
            numCombinsSum += s;
        }

        int value = 0;
        int narrowMask = 0;

        for (int bar = 0; bar < numSegments - 1; bar++) {
            int barMask = 1 << bar;
            narrowMask |= barMask;
            int elementWidth = 1;
            while (elementWidth < widths[bar]) {
                int remaining = numCombinsSum - elementWidth;
                int elementsLeft = numSegments - bar;
                int subValue = combins(remaining - 1, elementsLeft - 2);

                if (allowSlopedFirst && narrowMask == 0) {
                    if (remaining - (elementsLeft - 1) >= elementsLeft - 1) {
                        subValue -= combins(remaining - elementsLeft, elementsLeft - 2);
                    }
                }

                if (elementsLeft - 1 > 1) {
                    int lessValue = 0;
                    for (int maxElement = remaining - (elementsLeft - 2); maxElement > minSlope; maxElement--) {
                        lessValue += combins(remaining - maxElement - 1, elementsLeft - 3);
                    }
                    subValue -= lessValue * (numSegments - 1 - bar);
                } else if (remaining > minSlope) {
                    subValue--;
                }

                value += subValue;
                elementWidth++;
                narrowMask &= ~barMask;
            }
            // The candidate loop stops with elementWidth equal to widths[bar], so the total left
            // shrinks by the actual width.
            numCombinsSum -= elementWidth;
        }

        return value;
    }

}
