/*
 * Decodes a row by finding a guard pattern after the given position and then trying two readers in
 * turn. The primary reader gets the first attempt; if it fails with any ReaderException, the same
 * guard range goes to the fallback reader, whose result or exception reaches the caller.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

final class DelegatingBarcodeReader {
    private static final int[] START_END_PATTERN;

    static {
        START_END_PATTERN = new int[]{1, 1, 2};
    }

    private final UpcEanExtensionReader fallbackReader;
    private final UpcEanPrimaryReader primaryReader;

    DelegatingBarcodeReader() {
        super();
        this.fallbackReader = new UpcEanExtensionReader();
        this.primaryReader = new UpcEanPrimaryReader();
    }

    Result2 decodeRow(int rowNumber, BitArray row, int startGuardEnd) throws NotFoundException {
        // Searches from startGuardEnd for bar widths in the ratio 1:1:2; if this throws, neither
        // reader runs.
        int[] new_start_end = OneDimensionalUtil.findGuardPattern(row, startGuardEnd, false, DelegatingBarcodeReader.START_END_PATTERN);
        try {
            return this.primaryReader.decodeRow(rowNumber, row, new_start_end);
        }
        catch(ReaderException e) {
        }

        return this.fallbackReader.decodeRow(rowNumber, row, new_start_end);
    }
}
