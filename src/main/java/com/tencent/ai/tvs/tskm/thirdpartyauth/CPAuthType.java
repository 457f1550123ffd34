/*
 * Lists third-party login types; toString yields the lowercase name, e.g. QQ gives "qq".
 */
package com.tencent.ai.tvs.tskm.thirdpartyauth;

public enum  CPAuthType {
    Weixin("weixin"),
    QQ("qq"),
    APP("app");

    public String name;
    CPAuthType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
