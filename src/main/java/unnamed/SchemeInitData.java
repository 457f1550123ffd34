/*
 * Holds a DRM scheme UUID, its init bytes (kept by reference, not copied) and a multi-session
 * flag, plus a static flag computed once from device manufacturer and model.
 */
package unnamed;

import java.util.UUID;

public final class SchemeInitData implements DrmScheme {

  public static final boolean isAmazonFireTv =
      "Amazon".equals(AndroidVersion.manufacturer)
          && ("AFTM".equals(AndroidVersion.model) || "AFTB".equals(AndroidVersion.model));

  public final UUID uuid;
  public final byte[] initData;

  public final boolean multiSession;

  public SchemeInitData(UUID uuid, byte[] initData, boolean multiSession) {
    this.uuid = uuid;
    this.initData = initData;
    this.multiSession = multiSession;
  }
}
