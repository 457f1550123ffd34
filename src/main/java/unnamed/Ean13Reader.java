/*
 * Decodes the middle of an EAN-13 row with the shared one-dimensional helpers: six left digits,
 * the middle guard, then six right digits. Left digits are matched against both L and G widths.
 * Which of the two matched is recorded as a six-bit mask, and the mask yields the leading
 * thirteenth digit. Right digits are matched only against R widths. Each digit's bar and space
 * widths are added to the row offset, so the next match starts where the last one ended.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

public final class Ean13Reader extends OneDimensionalUtil {
   /**
    * Indexed by leading digit. Each entry is the parity mask that determineFirstDigit compares
    * against.
    */
   static final int[] FIRST_DIGIT_CODES = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
   /**
    * Scratch widths reused on every call, so one instance shares them across decodes.
    */
   private final int[] counters = new int[4];
   private static final int[][] LG_PATTERNS = buildLgPatterns();

   // L patterns at 0 to 9, then G patterns (reversed L widths) at 10 to 19.
   private static int[][] buildLgPatterns() {
      int[][] patterns = new int[20][];
      for (int i = 0; i < 10; ++i) {
         int[] widths = OneDimensionalUtil.L_PATTERNS[i];
         patterns[i] = widths;
         int[] reversed = new int[widths.length];
         for (int j = 0; j < widths.length; ++j) {
            reversed[j] = widths[widths.length - 1 - j];
         }
         patterns[i + 10] = reversed;
      }
      return patterns;
   }

   // The parity pattern of the first six digits encodes the leading digit.
   private static void determineFirstDigit(StringBuilder resultString, int lgPatternFound) throws NotFoundException {
      for(int d = 0; d < 10; ++d) {
         if (lgPatternFound == FIRST_DIGIT_CODES[d]) {
            // Prepends rather than appends, because the six left digits are already in the
            // builder.
            resultString.insert(0, (char)(48 + d));
            return;
         }
      }

      // A mask absent from the table means the parities don't form a valid EAN-13.
      throw NotFoundException.getNotFoundInstance();
   }

   @Override
   protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException {
      int[] counters = this.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.getSize();
      int rowOffset = startRange[1];
      int lgPatternFound = 0;

      int xc;
      int counter;
      // Stops early with fewer digits if the row ends first.
      for(xc = 0; xc < 6 && rowOffset < end; ++xc) {
         int bestMatch = OneDimensionalUtil.decodeDigit(row, counters, rowOffset, LG_PATTERNS);
         // G patterns sit at indexes 10 to 19, so % 10 gives the digit either way. For example, a
         // match of 13 appends '3'.
         resultString.append((char)(48 + bestMatch % 10));
         counter = counters.length;

         for (int i = 0; i < counter; ++i) {
            rowOffset += counters[i];
         }

         if (bestMatch >= 10) {
            // Sets bit 5 - xc when the digit used a G pattern. For example, G at xc 2, 4 and 5
            // gives 8 + 2 + 1 = 11, which is entry 1, so the leading digit is '1'.
            lgPatternFound |= 1 << 5 - xc;
         }
      }

      determineFirstDigit(resultString, lgPatternFound);
      // The middle guard is searched from just after the sixth left digit, and the right half
      // starts at its end.
      int[] middleRange = OneDimensionalUtil.findGuardPattern(row, rowOffset, true, OneDimensionalUtil.MIDDLE_PATTERN);
      rowOffset = middleRange[1];

      for(xc = 0; xc < 6 && rowOffset < end; ++xc) {
         counter = OneDimensionalUtil.decodeDigit(row, counters, rowOffset, OneDimensionalUtil.R_PATTERNS);
         resultString.append((char)(counter + 48));
         for (int i : counters) {
            rowOffset += i;
         }
      }

      // The offset just past the last right digit, where the end guard is expected.
      return rowOffset;
   }

   @Override
   BarcodeFormat getBarcodeFormat() {
      return BarcodeFormat.EAN_13;
   }
}
