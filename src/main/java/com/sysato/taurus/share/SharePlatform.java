/*
 * Enumerates share targets, each constant holding the display label that getName returns.
 */
package com.sysato.taurus.share;

public enum SharePlatform {

    Wechat("微信"),

    WechatMoments("朋友圈"),

    WEIBO("微博");

    private String mName;
    private int mIcon;

    private SharePlatform(String name) {
        mName = name;
    }


    public String getName() {
        return mName;
    }

}
