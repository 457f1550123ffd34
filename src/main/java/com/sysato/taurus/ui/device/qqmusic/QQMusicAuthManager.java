package com.sysato.taurus.ui.device.qqmusic;

import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;

import unnamed.CpAuthManager;
import unnamed.QQMusicCpAuthAgent;

/**
 * Starts the QQ Music authorisation of a device through the TVS CP auth agent and keeps the
 * device's authorisation record; a failed or refused authorisation is reported to the caller.
 */
public class QQMusicAuthManager {

    public interface Callback {
        void onError(int code, String msg, boolean bShow);
    }

    private static final QQMusicAuthManager INSTANCE = new QQMusicAuthManager();

    private final QQMusicAuthRes mMusicAuthRes = new QQMusicAuthRes();

    public static QQMusicAuthManager getInstance() {
        return INSTANCE;
    }

    public QQMusicAuthRes getMusicAuthRes() {
        return mMusicAuthRes;
    }

    /**
     * yxw picks the DINGDANG provider instead of QQ Music. The agent's answer (0 authorised, any
     * other code failed) arrives later, through QQMusicAuthResultActivity.
     */
    public void startAuthQQMusic(boolean yxw, String dsn, String deviceSn, Callback callback) {
        mMusicAuthRes.dsn = dsn;
        mMusicAuthRes.deviceSn = deviceSn;
        mMusicAuthRes.serviceProvider = yxw ? QQMusicAuthRes.PROVIDER_YXW : QQMusicAuthRes.PROVIDER_QQ;
        mMusicAuthRes.status = 0;
        QQMusicCpAuthAgent agent = (QQMusicCpAuthAgent) CpAuthManager.getCpAuthAgent(ThirdPartyCp.QQ_MUSIC);
        agent.requestAuth(dsn, deviceSn, result -> {
            if (result == 0) {
                mMusicAuthRes.status = 1;
            } else {
                callback.onError(result, "QQ Music authorisation failed: " + result, true);
            }
        });
    }
}
