// Stand-in for the Tencent TVS SDK's third-party (CP) account authorisation (com.tencent.ai.tvs tskm), which Maven
// Central does not serve: plain stand-in for a music service that can't be had. The QQ Music agent: a request asks the
// QQ Music app to authorise the device; that app is not on this machine, so nothing opens and the request waits
// until the app's answer is handed in through notifyAuthResult (0 authorised, 1 failed, 2 not logged in), as the
// app's redirect into the result screen does.
package unnamed;

public class QQMusicCpAuthAgent extends CpAuthAgent {

    public interface AuthListener {
        void onAuthResult(int result);
    }

    private AuthListener pending;

    public void requestAuth(String dsn, String deviceSn, AuthListener listener) {
        pending = listener;
    }

    public void notifyAuthResult(int result) {
        AuthListener listener = pending;
        pending = null;
        if (listener != null) {
            listener.onAuthResult(result);
        }
    }
}
