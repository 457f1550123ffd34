/*
 * Abstract decoder buffer adding a time field, a count and an owner release callback.
 */
package unnamed;

public abstract class DecoderOutputBuffer extends DecoderBuffer {

  public long timeUs;

  public int count;

  public interface Owner<S extends DecoderOutputBuffer> {

    void releaseOutputBuffer(S outputBuffer);
  }

  public abstract void release();
}
