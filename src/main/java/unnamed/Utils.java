package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers; cannot be instantiated.
 */
public final class Utils {

  /**
   * Private so no instances can be made.
   */
  private Utils() {
  }

  /**
   * MD5 of everything the stream yields, as lower-case hex; the stream is closed afterwards.
   */
  public static String md5Hex(InputStream in) throws IOException {
    try (InputStream input = in) {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[8192];
      int read;
      while ((read = input.read(buffer)) != -1) {
        digest.update(buffer, 0, read);
      }
      return HexUtil.encodeHexString(digest.digest());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
