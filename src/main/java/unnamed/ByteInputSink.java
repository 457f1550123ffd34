/*
 * Extends the input sink contract with a call that feeds a range of a byte array.
 */
package unnamed;

import java.io.IOException;

public interface ByteInputSink extends InputSink {

    @Override
    void endOfInput();

    @Override
    boolean needMoreInput();

    void feedInput(byte[] input, int start, int end) throws IOException;

}
