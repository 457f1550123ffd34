package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import net.lingala.zip4j.model.enums.CompressionLevel;

class DeflatingOutputStream extends ObservableWrapperBase2 {

  protected Deflater deflater;
  private byte[] buffer;

  public DeflatingOutputStream(AbstractZipEncrypter<?> encrypter, CompressionLevel compressionLevel, int bufferSize) {
    super(encrypter);
    // nowrap true emits raw deflate data with no zlib header or checksum, the form zip entries
    // store.
    deflater = new Deflater(compressionLevel.getLevel(), true);
    buffer = new byte[bufferSize];
  }

  private void deflate() throws IOException {
    int bytesWritten = deflater.deflate(buffer, 0, buffer.length);
    if (bytesWritten > 0) {
      super.write(buffer, 0, bytesWritten);
    }
  }

  @Override
  public void closeEntry() throws IOException {
    // Ensure we flush any remaining data in deflater
    if (!deflater.finished()) {
      deflater.finish();
      // Each deflate call fills at most one buffer, so keep draining until all output is written.
      while (!deflater.finished()) {
        deflate();
      }
    }
    // Frees the native deflater. It cannot be used after this, so each stream covers one entry.
    deflater.end();
    super.closeEntry();
  }

  /**
   * Compress and write to stream
   */
  @Override
  public void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  /**
   * Compress and write to stream
   */
  @Override
  public void write(int b) throws IOException {
    // Only the low 8 bits of b are written.
    write(new byte[]{(byte) b}, 0, 1);
  }

  /**
   * Compress and write to stream
   */
  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    // Give deflater the input so it can do whatever magic it is
    // supposed to do
    deflater.setInput(b, off, len);

    // Drain until all input is consumed, because the deflater still refers to the caller's array
    // b.
    while (!deflater.needsInput()) {
      deflate();
    }
  }

}
