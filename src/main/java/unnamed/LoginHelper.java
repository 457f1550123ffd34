/*
 * Runs app login as a singleton, so that only one login is active at a time. login() puts callers
 * in a RequestQueue: a request with the same token joins the running login, and one with a
 * different token is refused. A new login checks the environment. If the stored user and token
 * already match, it takes a fast path; otherwise it encrypts the token, calls the login API and
 * increases a stored attempt counter. On success, a Session is built and a connect call is sent;
 * on the normal path, local account data is stored and the queue is notified only after connect
 * succeeds. Errors are turned into network-specific codes before every queued request is failed
 * and the queue is cleared.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.networklib.config.HostConfig;
import com.sysato.networklib.entity.Session;
import com.sysato.networklib.exception.CryptoFailedException;
import com.sysato.socket.bean.BaseRes;
import com.sysato.ulogreport.ULRDataApi;
import com.sysato.virgo.R;
import com.sysato.virgo.entity.LoginResponse;
import com.sysato.virgo.entity.UserInfo;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {

    private static final String TAG = "Login-LoginHelper";
    private static final String COUNT_KEY = "Login-COUNT";
    private static final LoginHelper instance = new LoginHelper();
    /**
     * Shared by every login. Its monitor guards the join-or-refuse check in login(), and a
     * non-empty queue is what marks a login as running.
     */
    private final RequestQueue requestQueue = new RequestQueue();

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return instance;
    }

    private void clearTrainingStrategy() {
        AppContainer.instance.resolve().trainingStrategy().clear();
    }

    /**
     * Sends the connect call with the encoded session params. When fastLogin is true, the queue
     * was already notified: success only refreshes local account data, and a session-expired error
     * logs out only if that account is still the current user. Otherwise, success completes the
     * queue and any error goes through onLoginError on another thread.
     */
    private void createConnect(final LoginRequest loginRequest, final LoginResponse loginResponse, final boolean userChanged, final boolean fastLogin, Map<String, String> params, final Session session) {
        ApiObserver<Void> callback = new ApiObserver<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
                updateLocalAccountInfo(userChanged, loginRequest, loginResponse, session);
                if (!fastLogin) {
                    AppLog.i(TAG, "[onLoginSuccess] userChanged: %s, from: %s", userChanged, loginRequest.from);
                    requestQueue.onComplete(userChanged, loginResponse);
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                if (fastLogin) {
                    if (isSessionExpired(code) && TextUtils.equals(loginRequest.accountId(), UserInfoRepository.getInstance().getUserInfo().accountId)) {
                        UserInfoRepository.getInstance().logout("createConnectError");
                    }
                } else {
                    AsyncTaskUtils.executeRunnableAsync(() -> onLoginError(loginRequest, code, msg));
                }
            }

            // Returns true to skip the observer's session check, because this call runs before
            // updateLocalAccountInfo stores the new session.
            @Override
            protected boolean shouldSkipSessionCheck() {
                return true;
            }
        };
        VirgoRepository.getInstance().createConnect(params, callback);
    }

    /**
     * Number of login attempts stored in MMKV under COUNT_KEY, or 0 if it was never stored; it is
     * sent with each login API call.
     */
    private int getLoginCount() {
        return MMKV.defaultMMKV().decodeInt(COUNT_KEY, 0);
    }

    /**
     * Turns the error into one of two network codes when the network looks at fault. If WiFi is
     * reachable, only code "-1" is checked again: a probe status of 0, or a probe that throws,
     * means no network; any status other than 204 means a captive portal; 204 keeps the server's
     * code. If WiFi is not reachable, the error becomes captive portal or no network whatever the
     * server said. For example, "-1" with status 302 becomes "wifi_captive_portal".
     */
    private void onLoginError(LoginRequest loginRequest, final String errorCode, final String errorMsg) {
        String newErrorCode = errorCode;
        String newErrorMsg = errorMsg;
        if (WifiConnectionManager.getInstance().isReachable()) {
            if ("-1".equals(errorCode)) {
                int status;
                try {
                    status = WifiConnectionManager.checkNetworkReachable();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    status = 0;
                }
                if (status == 0) {
                    newErrorCode = "wifi_no_network";
                    newErrorMsg = null;
                } else if (status != 204) {
                    newErrorCode = "wifi_captive_portal";
                    newErrorMsg = null;
                }
            }
        } else if (WifiConnectionManager.getInstance().isCaptivePortal()) {
            newErrorCode = "wifi_captive_portal";
            newErrorMsg = null;
        } else {
            newErrorCode = "wifi_no_network";
            newErrorMsg = null;
        }
        // Both network codes get a localized message here, which replaces the nulls set above.
        if ("wifi_captive_portal".equals(newErrorCode)) {
            newErrorMsg = AppContext.getContext().getString(R.string.wifi_need_verify);
        } else if ("wifi_no_network".equals(newErrorCode)) {
            newErrorMsg = AppContext.getContext().getString(R.string.wifi_no_network);
        }
        // If any queued request asked for forceConnect and the screen is off, the device is woken
        // and an event is reported before the queue is failed.
        if (requestQueue.isForceConnect() && !PowerStateManager.getInstance().isInteractive()) {
            PowerStateManager.getInstance().wakeUp("Login-LoginHelper [onLoginError]");
            MetricReporter.newTrackEvent("screen_on_taurus").report();
        }
        AppLog.e(TAG, "[onLoginError] errorCode: %s, errorMsg: %s, from: %s", newErrorCode, newErrorMsg, loginRequest.from);
        requestQueue.onError(newErrorCode, newErrorMsg);
    }

    /**
     * On the fast path (quickSuccess), the queue is told of success at once with a null response,
     * before connect runs. On the normal path, it is notified later from createConnect. Either
     * way, a connect call follows.
     */
    private void onLoginSuccess(LoginRequest loginRequest, LoginResponse response, boolean userChanged, boolean quickSuccess) {
        if (quickSuccess) {
            AppLog.i(TAG, "[onLoginSuccess] userChanged: %s, from: %s", userChanged, loginRequest.from);
            UserInfoUtils.updateUserInfo(loginRequest.jsonObject, "onLoginSuccess-fastLogin");
            requestQueue.onComplete(userChanged, response);
        }
        // With a null response (fast path), no session values are set here, and the param below is
        // added only when getSessionId() is non-empty.
        Session session = new Session();
        Map<String, String> params = new HashMap<>();
        try {
            if (response != null) {
                session.setSessionId(response.sessionId);
                session.setSessionToken(response.sessionToken);
                session.setAccountId(response.accountId);
            }
            JSONObject sessionObject = new JSONObject();
            if (!TextUtils.isEmpty(session.getSessionId())) {
                sessionObject.put("sessionToken", session.getSessionToken());
                sessionObject.put("sessionId", session.getSessionId());
                sessionObject.put("accountId", session.getAccountId());
                // The session JSON is URL-encoded as UTF-8. Any failure is only printed, and
                // connect still goes ahead with whatever params were set.
                params.put("_SESSION_OBJECT", URLEncoder.encode(sessionObject.toString(), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        createConnect(loginRequest, response, userChanged, quickSuccess, params, session);
    }

    /**
     * Upper-cases the env text with the default locale and looks it up in HostConfig.Env; "qa"
     * gives QA. An empty, null or unmatched name falls back to PROD.
     */
    private HostConfig.Env parseEnv(String str) {
        HostConfig.Env env = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                env = HostConfig.Env.valueOf(str.toUpperCase(Locale.getDefault()));
            }
        } catch (Exception e) {
        }
        if (env == null) {
            return HostConfig.Env.PROD;
        }
        return env;
    }

    /**
     * Encrypts the value from getToken() and calls the login API with it and the stored attempt
     * count. A crypto failure leaves encrypt null, and the call is still sent.
     */
    private void requestToken(boolean userChanged, LoginRequest loginRequest) {
        String encrypt = null;
        try {
            encrypt = new AesGzipCipher().encrypt(loginRequest.getToken());
        } catch (CryptoFailedException e) {
            e.printStackTrace();
        }
        VirgoRepository.getInstance().login(encrypt, getLoginCount(), new ApiObserver<LoginResponse>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                AsyncTaskUtils.executeRunnableAsync(() -> onLoginError(loginRequest, code, msg));
            }

            @Override
            public void onSuccess(LoginResponse response) {
                super.onSuccess(response);
                onLoginSuccess(loginRequest, response, userChanged, false);
            }

            @Override
            protected boolean shouldSkipSessionCheck() {
                return true;
            }
        });
        // The counter is raised right after the call is issued, so the next attempt sends a count
        // one higher.
        accumulateLoginCount();
    }

    /**
     * Records the host set in BaseRes.EXTRA_INFO under "env": DEV and QA have their own values,
     * and PROD, null or any other value gives "pro_hosts".
     */
    private void setHostsEnv(HostConfig.Env env) {
        String value;
        if (env == null) {
            env = HostConfig.Env.PROD;
        }
        if (HostConfig.Env.DEV == env) {
            value = "dev_hosts";
        } else if (HostConfig.Env.QA == env) {
            value = "qa_hosts";
        } else {
            value = "pro_hosts";
        }
        BaseRes.EXTRA_INFO.put("env", value);
    }

    /**
     * Stores the login result. The user info keeps the request's token as clientToken, so a later
     * login with the same token can take the fast path. On the fast path loginResponse is null, so
     * only the log-report account is set. The training strategy is cleared when the account or the
     * stored user agent changed.
     */
    private void updateLocalAccountInfo(boolean userChanged, LoginRequest loginRequest, LoginResponse loginResponse, Session session) {
        ULRDataApi.AccountSession.login(loginRequest.jsonObject.optString("accountId"));
        boolean deviceUserAgentChange = false;
        if (loginResponse != null) {
            UserInfoUtils.applyUserInfo(loginResponse, loginRequest.jsonObject);
            loginResponse.clientToken = loginRequest.getToken();
            // This must be read before setUserInfo replaces the stored user, or the comparison
            // would be against the new user agent.
            deviceUserAgentChange = !UserInfoRepository.getInstance().getUserInfo().isUserAgent(loginResponse.userAgent);
            SessionManager.INSTANCE.setSession(session);
            UserInfoRepository.getInstance().setUserInfo(loginResponse, "loginSuccess");
            if (loginResponse.userSettings != null) {
                UserSettingManager.INSTANCE.setSetting(loginResponse.userSettings);
            }
        }
        if (userChanged || deviceUserAgentChange) {
            clearTrainingStrategy();
        }
    }

    /**
     * Adds one to the stored attempt count; for example, 3 becomes 4.
     */
    public void accumulateLoginCount() {
        MMKV.defaultMMKV().encode(COUNT_KEY, getLoginCount() + 1);
    }

    /**
     * True while any request is queued, from the first login() until the queue is completed or
     * failed.
     */
    public boolean isLoginOnGoing() {
        return requestQueue.isRunning();
    }

    /**
     * Entry point for a login. Under the queue lock: if nothing is running, the request is queued
     * and this call drives the login. If a login with the same token is running, the request is
     * queued to share its result and this call returns. A different token while a login runs is
     * refused with "is_login".
     */
    public void login(final LoginRequest loginRequest) {
        synchronized (requestQueue) {
            if (!requestQueue.isRunning() || TextUtils.equals(requestQueue.token, loginRequest.getToken())) {
                requestQueue.token = loginRequest.getToken();
                if (!requestQueue.isRunning()) {
                    requestQueue.addRequest(loginRequest);
                } else {
                    requestQueue.addRequest(loginRequest);
                    AppLog.e(TAG, "[login] wait for same login, %s", loginRequest);
                    return;
                }
            } else {
                loginRequest.onError("is_login", AppContext.getContext().getString(R.string.wait_while_login));
                AppLog.e(TAG, "[login] is login, ignore: %s", loginRequest);
                return;
            }
        }
        HostConfig.Env parseEnv = parseEnv(loginRequest.getEnv());
        AppLog.i(TAG, "[login] start new login, loginRequest: %s", loginRequest);
        HostConfig.Env env = VirgoDebugHelper.env;
        // An env mismatch fails every queued request, including any that joined with the same
        // token.
        if (env != null && env != parseEnv) {
            AppLog.e(TAG, "[login] start new login, env not matched, requestEnv: %s, virgoEnv: %s, loginRequest: %s", parseEnv, env, loginRequest);
            requestQueue.onError("", String.format(Locale.ENGLISH, "环境不匹配, Taurus 环境: %s, Virgo 环境: %s", parseEnv, VirgoDebugHelper.env));
            return;
        }
        setHostsEnv(parseEnv);
        UserInfo userInfo = UserInfoRepository.getInstance().getUserInfo();
        // Compares against the stored accountId, so a stored id that differs in any way from the
        // request's id, empty included, counts as a change.
        final boolean userChanged = !TextUtils.equals(userInfo.accountId, loginRequest.accountId());
        if (!userChanged && TextUtils.equals(userInfo.clientToken, loginRequest.getToken()) && UserInfoRepository.getInstance().hasLogin()) {
            AppLog.i(TAG, "[login] fast login, from: %s", loginRequest.from);
            onLoginSuccess(loginRequest, null, false, true);
            return;
        }
        if (WifiConnectionManager.getInstance().isCheckingNetworkReachable()) {
            // Wait up to 5 seconds for the pending reachability check before requesting the token
            AsyncTaskUtils.executeRunnableAsync(() -> {
                for (int i1 = 0; i1 < 5 && WifiConnectionManager.getInstance().isCheckingNetworkReachable(); i1++) {
                    try {
                        AppLog.i(TAG, "[login] checking network, wait...");
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                // requestToken is posted to the UI thread whether or not the check finished within
                // the five tries.
                ThreadUtils.postToUiThread(() -> requestToken(userChanged, loginRequest));
            });
        } else {
            requestToken(userChanged, loginRequest);
        }
    }

    /**
     * Login supplied by a caller. Its JSON carries accountId, forceConnect, env and an encrypted
     * token, and subclasses receive the shared result through onError or onSuccess, which are
     * called while the queue's lock is held.
     */
    public static abstract class LoginRequest {

        public final String from;
        public final JSONObject jsonObject;
        private String cachedToken;

        public LoginRequest(String from, JSONObject jsonObject) {
            this.from = from;
            this.jsonObject = jsonObject;
        }

        public String accountId() {
            return jsonObject.optString("accountId");
        }

        public boolean forceConnect() {
            return jsonObject.optBoolean("forceConnect");
        }

        public String getEnv() {
            return jsonObject.optString("env");
        }

        /**
         * Decrypts the "token" field and passes it through JsonUtils.sortByKey. If the decrypted
         * text is not JSON, the raw decrypted text is kept. Because a null result is never treated
         * as cached, a failed decryption is tried again on the next call.
         */
        public String getToken() {
            if (cachedToken != null) {
                return cachedToken;
            }
            String decrypt = null;
            try {
                decrypt = new AesGzipCipher().decrypt(jsonObject.optString("token"));
                try {
                    decrypt = JsonUtils.sortByKey(new JSONObject(decrypt), true).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedToken = decrypt;
            return decrypt;
        }

        @Override
        public String toString() {
            // The token is left out, since this text is written to the log
            JSONObject masked;
            try {
                masked = new JSONObject(jsonObject.toString());
                masked.remove("token");
            } catch (JSONException e) {
                // If the JSON cannot be copied, an empty object is printed, so the token is still
                // not logged.
                masked = new JSONObject();
            }
            return "from=" + from + ", jsonObject=" + masked.toString();
        }

        public abstract void onError(String code, String msg);

        public abstract void onSuccess(boolean userChanged, LoginResponse loginResponse);
    }

    /**
     * Holds the requests waiting on the running login. Every method locks the queue itself, which
     * is the same monitor that login() uses. token holds the running login's token and is not
     * cleared when the queue empties.
     */
    public static class RequestQueue {

        public String token;
        private final List<LoginRequest> requests = new ArrayList<>();

        public synchronized void addRequest(LoginRequest loginRequest) {
            requests.add(loginRequest);
        }

        public synchronized boolean isForceConnect() {
            for (LoginRequest request : requests) {
                if (request.forceConnect()) {
                    return true;
                }
            }
            return false;
        }

        public synchronized boolean isRunning() {
            return !requests.isEmpty();
        }

        /**
         * Notifies every queued request in arrival order with the same result, then empties the
         * list, so isRunning() turns false and a new login can start.
         */
        public synchronized void onComplete(boolean userChanged, LoginResponse loginResponse) {
            for (int i = 0; i < requests.size(); i++) {
                LoginRequest loginRequest = requests.get(i);
                AppLog.i(TAG, "[notifySuccess] %s/%s notify success to: %s", i + 1, requests.size(), loginRequest.from);
                loginRequest.onSuccess(userChanged, loginResponse);
            }
            requests.clear();
        }

        /**
         * Works like onComplete for failures; for example, two queued requests both get the code
         * and are logged as 1/2 and 2/2.
         */
        public synchronized void onError(String code, String msg) {
            for (int i = 0; i < requests.size(); i++) {
                LoginRequest loginRequest = requests.get(i);
                AppLog.i(TAG, "[notifyError] %s/%s notify error to: %s", i + 1, requests.size(), loginRequest.from);
                loginRequest.onError(code, msg);
            }
            requests.clear();
        }
    }
}
