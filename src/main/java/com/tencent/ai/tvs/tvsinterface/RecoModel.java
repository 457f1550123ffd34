/*
 * Recognition modes, local, cloud or mixed, each mapped to a code from 10001 to 10003.
 */
package com.tencent.ai.tvs.tvsinterface;

public enum RecoModel {
    REQ_LOCAL_MODEL(10001),
    REQ_CLOUD_MODEL(10002),
    REQ_MIX_MODEL(10003);

    private int recoModel;
    private RecoModel(int recoModel) {
        this.recoModel = recoModel;
    }

    public int getRecoModel() {
        return recoModel;
    }
}
