/*
 * Ties a client's user info to its socket and dispatches incoming requests to registered action
 * handlers. onReceiveMessage calls handleMessage, which looks up the handler by the request's
 * action code and lets CommandInterceptor stop it. Otherwise the handler runs on the UI thread,
 * and any response is sent on a background task carrying the request's number. Exceptions thrown
 * before the handler is scheduled are answered with an error response.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.entity.UserInfo;

import java.util.Locale;

public class ClientSession implements Cloneable {

    private final UserInfo userInfo;
    private String localIp;
    private ClientSocket socket;

    public ClientSession(ClientSocket socket) {
        this(null, socket);
    }

    public ClientSession(UserInfo userInfo, ClientSocket socket) {
        // A null user info becomes an empty UserInfo, so the getters below can read its fields
        // directly.
        this.userInfo = userInfo == null ? new UserInfo() : userInfo;
        this.socket = socket;
    }

    @Override
    public ClientSession clone() {
        ClientSession cloned;
        try {
            cloned = (ClientSession) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            cloned = null;
        }
        return cloned;
    }

    private void handleMessage(ClientSocket socket, Request request) {
        try {
            RequestHandler action = ActionRegistry.getInstance().findAction(request.ac);
            if (CommandInterceptor.shouldIntercept(socket, request, action)) {
                return;
            }

            ThreadUtils2.runOnUiThread(() -> {
                BaseRes res = action.doAction(socket, request);
                if (res != null) {
                    AsyncTaskUtils.executeRunnableAsync(() -> {
                        // Copying the number lets the client match the response to its request.
                        res.number = request.number;
                        ConnectionManager.sendData(socket, res);
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The response is built with "SUCC" and then given an Error status and a localized
            // message that ends with the exception text.
            BaseRes res = new BaseRes(request, "SUCC");
            res.status = "Error";
            res.errorMsg = AppContext.getContext().getString(R.string.command_handle_exception) + " " + e.getLocalizedMessage();
            ConnectionManager.sendData(socket, res);
        }
    }

    public void close() {
        if (socket != null) {
            socket.close("closeConnection");
        }
    }

    public String getId() {
        return this.userInfo.accountId;
    }

    public String getLocalIp() {
        return localIp;
    }

    public ClientSocket getSocket() {
        return socket;
    }

    /**
     * User-Agent
     */
    public String getUserAgent() {
        return this.userInfo.userAgent;
    }

    /**
     * Only an AsyncPeerSocket counts as a WAN link.
     */
    public boolean isWanLink() {
        return socket instanceof AsyncPeerSocket;
    }

    public boolean isWechatLogin() {
        return this.userInfo.isWechatLogin();
    }

    public void onReceiveMessage(Request request) {
        handleMessage(socket, request);
    }

    public void sendMessage(BaseRes res) {
    }

    public void setLocalIp(String localIp) {
        // An empty string is stored as null.
        this.localIp = StringUtils2.isNullOrEmpty(localIp) ? null : localIp;
    }

    public void setSocket(ClientSocket socket) {
        this.socket = socket;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH,
                "id: %s, name: %s, socket: %s",
                userInfo.accountId,
                userInfo.username,
                ConnectionManager.getSocketName(socket)
        );
    }
}
