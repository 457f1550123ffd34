/*
 * Lists the supported phone brands, each with a lowercase type key matched against the device
 * manufacturer and a display name used as a tab label.
 */
package com.sysato.taurus.ui.course.helper;

public enum BrandEnum {

    XIAOMI("xiaomi", "小米"),
    HUAWEI("huawei", "华为"),
    OPPO("oppo", "OPPO"),
    VIVO("vivo", "Vivo"),
    OTHER("other", "其他机型");

    private final String mBrandType;
    private final String mBrandName;

    BrandEnum(String brandType, String brandName) {
        mBrandType = brandType;
        mBrandName = brandName;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getBrandType() {
        return mBrandType;
    }
}
