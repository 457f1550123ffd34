/*
 * Shared helpers and reusable scratch arrays for a one-dimensional reader that measures bar and
 * space runs in a row and matches them against pattern tables. Subclasses fill the arrays returned
 * by the getters with counts and widths. They adjust counts with decrementSmallest and
 * incrementLargest according to per-element error weights, check them with isRatioValid, and look
 * them up with findBestMatch. The getters hand out the same array instances on every call, so
 * their contents persist on a reader between uses.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class BarcodeRowReader extends OneDReader {

  private static final float MIN_FINAL_AVG_PATTERN_RATIO = 0.7916667f;
  private static final float MAX_FINAL_AVG_PATTERN_RATIO = 0.89285713f;

  private final int[] edgeCounts = new int[4];
  private final int[] patternWidths = new int[8];
  private final float[] errorWeights = new float[4];
  private final float[] normalizedWidths = new float[4];
  /**
   * oddCounts and evenCounts each get half as many slots as patternWidths, four each here.
   */
  private final int[] oddCounts = new int[patternWidths.length / 2];
  private final int[] evenCounts = new int[patternWidths.length / 2];

  protected BarcodeRowReader() {
  }

  protected static int sumCounts(int[] counts) {
    int sum = 0;
    for (int count : counts) {
      sum += count;
    }
    return sum;
  }

  /**
   * Lowers by one the count whose error weight is lowest, with the first index winning ties;
   * errorWeights must be at least as long as counts, e.g. weights {0.3, -0.1, -0.1, 0.2} decrement
   * counts[1].
   */
  protected static void decrementSmallest(int[] counts, float[] errorWeights) {
    int smallestErrorIndex = 0;
    float smallestError = errorWeights[0];
    for (int i = 1; i < counts.length; i++) {
      if (errorWeights[i] < smallestError) {
        smallestError = errorWeights[i];
        smallestErrorIndex = i;
      }
    }
    counts[smallestErrorIndex]--;
  }

  /**
   * Mirror of decrementSmallest: raises by one the count with the highest error weight, the first
   * index winning ties.
   */
  protected static void incrementLargest(int[] counts, float[] errorWeights) {
    int largestErrorIndex = 0;
    float largestError = errorWeights[0];
    for (int i = 1; i < counts.length; i++) {
      if (errorWeights[i] > largestError) {
        largestError = errorWeights[i];
        largestErrorIndex = i;
      }
    }
    counts[largestErrorIndex]++;
  }

  protected static boolean isRatioValid(int[] counts) {
    int totalLeftPads = counts[0] + counts[1];
    int totalRightPads = counts[2] + totalLeftPads + counts[3];
    // Worked example: counts {5, 5, 1, 1} give 10 / 12 = 0.833, inside the accepted range; all
    // zeros give NaN, which passes both comparisons but then fails the max < 10 * min test.
    float ratio =  totalLeftPads /  (float)totalRightPads;
    if (ratio < MIN_FINAL_AVG_PATTERN_RATIO
        || ratio > MAX_FINAL_AVG_PATTERN_RATIO) {
      return false;
    }
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for (int d : counts) {
      if (d > max) {
        max = d;
      }
      if (d < min) {
        min = d;
      }
    }
    // reject pads that are too large or too small
    return max < 10 * min;
  }

  /**
   * Patterns are tried in order and the first whose variance (per-element limit 0.45) is under
   * 0.20 wins; no match, or an empty table, throws NotFoundException.
   */
  protected static int findBestMatch(int[] counts, int[][] patterns) throws NotFoundException {
    for (int i = 0; i < patterns.length; i++) {
      if (patternMatchVariance(counts, patterns[i], 0.45f) < 0.20f) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  protected final int[] getPatternWidths() {
    return this.patternWidths;
  }

  protected final int[] getEdgeCounts() {
    return this.edgeCounts;
  }

  protected final int[] getEvenCounts() {
    return this.evenCounts;
  }

  protected final float[] getNormalizedWidths() {
    return this.normalizedWidths;
  }

  protected final int[] getOddCounts() {
    return this.oddCounts;
  }

  protected final float[] getErrorWeights() {
    return this.errorWeights;
  }

}
