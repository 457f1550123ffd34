/*
 * Builds ConnectInfo objects for the socket connection from the logged-in user's personal info,
 * account id and session token. Each builder returns null when personal info, account info, its
 * userInfo or the account id is missing. The token is a JSON object of session token, session id
 * and account id, encrypted with AesGzipCipher by getToken or left as plain text by
 * getTokenNoEncrypt.
 */
package unnamed;

import com.sysato.networklib.entity.Session;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.socket.bean.ConnectInfo;

import org.json.JSONObject;

public class ConnectInfoProvider {

    /**
     * Marks the connection type as manual; getConnectInfoAuto below is the same with auto.
     */
    public static ConnectInfo getConnectInfo(boolean reconnect) {
        return getConnectInfo(reconnect, "manual");
    }

    public static ConnectInfo getConnectInfoAuto(boolean reconnect) {
        return getConnectInfo(reconnect, "auto");
    }

    /**
     * Always flags reconnect and a manual connect type, then attaches the given coordinates.
     */
    public static ConnectInfo getSetUpConnectInfo(double lat, double lng) {
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        LoginResult account = LoginManager.getInstance().getAccountInfo();
        if (personalInfo == null || account == null) {
            return null;
        }
        LoginResponse userInfo = account.userInfo;
        if (userInfo == null || StringUtils.isEmpty(userInfo.accountId)) {
            return null;
        }
        ConnectInfo connectInfo = new ConnectInfo(account.userInfo.accountId, getToken(), personalInfo, true,
                "manual");
        connectInfo.lat = lat;
        connectInfo.lng = lng;
        return connectInfo;
    }

    private static String getToken() {
        // Stays empty if there is no session, if either session field is empty, or if building or
        // encrypting throws, since every exception is caught and printed.
        String token = "";
        JSONObject object = new JSONObject();
        try {
            Session session = SessionManager.INSTANCE.getSession();
            if (session != null && !StringUtils.isEmpty(session.getSessionToken()) && !StringUtils.isEmpty(session.getSessionId())) {
                object.put("sessionToken", session.getSessionToken());
                object.put("sessionId", session.getSessionId());
                // The account id here comes from LoginManager directly, not from the account info
                // the callers checked.
                object.put("accountId", LoginManager.getInstance().getAccountId());
                token = new AesGzipCipher().encrypt(object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static String getTokenNoEncrypt() {
        String token = "";
        JSONObject object = new JSONObject();
        try {
            Session session = SessionManager.INSTANCE.getSession();
            if (session != null && !StringUtils.isEmpty(session.getSessionToken()) && !StringUtils.isEmpty(session.getSessionId())) {
                object.put("sessionToken", session.getSessionToken());
                object.put("sessionId", session.getSessionId());
                object.put("accountId", LoginManager.getInstance().getAccountId());
                // Same payload as getToken, returned unencrypted.
                token = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static ConnectInfo getConnectInfo(boolean reconnect, String connectType) {
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        LoginResult account = LoginManager.getInstance().getAccountInfo();
        if (personalInfo == null || account == null) {
            return null;
        }
        LoginResponse userInfo = account.userInfo;
        if (userInfo == null || StringUtils.isEmpty(userInfo.accountId)) {
            return null;
        }
        // The token may be an empty string; a ConnectInfo is still built with it.
        return new ConnectInfo(account.userInfo.accountId, getToken(), personalInfo, reconnect, connectType);
    }
}
