/*
 * Turns text into a string by passing its default-charset bytes through Rc4Utils.decrypt, then an
 * encoder with flag 2. Empty input, or any exception (which is logged), yields "".
 */
package unnamed;

import android.text.TextUtils;

public class CompressedBase64Encoder {
  public static String compressAndEncode(String raw) {
    if (TextUtils.isEmpty(raw)) {
      return "";
    }

    String result = "";
    try {
      byte[] data = raw.getBytes();
      data = Rc4Utils.decrypt(data);
      data = com.ta.utdid2.a.a.a_2.encode(data, 2);
      result = new String(data, "UTF-8");
    } catch (Exception e) {
      LogUtils.error("", e, new Object[0]);
    }

    return result;
  }
}
