/*
 * Decides whether an incoming socket request is answered here instead of reaching its handler. A
 * missing handler, a connection that may not connect or has no logged-in user, or a detail command
 * arriving while training each cause an immediate reply and a true result. shouldIntercept runs
 * the checks in order and stops at the first one that replies. Every check shares one response
 * object built from the request.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

public class CommandInterceptor {

    public static boolean shouldIntercept(ClientSocket connection, Request request, RequestHandler handler) {
        // One response object is reused by every check; a check fills its fields only when it
        // replies.
        BaseRes response = new BaseRes(request, "Error");
        if (handler == null) {
            response.errorCode = "VA_000000";
            response.errorMsg = AppContext.getContext().getString(R.string.command_unknown);
            ConnectionManager.sendData(connection, response);
            return true;
        }
        if (interceptIfNotAuthorized(connection, request, response)) {
            return true;
        }
        if (interceptIfUpgrading(connection, request, handler, response)) {
            return true;
        }
        return interceptIfTraining(connection, request, handler, response);
    }

    private static boolean interceptIfNotAuthorized(ClientSocket connection, Request request, BaseRes response) {
        // These two commands skip both the connection-owner check and the login check.
        if ("request_connect".equals(request.ac)
                || "get_device_info".equals(request.ac)) {
            return false;
        }
        // Ownership is checked before login, so a request from a second client gets VA_400101 even
        // when no user is logged in.
        if (!ConnectionManager.getInstance().canConnect(connection)) {
            response.errorCode = "VA_400101";
            response.errorMsg = AppContext.getContext().getString(R.string.command_handle_connecting_by_other);
            ConnectionManager.sendData(connection, response);
            return true;
        }
        if (!UserInfoRepository.getInstance().hasLogin()) {
            response.errorCode = "VA_400100";
            response.errorMsg = AppContext.getContext().getString(R.string.command_handle_not_login);
            ConnectionManager.sendData(connection, response);
            return true;
        }
        return false;
    }

    private static boolean interceptIfUpgrading(ClientSocket connection, Request request, RequestHandler handler, BaseRes response) {
        return false;
    }

    private static boolean interceptIfTraining(ClientSocket connection, Request request, RequestHandler handler,
                                               BaseRes response) {
        // In store-experience mode detail commands are never intercepted.
        if (DeviceModeManager.INSTANCE.getDeviceMode().isStoreExperienceMode()) {
            return false;
        }
        if (!"course_details".equals(request.ac)
                && !"challenge_details".equals(request.ac)
                && !"live_details".equals(request.ac)
                && !"movement_details".equals(request.ac)
                && !"combination_details".equals(request.ac)) {
            return false;
        }
        String virgoState = VirgoStateManager.getState();
        // While the state is training or challenging, the five detail commands get a SUCC reply
        // and are not passed on, so the running session is left as it is.
        if ("com/example/training".equals(virgoState)
                || "challenging".equals(virgoState)) {
            LogUtil.i("CommandInterceptor", "[interceptIfTraining] command: %s, state: %s",
                    request.ac, virgoState);
            response.status = "SUCC";
            ConnectionManager.sendData(connection, response);
            return true;
        }
        return false;
    }
}
