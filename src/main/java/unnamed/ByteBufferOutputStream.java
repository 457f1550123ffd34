/*
 * Adapts a ByteBuffer to the OutputStream API, so each write lands at the buffer's position and
 * advances it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ByteBufferOutputStream extends OutputStream {
   protected final ByteBuffer buffer;

   public ByteBufferOutputStream(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   @Override
   public void write(int b) throws IOException {
      this.buffer.put((byte)b);
   }

   @Override
   public void write(byte[] bytes, int offset, int length) throws IOException {
      // Throws BufferOverflowException, not IOException, when fewer than length bytes remain.
      this.buffer.put(bytes, offset, length);
   }
}
