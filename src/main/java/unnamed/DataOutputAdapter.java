/*
 * Lets code that expects an OutputStream write into a DataOutput by forwarding each write call,
 * with offset and length unchanged, straight to the wrapped output.
 */
package unnamed;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Get the {@link java.io.OutputStream} out of a {@link java.io.DataOutput}.
 * 
 */
public class DataOutputAdapter extends OutputStream {
  protected final DataOutput output;

  public DataOutputAdapter(DataOutput output) {
    this.output = output;
  }

  @Override
  public void write(int b) throws IOException {
    output.write(b);
  }

  @Override
  public void write(byte[] b) throws IOException {
    // Passes the whole array as one ranged write rather than byte by byte.
    output.write(b, 0, b.length);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    output.write(b, off, len);
  }
}
