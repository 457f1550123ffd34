package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

/**
 * <p>Decodes QR Code modules into their contents, retrying with a mirrored reading
 * when the first reading fails.</p>
 */
public final class QrMatrixDecoder {
  /**
   * One decoder is reused for every block and every attempt, so this class keeps state across
   * calls and is not built for sharing between threads.
   */
  private final ReedSolomonDecoder reedSolomonDecoder;

  /**
   * Construct an instance.
   */
  public QrMatrixDecoder() {
      reedSolomonDecoder = new ReedSolomonDecoder(GaloisField.QR_CODE_FIELD_256);
  }

  /**
   * Corrects one block in place. Only the first numDataCodewords bytes are written back; the
   * error-correction bytes after them keep whatever was read.
   */
  private void correctErrors(byte[] codewordBytes, int numDataCodewords)
          throws ChecksumException {
    int numCodewords = codewordBytes.length;

    int[] codewordsInts = new int[numCodewords];
    for (int i = 0; i < numCodewords; i++) {
      // Masking with 0xFF turns signed bytes into 0..255, so a stored byte of -1 becomes 255 as
      // the field arithmetic expects.
      codewordsInts[i] = codewordBytes[i] & 0xFF;
    }

    // For example, a 26-byte block with 19 data codewords gives 7 error-correction codewords.
    int numECCodewords = codewordBytes.length - numDataCodewords;
    try {
        reedSolomonDecoder.decode(codewordsInts, numECCodewords);
    } catch (ReedSolomonException ignored) {
      // A failed Reed-Solomon decode is reported as a checksum failure, so callers see only the
      // zxing exception types.
      throw ChecksumException.getChecksumInstance();
    }

    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < numDataCodewords; i++) {
      codewordBytes[i] = (byte) codewordsInts[i];
    }
  }

  /**
   * <p>Convenience method that can decode a QR Code represented as a 2D array of pixels.</p>
   *
   * @param pixels 2D array of pixels, or "bits" that represent the pixel. Starting at the top left corner.
   * @return text and bytes encoded within the QR Code
   * @throws FormatException if the QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(boolean[][] pixels)
      throws ChecksumException, FormatException {
    return decode(pixels, null);
  }

  /**
   * <p>Decodes a QR Code represented as a 2D array of booleans. A "true" is taken to mean a black module.</p>
   *
   * @param image booleans representing white/black QR Code modules
   * @param hints decoding hints that should be used to influence decoding
   * @return text and bytes encoded within the QR Code
   * @throws FormatException if the QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(boolean[][] image, Map<DecodeHintType,?> hints)
          throws ChecksumException, FormatException {
    int dimension = image.length;
    // The input is taken as square: only image.length is read, so rows longer than that are
    // ignored and shorter ones throw.
    BitMatrix bits = new BitMatrix(dimension);
    for (int i = 0; i < dimension; i++) {
      for (int j = 0; j < dimension; j++) {
        if (image[i][j]) {
          // Note the swap: image is indexed [row][column] while set takes (x, y), so j is the
          // column.
          bits.set(j, i);
        }
      }
    }
    return decode(bits, hints);
  }

  /**
   * <p>Decodes a QR Code represented as a {@link BitMatrix}. A 1 or "true" is taken to mean a black module.</p>
   *
   * @param bits booleans representing white/black QR Code modules
   * @return text and bytes encoded within the QR Code
   * @throws FormatException if the QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits)
          throws ChecksumException, FormatException {
    return decode(bits, null);
  }

  /**
   * <p>Decodes a QR Code represented as a {@link BitMatrix}. A 1 or "true" is taken to mean a black module.</p>
   *
   * @param bits booleans representing white/black QR Code modules
   * @param hints decoding hints that should be used to influence decoding
   * @return text and bytes encoded within the QR Code
   * @throws FormatException if the QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
          throws FormatException, ChecksumException {


    // Construct a parser
    MatrixParser parser = new MatrixParser(bits);
    // The first failure is kept so that, when the mirrored retry also fails, the caller gets the
    // error from the normal reading rather than the retry.
    FormatException fe = null;
    ChecksumException ce = null;
    try {
      return decode(parser, hints);
    } catch (FormatException e) {
      fe = e;
    } catch (ChecksumException e) {
      ce = e;
    }

    try {

      // Revert the bit matrix
      parser.remask();
      parser.setMirror(true);

      // Will be attempting a mirrored reading of the version and format info.

      // Read version in mirror mode
      parser.readVersion();

      // Read format info in mirror mode
      parser.readFormatInformation();

      // Prepare the mirrored reading
      parser.mirror();

      DecoderResult result = decode(parser, hints);
      // Success! Notify the caller that the code was mirrored.
      result.setOther(new MirrorCorrector(true));
      return result;

    } catch (FormatException | ChecksumException e) {
      // Throw the exception from the original reading
      if (fe != null) {
        throw fe;
      }
      if (ce != null) {
        throw ce;
      }
      // Reached only if the first reading threw neither exception, which the catches above leave
      // no route to; kept so the compiler sees every path end in a throw.
      throw e;
    }
  }

  private DecoderResult decode(MatrixParser parser, Map<DecodeHintType,?> hints)
          throws FormatException, ChecksumException {

    // Version must be read before the format info and codewords, because block layout depends on
    // both version and error-correction level.
    Version version = parser.readVersion();
    ErrorCorrectionLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();

    // Read codewords
    byte[] codewords = parser.readCodewords();

    // Separate into data blocks
    DataBlock[] dataBlocks = DataBlock.getDataBlocks(codewords, version,
            ecLevel);

    // Count total number of data bytes
    int totalBytes = 0;
    for (DataBlock dataBlock : dataBlocks) {
      totalBytes += dataBlock.getNumDataCodewords();
    }
    // Sized to the sum of data codewords only, so the error-correction bytes never reach the
    // bit-stream parser.
    byte[] resultBytes = new byte[totalBytes];
    int resultOffset = 0;

    // Error-correct and copy data blocks together into a stream of bytes
    for (DataBlock dataBlock : dataBlocks) {
      byte[] codewordBytes = dataBlock.getCodewords();
      int numDataCodewords = dataBlock.getNumDataCodewords();
      // Blocks are corrected and appended in the order returned by getDataBlocks; that order is
      // the data order of the stream.
      correctErrors(codewordBytes, numDataCodewords);
      for (int i = 0; i < numDataCodewords; i++) {
        resultBytes[resultOffset++] = codewordBytes[i];
      }
    }

    // Decode the contents of that stream of bytes
    return DecodedBitStreamParser.decode(resultBytes, version,
            ecLevel, hints);
  }

}
