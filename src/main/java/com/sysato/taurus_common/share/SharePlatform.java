/*
 * Lists the share targets, each with a display label set by its constructor and read through
 * getName.
 */
package com.sysato.taurus_common.share;

public enum SharePlatform {
    WECHAT("微信"),
    WECHAT_MOMENTS("朋友圈"),
    WEIBO("微博"),
    COPY("复制");

    private String mName;
    private int mIcon;

    SharePlatform(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }
}
