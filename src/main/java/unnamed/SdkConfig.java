/*
 * Mutable settings holder for an SDK id, version, app key and extra string map; each setter
 * returns this for chaining.
 */
package unnamed;

import java.util.Map;

public class SdkConfig {
    private String sdkId;
    private String sdkVersion;
    private String appKey;
    Map<String, String> ext;

    String getSdkId() {
        return sdkId;
    }

    String getSdkVersion() {
        return sdkVersion;
    }

    String getAppKey() {
        return appKey;
    }

    public SdkConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * Keeps the given map itself, not a copy, so later changes to that map show through ext.
     */
    public SdkConfig setExt(Map<String, String> ext) {
        this.ext = ext;
        return this;
    }

    public SdkConfig setSdkId(String sdkId) {
        this.sdkId = sdkId;
        return this;
    }

    public SdkConfig setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }
}
