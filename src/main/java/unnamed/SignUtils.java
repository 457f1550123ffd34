/*
 * Static helpers that read the app's version name and compute a lowercase-hex HMAC-SHA1 of a
 * string. Both catch their failures and return an empty string instead of throwing.
 */
package unnamed;

import android.content.Context;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SignUtils {

  private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

  static String getAppVersion(Context context) {
    String versionName = "";
    if (context != null) {
      try {
        versionName =
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        if (versionName == null) {
          versionName = "";
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return versionName;
  }

  private static String toHex(byte[] bytes) {
    char[] buf = new char[bytes.length * 2];
    int index = 0;
    for (byte b : bytes) {
      // Masking to 0..255 keeps the nibble indices non-negative; e.g. byte -1 becomes 255 and is
      // written as "ff".
      int bi = 0xff & b;
      buf[index++] = HEX_DIGITS[bi >>> 4];
      buf[index++] = HEX_DIGITS[bi & 0x0f];
    }
    return new String(buf);
  }

  static String hmacSha1(String key, String value) {
    // String.getBytes() uses the platform default charset for both key and value, so the digest
    // depends on that charset.
    SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(signingKey);
      byte[] rawHmac = mac.doFinal(value.getBytes());
      return toHex(rawHmac);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return "";
  }
}
