/*
 * Holds one static flag, false until setShouldLoadFontSynchronously changes it, which
 * shouldLoadFontSynchronously reads back.
 */
package unnamed;

/**
 * Controls whether fonts are loaded synchronously.
 */
@Deprecated
public class FontLoadingConfig {
  private static boolean loadFontSynchronously = false;

  public static void setShouldLoadFontSynchronously(boolean value) {
    loadFontSynchronously = value;
  }

  public static boolean shouldLoadFontSynchronously() {
    return loadFontSynchronously;
  }
}
