/*
 * Callback for handing a FrameOutputBuffer to an implementing object.
 */
package unnamed;

public interface OutputBufferSetter {
  void setOutputBuffer(FrameOutputBuffer outputBuffer);
}
