// Stand-in for the Tencent TVS SDK's third-party (CP) account authorisation (com.tencent.ai.tvs tskm), which Maven
// Central does not serve: plain stand-in for a music service that can't be had. Hands out the one agent of each
// content provider.
package unnamed;

import com.tencent.ai.tvs.tskm.thirdpartyauth.ThirdPartyCp;

public final class CpAuthManager {

    private static final QQMusicCpAuthAgent QQ_MUSIC_AGENT = new QQMusicCpAuthAgent();

    private CpAuthManager() {
    }

    public static CpAuthAgent getCpAuthAgent(ThirdPartyCp cp) {
        return cp == ThirdPartyCp.QQ_MUSIC ? QQ_MUSIC_AGENT : null;
    }
}
