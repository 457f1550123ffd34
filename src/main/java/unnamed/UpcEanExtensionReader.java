/*
 * Decodes a two-digit barcode extension from one row, starting just after a given start range.
 * decodeExtensionDigits reads the digits and checks their parity against their value. decodeRow
 * wraps the digits in a Result2 with two points and adds an issue-number metadata entry through
 * parseExtensionString.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

final class UpcEanExtensionReader {
    private final int[] counters;
    private final StringBuilder resultBuilder;

    UpcEanExtensionReader() {
        this.counters = new int[4];
        this.resultBuilder = new StringBuilder();
    }

    private static Map<ResultMetadataType, Object> parseExtensionString(String raw) {
        if (raw.length() != 2) {
            return null;
        }
        Map<ResultMetadataType, Object> result = new EnumMap<>(ResultMetadataType.class);
        // Integer.valueOf drops a leading zero, so "07" becomes 7.
        result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(raw));
        return result;
    }

    int decodeExtensionDigits(BitArray row, int[] extensionStartRange, StringBuilder result) throws NotFoundException {
        this.counters[0] = 0;
        this.counters[1] = 0;
        this.counters[2] = 0;
        this.counters[3] = 0;
        int end = row.getSize();
        int rowOffset = extensionStartRange[1];
        int check = 0;
        int i = 0;
        // Stops early when the row runs out, which leaves fewer than two digits and leads to
        // NotFoundException below.
        while (i < 2 && rowOffset < end) {
            int bestMatch = OneDimensionalUtil.decodeDigit(row, this.counters, rowOffset, OneDimensionalUtil.DIGIT_PATTERNS);
            result.append((char) ((bestMatch % 10) + 48));
            for (int counter : this.counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // A match of 10 or more sets bit 1 for the first digit and bit 0 for the second.
                check |= 1 << (1 - i);
            }
            if (i != 1) {
                // Moves past the separator by going to the next set bit and then the next unset
                // bit; this is skipped after the last digit, so the returned offset is the end of
                // the second digit.
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
            i++;
        }
        if (result.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        } else if (Integer.parseInt(result.toString()) % 4 != check) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            return rowOffset;
        }
    }

    Result2 decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder result = this.resultBuilder;
        // The builder belongs to this instance and is cleared on each call, so one instance must
        // not decode two rows at once; decodeExtensionDigits needs an empty builder to count
        // exactly two digits.
        result.setLength(0);
        int end = decodeExtensionDigits(row, extensionStartRange, result);
        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = parseExtensionString(resultString);
        // The first point is the centre of the start range, e.g. {100, 104} gives 102.0, and the
        // second is the end offset; both lie on rowNumber.
        Result2 extensionResult = new Result2(resultString, null, new PatternPoint[]{new PatternPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber), new PatternPoint(end, rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.putAllMetadata(extensionData);
        }
        return extensionResult;
    }
}
