/*
 * Observer for API calls that logs the user out when an error code means the session is no longer
 * valid. onStart records the session id in effect when the request begins. checkIfSessionExpired
 * compares that id with the one current at error time, so a late error from an older session does
 * not log out a newer login. The logout runs on the UI thread after one second, then opens the
 * welcome screen or, if the device isn't interactive, kills the process.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.networklib.enums.ErrorCode;
import com.sysato.utils.NetworkUtil;
import com.sysato.virgo.R;

public class ApiObserver<T> extends BaseApiObserver<T> {
    private String lastSessionId;

    public ApiObserver() {
        super();
        // If the observer is built while logged out, the active socket is dropped right away.
        if (!UserSession.getInstance().hasLogin()) {
            ConnectionManager.getInstance().disconnectActiveSocketWhenSessionExpired();
        }
    }

    /**
     * Callers get the wrapped observer, not this instance.
     */
    public ApiObserver<T> decorate() {
        return new SlowApiObserver<>(new ErrorMessageObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            // When offline, the network error is reported through onError(code, message), and the
            // session id below is still recorded.
            onError(ErrorCode.INVALID_NETWORK.getCode(), AppContext.getContext().getString(R.string.network_connect_error));
        }
        lastSessionId = SessionManager.INSTANCE.getSession().getSessionId();
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);

        if (!shouldSkipSessionCheck()) {
            checkIfSessionExpired(code);
        }
    }

    /**
     * Subclasses return true to keep session-expiry codes from causing a logout.
     */
    protected boolean shouldSkipSessionCheck() {
        return false;
    }

    private void checkIfSessionExpired(final String code) {
        if (!isSessionExpired(code)) {
            return;
        }

        // No logout while a login is in progress.
        if (LoginHelper.getInstance().isLoginOnGoing()) {
            return;
        }

        String sesssionId = SessionManager.INSTANCE.getSession().getSessionId();
        // A non-empty id that differs from the one seen at onStart means a new session began, so
        // the error belongs to the old one and is ignored; an empty id still leads to logout.
        if (!TextUtils.isEmpty(sesssionId) && !TextUtils.equals(lastSessionId, sesssionId)) {
            return;
        }

        LogUtil.logError("VirgoApiDisposableObserver", "logout by session expired");
        ThreadUtils2.postToUiThreadDelayed(() -> {
            UserSession.getInstance().logout("sessionExpired");
            if (PowerStateManager.getInstance().isInteractive()) {
                Navigator.enterWelcome("sessionExpired", false);
            } else {
                ProcessKiller.killMyProcess("sessionExpiredWhenScreenOff");
            }
        }, 1000L);
    }

    /**
     * Matches seven session or authorization codes; a null code gives false, since it is the
     * argument to equals.
     */
    public static boolean isSessionExpired(final String code) {
        return ErrorCode.EXPIRED_SESSION.getCode().equals(code)
                || ErrorCode.INVALID_SESSION.getCode().equals(code)
                || ErrorCode.KICKED_OUT_SESSION.getCode().equals(code)
                || ErrorCode.INVALID_AUTHORIZED_TOKEN.getCode().equals(code)
                || ErrorCode.INVALID_AUTHORIZED_ACCOUNT.getCode().equals(code)
                || ErrorCode.INVALID_AUTHORIZED_SESSION.getCode().equals(code)
                || ErrorCode.LOGOUT_SESSION.getCode().equals(code);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Disposes after completion unless already disposed.
        if (!isDisposed()) {
            this.dispose();
        }
    }
}
