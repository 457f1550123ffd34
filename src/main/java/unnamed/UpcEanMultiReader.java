/*
 * Decodes one row of a 1D barcode as EAN-13, UPC-A, EAN-8 or UPC-E by trying a list of format
 * readers chosen from the POSSIBLE_FORMATS hint. The start guard is located once and shared with
 * every reader. The first reader that decodes wins, and an EAN-13 result with a leading '0' is
 * rewritten as UPC-A when the hints allow UPC-A.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class UpcEanMultiReader extends OneDReader {
  private final OneDimensionalUtil[] readers;
  public UpcEanMultiReader(Map<DecodeHintType, ?> hints) {
    Collection<BarcodeFormat> formats = hints == null ? null : (Collection<BarcodeFormat>)hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<OneDimensionalUtil> readers = new ArrayList<>();
    if (formats != null) {
      // When both EAN_13 and UPC_A are requested, only the EAN-13 reader is added, and UPC-A
      // results come from the conversion in decodeRow.
      if (formats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Reader());
      } else if (formats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UPCAReader());
      }
      if (formats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new EAN8Reader());
      }
      if (formats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UPCEReader());
      }
    } 
    // Null hints, no format list, or a list naming none of these four formats all end here with
    // the three default readers; UPC-A is then produced only by conversion.
    if (readers.isEmpty()) {
      readers.add(new Ean13Reader());
      readers.add(new EAN8Reader());
      readers.add(new UPCEReader());
    } 
    this.readers = readers.<OneDimensionalUtil>toArray(new OneDimensionalUtil[readers.size()]);
  }
  
  @Override
  public Result2 decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException {
    // Found once so that each reader decodes from the same start guard instead of rescanning the
    // row.
    int[] startGuardPattern = OneDimensionalUtil.findStartGuardPattern(row);
    for (OneDimensionalUtil reader : this.readers) {
      Result2 result;
      try {
        result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
      } catch (ReaderException readerException) {
        // A reader that fails is skipped; NotFoundException is thrown only after every reader has
        // failed.
        continue;
      } 
      boolean ean13MayBeUPCA = (result.getBarcodeFormat() == BarcodeFormat.EAN_13 && result.getText().charAt(0) == '0');
      Collection<BarcodeFormat> formats = (hints == null) ? null : (Collection<BarcodeFormat>)hints.get(DecodeHintType.POSSIBLE_FORMATS);
      boolean canReturnUPCA = (formats == null || formats.contains(BarcodeFormat.UPC_A));
      if (ean13MayBeUPCA && canReturnUPCA) {
        // For example, EAN-13 text "0012345678905" becomes UPC-A "012345678905": the leading zero
        // is dropped and the raw bytes, points and metadata are carried over.
        Result2 result2 = new Result2(result.getText().substring(1), result.getRawBytes(), result.getResultPoints(), BarcodeFormat.UPC_A);
        result2.putAllMetadata(result.getResultMetadata());
        return result2;
      } 
      return result;
    } 
    throw NotFoundException.getNotFoundInstance();
  }
  
  @Override
  public void reset() {
    // Resets each underlying reader so that no state carries over to the next decode.
    for (OneDimensionalUtil reader : this.readers)
      reader.reset(); 
  }
}
