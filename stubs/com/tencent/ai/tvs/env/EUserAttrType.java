// Stand-in for the Tencent TVS SDK (com.tencent.ai.tvs), which Maven Central does not serve; plain stand-in for a voice-service host:
// the preset pages of the user centre.
package com.tencent.ai.tvs.env;

public enum EUserAttrType {
    HOMEPAGE, CPOPERATION, INFOSETTING, AGREEMENT, PRIVACY, FEEDBACK, RECHARGE, AGREEMENT_V1, AUTH, QQ_MUSIC, IOT,
    TSKAUTHMGR, QQMUSIC_QRLOGIN, MUSIC_CTRL, MUSIC_CTRL_MUSICACCTEXPIRE
}
