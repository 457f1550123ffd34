/*
 * Immutable pair of an enabled flag and a byte array; the array is stored and returned as given,
 * without copying.
 */
package unnamed;

final class EncodedPayload {
  private final boolean enabled;
  private final byte[] bytes;

  EncodedPayload(boolean enabled, byte[] bytes) {
    this.enabled = enabled;
    this.bytes = bytes;
  }

  boolean getEnabled() {
    return enabled;
  }

  byte[] getBytes() {
    return bytes;
  }
}
