/*
 * Pairs each wake-up result kind with its numeric code: 0 for a normal wake-up, 1 for a scene
 * wake-up.
 */
package com.tencent.ai.tvs.tvsinterface;

public enum KwdTypeInfo {
    KWD_WAKEUP_SUCCESS(0),
    KWD_SCENCE_WAKEUP_SUCCESS(1);

    private int kwdTypeInfo;

    KwdTypeInfo(int kwdTypeInfo) {
        this.kwdTypeInfo = kwdTypeInfo;
    }

    public int getKwdTypeInfo() {
        return kwdTypeInfo;
    }
}
