/*
 * Holds shared I/O constants: the platform file separator and the UTF-8 charset under two names.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;

public final class IoConstants {

  private IoConstants() {
    // prevent instantiation
  }

  public static final String FILE_SEPARATOR = File.separator;
  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final Charset UTF8_CHARSET = UTF8;
}
